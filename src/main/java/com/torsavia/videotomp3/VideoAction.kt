/*
 * The single VideoAction instance keeps two pieces of shared state: the cancel flag and one
 * ConvertListener. Every job turns its settings and the probe strings into an argument list with
 * the encoder helpers from MediaFormat.kt, then hands it to run together with the expected output
 * length in ms. run checks the flag, hooks FFmpeg statistics for progress, executes the command
 * and turns a failure after a cancel into the cancel code. Callers probe first with getVideoInfo
 * or getAudioInfo, then pick a job, and read getNativeErrorMessage when the returned code is not
 * 0.
 */
package com.torsavia.videotomp3

import android.content.Context
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.arthenica.mobileffmpeg.MediaInformation
import java.io.File
import vn.kr.rington.maker.ffmpeg_operations.ProgressCallBack
import vn.kr.rington.maker.model.video_editor.listBitrateValueVideo

/**
 * The media engine: every job builds an FFmpeg command, runs it synchronously and returns its
 * code (0 = success, [Config.RETURN_CODE_CANCEL] when cancelled). Progress goes in percent of the
 * output length to the job's [ProgressCallBack] and to the [ConvertListener]. Times are in ms,
 * fades in seconds. The cancel flag stays raised until setCancelFlag(0), so later jobs of a
 * cancelled batch stop at once.
 */
class VideoAction private constructor() {

    @Volatile
    private var cancelFlag = 0
    /**
     * One listener for the whole instance, so a second setConvertListener replaces the first; each
     * progress tick reaches it along with the job's own callback.
     */
    private var convertListener: ConvertListener? = null

    fun initLib(callback: (Boolean) -> Unit) {
        callback(true)
    }

    /**
     * Both probes run the same FFprobe call; a null result becomes an empty map through toMap.
     */
    fun getAudioInfo(path: String): MediaInformation? = FFprobe.getMediaInformation(path)

    fun getVideoInfo(path: String): MediaInformation? = FFprobe.getMediaInformation(path)

    /**
     * Takes the last non-blank line of the previous command's output as the message, falling back
     * to "Error <code>" when there is no output.
     */
    fun getNativeErrorMessage(code: Int): String =
        if (code == Config.RETURN_CODE_CANCEL) "Cancelled"
        else Config.getLastCommandOutput()?.lines()?.lastOrNull { it.isNotBlank() } ?: "Error $code"

    /**
     * A nonzero flag also stops the command running now, while 0 only clears the flag for later
     * jobs and cancels nothing.
     */
    fun setCancelFlag(flag: Int = 1) {
        cancelFlag = flag
        if (flag != 0) FFmpeg.cancel()
    }

    fun setConvertListener(listener: ConvertListener) {
        convertListener = listener
    }

    fun removeConvertListener() {
        convertListener = null
    }

    /**
     * The output runs durationTotal / speed ms, e.g. 60000 ms at speed 2 gives 30000 ms, and
     * progress is measured against that.
     */
    fun speedVideo(
        input: String, output: String, videoInfo: VideoInfo, speed: Float, isMute: Boolean,
        durationTotal: Long, cb: ProgressCallBack
    ): Int {
        // setpts=PTS/speed squeezes the timestamps, e.g. speed 2 halves them; only the first video
        // stream is kept.
        val args = arrayListOf("-i", input, "-map", "0:v:0", "-filter:v", "setpts=PTS/$speed")
        if (isMute) args += "-an"
        else args += listOf("-map", "0:a:0?", "-filter:a", atempoChain(speed.toDouble()).joinToString(","))
        args += videoEncoderArgs(output) + audioEncoderFor(output) + output
        return run(input, (durationTotal / speed).toLong(), cb, args)
    }

