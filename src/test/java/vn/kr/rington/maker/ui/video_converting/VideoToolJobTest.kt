/*
 * Runs four single-video tools (cutter, converter, compressor and speed), each on a generated
 * 160x120 clip, from the tool's own screen to the shared processing screen. It then checks the one
 * output's length, container, frame size or streams with probe. The cutter, compressor and speed
 * screens get the picked video in their intent. The converter reads its video from the
 * selected-file table, which the test fills first. Koin is stopped after each test so the next
 * application can start it again.
 */
package vn.kr.rington.maker.ui.video_converting

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.kr.rington.maker.JobTestSupport
import vn.kr.rington.maker.JobTestSupport.app
import vn.kr.rington.maker.JobTestSupport.idleUntil
import vn.kr.rington.maker.JobTestSupport.length
import vn.kr.rington.maker.JobTestSupport.video
import vn.kr.rington.maker.MyApplication
import vn.kr.rington.maker.R
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.ui.video_compressor.VideoCompressorActivity
import vn.kr.rington.maker.ui.video_converter.VideoConverterActivity
import vn.kr.rington.maker.ui.video_cutter.VideoCutterActivity
import vn.kr.rington.maker.ui.video_speed.SpeedVideoActivity

/** Cut, convert, reduce and speed up a video, each from its tool screen through VideoProcessingActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VideoToolJobTest {
    @Before
    fun work() {
        JobTestSupport.syncWorkManager()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun cutterCutsTheRangeSetWithExactTimes() {
        val screen = open(VideoCutterActivity::class.java, VideoCutterActivity.createIntent(app, picked(video("cut.mp4", 2.0, 160, 120))))
        pickTime(screen, R.id.btnStartText, 0, 5)
        pickTime(screen, R.id.btnEndText, 1, 5)
        // Save opens the settings once the video's info has loaded.
        idleUntil { screen.view<View>(R.id.btnSave).performClick(); screen.shown("ConfigVideoCutterDialog") != null }
        val config = screen.shown("ConfigVideoCutterDialog")!!
        config.view<TextView>(R.id.edtFileName).text = "clip"
        click(config.view(R.id.btnConvert))
        val output = processed().single()
        assertEquals("VideoCutter_clip.mp4", output.name)
        // From 0.5 s to 1.5 s of the 2.0 s clip leaves 1.0 s, within 0.15 s.
        assertEquals(1.0, length(output), 0.15)
    }

    @Test
    fun converterWritesTheAskedContainer() {
        // As the picker leaves it: the chosen video is the one selected row.
        val files = GlobalContext.get().get<FileRepository>()
        // flatMap runs the insert only after the delete completes, so the table holds just this
        // video when the screen opens.
        files.deleteAllAudioFileSelected().flatMap { files.insertAudioInDB(picked(video("convert.mp4", 1.0, 160, 120))) }.blockingGet()
        val screen = open(VideoConverterActivity::class.java, VideoConverterActivity.createIntent(app))
        click(screen.view(R.id.btnMKV))
        click(screen.view(R.id.btnConvert))
        val output = processed().single()
        assertEquals("mkv", output.extension)
        // ffprobe names the Matroska demuxer "matroska,webm", so that string confirms an mkv
        // container.
        assertEquals("matroska,webm", probe(output.absolutePath, "format=format_name"))
    }

    @Test
    fun compressorSmallHalvesTheFrame() {
        val screen = open(VideoCompressorActivity::class.java, VideoCompressorActivity.createIntent(app, picked(video("reduce.mp4", 1.0, 160, 120))))
        // The size dialog is opened only once txtReduceSize shows the video's info.
        idleUntil { screen.view<TextView>(R.id.txtReduceSize).text.isNotBlank() }
        click(screen.view(R.id.layoutContentVideo))
        val sizes = screen.shown("CompressorSelectSizeDialog")!!
        click(sizes.view(R.id.smallSize))
        click(sizes.view(R.id.btnOK))
        click(screen.view(R.id.btnCompress))
        val output = processed().single()
        // The small size halves the 160x120 source to 80x60.
        assertEquals("80,60", probe(output.absolutePath, "stream=width,height", "v:0"))
    }

    @Test
    fun speedTwiceHalvesTheLengthAndMutes() {
        val screen = open(SpeedVideoActivity::class.java, SpeedVideoActivity.createIntent(app, picked(video("speed.mp4", 2.0, 160, 120))))
        idleUntil { screen.view<TextView>(R.id.txtDurationVideo).text.isNotBlank() }
        val slider = screen.view<Slider>(R.id.speedVideo)
        slider.requestFocus()
        // Each right-arrow key press on the focused slider moves it one step; the assert below
        // checks that four steps land on 2f.
        repeat(4) { slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        assertEquals(2f, slider.value)
        click(screen.view(R.id.muteVideo))
        click(screen.view(R.id.btnConvert))
        val output = processed().single()
        // At twice the speed the 2.0 s clip lasts 1.0 s, within 0.15 s.
        assertEquals(1.0, length(output), 0.15)
        // Muting leaves a single video stream and no audio stream.
        assertEquals("video", probe(output.absolutePath, "stream=codec_type"))
    }
}
