/*
 * Tests recording under Robolectric: the Recorder screen starts RecorderService with intents, and
 * deliver() hands each one to a single ServiceController, as the system would. The Microphone
 * shadow writes a real one-second file when recording stops, so the saved recording can be probed
 * and listed. The main test records, pauses, resumes and saves; it then checks the file's name and
 * container, the Saved list, the history repository and the order of statuses on RxBus, and
 * finally plays the row. The second test denies the microphone and checks that nothing starts.
 * tap() waits out the 500 ms click throttle, clicks, and delivers any service intents the click
 * produced.
 */
package vn.kr.rington.maker.ui.main.recorder

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import com.torsavia.videotomp3.VideoActionTest.Companion.run
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import vn.kr.rington.common.rx.RecordingStatus
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.maker.FakeMediaStore
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.helper.RecorderPreference
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.services.RecorderService
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.isAudioSelected

/** Record audio: the Recorder tab drives RecorderService by intents; the saved recording shows in the Saved tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [RecorderJobTest.Microphone::class])
class RecorderJobTest {
    /** The host's microphone: when recording stops, one second of tone lands in the file, in the container the app set. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        /**
         * stop() is the one point where a file must exist, so the audio is written here, after the
         * shadow's own stop logic has run.
         */
        @Implementation
        override fun stop() {
            super.stop()
            val mp4 = outputFormat == MediaRecorder.OutputFormat.MPEG_4
            // The ffmpeg command line writes a one-second lavfi sine to outputPath: AAC in MP4
            // when the app chose MPEG_4, otherwise Opus in Ogg.
            run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=1", "-c:a", if (mp4) "aac" else "libopus", "-f", if (mp4) "mp4" else "ogg", outputPath)
        }
    }

    /**
     * Read through a getter, so each use gets the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A single controller is kept for the test; it is created from the first service intent and
     * reused for every later one.
     */
    private var service: ServiceController<RecorderService>? = null

    @After
    fun stop() {
        // The service is destroyed only while still running, because the main test has already
        // destroyed it after saving.
        if (RecorderService.isRunning()) service?.destroy()
        stopKoin()
    }

    /** Hands each service intent the app started to RecorderService, as the system would. */
    private fun deliver() {
        // Drains every pending service start. The loop ends when the shadow has no more intents
        // queued.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            // The service is created only once, so later intents reach the running instance
            // through onStartCommand, not a new one.
            val controller = service ?: Robolectric.buildService(RecorderService::class.java, intent).create().also { service = it }
            controller.withIntent(intent).startCommand(0, 1)
        }
    }

    private fun open(): RecorderActivity =
        Robolectric.buildActivity(RecorderActivity::class.java, RecorderActivity.createIntent(app)).setup().get()

    private fun RecorderActivity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the app's clicks are throttled to one per 500 ms
        findViewById<View>(id)!!.performClick()
        idleUntil { true }
        // Delivery follows the click so RecorderService receives the start, pause or save intent
        // the click sent before the screen is checked.
        deliver()
        idleUntil { true }
    }

    @Test
    fun recordPauseResumeStopThenSavedTabListsIt() {
        val store = FakeMediaStore.install()
        // RECORD_AUDIO is granted before the screen opens, so the toggle records at once without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val statuses = mutableListOf<Int>()
        // The bus subscription is made before the screen opens, so the first status, idle, is
        // captured.
        val bus = RxBus.listen(RecordingStatus::class.java).subscribe { statuses += it.status }
        val screen = open()
        val toggle = screen.findViewById<View>(R.id.toggleRecordingButton)!!
        val save = screen.findViewById<View>(R.id.btnSave)!!
        deliver()
        // Opening the screen alone does not start the service.
        assertFalse(RecorderService.isRunning())

        screen.tap(R.id.toggleRecordingButton)
        assertTrue(RecorderService.isRunning())
        idleUntil { toggle.isSelected }
        assertEquals(View.VISIBLE, save.visibility)

        screen.tap(R.id.toggleRecordingButton) // pause
        idleUntil { !toggle.isSelected }
        assertEquals(View.VISIBLE, save.visibility)
        screen.tap(R.id.toggleRecordingButton) // resume
        idleUntil { toggle.isSelected }

        screen.tap(R.id.btnSave)
        // Saving stops the service, but Robolectric only records stopService, so the test destroys
        // the controller itself.
        assertEquals(RecorderService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service!!.destroy()
        val folder = File(RecorderPreference(app).getSaveRecorderFolder(app))
        val file = folder.listFiles()!!.single()
        // The name starts with Record_ and ends in .mp3, while the probe shows an MP4 container,
        // as the shadow writes for MPEG_4.
        assertEquals("Record_", file.name.take(7))
        assertEquals("mp3", file.extension)
        assertTrue(probe(file.absolutePath, "format=format_name").contains("mp4"))
        store.add(file, "audio") // the media scanner's part

        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The Saved list waits until the row for the new file arrives.
        idleUntil { list.adapter?.itemCount == 1 }
        assertEquals(View.GONE, save.visibility)
        assertFalse(RecorderService.isRunning())
        val history = get<FileRepository>(FileRepository::class.java).getAllHistory(ToolType.RECORDER)
        // The history query is run again on each pass until it holds a row for the saved file's
        // absolute path.
        idleUntil { history.blockingGet().any { it.path == file.absolutePath } }
        bus.dispose()
        assertEquals(listOf(1, 0, 2, 0, 1), statuses) // idle, recording, paused, recording, idle

        // The Saved tab plays the recording; paused, it stays chosen, so play resumes it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val rows = list.adapter as MyAdapter
        screen.tap(R.id.play_pause_btn)
        assertTrue(rows.isAudioSelected())
        screen.tap(R.id.play_pause_btn)
        assertTrue(rows.isAudioSelected())
    }

    @Test
    fun deniedMicrophoneLeavesTheRecorderIdle() {
        val screen = open()
        deliver()
        // This is the first click, so no throttle wait is needed. Without the permission the click
        // raises a request instead of recording.
        screen.findViewById<View>(R.id.toggleRecordingButton)!!.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // The denial is fed straight into the activity's callback with the request's own code and
        // permissions.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { true }

        // A denial sends the user to the app's details page in system settings, and no service
        // intent is sent.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(RecorderService.isRunning())
        assertFalse(screen.findViewById<View>(R.id.toggleRecordingButton)!!.isSelected)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnSave)!!.visibility)
    }
}
