/*
 * Describes a selectable aspect ratio for merging, with its label, icon and selection flag, and
 * can be passed as a Parcelable.
 */
package vn.kr.rington.maker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import vn.kr.rington.maker.R

@Parcelize
data class MergeRatio(
    var selected: Boolean = false,
    val text: String,
    val ratioWidth: Int,
    val ratioHeight: Int,
    val icon: Int
) : Parcelable {

    /**
     * Multiplying by 1f forces float division, so 16 by 9 gives about 1.78.
     */
    fun ratio(): Float {
        return ratioWidth * 1f / ratioHeight;
    }

    /**
     * Compares only width and height; the selected flag, text and icon are ignored.
     */
    fun sameFile(mergeRatio: MergeRatio): Boolean {
        return mergeRatio.ratioWidth == this.ratioWidth && mergeRatio.ratioHeight == this.ratioHeight
    }

    /**
     * For example, 4 by 3 shows "4:3".
     */
    fun correctText(): String = if (text == "ratio_11") "Original" else "$ratioWidth:$ratioHeight"

    companion object {
        /**
         * The default is 16:9 and starts out selected.
         */
        val DEFAULT = MergeRatio(true, "ratio_0", 16, 9, R.drawable.ratio_16_9)
    }
}
