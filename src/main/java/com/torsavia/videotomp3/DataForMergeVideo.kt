package com.torsavia.videotomp3

/**
 * Settings of a video merge: [typeMergedVideo] is MergeType.rawValue (1 sequence, 2 left-right,
 * 3 top-bottom), the output is [resultScreenW] x [resultScreenH] (ratio [rw]:[rh]), [volumes] one
 * per clip, [duration] in ms.
 */
data class DataForMergeVideo(
    val fileName: String,
    val listVideoInfo: List<VideoInfo>,
    val muteAudioPath: String,
    val resultScreenW: Int,
    val resultScreenH: Int,
    val typeMergedVideo: Int,
    val voice: Int,
    val rw: Int,
    val rh: Int,
    val duration: Long,
    val volumes: List<Float>
) {
    companion object {
        val EMPTY = DataForMergeVideo("", listOf(), "", 0, 0, 1, 5, 16, 9, 0, listOf())
    }
}
