package com.torsavia.videotomp3

import com.arthenica.mobileffmpeg.MediaInformation
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import vn.kr.rington.maker.model.video_editor.listFormatExtensionVideo

/**
 * Flattens a probe result into strings: duration in ms, bitrates in bit/s, the first video and
 * the first audio stream. Empty when the probe failed.
 */
fun MediaInformation?.toMap(): Map<String, String> {
    val info = this ?: return emptyMap()
    val map = linkedMapOf(
        "duration" to ((info.duration?.toDoubleOrNull() ?: 0.0) * 1000).roundToLong().toString(),
        "bitrate" to (info.bitrate ?: "")
    )
    val streams = info.streams.orEmpty()
    streams.firstOrNull { it.type == "video" }?.let {
        map["video_codec"] = it.codec ?: ""
        map["width"] = (it.width ?: 0L).toString()
        map["height"] = (it.height ?: 0L).toString()
        map["video_bitrate"] = it.bitrate ?: ""
    }
    streams.firstOrNull { it.type == "audio" }?.let {
        map["audio_codec"] = it.codec ?: ""
        map["audio_bitrate"] = it.bitrate ?: ""
        map["sample_rate"] = it.sampleRate ?: ""
        map["channels"] = when (it.channelLayout) { "mono" -> "1"; "stereo" -> "2"; else -> "" }
    }
    return map
}

fun Map<String, String>.toVideoInfo(videoPath: String): VideoInfo {
    val width = stringToInt(this["width"] ?: "")
    val height = stringToInt(this["height"] ?: "")
    return VideoInfo(
        videoPath = videoPath,
        duration = this["duration"] ?: "0",
        width = width.toString(),
        height = height.toString(),
        bitrate = (this["video_bitrate"] ?: "").ifBlank { this["bitrate"] ?: "0" },
        videoOutBitrate = (this["bitrate"] ?: "").ifBlank { "0" },
        audioBitrate = (this["audio_bitrate"] ?: "").ifBlank { "0" },
        audioCodec = this["audio_codec"] ?: "",
        sizeVideo = Pair(width, height)
    )
}

fun Map<String, String>.toAudioInfo(): AudioInfo {
    val bitrate = (this["audio_bitrate"] ?: "").ifBlank { this["bitrate"] ?: "0" }
    val kbps = stringToLong(bitrate) / 1000
    return AudioInfo(
        duration = this["duration"] ?: "0",
        bitrate = bitrate,
        audioBitrateText = if (kbps > 0) "$kbps kbps" else "",
        frequency = this["sample_rate"] ?: "0",
        channel = this["channels"] ?: "0",
        codec = this["audio_codec"] ?: ""
    )
}

fun stringToInt(s: String, default: Int = 0): Int =
    s.trim().toIntOrNull() ?: s.trim().toDoubleOrNull()?.toInt() ?: default

@JvmName("stringToIntOf")
fun String.stringToInt(default: Int = 0): Int = stringToInt(this, default)

fun stringToLong(s: String, default: Long = 0L): Long =
    s.trim().toLongOrNull() ?: s.trim().toDoubleOrNull()?.toLong() ?: default

@JvmName("stringToLongOf")
fun String.stringToLong(default: Long = 0L): Long = stringToLong(this, default)

/** Size text of a byte count: "850 B", "12.3 KB", "4.5 MB", "1.2 GB". */
fun formatLength(bytes: Long): String {
    if (bytes < 1024) return "${bytes.coerceAtLeast(0)} B"
    val units = listOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f %s", value, units[unit])
}

@JvmName("formatLengthOf")
fun Long.formatLength(): String = formatLength(this)

/** Estimated bytes of a video at [percent] of [bitrate] (bit/s) for [duration] ms. */
fun formatVideoLength(percent: Int, bitrate: Int, duration: Long): Long =
    bitrate.toLong() * percent.coerceAtMost(100) / 100 * duration / 1000 / 8

fun formatVideoLength(percent: Int, bitrate: String, duration: Long): Long =
    formatVideoLength(percent, stringToInt(bitrate), duration)

/** Duration in ms as "mm:ss" (or "h:mm:ss"), with ".SSS" when [withMillis]. */
fun Long.formatDurationVideo(withMillis: Boolean): String {
    val ms = coerceAtLeast(0)
    val h = ms / 3_600_000
    val m = ms / 60_000 % 60
    val s = ms / 1000 % 60
    val base = if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
    else String.format(Locale.US, "%02d:%02d", m, s)
    return if (withMillis) base + String.format(Locale.US, ".%03d", ms % 1000) else base
}

internal fun even(value: Int): Int = if (value % 2 != 0) value + 1 else value

fun formatSmallToNewSize(size: Int): Int = even(size * CompressVideoType.SMALL.percentScale / 100)

fun formatMediumToNewSize(size: Int): Int = even(size * CompressVideoType.MEDIUM.percentScale / 100)

fun formatLargeOrCustomToNewSize(size: Int): Int = even(size)

