/*
 * Holds start, end and total integer values for a merge wave view.
 */
package vn.kr.rington.maker.ui.video_merger

data class MergeWaveViewData(
    val start: Int,
    val end: Int,
    val total: Int
)
