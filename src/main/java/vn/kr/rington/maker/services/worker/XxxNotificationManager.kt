/*
 * Builds foreground notifications, with an optional determinate progress bar, for WorkManager jobs
 * from one process-wide instance. Callers configure its mutable fields through setup and
 * setToolType before calling setupPush or showProgress. Until then the placeholder defaults are
 * used. Every build creates the notification channel if it is missing and makes a pending intent
 * that opens the activity matching the tool type. The builder is wrapped in a ForegroundInfo that
 * carries the data-sync service type on Android Q and later.
 */
package vn.kr.rington.maker.services.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import java.util.UUID
import vn.kr.rington.common.google.SingletonHolder
import vn.kr.rington.maker.R
import vn.kr.rington.maker.ui.convert_video_to_audio.ConvertMultipleVideoToMp3Activity
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class XxxNotificationManager private constructor(private val context: Context) {
    /**
     * One shared instance, created from the Context passed on first access.
     */
    companion object : SingletonHolder<XxxNotificationManager, Context>(::XxxNotificationManager)

    /**
     * Placeholder values used until setup is called. The instance is shared, so the latest setup
     * affects every later notification.
     */
    private var tag = "TAG"
    private var channelId = "channelId"
    private var title = "title"
    private var uuid: UUID = UUID.randomUUID()
    private var notificationId = 1234
    private var toolType: String = ""

    private val notificationManager = context.applicationContext
        .getSystemService(NotificationManager::class.java) as NotificationManager

    fun setup(tag: String, channelId: String, title: String, uuid: UUID, notificationId: Int) {
        this.tag = tag
        this.channelId = channelId
        this.title = title
        this.uuid = uuid
        this.notificationId = notificationId
    }

    fun setToolType(toolName: String) { this.toolType = toolName }

    /**
     * Creates a fresh builder on every access, so each notification reflects the current fields
     * and redoes the channel check and the pending intent.
     */
    private val notificationBuilder: NotificationCompat.Builder
        get() = createNotificationBuilder()

    fun setupPush(): ForegroundInfo {
        val notification = notificationBuilder.build()
        // On Q and later the data-sync foreground service type is declared; older versions take
        // the two-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ForegroundInfo(notificationId, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else ForegroundInfo(notificationId, notification)
    }

    /**
     * Shows a determinate bar out of 100; for example, 42 gives the bar at 42 with the text "42%".
     */
    fun showProgress(progress: Int): ForegroundInfo {
        val notification = this.notificationBuilder
            .setProgress(100, progress, false)
            .setContentText("$progress%")
            .build()

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            ForegroundInfo(notificationId, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        else ForegroundInfo(notificationId, notification)
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        val appContext = context.applicationContext
        // Only "MULTIPLE_VIDEO_TO_MP3" opens the multiple-conversion screen; any other value,
        // including an empty one, opens the video processing screen.
        val notifyIntent = when (toolType) {
            "MULTIPLE_VIDEO_TO_MP3" -> ConvertMultipleVideoToMp3Activity.createIntentFromNotification(appContext)
            else -> VideoProcessingActivity.createIntentFromNotification(appContext)
        }
        // Uses notificationId as the request code. FLAG_UPDATE_CURRENT replaces the extras of an
        // existing matching PendingIntent instead of keeping its old ones.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            appContext, notificationId,
            notifyIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannel(tag, channelId)

        return NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.icon_notification)
            .setColor(ContextCompat.getColor(appContext, R.color.colorBgIconNotification))
            .setContentIntent(pendingIntent)
            .setOngoing(false)
    }

    private fun createNotificationChannel(tag: String, channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.getNotificationChannel(channelId)
            // A channel is created only when none exists for this id, so an existing channel keeps
            // its name and importance even if tag changes.
            if (channel == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(channelId, tag, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
    }
}