    /** Keeps the source bitrate of [audioInfo] when the new codec takes one: a lossy source's, not a lossless one's. */
    fun formatAudio(
        input: String, output: String, audioFormatExtension: String, durationTotal: Long,
        audioInfo: AudioInfo, cb: ProgressCallBack
    ): Int {
        val args = arrayListOf("-i", input, "-vn")
        // The encoder follows audioFormatExtension rather than the output's own extension, e.g.
        // output "a.m4a" with "mp3" picks libmp3lame.
        args += audioEncoderArgs(output.substringBeforeLast('.') + "." + audioFormatExtension)
        val bitrate = stringToLong(audioInfo.bitrate)
        // The source bitrate is capped at 320 kbps, e.g. 448000 becomes 320000. It is skipped when
        // either path ends in wav or flac.
        if (bitrate > 0 && !isLossless(output) && !isLossless(input)) args += listOf("-b:a", "${bitrate.coerceAtMost(320000)}")
        args += output
        return run(input, durationTotal, cb, args)
    }

    /** Scales to [newWidth] x [newHeight] and cuts the video bitrate to [percentScale] percent. */
    fun compressVideo(
        input: String, output: String, newWidth: Int, newHeight: Int, videoInfo: VideoInfo,
        percentScale: Int, durationTotal: Long, cb: ProgressCallBack
    ): Int {
        val args = arrayListOf("-i", input, "-map", "0:v:0", "-map", "0:a:0?")
        // even rounds odd sizes up, e.g. 719 becomes 720, so yuv420p gets even dimensions.
        if (newWidth > 0 && newHeight > 0) args += listOf("-vf", "scale=${even(newWidth)}:${even(newHeight)}")
        args += videoEncoderArgs(output)
        // The bitrate comes from the source's video bitrate string, e.g. 2000000 at 50 gives
        // 1000000. A source bitrate of 0 or one that does not parse falls back to -crf 28.
        val bitrate = stringToLong(videoInfo.bitrate) * percentScale.coerceIn(1, 100) / 100
        args += if (bitrate > 0) listOf("-b:v", "$bitrate") else listOf("-crf", "28")
        args += audioEncoderFor(output) + output
        return run(input, durationTotal, cb, args)
    }

    /** Re-encodes into the container of [newExtension] with codecs it takes. */
    fun formatVideo(
        input: String, output: String, newExtension: String, videoInfo: VideoInfo,
        durationTotal: Long, cb: ProgressCallBack
    ): Int {
        // target only decides the codecs, while the file is written to output.
        val target = output.substringBeforeLast('.') + "." + newExtension
        val args = arrayListOf("-i", input, "-map", "0:v:0", "-map", "0:a:0?")
        args += videoEncoderArgs(target) + audioEncoderFor(target) + output
        return run(input, durationTotal, cb, args)
    }

    fun runVideoToMp3(
        input: String, output: String, durationTotal: Long, videoInfo: VideoInfo,
        videoEditor: VideoEditor, cb: ProgressCallBack
    ): Int {
        // The range falls back to the whole file: start 5000 with endTime 0 and duration 60000
        // gives end 60000 and length 55000; an endTime past the duration is clamped to it.
        val start = videoEditor.startTime.coerceAtLeast(0)
        val end = if (videoEditor.endTime > start && (durationTotal <= 0 || videoEditor.endTime <= durationTotal))
            videoEditor.endTime else durationTotal
        val length = end - start
        val args = arrayListOf("-ss", "${start / 1000.0}")
        // When the length is not positive, e.g. both durations are 0, -t is left out and the audio
        // runs to the end of the input.
        if (length > 0) args += listOf("-t", "${length / 1000.0}")
        args += listOf("-i", input, "-vn", "-af",
            volumeFadeFilters(videoEditor.volume, videoEditor.fadeInt, videoEditor.fadeOut, length / 1000.0).joinToString(","))
        args += audioEncoderArgs(output)
        // With the retain option the probed audio bitrate is kept. Without it the user's bitrate,
        // sample rate and channel count apply, where 0 or blank means the encoder's default.
        if (!videoEditor.isRetainFormatAndBitrate) {
            if (videoEditor.bitrate.isNotBlank() && !isLossless(output)) args += listOf("-b:a", videoEditor.bitrate)
            if (videoEditor.frequency > 0) args += listOf("-ar", "${videoEditor.frequency}")
            if (videoEditor.channel > 0) args += listOf("-ac", "${videoEditor.channel}")
        } else if (stringToLong(videoInfo.audioBitrate) > 0 && !isLossless(output)) {
            args += listOf("-b:a", videoInfo.audioBitrate)
        }
        val tag = videoEditor.videoEditorTag
        // Only non-blank tags become -metadata pairs, so an empty tag set writes none.
        listOf("title" to tag.title, "artist" to tag.artist, "album" to tag.album, "track" to tag.trackNo,
            "genre" to tag.genre, "date" to tag.year).filter { it.second.isNotBlank() }
            .forEach { args += listOf("-metadata", "${it.first}=${it.second}") }
        // ID3v2.3 is forced for mp3 outputs only.
        if (File(output).extension.equals("mp3", true)) args += listOf("-id3v2_version", "3")
        args += output
        return run(input, length, cb, args)
    }

