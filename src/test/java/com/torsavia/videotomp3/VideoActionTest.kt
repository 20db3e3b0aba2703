package com.torsavia.videotomp3

import com.arthenica.mobileffmpeg.Config
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.kr.rington.maker.ffmpeg_operations.ProgressCallBack

/** The engine's jobs on short files made with ffmpeg, checked with ffprobe. */
@RunWith(RobolectricTestRunner::class)
class VideoActionTest {

    private val action = VideoAction.getInstance()
    private val percents = mutableListOf<Int>()
    private val progress = object : ProgressCallBack {
        override fun progress(path: String, percent: Int) {
            synchronized(percents) { percents += percent }
        }
    }

    @After
    fun reset() = action.setCancelFlag(0)

    @Test
    fun cutsMergesAndSpeedHaveTheAskedLengths() {
        val info = AudioInfo.EMPTY
        assertEquals(0, action.audioCutter(wav, out("cut.mp3"), "mp3", 500, 1500, 1f, 0.2f, 0.2f, 1f, 0, -1, info, 2000, progress))
        assertLength(1.0, out("cut.mp3"))
        assertEquals(0, action.audioCutterMiddle(wav, out("middle.mp3"), "mp3", 500, 1500, 1f, 0f, 0f, 2f, 0, -1, info, 2000, progress))
        assertLength(0.5, out("middle.mp3"))
        assertEquals(0, action.mergeToMp3(listOf(wav, out("cut.mp3")), out("merge.mp3"), DataForMergeAudio.EMPTY.copy(durationTotal = 3000), progress))
        assertLength(3.0, out("merge.mp3"))

        val videoInfo = videoInfo(video)
        assertEquals(0, action.cutVideo(video, out("cut.mp4"), videoInfo, 500, 1500, 0, 0, true, 1f, 2000, progress))
        assertLength(1.0, out("cut.mp4"))
        assertEquals(0, action.speedVideo(video, out("speed.mp4"), videoInfo, 2f, false, 2000, progress))
        assertLength(1.0, out("speed.mp4"))
        val data = DataForMergeVideo("m", listOf(videoInfo, videoInfo(silent)), "", 320, 240, 1, 5, 4, 3, 3000, listOf(1f, 0f))
        assertEquals(0, action.mergeVideo(data.listVideoInfo, out("merge.mp4"), data, progress))
        assertLength(3.0, out("merge.mp4"))
        assertEquals("320,240", probe(out("merge.mp4"), "stream=width,height", "v:0"))
        assertTrue(percents.isNotEmpty() && percents.all { it in 0..100 })
    }

    @Test
    fun conversionsWriteTheAskedFormatSizeAndTags() {
        assertEquals(0, action.formatAudio(wav, out("a.ogg"), "ogg", 2000, AudioInfo.EMPTY, progress))
        assertEquals("vorbis", probe(out("a.ogg"), "stream=codec_name", "a:0"))
        assertEquals("ogg", probe(out("a.ogg"), "format=format_name"))

        val videoInfo = videoInfo(video)
        assertEquals(0, action.formatVideo(video, out("f.mkv"), "mkv", videoInfo, 2000, progress))
        assertEquals("h264", probe(out("f.mkv"), "stream=codec_name", "v:0"))
        assertEquals("matroska,webm", probe(out("f.mkv"), "format=format_name"))

        assertEquals(0, action.compressVideo(video, out("small.mp4"), 160, 120, videoInfo, 50, 2000, progress))
        assertEquals("160,120", probe(out("small.mp4"), "stream=width,height", "v:0"))

        val editor = VideoEditor.EMPTY.copy(
            videoEditorTag = VideoEditorTag(title = "Tone", artist = "Lab"), startTime = 0, endTime = 1500
        )
        assertEquals(0, action.runVideoToMp3(video, out("v.mp3"), 2000, videoInfo, editor, progress))
        assertEquals("audio", probe(out("v.mp3"), "stream=codec_type"))
        assertEquals("Tone", probe(out("v.mp3"), "format_tags=title"))
        assertEquals("Lab", probe(out("v.mp3"), "format_tags=artist"))
        assertLength(1.5, out("v.mp3"))
    }

    @Test
    fun cancelledJobsReturnTheCancelCode() {
        action.setCancelFlag()
        assertEquals(Config.RETURN_CODE_CANCEL, action.formatAudio(wav, out("c.ogg"), "ogg", 2000, AudioInfo.EMPTY, progress))
        assertFalse(File(out("c.ogg")).exists())
        action.setCancelFlag(0)
        // Cancelled while running, from the first progress report of a long job.
        val cancelling = object : ProgressCallBack {
            override fun progress(path: String, percent: Int) = action.setCancelFlag()
        }
        val code = action.speedVideo(video, out("slow.mp4"), videoInfo(video), 0.05f, false, 2000, cancelling)
        assertEquals(Config.RETURN_CODE_CANCEL, code)
        assertTrue(action.getNativeErrorMessage(code).isNotBlank())
    }

    private fun videoInfo(path: String) = action.getVideoInfo(path).toMap().toVideoInfo(path)

    private fun out(name: String) = File(dir, name).absolutePath

    private fun assertLength(seconds: Double, path: String) {
        val length = probe(path, "format=duration").toDouble()
        assertEquals("length of $path", seconds, length, 0.15)
    }

    companion object {
        private val dir: File = File(System.getProperty("java.io.tmpdir"), "video-action-test").apply { mkdirs() }
        private val wav = File(dir, "tone.wav").absolutePath
        private val video = File(dir, "clip.mp4").absolutePath
        private val silent = File(dir, "silent.mp4").absolutePath

        @BeforeClass
        @JvmStatic
        fun makeMedia() {
            run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", wav)
            run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=2", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", video)
            run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=1", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", silent)
        }

        /** ffprobe's values, one line per stream joined by "|", e.g. "160,120" for stream=width,height. */
        fun probe(path: String, entries: String, stream: String? = null): String {
            val args = mutableListOf("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0")
            if (stream != null) args += listOf("-select_streams", stream)
            return run(*(args + path).toTypedArray()).lines().map { it.trim().replace("\"", "") }.filter { it.isNotEmpty() }.joinToString("|")
        }

        fun run(vararg command: String): String {
            val process = ProcessBuilder(*command).redirectErrorStream(false).start()
            val text = process.inputStream.bufferedReader().readText()
            process.errorStream.bufferedReader().readText()
            check(process.waitFor() == 0) { "failed: ${command.joinToString(" ")}" }
            return text
        }
    }
}
