/*
 * Defines an open RxEvent carrying a recording's Uri, output path and Long duration.
 */
package vn.kr.rington.common.rx

import android.net.Uri

open class RecordingSaved(
    val uri: Uri,
    val outputPath: String,
    val duration: Long
) : RxEvent