    /** Embeds [coverPath] as the front cover of [mp3Path] in place; returns the audio's path. */
    fun addMp3Thumbnail(context: Context, mp3Path: String, coverPath: String): String {
        if (coverPath.isBlank() || !File(coverPath).exists()) return mp3Path
        // The temp file keeps the mp3's extension so the muxer picks the same container; the
        // timestamp keeps names apart.
        val temp = File(context.cacheDir, "cover_${System.currentTimeMillis()}.${File(mp3Path).extension}")
        // The audio comes from input 0 and the picture from input 1, both stream-copied; the
        // picture is marked as an attached cover.
        val args = listOf("-i", mp3Path, "-i", coverPath, "-map", "0:a", "-map", "1:v", "-c", "copy",
            "-id3v2_version", "3", "-metadata:s:v", "title=Album cover", "-metadata:s:v", "comment=Cover (front)",
            "-disposition:v", "attached_pic", temp.absolutePath)
        // The original is overwritten only on success. A length of 0 and no callback mean no
        // progress is reported, and a raised cancel flag leaves the file unchanged.
        if (run(mp3Path, 0, null, args) == Config.RETURN_CODE_SUCCESS) temp.copyTo(File(mp3Path), true)
        temp.delete()
        return mp3Path
    }

    /** A fast cut ([stable] false, same size and volume) copies the streams; otherwise re-encodes. */
    fun cutVideo(
        input: String, output: String, videoInfo: VideoInfo, startTime: Long, endTime: Long,
        widthResolution: Int, heightResolution: Int, stable: Boolean, volume: Float,
        durationTotal: Long, cb: ProgressCallBack
    ): Int {
        val length = (if (endTime > startTime) endTime else durationTotal) - startTime
        // A requested size equal to the probed one is not a resize, so it does not force
        // re-encoding.
        val resize = widthResolution > 0 && heightResolution > 0 &&
            (widthResolution != stringToInt(videoInfo.width) || heightResolution != stringToInt(videoInfo.height))
        val args = arrayListOf("-ss", "${startTime / 1000.0}", "-t", "${length / 1000.0}", "-i", input,
            "-map", "0:v:0", "-map", "0:a:0?")
        if (!stable && !resize && volume == 1f) {
            // Stream copy with timestamps shifted so the cut starts at zero.
            args += listOf("-c", "copy", "-avoid_negative_ts", "make_zero")
        } else {
            if (resize) args += listOf("-vf", "scale=${even(widthResolution)}:${even(heightResolution)}")
            if (volume != 1f) args += listOf("-af", "volume=$volume")
            args += videoEncoderArgs(output) + audioEncoderFor(output)
        }
        args += output
        return run(input, length, cb, args)
    }

    fun audioCutter(
        input: String, output: String, ext: String, start: Long, end: Long, volume: Float,
        fadeIn: Float, fadeOut: Float, speed: Float, posFormat: Int, posBitrate: Int,
        audioInfo: AudioInfo, durationTotal: Long, cb: ProgressCallBack
    ): Int {
        // An end at or before start means to the end, e.g. start 10000, end 0 and duration 40000
        // give length 30000.
        val length = (if (end > start) end else durationTotal) - start
        // Volume and fades run before the tempo change, so the fade times are in source seconds.
        val filters = volumeFadeFilters(volume, fadeIn, fadeOut, length / 1000.0) + atempoChain(speed.toDouble())
        val args = arrayListOf("-ss", "${start / 1000.0}", "-t", "${length / 1000.0}", "-i", input, "-vn",
            "-af", filters.joinToString(","))
        args += cutterEncoderArgs(output, ext, posBitrate, audioInfo) + output
        // The output shrinks by the speed, e.g. 30000 ms at 1.5 gives 20000.
        return run(input, (length / speed).toLong(), cb, args)
    }

