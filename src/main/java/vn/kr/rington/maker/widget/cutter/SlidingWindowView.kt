package vn.kr.rington.maker.widget.cutter

import android.content.Context

/**
 * Converts dp to pixels: 8 dp at density 2.5 gives 20 px.
 */
fun dpToPx(context: Context, dp: Float): Float {
    val density = context.resources.displayMetrics.density
    return dp * density
}
