/*
 * Provides a trim control for audio: two draggable bars mark a start and end time in milliseconds,
 * and a marker between them shows a current position. onLayout sets the pixel span between the
 * bars' inner limits (start to end) as a time scale over duration, and places the bars from the
 * default times. Touch handling and the public seekTo, addTimeStart and minusTimeEnd move views
 * and recompute timeStart, timeEnd and currentPos on that same scale. Committed values reach
 * OnEditAudioListener with a state code: 1 for start, 2 for end, 3 for marker.
 */
package com.dortaza.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import kotlin.math.abs
import kotlin.math.roundToLong
import vn.kr.rington.maker.databinding.AudioEditableViewBinding

class AudioEditableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * timeEnd and timeStart hold the selected range in milliseconds and clamp the marker's
     * displayed time in setCurrentPositionText.
     */
    private var timeEnd = 0L
    private var timeStart = 0L
    /**
     * Read only in onLayout to place the bars, so a change shows after the next layout pass.
     */
    private var defaultTimeStart = 0L
    private var defaultTimeEnd = 0L
    /**
     * Seeds timeEnd only while no positive end has been set, so an end set earlier through
     * setTimeEnd survives.
     */
    var duration = 0L
        set(value) {
            if (timeEnd <= 0L) {
                timeEnd = value
            }
            field = value
        }

    /**
     * Non-null while a drag is in progress; ACTION_DOWN picks a target only when this is null.
     */
    private var selectedView: View? = null
    /**
     * Hit slop in pixels: spaceCheck around a bar, spaceSeek on each side of the marker.
     */
    private var spaceCheck = 0f
    private var spaceSeek = 0f
    /**
     * 0 idle, 1 left bar, 2 right bar, 3 marker; the same code is passed to the listener on
     * release.
     */
    private var currentViewState: Int = 0
    /**
     * Last time shown by the marker, already clamped to the selection.
     */
    private var currentPos = 0L

    private var _binding: AudioEditableViewBinding? = null

    /**
     * Throws if read while _binding is null; init assigns it before initFirst runs.
     */
    private val binding get() = _binding!!

    var listener: OnEditAudioListener? = null

    fun setOnEditAudioListener(listener: OnEditAudioListener) {
        this.listener = listener
    }

    init {
        _binding = AudioEditableViewBinding.inflate(LayoutInflater.from(context), this)
        initFirst()
    }

    /**
     * Minimum selection length in milliseconds, set to 5000 by initFirst.
     */
    private var minDuration = 0L

    /**
     * Pixel limits of the time scale, 0 until onLayout runs: start is the left bar's width and end
     * is the view width minus the right bar's width.
     */
    private var end = 0
    private var start = 0

    private fun initFirst() {
        minDuration = 5000L
        spaceCheck = 120.0f
        spaceSeek = 60f
    }

    fun setDefaultTimeEnd(timeEndDefault: Long) {
        defaultTimeEnd = timeEndDefault
    }

    fun setDefaultTimeStart(timeStartDefault: Long) {
        defaultTimeStart = timeStartDefault
    }

    /**
     * Updates the stored value only; neither this nor setTimeEnd moves a bar.
     */
    fun setTimeStart(timeStart: Long) {
        this.timeStart = timeStart
    }

    fun setTimeEnd(timeEnd: Long) {
        this.timeEnd = timeEnd
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Centres the marker on the left bar's inner edge.
        binding.llTime.x = binding.imvTouchBarLeft.width - binding.llTime.width / 2.0f
        val params = binding.flWaveForm.layoutParams as? FrameLayout.LayoutParams ?: return
        // Leaves room above the waveform for the position text and below it for the bottom image.
        params.setMargins(
            0,
            binding.tvCurrentPosition.height,
            0,
            binding.imvBottom.height
        )

        end = width - binding.imvTouchBarRight.width
        start = 0 + binding.imvTouchBarLeft.width
        binding.imvTouchBarLeft.apply {
            // The left bar's x is its outer edge, so time maps to x in 0..(end - start); with
            // width 1000 and 50-pixel bars the span is 900, and defaultTimeStart 10000 over
            // duration 60000 gives x = 150.
            val tempStart =
                (defaultTimeStart * (end - start)).toFloat() / duration
            x = tempStart.toFloat()
            binding.waveForm.touchBarLeftX = (
                tempStart - (width - ((params.marginStart))) / 2
            )
        }
        binding.llTime.x =
            binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width - binding.llTime.width / 2
        setCurrentPositionText()

        binding.imvTouchBarRight.apply {
            // Adding start makes this x the right bar's inner edge; defaultTimeEnd 50000 in the
            // same example gives 750 + 50 = 800.
            val tempStart = (defaultTimeEnd * (end - start)).toFloat() / duration + start
            binding.imvTouchBarRight.x = tempStart
            binding.waveForm.touchBarRightX = (
                tempStart - width + (binding.imvTouchBarLeft.width - (binding.waveForm.layoutParams as FrameLayout.LayoutParams).marginEnd) * 2
            )
        }
        setDefault()
    }

    private fun setDefault() {
        // Excludes 100-pixel strips at both edges from system gestures on Android 10 and later, so
        // a drag near the screen edge is not taken as a system gesture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewCompat.setSystemGestureExclusionRects(
                this,
                mutableListOf(
                    Rect(0, 0, 100, height),
                    Rect(width - 100, 0, width, height)
                )
            )
        }
    }

    private fun setCurrentPositionText() {
        // Maps the marker's centre back to time; before the first layout end is 0, so the time is
        // 0. Example: marker at x 375 and 50 wide has centre 400, giving (400 - 50) / 900 * 60000
        // = 23333 ms, shown as 00:23.
        var temp = if (end == 0) {
            0L
        } else {
            ((binding.llTime.x - start + binding.llTime.width / 2) / (end - start) * duration).toLong()
        }
        // timeEnd is checked first, so with an inverted range timeStart wins.
        if (temp > timeEnd) {
            temp = timeEnd
        }
        if (temp < timeStart) {
            temp = timeStart
        }

        currentPos = temp
        binding.tvCurrentPosition.text = formatMillisToTimeProgress(temp)
    }

    @SuppressLint("DefaultLocale")
    private fun formatMillisToTimeProgress(millis: Long): String {
        val totalSeconds = millis / 1000 // Chuyển đổi sang giây
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // Hours appear only when non-zero: 3725000 ms gives 01:02:05, while 65000 ms gives 01:05.
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Takes the nearer bar, grabbing it only within spaceCheck and above the bar's
                // bottom; failing that, the marker is grabbed if the touch is within spaceSeek of
                // it and in the lowest fifth of the view.
                if (selectedView == null) {
                    val offsetX2Left = abs(event.x - binding.imvTouchBarLeft.x)

                    val offsetX2Right = abs(event.x - binding.imvTouchBarRight.x)

                    if (offsetX2Left < offsetX2Right) {
                        if (offsetX2Left < spaceCheck && event.y < binding.imvTouchBarLeft.bottom) {
                            currentViewState = 1
                            selectedView = binding.imvTouchBarLeft
                            listener?.onTouchView()
                        } else {
                            if (event.x >= (binding.llTime.x - spaceSeek) && event.x < (binding.llTime.x + binding.llTime.width + spaceSeek)
                                && event.y > height * 0.8
                            ) {
                                currentViewState = 3
                                selectedView = binding.llTime
                                listener?.onTouchView()
                            }
                        }
                    } else {
                        if (offsetX2Right < spaceCheck && event.y < binding.imvTouchBarRight.bottom) {
                            currentViewState = 2
                            selectedView = binding.imvTouchBarRight
                            listener?.onTouchView()
                        } else {
                            if (event.x >= (binding.llTime.x - spaceSeek) && event.x < (binding.llTime.x + binding.llTime.width + spaceSeek)
                                && event.y > height * 0.8
                            ) {
                                currentViewState = 3
                                selectedView = binding.llTime
                                listener?.onTouchView()
                            }
                        }
                    }
                }

            }

            MotionEvent.ACTION_MOVE -> {
                if (selectedView != null) {
                    // minDuration in pixels; a 900-pixel span over 60000 ms gives 900 / 60000 *
                    // 5000 = 75.
                    val currentMinus = (end - start).toFloat() / duration * minDuration
                    if (currentViewState == 1) {
                        var x = event.x
                        // Keeps the left bar's inner edge from passing the right bar.
                        if (event.x + binding.imvTouchBarLeft.width > binding.imvTouchBarRight.x) {
                            x =
                                (binding.imvTouchBarRight.x - binding.imvTouchBarLeft.width)
                        }
                        // Keeps the gap at least minDuration; these checks test the raw event.x,
                        // so the last one that applies sets x. Example: right bar at 800 gives a
                        // limit of 800 - 75 - 50 = 675, so timeStart becomes 675 / 900 * 60000 =
                        // 45000 against timeEnd (800 - 50) / 900 * 60000 = 50000.
                        val minForX =
                            binding.imvTouchBarRight.x - currentMinus - start
                        if (event.x > minForX) {
                            x = minForX
                        }

                        if (x < 0) {
                            x = 0f
                        }

                        val params =
                            binding.waveForm.layoutParams as? FrameLayout.LayoutParams ?: return false
                        binding.imvTouchBarLeft.apply {
                            this.x = x
                            binding.waveForm.touchBarLeftX = x - (width - ((params.marginStart))) / 2
                        }
                        // No start offset here, because a left-bar x of 0 already means time 0.
                        timeStart = ((x / (end - start)) * duration).roundToLong()
                        if (timeStart < 0) {
                            timeStart = 0
                        }
                        // Pushes the marker ahead when the left bar's inner edge crosses its
                        // centre, then refreshes the text.
                        if (binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width > binding.llTime.x + binding.llTime.width / 2) {
                            binding.llTime.x = binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width - binding.llTime.width / 2
                            setCurrentPositionText()
                        }
                    }

                    if (currentViewState == 2) {
                        var x = event.x
                        // Clamps x to at least the left bar's inner edge and at most end, then
                        // enforces the minDuration gap beyond that edge.
                        if (event.x < binding.imvTouchBarLeft.x + start) {
                            x = binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width
                        }
                        if (event.x >= width - binding.imvTouchBarRight.width) {
                            x = (width - binding.imvTouchBarRight.width).toFloat()
                        }

                        val minForX =
                            binding.imvTouchBarLeft.x + start + currentMinus
                        if (event.x < minForX) {
                            x = minForX
                        }
                        binding.imvTouchBarRight.x = x
                        val rightWidth = binding.imvTouchBarRight.width
                        val params =
                            binding.waveForm.layoutParams as? FrameLayout.LayoutParams ?: return false

                        binding.waveForm.touchBarRightX = (
                            x
                                    - binding.imvTouchBarRight.width
                                    + (rightWidth - ((params.marginEnd))) * 2
                        )
                        // The right bar's x includes start, so it is subtracted before scaling; x
                        // 800 gives 50000 ms in the example.
                        timeEnd = ((x - start) / (end - start) * duration).roundToLong()

                        // Pulls the marker back when the right bar passes its centre.
                        if (x < binding.llTime.x + binding.llTime.width / 2) {
                            binding.llTime.x = x - binding.llTime.width / 2
                            setCurrentPositionText()
                        }

                    }

                    if (currentViewState == 3) {
                        var x = event.x
                        // Keeps the marker's centre between the left bar's inner edge and the
                        // right bar's x.
                        if (x + binding.llTime.width / 2 < binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width
                        ) {
                            x =
                                binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width - binding.llTime.width / 2
                        }


                        if (x + binding.llTime.width / 2 > binding.imvTouchBarRight.x) {
                            x = binding.imvTouchBarRight.x - binding.llTime.width / 2
                        }
                        binding.llTime.x = x
                        setCurrentPositionText()
                    }

                }

            }

            MotionEvent.ACTION_UP -> {
                selectedView = null
                // With no target currentViewState is 0, so a release reports nothing.
                when (currentViewState) {
                    1 -> {
                        listener?.onCurrentTimeChangeCompleted(timeStart, 1)
                    }

                    2 -> {
                        listener?.onCurrentTimeChangeCompleted(timeEnd, 2)
                    }

                    3 -> {
                        listener?.onCurrentTimeChangeCompleted(currentPos, 3)
                    }

                }
                currentViewState = 0
            }

            // A cancelled gesture clears the drag without notifying the listener.
            MotionEvent.ACTION_CANCEL -> {
                selectedView = null
                currentViewState = 0
            }
        }
        // Consumes every event so the view keeps getting the rest of the gesture.
        return true
    }

    fun seekTo(time: Long) {
        // Negative times become 0; the marker is capped only at the right bar, while its text is
        // clamped to the selection by setCurrentPositionText.
        var tempTime = time
        if (tempTime < 0) {
            tempTime = 0
        }

        var temp = (tempTime * (end - start)).toFloat() / duration

        if (temp + binding.imvTouchBarLeft.width > binding.imvTouchBarRight.x
        ) {
            temp =
                (binding.imvTouchBarRight.x - binding.imvTouchBarLeft.width)
        }
        // Adding the left bar width and subtracting half the marker width puts the marker's centre
        // on the time.
        binding.llTime.x = temp + binding.imvTouchBarLeft.width - binding.llTime.width / 2
        setCurrentPositionText()

    }

    fun addTimeStart(num: Long) {
        // num may be negative; the start is pulled back to leave exactly minDuration before
        // timeEnd, then floored at 0.
        timeStart += num
        if (timeEnd - timeStart <= minDuration) {
            timeStart = timeEnd - minDuration
        }

        if (timeStart < 0) {
            timeStart = 0
        }

        val currentMinus = (end - start).toFloat() / duration * minDuration
        // Converts to the left bar's x and applies the same clamps as a drag.
        var epf = (timeStart * (end - start)).toFloat() / duration

        if (epf + binding.imvTouchBarLeft.width > binding.imvTouchBarRight.x) {
            epf =
                (binding.imvTouchBarRight.x - binding.imvTouchBarLeft.width)
        }

        val minForX =
            binding.imvTouchBarRight.x - currentMinus - start
        if (epf > minForX) {
            epf = minForX
        }
        binding.imvTouchBarLeft.x = epf
        // If the waveform's params are not FrameLayout params the method returns before notifying
        // the listener.
        val params =
            binding.waveForm.layoutParams as? FrameLayout.LayoutParams ?: return
        binding.waveForm.touchBarLeftX = epf - (binding.imvTouchBarLeft.width - ((params.marginStart))) / 2

        // Reports the start even when clamping left it unchanged, before the marker is pushed.
        listener?.onCurrentTimeChangeCompleted(timeStart, 1)
        if (binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width > binding.llTime.x + binding.llTime.width / 2) {
            binding.llTime.x = binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width - binding.llTime.width / 2
            setCurrentPositionText()
        }
    }

    fun minusTimeEnd(num: Long) {
        // Adds num, enforces the minDuration gap after timeStart, then caps at duration.
        timeEnd += num
        if (timeEnd - timeStart <= minDuration) {
            timeEnd = timeStart + minDuration
        }

        if (timeEnd > duration) {
            timeEnd = duration
        }
        val currentMinus = (end - start).toFloat() / duration * minDuration
        // Maps to the right bar's x, then applies the same clamps as a right-bar drag.
        var epf = (timeEnd * (end - start)).toFloat() / duration + start
        if (epf < binding.imvTouchBarLeft.x + start) {
            epf = binding.imvTouchBarLeft.x + binding.imvTouchBarLeft.width
        }
        if (epf >= width - binding.imvTouchBarRight.width) {
            epf = (width - binding.imvTouchBarRight.width).toFloat()
        }
        val minForX =
            binding.imvTouchBarLeft.x + start + currentMinus
        if (epf < minForX) {
            epf = minForX
        }
        binding.imvTouchBarRight.x = epf
        val rightWidth = binding.imvTouchBarRight.width
        val params =
            binding.waveForm.layoutParams as? FrameLayout.LayoutParams ?: return

        binding.waveForm.touchBarRightX = (
            epf
                    - binding.imvTouchBarRight.width
                    + (rightWidth - ((params.marginEnd))) * 2
        )
        // Reports the end before the marker is pulled back inside the range.
        listener?.onCurrentTimeChangeCompleted(timeEnd, 2)
        if (epf < binding.llTime.x + binding.llTime.width / 2) {
            binding.llTime.x = epf - binding.llTime.width / 2
            setCurrentPositionText()
        }
    }

    companion object {
        const val TAG = "AudioEditableView"
    }
}
