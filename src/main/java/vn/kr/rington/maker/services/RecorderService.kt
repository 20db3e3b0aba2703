/*
 * Foreground service that records through one Recorder at a time and reports over RxBus.
 * onStartCommand routes each intent. startRecording builds the output path from
 * RecorderPreference, starts MediaRecorderWrapper, goes foreground and starts two timers that emit
 * only while recording. togglePause flips between recording and paused. onDestroy stops the
 * recorder, keeps or deletes the file and posts the end. The companion flag running lets screens
 * check for a recording without binding.
 */
package vn.kr.rington.maker.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber
import vn.kr.rington.common.extension.rescanPathWithUri
import vn.kr.rington.common.rx.RecordingAmplitude
import vn.kr.rington.common.rx.RecordingCompleted
import vn.kr.rington.common.rx.RecordingDuration
import vn.kr.rington.common.rx.RecordingSaved
import vn.kr.rington.common.rx.RecordingStatus
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.maker.R
import vn.kr.rington.maker.helper.RecorderPreference

/**
 * The voice recorder the recorder screen drives by intents: no action starts a recording,
 * TOGGLE_PAUSE pauses or resumes it, GET_RECORDER_INFO posts the state again, and stopService
 * saves the file. State goes out on RxBus; status 0 = recording, 1 = idle, 2 = paused.
 */
class RecorderService : Service() {
    /**
     * Null when idle; it also blocks a second start and tells stopRecording whether there is
     * anything to stop.
     */
    private var recorder: Recorder? = null
    private var outputPath = ""
    /**
     * Seconds counted by the one-second timer while recording; paused time is not counted.
     */
    private var duration = 0
    private var status = STATUS_IDLE
    private val disposables = CompositeDisposable()

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * An intent with no known action, including a null intent, starts a recording.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_GET_RECORDER_INFO -> postRecorderInfo()
            ACTION_TOGGLE_PAUSE -> togglePause()
            else -> startRecording()
        }
        // START_NOT_STICKY: a service killed by the system is not restarted with a null intent,
        // which would reach the start branch.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Stopping the service is what ends and saves a recording.
        stopRecording()
        running = false
        super.onDestroy()
    }

    private fun startRecording() {
        // A start while a recorder exists is ignored, so a repeated intent does not replace the
        // file being written.
        if (recorder != null) return
        val preference = RecorderPreference(this)
        val folder = File(preference.getSaveRecorderFolder(this)).apply { mkdirs() }
        // The name follows the local time to the second; Locale.US keeps the digits ASCII.
        val name = "Record_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        outputPath = File(folder, "$name.${preference.getFileExtension()}").absolutePath
        // created holds the recorder even when prepare or start throws before recorder is
        // assigned, so it can still be released.
        var created: Recorder? = null
        try {
            recorder = MediaRecorderWrapper(this).also { created = it }.apply {
                setOutputFile(outputPath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            Timber.e(e)
            created?.release()
            recorder = null
            // onDestroy then finds recorder null and posts nothing.
            stopSelf()
            return
        }
        // Set only after the recorder has started, so isRunning stays false after a failed start.
        running = true
        duration = 0
        status = STATUS_RECORDING
        // The notification comes after a successful start, so a failed start never shows it.
        startForegroundNotification()
        postRecorderInfo()
        disposables.addAll(
            Observable.interval(1, TimeUnit.SECONDS).filter { status == STATUS_RECORDING }.subscribe {
                duration++
                RxBus.send(RecordingDuration(duration))
            },
            Observable.interval(100, TimeUnit.MILLISECONDS).filter { status == STATUS_RECORDING }.subscribe {
                recorder?.let { RxBus.send(RecordingAmplitude(it.getMaxAmplitude())) }
            }
        )
    }

    private fun togglePause() {
        // Without a recorder there is nothing to toggle, and no status is posted.
        val recorder = recorder ?: return
        try {
            if (status == STATUS_RECORDING) {
                recorder.pause()
                status = STATUS_PAUSED
            } else if (status == STATUS_PAUSED) {
                recorder.resume()
                status = STATUS_RECORDING
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        RxBus.send(RecordingStatus(status))
    }

    private fun postRecorderInfo() {
        RxBus.send(RecordingDuration(duration))
        RxBus.send(RecordingStatus(status))
    }

    /**
     * MediaRecorder.stop throws when nothing was recorded; that file is deleted instead of saved.
     */
    private fun stopRecording() {
        // The timers stop first, so no tick reads the recorder after it is released.
        disposables.clear()
        val recorder = recorder ?: return
        // Cleared before stop, so a second call returns early.
        this.recorder = null
        val saved = try {
            recorder.stop()
            true
        } catch (e: RuntimeException) {
            Timber.e(e)
            File(outputPath).delete()
            false
        }
        recorder.release()
        status = STATUS_IDLE
        // Idle is posted after the saved event: a discarding screen keeps its own status until then.
        if (saved) {
            // Copied into locals, so the callback reports this recording's path and length even if
            // the fields change before it runs.
            val path = outputPath
            val seconds = duration.toLong()
            applicationContext.rescanPathWithUri(path) { uri ->
                RxBus.send(RecordingSaved(uri, path, seconds))
                RxBus.send(RecordingStatus(status))
            }
        } else RxBus.send(RecordingStatus(status))
        // Posted without waiting for the scan callback.
        RxBus.send(RecordingCompleted())
    }

    private fun startForegroundNotification() {
        val title = getString(R.string.txt_recorder_home)
        // Notification channels exist only from Android 8; creating the same channel again does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(title)
            .setOngoing(true)
            .build()
        // The microphone type is passed from Android 11; earlier versions get 0, meaning no type.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE else 0
        // A refused foreground start is logged, and the recording goes on.
        try {
            ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, type)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        const val ACTION_TOGGLE_PAUSE = "vn.kr.rington.maker.voicerecorder.action.TOGGLE_PAUSE"
        const val ACTION_GET_RECORDER_INFO = "vn.kr.rington.maker.voicerecorder.action.GET_RECORDER_INFO"
        private const val STATUS_RECORDING = 0
        private const val STATUS_IDLE = 1
        private const val STATUS_PAUSED = 2
        private const val CHANNEL_ID = "RecorderService"
        private const val NOTIFICATION_ID = 2626

        /**
         * Shared across the process; set true after a successful start and false on destroy.
         */
        private var running = false

        fun isRunning() = running
    }
}
