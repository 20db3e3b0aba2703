/*
 * Builds the foreground notifications a WorkManager job shows while it runs, as one process-wide
 * instance created through SingletonHolder from a Context. setup stores the tag, channel id,
 * title, work UUID and notification id that every later build reads, so it must be called before
 * setupPush or showProgress; until then the placeholder defaults apply. Each build starts from a
 * fresh builder that creates the low-importance channel if missing, opens AudioProcessingActivity
 * on tap and adds a Cancel action for the stored UUID. Both public builders wrap the notification
 * in ForegroundInfo, adding the data-sync service type on Q and later.
 */
package vn.kr.rington.maker.services.worker

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import java.util.UUID
import vn.kr.rington.common.R
import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity

@SuppressLint("StaticFieldLeak")
class MyNotificationManager private constructor(context: Context) {
    private val context: Context
    private val notificationManager: NotificationManager
    private var tag = "TAG"
    private var channelId = "channelId"
    private var title = "title"
    private var uuid = UUID.randomUUID()
    private var notificationId = 123
    /**
     * Overwrites all five values; because the instance is shared, the last caller's values apply
     * to every later notification.
     */
    fun setup(tag: String, channelId: String, title: String, uuid: UUID, notificationId: Int) {
        this.tag = tag
        this.channelId = channelId
        this.title = title
        this.uuid = uuid
        this.notificationId = notificationId
    }

    /**
     * A new builder on each access, so progress or a title set for one notification does not carry
     * into the next.
     */
    private val notificationBuilder: NotificationCompat.Builder
        get() = createNotificationBuilder()

    fun setupPush(): ForegroundInfo {
        val notification = notificationBuilder.build()
        // The service-type constructor is used only from Q; older versions get the two-argument
        // form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            ForegroundInfo(notificationId, notification, serviceType)
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    /**
     * Example: progress 42 gives a determinate bar at 42 of 100 with text "42%". The passed title
     * replaces the stored title for this notification only, and progress is not clamped.
     */
    fun showProgress(title: String, progress: Int): ForegroundInfo {
        val progressMax = 100
        val content = "$progress%"
        val notification: Notification =
            notificationBuilder.setProgress(progressMax, progress, false)
                .setContentTitle(title).setContentText(content).build()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            ForegroundInfo(notificationId, notification, serviceType)
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        val context = context.applicationContext
        val intent = AudioProcessingActivity.createIntentNotify(context)
        // notificationId doubles as request code; FLAG_UPDATE_CURRENT refreshes an existing intent
        // with that code, and FLAG_IMMUTABLE is needed on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Cancels the work whose UUID setup last stored, so setup must have been given the running
        // worker's id.
        val cancelIntent = WorkManager.getInstance(context).createCancelPendingIntent(uuid)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(tag, channelId)
        }
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setSmallIcon(vn.kr.rington.maker.R.drawable.icon_notification)
            .setColor(ContextCompat.getColor(context, vn.kr.rington.maker.R.color.colorBgIconNotification))
            .setContentIntent(pendingIntent)
            .setOngoing(false)
            .addAction(R.drawable.ic_cancel_12, "Cancel", cancelIntent)
    }

    /**
     * Creates the channel only when none exists with this id, so repeated builds keep an existing
     * channel's settings; tag becomes its visible name.
     */
    private fun createNotificationChannel(tag: String, channelId: String) {
        val importance = NotificationManager.IMPORTANCE_LOW
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel(channelId) == null
        ) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    tag,
                    importance
                )
            )
        }
    }

    companion object : SingletonHolder<MyNotificationManager, Context>(::MyNotificationManager)

    /**
     * Uses the application context's NotificationManager for all channel lookups and creation.
     */
    init {
        this.context = context
        notificationManager =
            context.applicationContext.getSystemService(NotificationManager::class.java) as NotificationManager
    }
}
