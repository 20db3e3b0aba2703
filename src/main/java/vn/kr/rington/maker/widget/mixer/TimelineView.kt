/*
 * Draws a row of vertical tick marks spaced 8dp apart, below a band as tall as one line of text,
 * with every fifth tick taller. The ticks begin at marginStart. That is zero when the first
 * styleable attribute is true, and otherwise half the screen width minus 64dp, the same offset
 * AudioMixSeekBar uses for its playhead. setDuration stores the duration and redraws only when the
 * value changes.
 */
package vn.kr.rington.maker.widget.mixer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.extension.toPxFloat
import vn.kr.rington.maker.R

class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private lateinit var paintLine: Paint
    private lateinit var paintText: Paint
    private var paddingLine = 0F
    private var strokeLine = 8F.toPx()
    private var heightLine = 0
    private var heightLineHigh = 0
    private var lineMarginTop = 0
    private var scale = 1F
    private var maxDuration = 0L
    private var marginStart = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TimelineView)
        // Reads index 0 of the TimelineView styleable, defaulting to false when it is not set.
        val startParent = array.getBoolean(0, false)
        initTimeLine(context, startParent)
        array.recycle()
    }

    private fun initTimeLine(context: Context, startParent: Boolean) {
        strokeLine = 1F.toPx()
        lineMarginTop = 16F.toPx()
        scale = 1F
        heightLineHigh = 12F.toPx()
        heightLine = 8F.toPx()
        marginStart = if (startParent) {
            0
        } else {
            context.resources.displayMetrics.widthPixels / 2 - 64F.toPx()
        }
        paddingLine = 8F.toPxFloat()
        paintLine = Paint(Paint.ANTI_ALIAS_FLAG)
        paintLine.style = Paint.Style.FILL
        paintLine.color = ContextCompat.getColor(context, R.color.colorTimeLine)
        paintLine.strokeWidth = strokeLine.toFloat()
        paintLine.strokeCap = Paint.Cap.ROUND

        paintText = Paint(Paint.ANTI_ALIAS_FLAG)
        paintText.style = Paint.Style.FILL
        paintText.color = Color.RED
        paintText.textSize = 12F.toPxFloat()
        paintText.textAlign = Paint.Align.LEFT
    }

    fun zoomIn(s: Float) {
        invalidate()
    }

    fun zoomOut(s: Float) {
        invalidate()
    }

    fun getTextHeight(): Float {
        // paintText is used here only for its font metrics, to measure the height reserved above
        // the ticks.
        return lineMarginTop + Math.abs(paintText.descent() + paintText.ascent())
    }

    fun getTimeScaleTop(): Float = getTextHeight() + scale

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing before layout, when the width is still zero.
        if (paddingLine <= 0 || width <= 0) return
        // Every fifth tick is drawn taller.
        for (i in 0..width) {
            // The loop draws width + 1 ticks, which reach far past the right edge because each
            // tick is more than a pixel apart; for example, at density 3, tick 3 sits at 72px +
            // marginStart.
            val start = i * paddingLine + marginStart
            val top = this.scale + this.getTextHeight()
            // Ticks 0, 5, 10 and so on are 12dp tall, and the rest are 8dp.
            val bottom = top + (if (i % 5 == 0) heightLineHigh else heightLine)
            canvas.drawLine(
                start,
                top,
                start,
                bottom,
                paintLine
            )
        }
    }



    fun setDuration(duration: Long) {
        // An unchanged duration does not trigger a redraw.
        if (maxDuration != duration) {
            maxDuration = duration
            invalidate()
        }
    }
}
