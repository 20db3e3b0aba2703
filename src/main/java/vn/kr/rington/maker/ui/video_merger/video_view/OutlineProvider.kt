/*
 * Produces a rounded-rectangle outline anchored at the view's top-left corner. Its size comes from
 * setSize when one has been given, otherwise from the default computed in update. update must run
 * first, or the radius and default size stay 0.
 */
package vn.kr.rington.maker.ui.video_merger.video_view

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import vn.kr.rington.common.extension.density
import vn.kr.rington.common.extension.pointX

class OutlineProvider(
    private val context: Context,
) : ViewOutlineProvider() {
    private var cornerRadius = 0
    private var customWidth = 0
    private var customHeight = 0
    private var defaultWidth = 0
    private var defaultHeight = 0

    fun update(radius: Float) {
        cornerRadius = context.density(radius)
        // Half of the screen width minus the side spacing, with a 158:280 aspect ratio
        defaultWidth = (context.pointX() - context.density(44f)) / 2
        // Integer math, e.g. pointX 1080 and density(44f) 132 give width (1080 - 132) / 2 = 474
        // and height 474 * 280 / 158 = 840.
        defaultHeight = defaultWidth * 280 / 158
    }

    fun setSize(width: Int, height: Int) {
        // Zero or negative sizes are ignored, so an earlier valid custom size or the default stays
        // in effect.
        if (width > 0 && height > 0) {
            customWidth = width
            customHeight = height
        }
    }

    override fun getOutline(view: View?, outline: Outline?) {
        // The view's own bounds are not used; the width and height fall back to the default
        // separately.
        val width = if (customWidth > 0) customWidth else defaultWidth
        val height = if (customHeight > 0) customHeight else defaultHeight
        val rect = Rect(0, 0, width, height)
        outline?.setRoundRect(rect, cornerRadius.toFloat())
    }
}
