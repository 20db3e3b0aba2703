/*
 * Holds a playable URI with its duration, color string and time range.
 */
package vn.kr.rington.maker.widget.view

import android.net.Uri
import kotlin.ranges.LongRange

data class ProgressItem(
    val uriPlay: Uri,
    val duration: Long,
    val color: String,
    val durationRange: LongRange
)
