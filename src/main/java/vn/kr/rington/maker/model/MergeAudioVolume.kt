/*
 * Describes one merge clip: its path, name, start, end and total, and whether it has audio.
 */
package vn.kr.rington.maker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MergeAudioVolume(
    val videoPath: String,
    val nameVideo: String,
    val haveAudio: Boolean,
    var checkedToVolume: Boolean,
    val start: Int,
    val end: Int,
    val total: Int
) : Parcelable {

    /**
     * Full volume needs both flags; a clip without audio stays at 0.
     */
    fun toVolume(): Float {
        return if (haveAudio && checkedToVolume) 1f else 0f
    }
}
