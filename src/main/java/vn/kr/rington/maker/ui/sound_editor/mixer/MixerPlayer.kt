/*
 * Holds one mixer track: its file, its length, its placement on the timeline, its player, its
 * waveform values and its volume.
 */
package vn.kr.rington.maker.ui.sound_editor.mixer

import android.media.MediaPlayer
import kotlin.ranges.LongRange

data class MixerPlayer(
    val id: Int,
    var name: String,
    var path: String,
    var duration: Long,
    var durationRange: LongRange = 0..duration,
    var mediaPlayer: MediaPlayer? = null,
    var waveformValue: List<Int> = listOf(0, 0, 0, 0, 0, 0, 0, 0),
    var volume: Float = 1f
)
