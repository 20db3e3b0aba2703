// Stands in for AIVoiceChanger (io.microshow.aisound), the FMOD-based live voice changer. Here ffmpeg
// renders the voice with the chosen effect and the ambient sound mixed under it: for the preview into
// a temporary file that android.media.MediaPlayer plays, for save into the output file.
package io.microshow.aisound

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import java.io.File
import java.util.concurrent.Executors
import vn.kr.rington.maker.model.DataVoiceChanger

class AIVoiceChanger private constructor() {
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "AIVoiceChanger").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var preview: File? = null
    @Volatile private var generation = 0
    private var inputPath = ""
    private var loop = true
    private var playing = false
    private var effect = normalEffect()
    private var ambientPath = ""
    private var ambientLoop = true
    private var ambientVolume = DEFAULT_AMBIENT_VOLUME
    @Volatile private var saveProgress = 0

    val isPlay: Boolean get() = playing

    /** Answers whether the ffmpeg program runs. */
    fun initLibrary(context: Context, callback: (Boolean) -> Unit) {
        AiSound.init(context)
        callback(runCatching { ProcessBuilder("ffmpeg", "-version").start().waitFor() == 0 }.getOrDefault(false))
    }

    fun playSoundAsync(path: String, loop: Boolean) {
        inputPath = path
        this.loop = loop
        playing = true
        render(0)
    }

    fun playAmbientSound(path: String, loop: Boolean) {
        ambientPath = path
        ambientLoop = loop
        ambientVolume = DEFAULT_AMBIENT_VOLUME
        render(currentDuration())
    }

    fun setAmbientVolume(volume: Float) {
        ambientVolume = volume
        render(currentDuration())
    }

    internal fun setEffect(effectItem: EffectItem) {
        effect = effectItem
        render(currentDuration())
    }

    fun pause() {
        playing = false
        player?.pause()
    }

    fun resume() {
        playing = true
        player?.start()
    }

    fun seekToDurationAsync(positionMs: Int) {
        player?.seekTo(positionMs)
    }

    fun currentDuration(): Int = runCatching { player?.currentPosition }.getOrNull() ?: 0

    fun totalDuration(): Int = runCatching { player?.duration }.getOrNull() ?: 0

    /** Stops the preview and forgets the input, effect and ambient sound. */
    fun close() {
        generation++
        playing = false
        player?.release()
        player = null
        preview?.delete()
        preview = null
        inputPath = ""
        effect = normalEffect()
        ambientPath = ""
        ambientVolume = DEFAULT_AMBIENT_VOLUME
    }

    fun currentSaveProgress(): Int = saveProgress

    /** Writes the changed voice to the output path (blocking); returns that path, throws if ffmpeg fails. */
    fun save(data: DataVoiceChanger): String {
        val (input, output, effectItem, volumeBgEffect, ambient, volumeAmbient, sampleRate, channelCount) = data
        saveProgress = 0
        File(output).parentFile?.mkdirs()
        val totalMs = (FFprobe.getMediaInformation(input)?.duration?.toDoubleOrNull() ?: 0.0) * 1000 / effectItem.speed
        val args = command(
            input, effectItem, volumeBgEffect, ambient.fullPathEffect(), true, volumeAmbient,
            listOf("-ar", "$sampleRate", "-ac", "$channelCount", output)
        )
        val rc = FFmpeg.run(args, onStatistics = {
            if (totalMs > 0) saveProgress = (it.time * 100 / totalMs).toInt().coerceIn(0, 99)
        })
        check(rc == 0) { "Voice change failed ($rc)" }
        saveProgress = 100
        return output
    }

    private fun render(positionMs: Int) {
        val input = inputPath
        if (input.isEmpty()) return
        val job = ++generation
        val args = command(input, effect, effect.volumeBgEffect, ambientPath, ambientLoop, ambientVolume, listOf())
        worker.execute {
            if (job != generation) return@execute
            val out = File(AiSound.cacheDir, "aisound_preview_$job.wav")
            if (FFmpeg.run(args + out.path, onStatistics = {}) != 0) return@execute
            main.post {
                if (job != generation) {
                    out.delete()
                    return@post
                }
                player?.release()
                preview?.delete()
                preview = out
                val p = MediaPlayer()
                player = try {
                    p.setDataSource(out.path)
                    p.isLooping = loop
                    p.prepare()
                    p.seekTo(positionMs)
                    if (playing) p.start()
                    p
                } catch (e: Exception) {
                    p.release()
                    null
                }
            }
        }
    }

    private fun command(
        input: String, effect: EffectItem, voiceVolume: Float,
        ambient: String, ambientLoop: Boolean, ambientVolume: Float, output: List<String>
    ): Array<String> {
        val voice = "[0:a]aresample=44100,${effect.filter},volume=$voiceVolume"
        val args = mutableListOf("-y", "-i", input)
        val graph = if (ambient.isEmpty()) "$voice[out]" else {
            if (ambientLoop) args += listOf("-stream_loop", "-1")
            args += listOf("-i", ambient)
            "$voice[v];[1:a]aresample=44100,volume=$ambientVolume[b];[v][b]amix=inputs=2:duration=first:normalize=0[out]"
        }
        return (args + listOf("-filter_complex", graph, "-map", "[out]") + output).toTypedArray()
    }

    companion object {
        val instance = AIVoiceChanger()

        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
