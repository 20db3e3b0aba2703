/*
 * Draws a trim window over a timeline and turns touches into start, end or playhead moves. All
 * state is kept as milliseconds and mapped to pixels through the current width at each draw or
 * touch. A touch within touchArea of a handle drags the nearer handle; any other touch drags the
 * playhead. The listener hears a start call on ACTION_DOWN, a drag call on each move, and an end
 * call on ACTION_UP or ACTION_CANCEL. Buttons can also step the handles through onLeftAction and
 * onRightAction, which report refusals as messages.
 */
package vn.kr.rington.maker.widget.cutter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Multiplies by display density, so 24 dp at density 3 gives 72 px.
 */
fun dpToPx(context: Context, dp: Float): Float {
    val density = context.resources.displayMetrics.density
    return dp * density
}

/**
 * The range window of the cutters: a start and an end handle over a waveform or video frames,
 * with a playhead. Times are the source of truth (ms), pixels follow the view width, so zoom
 * (setNewWidth) keeps the range. Start stays before end by at least MIN_RANGE and both stay in
 * 0..total, whatever a drag, a step or a typed time asks for.
 */
class SlidingWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface Listener {
        fun onDragRangeBarStart()
        fun onDragRangeBar(isMoveLeft: Boolean, leftMilli: Long, rightMilli: Long)
        fun onDragProgressBar(percentage: Float): Boolean
        fun onProgressEnd(percentage: Float, progressMilli: Long)
        fun onProgressStart()
        fun onDragRangeBarEnd(leftMilli: Long, rightMilli: Long)
    }

    private var listener: Listener? = null
    private var total = 0L
    private var timeStart = 0L
    private var timeEnd = 0L
    private var progress = 0L
    private var isTrimMiddle = false
    /**
     * One of NONE, LEFT, RIGHT or PROGRESS. It is chosen on ACTION_DOWN and reset to NONE when the
     * gesture ends.
     */
    private var dragging = NONE
    /**
     * Distance in px from a handle within which a touch grabs that handle.
     */
    private val touchArea = dpToPx(context, 24f)
    /**
     * Alpha 90 of 255 dims the audio waveform; setupSlidingVideoCutter raises it to 160.
     */
    private val shade = Paint().apply { color = Color.BLACK; alpha = 90 }
    private val handle = Paint().apply { color = Color.YELLOW; strokeWidth = dpToPx(context, 4f) }
    private val playhead = Paint().apply { color = Color.WHITE; strokeWidth = dpToPx(context, 2f) }

    /** Length kept by the cut: the window, or all but the window when trimming the middle. */
    val durationCutout: Long get() = if (isTrimMiddle) total - (timeEnd - timeStart) else timeEnd - timeStart
    /**
     * Recomputed from the times on each read, so they follow width changes.
     */
    val valueSlideLeft: Float get() = toX(timeStart)
    val valueSlideRight: Float get() = toX(timeEnd)
    val valueCenterSlide: Float get() = (valueSlideLeft + valueSlideRight) / 2

    /**
     * Capped at total, so a 600 ms clip gets minRange 600 and its window must cover the whole
     * clip.
     */
    private val minRange: Long get() = minOf(MIN_RANGE, total)

    /**
     * With total 60000 and width 1200, 15000 ms maps to 300 px; it returns 0 when total is 0.
     */
    private fun toX(time: Long): Float = if (total <= 0) 0f else time.toFloat() * width / total

    /**
     * The inverse of toX, truncated and clamped, so x = 300 gives 15000 and a touch past either
     * edge gives 0 or total.
     */
    private fun toTime(x: Float): Long = if (width <= 0) 0 else (x / width * total).toLong().coerceIn(0, total)

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setTotalDuration(duration: Long) {
        // A negative duration becomes 0; the current range is then clamped again into the new
        // total.
        total = maxOf(duration, 0)
        setTimeRange(timeStart, timeEnd)
    }

    /** Audio starts on 10%..90% of the track. */
    fun initFirstRange(duration: Long) {
        total = duration
        timeStart = 0
        timeEnd = duration
        // For 60000 ms this gives 6000..54000.
        setTimeRange((duration * 0.1f).toLong(), (duration * 0.9f).toLong())
    }

    /** Video starts on the whole clip. */
    fun initFirstRangeVideo(duration: Long) {
        total = duration
        setTimeRange(0, duration)
    }

    /** Over video frames the parts cut away are shaded darker. */
    fun setupSlidingVideoCutter() {
        shade.alpha = 160
        invalidate()
    }

    fun setTimeStart(value: Long) {
        // The upper bound is kept at 0 or more so the coerceIn range is never empty; with timeEnd
        // 5000, start is at most 4000.
        timeStart = value.coerceIn(0, maxOf(timeEnd - minRange, 0))
        invalidate()
    }

    fun setTimeEnd(value: Long) {
        // The lower bound is capped at total; with timeStart 59500 and total 60000, end can only
        // be 60000.
        timeEnd = value.coerceIn(minOf(timeStart + minRange, total), total)
        invalidate()
    }

    fun setTimeRange(start: Long, end: Long) {
        // End is set first so start is clamped against the new end; end is at least minRange so
        // start can still sit at 0. For example, (500, 800) becomes 0..1000.
        timeEnd = end.coerceIn(minRange, total)
        setTimeStart(start)
    }

    fun setTrimMiddle(isTrimMiddle: Boolean) {
        this.isTrimMiddle = isTrimMiddle
        invalidate()
    }

    fun setNewWidth(newWidth: Int) {
        // Only the width changes; handle positions follow after relayout because they derive from
        // the times.
        layoutParams = layoutParams?.apply { width = newWidth }
        requestLayout()
    }

    /** Moves the playhead to [value] ms and hands its x to [onScroll]. */
    fun updateThumbX(value: Float, onScroll: (Float) -> Unit) {
        // The value is in ms, truncated and clamped to 0..total.
        progress = value.toLong().coerceIn(0, total)
        invalidate()
        onScroll(toX(progress))
    }

    /** Steps the start handle by [step] px; refusals go to [onError]. */
    fun onLeftAction(isPlus: Boolean, step: Float, onMoved: (Float, Long) -> Unit, onError: (String) -> Unit) {
        // The refusal checks test the current time, not the wanted one, so a step that overshoots
        // is clamped by setTimeStart rather than refused.
        val wanted = toTime(valueSlideLeft + if (isPlus) step else -step)
        if (isPlus && timeStart >= timeEnd - minRange) return onError("Start time must stay before end time")
        if (!isPlus && timeStart <= 0) return onError("Start time is already at the beginning")
        setTimeStart(wanted)
        onMoved(valueSlideLeft, timeStart)
    }

    /** Steps the end handle by [step] px; refusals go to [onError]. */
    fun onRightAction(isPlus: Boolean, step: Float, onMoved: (Float, Long) -> Unit, onError: (String) -> Unit) {
        // As in onLeftAction, an overshooting step is clamped by setTimeEnd, not refused.
        val wanted = toTime(valueSlideRight + if (isPlus) step else -step)
        if (isPlus && timeEnd >= total) return onError("End time is already at the end")
        if (!isPlus && timeEnd <= timeStart + minRange) return onError("End time must stay after start time")
        setTimeEnd(wanted)
        onMoved(valueSlideRight, timeEnd)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val dLeft = abs(x - valueSlideLeft)
                val dRight = abs(x - valueSlideRight)
                dragging = when {
                    minOf(dLeft, dRight) > touchArea -> PROGRESS
                    // On a tie, such as a zero-width window, a touch left of the handle takes LEFT
                    // and any other takes RIGHT.
                    dLeft < dRight || (dLeft == dRight && x < valueSlideLeft) -> LEFT
                    else -> RIGHT
                }
                // This keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                if (dragging == PROGRESS) listener?.onProgressStart() else listener?.onDragRangeBarStart()
                moveTo(x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveTo(x)
                if (dragging == PROGRESS) listener?.onProgressEnd((x / width).coerceIn(0f, 1f), progress)
                else listener?.onDragRangeBarEnd(timeStart, timeEnd)
                dragging = NONE
            }
        }
        // It always returns true so the rest of the gesture keeps arriving.
        return true
    }

    /**
     * A handle drag reports its clamped times. A playhead drag reports the percentage from the raw
     * x, not the clamped time. NONE does nothing.
     */
    private fun moveTo(x: Float) {
        when (dragging) {
            LEFT -> setTimeStart(toTime(x))
            RIGHT -> setTimeEnd(toTime(x))
            PROGRESS -> {
                progress = toTime(x)
                invalidate()
                listener?.onDragProgressBar((x / width).coerceIn(0f, 1f))
                return
            }
            else -> return
        }
        listener?.onDragRangeBar(dragging == LEFT, timeStart, timeEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val l = valueSlideLeft
        val r = valueSlideRight
        val h = height.toFloat()
        // Trim-middle mode shades the window; otherwise the two parts outside it are shaded.
        if (isTrimMiddle) canvas.drawRect(l, 0f, r, h, shade)
        else {
            canvas.drawRect(0f, 0f, l, h, shade)
            canvas.drawRect(r, 0f, width.toFloat(), h, shade)
        }
        canvas.drawLine(l, 0f, l, h, handle)
        canvas.drawLine(r, 0f, r, h, handle)
        canvas.drawLine(l, 0f, r, 0f, handle)
        canvas.drawLine(l, h, r, h, handle)
        val p = toX(progress)
        // The playhead is drawn last, so it lies over the shade and the handles.
        canvas.drawLine(p, 0f, p, h, playhead)
    }

    private companion object {
        /**
         * Smallest window in ms.
         */
        const val MIN_RANGE = 1000L
        const val NONE = 0
        const val LEFT = 1
        const val RIGHT = 2
        const val PROGRESS = 3
    }
}