    /** Removes [start]..[end] and joins the parts before and after it. */
    fun audioCutterMiddle(
        input: String, output: String, ext: String, start: Long, end: Long, volume: Float,
        fadeIn: Float, fadeOut: Float, speed: Float, posFormat: Int, posBitrate: Int,
        audioInfo: AudioInfo, durationTotal: Long, cb: ProgressCallBack
    ): Int {
        // Removing 10000..20000 from 60000 leaves a 50000 ms output.
        val length = durationTotal - (end - start)
        // Both atrims read the same input, and asetpts resets each part to zero so concat joins
        // them back to back; the fades then act on the joined result.
        val filter = "[0:a]atrim=0:${start / 1000.0},asetpts=PTS-STARTPTS[a];" +
            "[0:a]atrim=start=${end / 1000.0},asetpts=PTS-STARTPTS[b];[a][b]concat=n=2:v=0:a=1," +
            (volumeFadeFilters(volume, fadeIn, fadeOut, length / 1000.0) + atempoChain(speed.toDouble()))
                .joinToString(",") + "[out]"
        val args = arrayListOf("-i", input, "-filter_complex", filter, "-map", "[out]")
        args += cutterEncoderArgs(output, ext, posBitrate, audioInfo) + output
        return run(input, (length / speed).toLong(), cb, args)
    }

    /** Joins [listPath] one after another with [DataForMergeAudio.command] as the filter when set. */
    fun mergeToMp3(listPath: List<String>, output: String, data: DataForMergeAudio, cb: ProgressCallBack): Int {
        val args = arrayListOf<String>()
        listPath.forEach { args += listOf("-i", it) }
        // With three inputs the default is "[0:a][1:a][2:a]concat=n=3:v=0:a=1".
        val filter = data.command.ifBlank {
            listPath.indices.joinToString("") { "[$it:a]" } + "concat=n=${listPath.size}:v=0:a=1"
        }
        args += listOf("-filter_complex", filter, "-vn") + audioEncoderArgs(output)
        if (data.bitrate > 0 && !isLossless(output)) args += listOf("-b:a", "${data.bitrate}")
        if (data.frequency > 0) args += listOf("-ar", "${data.frequency}")
        args += output
        // The output path, not an input, is what the callback receives as the job's path.
        return run(output, data.durationTotal, cb, args)
    }

