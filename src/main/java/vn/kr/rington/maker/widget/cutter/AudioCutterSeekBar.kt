/*
 * A horizontal scroll view used as a seek bar, where the scroll offset divided by scale becomes a
 * time label and every scroll change goes to a PlayerSeekDragListener. A touch sets isScrollByUser
 * from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so the listener can tell touch scrolls from
 * programmatic ones. Fling and key scrolling are turned off. The scrollable flag can block touch
 * dragging and stop the view from intercepting its children's touches.
 */
package vn.kr.rington.maker.widget.cutter

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.core.content.ContextCompat
import kotlin.math.abs
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.extension.toPxFloat
import vn.kr.rington.common.extension.toTimeFormatRuleLabel
import vn.kr.rington.maker.R

class AudioCutterSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {
    /**
     * Pixels per time unit: onScrollChanged divides the scroll offset by it, so scale 2 at scrollX
     * 500 labels 250.
     */
    private var scale = 1f
    private var lineMarginTop: Float = 24f.toPxFloat()
    private var lineMarginStart: Float = 0F
    private var lineStroke: Int = 0
    private var textTimeMarginTop: Int = 0
    private var currentTime: String = ""
    private lateinit var paintTime: Paint
    /**
     * True only between ACTION_DOWN and ACTION_UP/ACTION_CANCEL, and passed to the listener as
     * isFromUser.
     */
    private var isScrollByUser: Boolean = false
    private var dragListener: PlayerSeekDragListener? = null
    private var scrollable: Boolean = false


    init {
        initAudioMixView(context)
        scrollable = true
    }

    private fun initAudioMixView(context: Context) {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        lineMarginStart = width / 2f - 64f.toPxFloat()
        lineStroke = 3f.toPx()
        textTimeMarginTop = 8f.toPx()
        currentTime = ""

        paintTime = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.colorTextPrimary)
            textSize = 12f.toPxFloat()
            textAlign = Paint.Align.LEFT
        }
    }

    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun removeListener() {
        dragListener?.let {
            this.dragListener = null
        }
    }

    private fun getTextHeight(): Float {
        return textTimeMarginTop + abs(paintTime.descent() + paintTime.ascent())
    }

    /**
     * The listener is called before the label changes, with the raw pixel offset; invalidate then
     * redraws with the new label.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        dragListener?.onScrollChanged(l, isScrollByUser)
        currentTime = (l / scale).toTimeFormatRuleLabel()
        invalidate()
    }

    /**
     * The flag is updated before the scrollable check, so it changes even when scrolling is
     * disabled.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            isScrollByUser = true
        }
        if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
            isScrollByUser = false
        }
        // When disabled, ACTION_DOWN returns false (the value of scrollable), so the view does not
        // claim the gesture; every other event goes to HorizontalScrollView.
        return if (motionEvent.action == MotionEvent.ACTION_DOWN && !scrollable) {
            scrollable
        } else super.onTouchEvent(motionEvent)
    }

    fun setLineTop(lineMarginTop: Float) {
        this.lineMarginTop = lineMarginTop
    }

    fun setPlayerSeekDragListener(dragListener: PlayerSeekDragListener) {
        this.dragListener = dragListener
    }

    /**
     * With no momentum, scrolling stops when the finger lifts, so no scroll changes follow once
     * isScrollByUser is reset.
     */
    override fun fling(velocityX: Int) {
        // do nothing here
    }

    /**
     * Returns false without calling super, so arrow keys never scroll the view and the event stays
     * unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // do nothing here
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // do nothing here
        return false
    }

    /**
     * Read by both onTouchEvent and onInterceptTouchEvent.
     */
    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }

    fun isScrollable(): Boolean {
        return scrollable
    }

    fun setTimeText(time: Int) {
        // do nothing here
    }

    /**
     * When disabled, it never takes touches away from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (scrollable) super.onInterceptTouchEvent(ev) else false
    }

    interface PlayerSeekDragListener {
        fun onScrollChanged(scrollX: Int, isFromUser: Boolean)
    }
}
