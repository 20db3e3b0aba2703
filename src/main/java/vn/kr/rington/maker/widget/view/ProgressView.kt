/*
 * Draws a horizontal bar as a rounded rectangle whose filled width is the cached view width times
 * a progress fraction, optionally followed by a rounded rectangle for the unfilled rest.
 * onSizeChanged caches the size and setCurrentProgress stores the fraction and schedules a redraw;
 * onDraw combines the two.
 */
package vn.kr.rington.maker.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import vn.kr.rington.common.extension.toPxFloat
import vn.kr.rington.maker.R

class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paintBackgroundProcess = Paint(Paint.ANTI_ALIAS_FLAG)
    private val painProcess = Paint(Paint.ANTI_ALIAS_FLAG)

    private var currentProgress = 0f
    private var isShowBackground = false
    /**
     * Reused for both rectangles in onDraw, so drawing allocates no new RectF per frame.
     */
    private val rectFBackground = RectF()
    private var borderRadius = 0f
    private var widthProcessView = 0f
    private var heightProcessView = 0f

    init {
        initProcessView()
    }

    private fun initProcessView() {
        paintBackgroundProcess.color = context.getColor(R.color.colorApp)
        painProcess.color = context.getColor(R.color.colorProgressView)
        borderRadius = 8f.toPxFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Progress is used as a fraction of the width: width 200 and progress 0.25 fill 0 to 50,
        // and the optional background then covers 50 to 200.
        rectFBackground.set(
            0f,
            0f,
            widthProcessView * currentProgress,
            heightProcessView
        )
        canvas.drawRoundRect(rectFBackground, borderRadius, borderRadius, painProcess)

        if (isShowBackground) {
            rectFBackground.set(
                currentProgress * widthProcessView, 0f,
                widthProcessView, heightProcessView
            )
            canvas.drawRoundRect(
                rectFBackground,
                borderRadius,
                borderRadius,
                paintBackgroundProcess
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        widthProcessView = measuredWidth.toFloat()
        heightProcessView = measuredHeight.toFloat()
    }

    fun setCurrentProgress(currentProgress: Float) {
        this.currentProgress = currentProgress
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate()
    }
}