    /**
     * Sequence (type 1) joins every clip, each fitted into the output size; left-right (2) and
     * top-bottom (3) stack the first two clips and mix their sound. Clips without sound get silence.
     */
    fun mergeVideo(listVideoInfo: List<VideoInfo>, output: String, data: DataForMergeVideo, cb: ProgressCallBack): Int {
        val type = data.typeMergedVideo
        // Stacking modes use only the first two clips; any more are dropped.
        val clips = if (type == 2 || type == 3) listVideoInfo.take(2) else listVideoInfo
        var width = even(data.resultScreenW)
        var height = even(data.resultScreenH)
        if (width <= 0 || height <= 0) {
            width = 1280
            // Without an output size the width is 1280 and the height comes from rw:rh, e.g. 16:9
            // gives 720.
            height = even(1280 * data.rh.coerceAtLeast(1) / data.rw.coerceAtLeast(1))
        }
        // Each cell takes half the output, e.g. 1280 wide left-right gives 640-wide cells.
        val cellW = if (type == 2) even(width / 2) else width
        val cellH = if (type == 3) even(height / 2) else height
        val args = arrayListOf<String>()
        clips.forEach { args += listOf("-i", it.videoPath) }
        val filter = StringBuilder()
        clips.forEachIndexed { i, info ->
            filter.append("[$i:v]scale=$cellW:$cellH:force_original_aspect_ratio=decrease,")
                .append("pad=$cellW:$cellH:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p[v$i];")
            // The per-merge volumes list wins over the clip's own volume, by index.
            val volume = data.volumes.getOrNull(i) ?: info.volume
            if (info.audioCodec.isNotBlank()) {
                // Every clip's sound is brought to 44.1 kHz stereo so concat and amix get matching
                // inputs.
                filter.append("[$i:a]volume=$volume,aformat=sample_rates=44100:channel_layouts=stereo[a$i];")
            } else {
                // Silence lasts the clip's probed length, e.g. "12500" gives 12.5 s.
                filter.append("anullsrc=r=44100:cl=stereo,atrim=duration=${stringToLong(info.duration) / 1000.0}[a$i];")
            }
        }
        if (type == 2 || type == 3) {
            val stack = if (type == 2) "hstack" else "vstack"
            // The final volume=2 restores the level that amix lowers when it averages two inputs.
            filter.append("[v0][v1]$stack=inputs=2[v];[a0][a1]amix=inputs=2:duration=longest:dropout_transition=0,volume=2[a]")
        } else {
            // concat takes the streams paired per clip: [v0][a0][v1][a1]...
            filter.append(clips.indices.joinToString("") { "[v$it][a$it]" }).append("concat=n=${clips.size}:v=1:a=1[v][a]")
        }
        args += listOf("-filter_complex", filter.toString(), "-map", "[v]", "-map", "[a]")
        args += videoEncoderArgs(output) + audioEncoderFor(output) + output
        return run(output, data.duration, cb, args)
    }

    /** Bitrate of a cutter output: position -1 keeps the source's; with a source bitrate the
     *  spinner's first entry is "copy", so the presets start at position 1. */
    private fun cutterEncoderArgs(output: String, ext: String, posBitrate: Int, audioInfo: AudioInfo): List<String> {
        val target = output.substringBeforeLast('.') + "." + ext
        // A bitrate that cannot be parsed becomes -1, which counts as no source bitrate.
        val source = stringToLong(audioInfo.bitrate, -1L)
        val hasSource = source in 1..999999
        val index = if (hasSource) posBitrate - 1 else posBitrate
        // With source 192000, position 0 keeps 192000 and position 3 takes preset index 2. Without
        // a source, position 0 takes preset 0. An index past the list leaves the bitrate to the
        // encoder.
        val bitrate = if (index < 0) (if (hasSource) "$source" else "") else listBitrateValueVideo.getOrNull(index) ?: ""
        val args = audioEncoderArgs(target).toMutableList()
        if (bitrate.isNotBlank() && !isLossless(target)) args += listOf("-b:a", bitrate)
        return args
    }

    private fun run(input: String, outputMs: Long, cb: ProgressCallBack?, args: List<String>): Int {
        // A flag raised before the start returns the cancel code without running FFmpeg.
        if (cancelFlag != 0) return Config.RETURN_CODE_CANCEL
        // The statistics callback is global in Config, so each job installs its own.
        Config.enableStatisticsCallback { statistics ->
            if (cancelFlag != 0) FFmpeg.cancel()
            if (outputMs > 0) {
                // E.g. 15000 ms done out of 60000 gives 25, and the value is clamped to 0..100.
                val percent = (statistics.time * 100L / outputMs).toInt().coerceIn(0, 100)
                cb?.progress(input, percent)
                convertListener?.progress(percent.toLong())
            }
        }
        // -y overwrites an existing output instead of waiting for a prompt.
        val rc = FFmpeg.execute((listOf("-y") + args).toTypedArray())
        // Resets the callback so a later command does not report into this job's callbacks.
        Config.enableStatisticsCallback { }
        // A failure while the flag is raised is reported as a cancel.
        return if (rc != Config.RETURN_CODE_SUCCESS && cancelFlag != 0) Config.RETURN_CODE_CANCEL else rc
    }

    companion object {
        /**
         * The private constructor leaves this as the only instance, so all callers share its
         * cancel flag and listener; getInstance exposes it to Java.
         */
        @JvmField
        val instance = VideoAction()

        @JvmStatic
        fun getInstance(): VideoAction = instance
    }
}
