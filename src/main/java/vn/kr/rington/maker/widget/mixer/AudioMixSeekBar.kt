/*
 * A horizontal scroll container that draws a fixed vertical playhead line and a time label on top
 * of its scrolled content. Each scroll change goes to the registered listener first, along with
 * whether a touch gesture is active. The offset is then divided by the scale, formatted as the
 * label and redrawn. When scrolling is disabled the view refuses to start or intercept gestures,
 * and it ignores fling and key input in every state.
 */
package vn.kr.rington.maker.widget.mixer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.extension.toPxFloat
import vn.kr.rington.common.extension.toTimeFormatRuleLabel
import vn.kr.rington.maker.R

class AudioMixSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var dragListener: PlayerSeekDragListener? = null
    /**
     * Horizontal distance of the playhead from the visible left edge, in pixels.
     */
    private var lineMarginStart = 0F
    private var lineMarginTop = 24F.toPxFloat()
    private var lineStroke = 0
    private var textTimeMarginTop = 0
    private lateinit var paintTime: Paint
    private lateinit var paintLine: Paint

    private var currentTime = ""

    private var isScrollByUser = false
    /**
     * Divisor that turns a pixel scroll offset into the value passed to toTimeFormatRuleLabel, so
     * it must be non-zero for a finite label.
     */
    private var scale = 1f
    private var scrollable: Boolean = false

    init {
        initAudioMixView(context)
        scrollable = true
    }

    private fun initAudioMixView(context: Context) {
        // Example: a 1080px-wide screen at density 3 gives 540 - 192 = 348px.
        lineMarginStart = context.resources.displayMetrics.widthPixels / 2f - 64F.toPxFloat()
        lineStroke = 3F.toPx()
        textTimeMarginTop = 8F.toPx()
        currentTime = "0.0s"

        paintLine = Paint(Paint.ANTI_ALIAS_FLAG)
        paintLine.color = ContextCompat.getColor(context, R.color.colorTickActive)
        paintLine.strokeWidth = lineStroke.toFloat()
        paintLine.strokeCap = Paint.Cap.ROUND

        paintTime = Paint(Paint.ANTI_ALIAS_FLAG)
        paintTime.style = Paint.Style.FILL
        paintTime.color = ContextCompat.getColor(context, R.color.colorTextPrimary)
        paintTime.textSize = 12F.toPxFloat()
        paintTime.textAlign = Paint.Align.LEFT
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun removeListener() {
        if (dragListener != null) {
            dragListener = null
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Canvas coordinates here follow the scrolled content, so adding scrollX keeps the line at
        // the same on-screen spot while the content moves underneath.
        val btnCentered = scrollX + lineMarginStart
        canvas.drawLine(
            btnCentered,
            lineMarginTop,
            btnCentered + lineStroke,
            this.height.toFloat(),
            paintLine
        )
        if (!TextUtils.isEmpty(currentTime)) {
            canvas.drawText(
                currentTime,
                btnCentered - paintTime.measureText(currentTime) / 2f,
                textHeight,
                paintTime
            )
        }
    }

    /**
     * Baseline y of the label: the top margin plus the text's ascent-to-descent height, with the
     * ascent being negative.
     */
    private val textHeight: Float
        get() = textTimeMarginTop + Math.abs(paintTime.descent() + paintTime.ascent())

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // isScrollByUser is true only between a touch down and its up or cancel, so scrolls driven
        // by code report false.
        dragListener?.onScrollChanged(l, isScrollByUser)
        // Example: scale 2 and offset 300 give 150f.
        currentTime = (l / scale).toTimeFormatRuleLabel()
        invalidate()
    }

    // Flinging is disabled.
    override fun fling(velocity: Int) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The flag is set before delegating, so scroll callbacks raised while handling this event
        // already see it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            isScrollByUser = true
        }
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            isScrollByUser = false
        }

        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!scrollable) {
                    // Returning false on down leaves the gesture unclaimed, so the moves that
                    // follow never reach this view.
                    false
                } else {
                    super.onTouchEvent(ev)
                }
            }
            else -> {
                super.onTouchEvent(ev)
            }
        }
    }

    fun setPlayerSeekDragListener(eventEndListener: PlayerSeekDragListener) {
        dragListener = eventEndListener
    }

    fun setLineTop(marginTop: Float) {
        lineMarginTop = marginTop
    }

    fun setTimeText(seconds: Int) {
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }

    fun isScrollable(): Boolean {
        return scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!scrollable) {
            // With scrolling disabled, children keep receiving touch events instead of this
            // container taking them.
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    interface PlayerSeekDragListener {
        fun onScrollChanged(scrollX: Int, isFromUser: Boolean)
    }
}
