/*
 * Builds FFmpeg commands with FFmpegQueryExtension and runs them through CallBackOfQuery. The
 * output lengths are checked through probe, with a 0.15 s tolerance. A 2 s, 440 Hz sine WAV is
 * made with the ffmpeg command line when the test instance is created. call turns the asynchronous
 * callback into a string result.
 */
package vn.kr.rington.maker.ffmpeg_operations

import android.os.Looper
import com.arthenica.mobileffmpeg.LogMessage
import com.torsavia.videotomp3.VideoActionTest.Companion.probe
import com.torsavia.videotomp3.VideoActionTest.Companion.run
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.kr.rington.maker.model.VoiceChangeType

/** Commands of FFmpegQueryExtension run through CallBackOfQuery on a 2 s tone. */
@RunWith(RobolectricTestRunner::class)
class FFmpegQueryExtensionTest {

    private val dir = File(System.getProperty("java.io.tmpdir"), "ffmpeg-query-test").apply { mkdirs() }
    private val tone = File(dir, "tone.wav").absolutePath.also {
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", it)
    }

    @Test
    fun cutsAndMergeHaveTheAskedLengths() {
        val cut = File(dir, "cut.mp3").absolutePath
        // Cutting 0.5 to 1.5 s out of the 2 s tone leaves 1 s.
        assertEquals("success", call(FFmpegQueryExtension.newCutAudioEx(tone, 0.5f, 1.5f, 1f, 0.1f, 0.1f, cut)))
        assertEquals(1.0, length(cut), 0.15)
        val middle = File(dir, "middle.mp3").absolutePath
        // Removing the middle from 0.5 to 1.5 s of a 2 s input also leaves 1 s.
        assertEquals("success", call(FFmpegQueryExtension.cutMiddleAudioEx(tone, 2f, 0.5f, 1.5f, 1f, 0f, 0f, middle)))
        assertEquals(1.0, length(middle), 0.15)
        val merged = File(dir, "merged.mp3").absolutePath
        // Merging the 2 s tone with the 1 s cut gives 3 s.
        assertEquals("success", call(FFmpegQueryExtension.mergeAudios(listOf(tone, cut), merged)))
        assertEquals(3.0, length(merged), 0.15)
        val faster = File(dir, "faster.mp3").absolutePath
        // Speed 2.0 halves the 2 s tone to 1 s.
        assertEquals("success", call(FFmpegQueryExtension.audioMotion(tone, faster, 2.0)))
        assertEquals(1.0, length(faster), 0.15)

        assertTrue(FFmpegQueryExtension.playVoiceChange(VoiceChangeType.NORMAL, tone, merged).isEmpty())
        // A missing input must end in failed, not success.
        assertEquals("failed", call(FFmpegQueryExtension.convertAudioFileToMP3(File(dir, "none.wav").path, merged)))
    }

    private fun length(path: String) = probe(path, "format=duration").toDouble()

    /** Runs the command and waits for its result, letting posted callbacks through. */
    private fun call(command: Array<String>): String {
        // An empty string means no callback has arrived yet. The loop idles the main looper for
        // posted callbacks for up to 30 s and returns the empty string on timeout.
        val result = AtomicReference("")
        CallBackOfQuery().callQuery(command, object : FFmpegCallBack {
            override fun process(logMessage: LogMessage) {}
            override fun success() { result.set("success") }
            override fun cancel() { result.set("cancel") }
            override fun failed() { result.set("failed") }
        })
        val end = System.currentTimeMillis() + 30_000
        while (result.get().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result.get()
    }
}
