/*
 * Every tag defaults to empty, and runVideoToMp3 writes only the non-blank ones; EMPTY is the
 * all-blank set.
 */
package com.torsavia.videotomp3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** ID3 tags written into a video-to-mp3 output. */
@Parcelize
data class VideoEditorTag(
    val title: String = "",
    val artist: String = "",
    val album: String = "",
    val trackNo: String = "",
    val genre: String = "",
    val year: String = ""
) : Parcelable {
    companion object {
        val EMPTY = VideoEditorTag()
    }
}
