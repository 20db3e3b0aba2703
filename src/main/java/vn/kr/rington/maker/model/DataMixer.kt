/*
 * Holds one track for mixing. The id defaults to a fresh View.generateViewId() value.
 */
package vn.kr.rington.maker.model

import android.view.View

data class DataMixer(
    val id:Int=View.generateViewId(),
    val fileName:String,
    val path:String,
    val duration:Long,
    val waveformValue:List<Int>
)
