/*
 * Assembles FFmpeg command lines as string arrays for merging, cutting, converting, mixing, voice
 * effects, tempo and pitch changes, and ambient mixing; nothing here runs FFmpeg. Every non-empty
 * result starts with -y and ends with the output path. Most builders list their inputs, add an -af
 * chain or a -filter_complex graph, then place the encoder options from audioEncoderArgs just
 * before the output. Filter graphs label their final pad [out] and map it explicitly. Fades,
 * volume and tempo stages come from the shared helpers volumeFadeFilters and atempoChain.
 */
package vn.kr.rington.maker.ffmpeg_operations

import com.torsavia.videotomp3.atempoChain
import com.torsavia.videotomp3.audioEncoderArgs
import com.torsavia.videotomp3.volumeFadeFilters
import vn.kr.rington.maker.model.ResourceMixer
import vn.kr.rington.maker.model.VoiceChangeType

/**
 * Builders of FFmpeg argument lists for the audio tools; [CallBackOfQuery] runs them.
 * Times are in seconds unless named otherwise.
 */
object FFmpegQueryExtension {

    fun mergeAudios(inputs: List<String>, output: String): Array<String> {
        val args = arrayListOf("-y")
        inputs.forEach { args += listOf("-i", it) }
        // Example with three inputs: the filter is [0:a][1:a][2:a]concat=n=3:v=0:a=1[out], which
        // joins the audio streams end to end in list order.
        val filter = inputs.indices.joinToString("") { "[$it:a]" } + "concat=n=${inputs.size}:v=0:a=1[out]"
        args += listOf("-filter_complex", filter, "-map", "[out]")
        // Encoder options are chosen from the output path and must sit between the mapping and the
        // output name.
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    fun convertVideoToAudioNew(input: String, output: String, bitrate: String): Array<String> {
        val args = arrayListOf("-y", "-i", input, "-vn")
        args += audioEncoderArgs(output)
        // With a blank bitrate, no -b:a is added and the rate is left to the encoder options.
        if (bitrate.isNotBlank()) args += listOf("-b:a", bitrate)
        args += output
        return args.toTypedArray()
    }

    fun cutAudioEx(
        input: String, startTime: String, endTime: String, durationSec: Int,
        volume: Float, fadeInTime: Float, outputPath: String
    ): Array<String> {
        // ffmpeg reads the times as given (seconds or hh:mm:ss); the fade fits inside the file.
        val fadeIn = if (durationSec > 0) fadeInTime.coerceAtMost(durationSec.toFloat()) else fadeInTime
        // A blank start becomes 0. A blank end leaves out -to, so the cut runs to the end of the
        // input.
        val args = arrayListOf("-y", "-ss", startTime.ifBlank { "0" })
        if (endTime.isNotBlank()) args += listOf("-to", endTime)
        // The fade starts at output time 0, which is the first sample after the cut start. volume
        // is a linear factor, so 1.0 keeps the level.
        args += listOf("-i", input, "-vn", "-af", "volume=$volume,afade=t=in:st=0:d=$fadeIn")
        args += audioEncoderArgs(outputPath)
        args += outputPath
        return args.toTypedArray()
    }

    /**
     * Encodes with LAME at VBR quality 2 and does not use audioEncoderArgs, so the stream is MP3
     * whatever the output extension.
     */
    fun convertAudioFileToMP3(input: String, output: String): Array<String> =
        arrayOf("-y", "-i", input, "-vn", "-c:a", "libmp3lame", "-q:a", "2", output)

    /** [ResourceMixer.start] and [ResourceMixer.endInclusive] are in ms on the output timeline. */
    fun mixMultiAudio(inputs: List<ResourceMixer>, output: String): Array<String> {
        val args = arrayListOf("-y")
        inputs.forEach { args += listOf("-i", it.path) }
        val filter = StringBuilder()
        inputs.forEachIndexed { i, r ->
            val length = (r.endInclusive - r.start).coerceAtLeast(0) / 1000.0
            // Each input is trimmed to its span and then delayed by its start in ms on both
            // channels. Example: start 2000 and endInclusive 5000 give
            // atrim=duration=3.0,adelay=2000|2000. An end before the start trims the input to 0
            // seconds.
            filter.append("[$i:a]atrim=duration=$length,adelay=${r.start}|${r.start},volume=${r.volume}[a$i];")
        }
        filter.append(inputs.indices.joinToString("") { "[a$it]" })
        // amix lowers each input as more are mixed, so the trailing volume equal to the input
        // count raises the mix again. duration=longest keeps going until the last delayed track
        // ends.
        filter.append("amix=inputs=${inputs.size}:duration=longest:dropout_transition=0,volume=${inputs.size}[out]")
        args += listOf("-filter_complex", filter.toString(), "-map", "[out]")
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    /** Empty when the type changes nothing (NORMAL); the caller then keeps the input. */
    fun playVoiceChange(type: VoiceChangeType, input: String, output: String): Array<String> {
        if (type == VoiceChangeType.NORMAL) return arrayOf()
        // 50 is neutral: pitch and speed 0..100 map to factors 0.5..2.
        val pitch = Math.pow(2.0, (type.pitch - 50) / 50.0)
        // 50 maps to 2^0 = 1. Example: pitch 75 gives 2^0.5 ≈ 1.414, and speed 25 gives ≈ 0.707.
        val speed = Math.pow(2.0, (type.speed - 50) / 50.0)
        // asetrate relabels the sample rate by the pitch factor, which shifts pitch and speed
        // together. Resampling back to 44100 keeps the output rate fixed.
        val filters = arrayListOf("aresample=44100", "asetrate=44100*$pitch", "aresample=44100")
        // Dividing by pitch cancels the speed change that asetrate caused, so the net tempo is the
        // speed factor alone. Example: pitch 1.414 with speed 1 gives a tempo of about 0.707.
        filters += atempoChain(speed / pitch)
        // The gain moves by 1 per 25 steps away from 50, capped at 20 on the high side; values
        // below 50 cut the bass. Example: bass 100 gives g=2.0.
        if (type.bass != 50) filters += "bass=g=${((type.bass - 50) / 25.0).coerceAtMost(20.0)}"
        when (type) {
            VoiceChangeType.ROBOT -> filters += "aecho=0.8:0.88:6:0.4"
            VoiceChangeType.CAVE -> filters += "aecho=0.8:0.9:500|1000:0.3|0.2"
            VoiceChangeType.RADIO -> filters += listOf("highpass=f=300", "lowpass=f=3000")
            else -> Unit
        }
        // The filters run in list order: rate shift, tempo, bass, then the type's own effect.
        val args = arrayListOf("-y", "-i", input, "-vn", "-af", filters.joinToString(","))
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    fun addSampleRateAudio(input: String, output: String): Array<String> {
        val args = arrayListOf("-y", "-i", input, "-vn", "-ar", "44100", "-ac", "2")
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    fun newCutAudioEx(
        input: String, startSec: Float, endSec: Float, volume: Float,
        fadeIn: Float, fadeOut: Float, output: String
    ): Array<String> {
        // -t takes a length and not an end time. Example: start 10.5 and end 40 give -t 29.5.
        val length = endSec - startSec
        val args = arrayListOf("-y", "-ss", "$startSec", "-t", "$length", "-i", input, "-vn",
            "-af", volumeFades(volume, fadeIn, fadeOut, length))
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    /** Removes [startSec, endSec] and joins what is left on either side. */
    fun cutMiddleAudioEx(
        input: String, durationSec: Float, startSec: Float, endSec: Float, volume: Float,
        fadeIn: Float, fadeOut: Float, output: String
    ): Array<String> {
        // This is the output length that places the fade-out. Example: a 60-second file with
        // 20..30 removed leaves 50 seconds.
        val length = durationSec - (endSec - startSec)
        // Both trims read the same input pad. asetpts restarts each piece at zero, so concat joins
        // them with no gap.
        val filter = "[0:a]atrim=0:$startSec,asetpts=PTS-STARTPTS[a];" +
            "[0:a]atrim=start=$endSec,asetpts=PTS-STARTPTS[b];" +
            "[a][b]concat=n=2:v=0:a=1," + volumeFades(volume, fadeIn, fadeOut, length) + "[out]"
        val args = arrayListOf("-y", "-i", input, "-filter_complex", filter, "-map", "[out]")
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    fun audioMotion(input: String, output: String, speed: Double): Array<String> {
        // The stages from atempoChain are joined into one comma-separated -af chain.
        val args = arrayListOf("-y", "-i", input, "-vn", "-af", atempoChain(speed).joinToString(","))
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    /** [speed] and [pitch] are the voice sliders' 0..100 values, scaled as MediaPlayerManager's preview scales them. */
    fun changeSpeedAndPitch(input: String, speed: Float, pitch: Float, output: String): Array<String> {
        // Maps the 0..100 slider to 0.5..2. Example: speed 50 gives 50/100*1.5+0.5 = 1.25; the
        // clamp catches values outside 0..100.
        val tempo = (speed / 100f * 1.5f + 0.5f).coerceIn(0.5f, 2f)
        // Maps the slider to 0.5..1.5. Example: pitch 50 gives rate 1.0, 0 gives 0.5 and 100 gives
        // 1.5.
        val rate = (pitch / 100f + 0.5f).coerceIn(0.5f, 1.5f)
        // Dividing the tempo by the rate means the asetrate shift changes pitch only. Example:
        // tempo 1.25 and rate 1.5 give atempo ≈ 0.833.
        val filters = listOf("aresample=44100", "asetrate=44100*$rate", "aresample=44100") + atempoChain(tempo.toDouble() / rate)
        val args = arrayListOf("-y", "-i", input, "-vn", "-af", filters.joinToString(","))
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    /** The ambient sound loops under the voice for the voice's whole length. */
    fun mixAmbientSound(input: String, ambient: String, output: String): Array<String> {
        // -stream_loop -1 applies to the ambient input that follows it and repeats it without end.
        // duration=first stops the mix when the voice ends. volume=2 makes up for amix lowering
        // two inputs.
        val args = arrayListOf("-y", "-i", input, "-stream_loop", "-1", "-i", ambient,
            "-filter_complex", "[0:a][1:a]amix=inputs=2:duration=first:dropout_transition=0,volume=2[out]",
            "-map", "[out]")
        args += audioEncoderArgs(output)
        args += output
        return args.toTypedArray()
    }

    /**
     * Turns the shared helper's filter list into one comma-joined chain; the length is widened to
     * Double for it.
     */
    private fun volumeFades(volume: Float, fadeIn: Float, fadeOut: Float, length: Float): String =
        volumeFadeFilters(volume, fadeIn, fadeOut, length.toDouble()).joinToString(",")
}
