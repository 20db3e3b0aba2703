/*
 * Checks SlidingWindowView's range limits by driving the view directly. Each test builds a 1000 px
 * wide view over a 10 000 ms track, so 1 px is 10 ms. It then sends synthetic touch sequences or
 * calls the typed-time setters, and reads the range that the listener reports when a drag ends.
 */
package vn.kr.rington.maker.widget

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.kr.rington.maker.widget.cutter.SlidingWindowView

/** The cutters' range: start before end (by at least 1 s) and both within 0..duration. */
@RunWith(RobolectricTestRunner::class)
class RangeRulesTest {
    /**
     * Holds the range from the last onDragRangeBarEnd; it stays 0 to 0 until a drag finishes.
     */
    private var lastRange = 0L to 0L

    private fun window(): SlidingWindowView = SlidingWindowView(RuntimeEnvironment.getApplication()).apply {
        layout(0, 0, 1000, 100)
        setTotalDuration(10_000)
        initFirstRange(10_000)
        setListener(object : SlidingWindowView.Listener {
            override fun onDragRangeBarStart() {}
            override fun onDragRangeBar(isMoveLeft: Boolean, leftMilli: Long, rightMilli: Long) {}
            override fun onDragProgressBar(percentage: Float) = false
            override fun onProgressEnd(percentage: Float, progressMilli: Long) {}
            override fun onProgressStart() {}
            override fun onDragRangeBarEnd(leftMilli: Long, rightMilli: Long) {
                lastRange = leftMilli to rightMilli
            }
        })
    }

    /**
     * Sends DOWN, MOVE and UP with the same timestamp at y = 50, which is mid-height in the 100 px
     * view.
     */
    private fun SlidingWindowView.drag(fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)
            .forEach { (action, x) -> onTouchEvent(MotionEvent.obtain(t, t, action, x, 50f, 0)) }
    }

    @Test
    fun firstRangeIsTenToNinetyPercent() {
        val w = window()
        assertEquals(100f, w.valueSlideLeft)
        assertEquals(900f, w.valueSlideRight)
        assertEquals(8_000L, w.durationCutout)
    }

    @Test
    fun startHandleDraggedPastEndStopsOneSecondBeforeIt() {
        val w = window()
        // The start handle at 100 px (1 000 ms) is moved to 990 px (9 900 ms), but it stops at the
        // end, 9 000 ms, minus 1 000 ms.
        w.drag(100f, 990f)
        assertEquals(8_000L to 9_000L, lastRange)
        assertEquals(1_000L, w.durationCutout)
    }

    @Test
    fun endHandleDraggedPastTheEndOrTheStartIsClamped() {
        val w = window()
        // Dragging the end handle to 1500 px goes past the 1000 px width, so it is clamped to 10
        // 000 ms and the start stays at 1 000 ms.
        w.drag(900f, 1500f)
        assertEquals(1_000L to 10_000L, lastRange)
        // Now the end handle sits at 1000 px and is dragged below 0; it stops 1 000 ms after the
        // start, at 2 000 ms.
        w.drag(1000f, -50f)
        assertEquals(1_000L to 2_000L, lastRange)
    }

    @Test
    fun typedTimesAndStepsKeepTheRules() {
        val w = window()
        w.setTimeStart(-500)
        // Typed times outside the track are clamped to 0 and 10 000, so the range covers the whole
        // 10 000 ms.
        w.setTimeEnd(50_000)
        assertEquals(10_000L, w.durationCutout)
        w.setTrimMiddle(true)
        // With the whole track selected, cutting the middle out leaves 0 ms.
        assertEquals(0L, w.durationCutout)
        w.setTrimMiddle(false)
        var error = ""
        // The end is already at 10 000 ms, so stepping it forward reports this error instead of
        // moving it.
        w.onRightAction(true, 10f, { _, _ -> }, { error = it })
        assertEquals("End time is already at the end", error)
        w.setTimeRange(4_000, 4_500)
        // 4 000 to 4 500 is under the 1 s minimum, so the range is widened to 1 000 ms.
        assertEquals(1_000L, w.durationCutout)
    }
}
