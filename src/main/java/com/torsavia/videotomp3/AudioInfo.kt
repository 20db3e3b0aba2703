package com.torsavia.videotomp3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Probe result of an audio file: [duration] in ms, [bitrate] in bit/s, [frequency] in Hz, as
 * strings; [audioBitrateText] is the bitrate for display ("128 kbps").
 */
@Parcelize
data class AudioInfo(
    val duration: String,
    val bitrate: String,
    val audioBitrateText: String,
    val frequency: String,
    val channel: String,
    val codec: String
) : Parcelable {
    companion object {
        val EMPTY = AudioInfo("0", "0", "", "0", "0", "")
    }
}
