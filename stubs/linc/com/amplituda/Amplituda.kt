// Stand-in for linc.com.amplituda (not served by any registry here): amplitudes of an audio file
// from its real samples, decoded by the system's ffmpeg to 8 kHz mono 16-bit PCM. One amplitude per
// 25 ms: the frame's peak, 0..128.
package linc.com.amplituda

import android.content.Context
import java.io.ByteArrayOutputStream

class AmplitudaException(message: String, cause: Throwable? = null) : Exception(message, cause)

class AmplitudaResult<T> internal constructor(
    val audioSource: T,
    private val amplitudes: List<Int>,
    private val durationMillis: Long
) {
    enum class DurationUnit { SECONDS, MILLIS }

    fun amplitudesAsList(): List<Int> = amplitudes

    fun getAudioDuration(unit: DurationUnit): Long =
        if (unit == DurationUnit.MILLIS) durationMillis else durationMillis / 1000
}

class AmplitudaProcessingOutput<T> internal constructor(private val run: () -> AmplitudaResult<T>) {
    fun interface SuccessListener<T> { fun onSuccess(result: AmplitudaResult<T>) }
    fun interface ErrorListener { fun onError(exception: AmplitudaException) }

    fun get(successListener: SuccessListener<T>, errorListener: ErrorListener) {
        val result = try {
            run()
        } catch (e: AmplitudaException) {
            return errorListener.onError(e)
        } catch (e: Exception) {
            return errorListener.onError(AmplitudaException(e.message ?: "decoding failed", e))
        }
        successListener.onSuccess(result)
    }
}

class Amplituda(context: Context) {
    fun processAudio(audio: String) = AmplitudaProcessingOutput {
        val process = ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-i", audio,
            "-f", "s16le", "-ac", "1", "-ar", "$SAMPLE_RATE", "-")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val pcm = ByteArrayOutputStream().also { process.inputStream.copyTo(it) }.toByteArray()
        if (process.waitFor() != 0) throw AmplitudaException("cannot decode $audio")
        val samples = pcm.size / 2
        val amplitudes = (0 until samples step FRAME).map { start ->
            var peak = 0
            for (i in start until minOf(start + FRAME, samples)) {
                val v = (pcm[2 * i].toInt() and 0xff) or (pcm[2 * i + 1].toInt() shl 8)
                peak = maxOf(peak, kotlin.math.abs(v))
            }
            peak shr 8
        }
        AmplitudaResult(audio, amplitudes, samples * 1000L / SAMPLE_RATE)
    }

    private companion object {
        const val SAMPLE_RATE = 8000
        const val FRAME = SAMPLE_RATE / 40
    }
}
