package com.torsavia.videotomp3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Settings of one video-to-mp3 conversion: trim [startTime]..[endTime] in ms (0 end = to the end),
 * fades in seconds, [volume] factor, [frequency] Hz and [channel] count (0 = keep), [bitrate]
 * ("128k"), output format, tags and cover.
 */
@Parcelize
data class VideoEditor(
    val fileName: String,
    val videoEditorTag: VideoEditorTag,
    val startTime: Long,
    val endTime: Long,
    val frequency: Int,
    val channel: Int,
    val fadeInt: Float,
    val fadeOut: Float,
    val volume: Float,
    val bitrate: String,
    val formatValue: String,
    val formatExtension: String,
    val formatText: String,
    val isKeepOutput: Int,
    val isRetainFormatAndBitrate: Boolean,
    val coverPath: String,
    val inputPath: String,
    val isDeleteAfterConvert: Boolean = false
) : Parcelable {

    val isOgg: Boolean get() = formatExtension.equals("ogg", true)

    /** Formats whose container takes an attached cover picture. */
    val isShowCover: Boolean get() = formatExtension.lowercase() in listOf("mp3", "m4a", "flac")

    fun hasCover(): Boolean = coverPath.isNotBlank() && isShowCover

    /** True when the range [startTime]..[endTime] trims a file of [duration] ms. */
    fun hasCutter(duration: Long): Boolean = startTime > 0 || endTime in 1 until duration

    /** The trimmed range as "start - end". */
    fun formatTime(): String = "${startTime.formatDurationVideo(false)} - ${endTime.formatDurationVideo(false)}"

    /** Row text for an untrimmed file in the multiple video-to-mp3 list: output format and bitrate. */
    val contentForMultipleVideoToMp3: String get() = "$formatText | $bitrate"

    companion object {
        val EMPTY = VideoEditor(
            "", VideoEditorTag.EMPTY, 0, 0, 44100, 2, 0f, 0f, 1f, "128k",
            "mp3", "mp3", "MP3", 0, false, "", ""
        )
    }
}