/** [size] scaled to [percent], even. */
fun scaleToPercent(percent: Int, size: Int): Int = even(size * percent / 100)

/** Width from a height and a width:height ratio. */
fun widthFromHeight(height: Int, ratio: Float): Int = (height * ratio).roundToInt()

fun widthFromHeight(ratio: Float, height: Float): Int = (height * ratio).roundToInt()

/** Height from a width and a width:height ratio. */
fun heightFromWidth(width: Int, ratio: Float): Int = (width / ratio).roundToInt()

fun heightFromWidth(width: Float, ratio: Float): Int = (width / ratio).roundToInt()

/** The value in steps of [step] (durations compared to the nearest 100 ms). */
fun Long.inSteps(step: Float): Long = (this / step).roundToLong()

/** A width and a height. */
class VideoSize(val width: Int, val height: Int)

fun getListFormatExtensionVideo(): List<String> = listFormatExtensionVideo

private val bitratesForMerge = listOf(32000, 64000, 96000, 128000, 160000, 192000, 256000, 320000)
private val frequenciesForMerge = listOf(8000, 11025, 16000, 22050, 32000, 44100, 48000)

/** The smallest standard bitrate (bit/s) not below this one, at most 320 kbps; 128 kbps if unknown. */
fun Int.maxBitrateForMerge(): Int =
    if (this <= 0) 128000 else bitratesForMerge.firstOrNull { it >= this } ?: bitratesForMerge.last()

/** The smallest standard sample rate not below this one, at most 48 kHz; 44.1 kHz if unknown. */
fun Int.maxFrequencyForMerge(): Int =
    if (this <= 0) 44100 else frequenciesForMerge.firstOrNull { it >= this } ?: frequenciesForMerge.last()

/** Summary of a video cut's output: resolution, mode and the size of [bitrate] bytes. */
fun buildAboutText(videoInfo: VideoInfo, width: Int, height: Int, stable: Boolean, bitrate: Long): String {
    val mode = if (stable) "Stable (re-encoded)" else "Fast (stream copy)"
    val source = "${videoInfo.width}x${videoInfo.height}"
    return "Resolution: ${width}x$height (source $source)\nMode: $mode\nSize: ${formatLength(bitrate)}"
}

/** atempo filters for [speed]; each atempo takes 0.5..2, so larger changes are chained. */
fun atempoChain(speed: Double): List<String> {
    val filters = arrayListOf<String>()
    var s = speed
    while (s > 2.0) { filters += "atempo=2.0"; s /= 2.0 }
    while (s < 0.5) { filters += "atempo=0.5"; s /= 0.5 }
    filters += "atempo=$s"
    return filters
}

/** volume, then a fade-in from 0 and a fade-out ending at [lengthSec] (fades in seconds). */
fun volumeFadeFilters(volume: Float, fadeIn: Float, fadeOut: Float, lengthSec: Double): List<String> {
    val filters = arrayListOf("volume=$volume")
    if (fadeIn > 0) filters += "afade=t=in:st=0:d=$fadeIn"
    if (fadeOut > 0 && lengthSec > 0) filters += "afade=t=out:st=${(lengthSec - fadeOut).coerceAtLeast(0.0)}:d=$fadeOut"
    return filters
}

/** Audio encoder for an output file, by its extension; none for unknown extensions. */
fun audioEncoderArgs(output: String): List<String> = when (File(output).extension.lowercase()) {
    "mp3" -> listOf("-c:a", "libmp3lame")
    "aac", "m4a", "mp4", "m4r", "3gp" -> listOf("-c:a", "aac")
    "ogg", "oga" -> listOf("-c:a", "libvorbis")
    "opus" -> listOf("-c:a", "libopus")
    "flac" -> listOf("-c:a", "flac")
    "wav" -> listOf("-c:a", "pcm_s16le")
    "wma" -> listOf("-c:a", "wmav2")
    "ac3" -> listOf("-c:a", "ac3")
    else -> listOf()
}

/** Audio encoder of a video container, by the output's extension. */
internal fun audioEncoderFor(output: String): List<String> = when (File(output).extension.lowercase()) {
    "webm" -> listOf("-c:a", "libopus")
    "avi" -> listOf("-c:a", "libmp3lame")
    "wmv", "asf" -> listOf("-c:a", "wmav2")
    "mpg", "mpeg", "vob" -> listOf("-c:a", "mp2")
    else -> listOf("-c:a", "aac")
}

/** Video encoder of a container, by the output's extension (H.264 where the container takes it). */
internal fun videoEncoderArgs(output: String): List<String> = when (File(output).extension.lowercase()) {
    "webm" -> listOf("-c:v", "libvpx-vp9", "-deadline", "realtime")
    "wmv", "asf" -> listOf("-c:v", "wmv2")
    "mpg", "mpeg", "vob" -> listOf("-c:v", "mpeg2video")
    else -> listOf("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p")
}

/** Whether the codec of an output extension is lossless (no bitrate to set). */
internal fun isLossless(output: String): Boolean = File(output).extension.lowercase() in listOf("wav", "flac")
