/*
 * A trimming control for video that combines a sliding range window, start and end time buttons, a
 * duration label, two trim-mode buttons and a strip of frame thumbnails. The host calls
 * initTotalDuration first; it installs the window's listener, sets the labels and saved range, and
 * starts the window's first range once the window has a layout. Drags, step buttons and mode
 * changes pass through updateTimeLabel and then reach the host through the nullable callback
 * properties. startTimeOld and endTimeOld hold a saved range that cancelApplyCutter restores, and
 * click subscriptions live in compositeDisposable until detach.
 */
package vn.kr.rington.maker.widget.cutter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.getTextFromTime
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.databinding.ViewVideoCutterBinding

class VideoCutterView : ConstraintLayout {
    companion object {
        /**
         * Base step for the plus and minus buttons, multiplied by scaleView, so the step is 10
         * while scaleView is 1.
         */
        private const val NEXT_VALUE = 10F
    }

    /**
     * Inflated with this view as parent, so the layout's children sit directly in this
     * ConstraintLayout.
     */
    private val binding: ViewVideoCutterBinding = ViewVideoCutterBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    private val compositeDisposable = CompositeDisposable()

    private var durationTotal: Long = 0

    /**
     * Saved range: initAudioCutterView sets it to 0 and the full duration, setOldStartTimeEndTime
     * replaces it, and cancelApplyCutter reads it back.
     */
    var startTimeOld = 0L
    var endTimeOld = 0L

    /**
     * Read from the window on every access, so it follows the current handles and trim mode.
     */
    private val durationCutout: Long
        get() = binding.slidingWindowView.durationCutout

    /**
     * Multiplier for the button step; initTotalDuration resets it to 1.
     */
    private var scaleView = 1F

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var onShowDialogTimePicker: ((isTimeStart: Boolean) -> Unit)? = null

    var onDragRangeBarEnd: ((start: Long, end: Long, total: Long) -> Unit)? = null

    var onTouchPausePlayer: (() -> Unit)? = null

    var onStartDragBar: ((isLeft: Boolean, startMicroSecond: Long) -> Unit)? = null

    var onChangeTrimType: ((isTrimMiddle: Boolean, totalDuration: Long) -> Unit)? = null

    var onSeekByProgress: ((progressSeekTo: Long) -> Unit)? = null

    /**
     * The scale reset and listener setup run before setupSlidingVideoCutter, so the window already
     * has its listener.
     */
    fun initTotalDuration(duration: Long) {
        durationTotal = duration
        scaleView = 1F
        initAudioCutterView(duration)
        binding.slidingWindowView.setupSlidingVideoCutter()
    }

    private fun initAudioCutterView(duration: Long) {
        // Trim-sides is the default mode shown as selected.
        binding.btnTrimSides.isSelected = true
        binding.content.setPadding(24F.toPx(), binding.content.paddingTop, 24F.toPx(), binding.content.paddingBottom)
        binding.slidingWindowView.setListener(object : SlidingWindowView.Listener {
            override fun onDragRangeBarStart() {
                onTouchPausePlayer?.invoke()
            }

            override fun onDragRangeBar(
                isMoveLeft: Boolean, leftMilli: Long, rightMilli: Long
            ) {
                // Only the button for the handle being dragged is highlighted.
                binding.btnStartText.setSelector(isMoveLeft)
                binding.btnEndText.setSelector(!isMoveLeft)
                updateTimeLabel(if (isMoveLeft) leftMilli else rightMilli, isMoveLeft, false)
                // The host always receives leftMilli, even when the right handle moves.
                onStartDragBar?.invoke(isMoveLeft, leftMilli)
            }

            override fun onDragRangeBarEnd(leftMilli: Long, rightMilli: Long) {
                binding.btnStartText.setSelector(false)
                binding.btnEndText.setSelector(false)
                // The third argument is the current cut duration from the window, not
                // durationTotal.
                onDragRangeBarEnd?.invoke(leftMilli, rightMilli, durationCutout)
            }

            override fun onProgressStart() {
                onTouchPausePlayer?.invoke()
            }

            override fun onProgressEnd(percentage: Float, progressMicroSecond: Long) {
                onSeekByProgress?.invoke(progressMicroSecond)
            }

            // Always answers false to the window.
            override fun onDragProgressBar(percentage: Float): Boolean = false
        })
        startTimeOld = 0
        endTimeOld = duration
        binding.slidingWindowView.setTotalDuration(duration)
        binding.btnStartText.setTimeSound(getTextFromTime(0))
        binding.btnEndText.setTimeSound(getTextFromTime(duration))
        binding.lblDuration.setText(getTextFromTime(duration))
        binding.slidingWindowView.apply {
            // If the window is laid out with no layout pending, its range is set now. Otherwise a
            // one-shot listener removes itself and sets the range on the next layout, so it runs
            // only once.
            if (isLaidOut && !isLayoutRequested) {
                binding.slidingWindowView.initFirstRangeVideo(duration)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        binding.slidingWindowView.initFirstRangeVideo(duration)
                    }
                })
            }
        }
        // Reports the full range 0..duration to the host right away, even if the window's own
        // range setup is still waiting for layout.
        onDragRangeBarEnd?.invoke(0, duration, duration)
        setupListener()
    }

    /**
     * Moves the chosen handle first, so the duration label then reads the updated cut length.
     */
    fun setValueFromDialogPicker(value: Long, isFromLeft: Boolean) {
        if (isFromLeft) {
            binding.slidingWindowView.setTimeStart(value)
        } else {
            binding.slidingWindowView.setTimeEnd(value)
        }
        updateTimeLabel(value, isFromLeft, false)
    }

    fun setOldStartTimeEndTime(startTime: Long, endTime: Long) {
        startTimeOld = startTime
        endTimeOld = endTime
    }

    /**
     * Rolls the window and labels back to the saved range. Here the duration is computed as end
     * minus start, for example 2000 and 9000 give 7000, rather than read from the window.
     */
    fun cancelApplyCutter(onGetOldTime: (startTime: Long, endTime: Long) -> Unit) {
        binding.slidingWindowView.setTimeRange(startTimeOld, endTimeOld)
        binding.btnStartText.setTimeSound(getTextFromTime(startTimeOld))
        binding.btnEndText.setTimeSound(getTextFromTime(endTimeOld))
        binding.lblDuration.setText(getTextFromTime(endTimeOld - startTimeOld))
        onGetOldTime.invoke(startTimeOld, endTimeOld)
    }

    /**
     * The start button drives the left handle and the end button the right; the time picker gets
     * true for the start side.
     */
    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnTrimSides.click {
                setupTrimType(false)
            },
            binding.btnTrimMiddle.click {
                setupTrimType(true)
            }
        )
        binding.btnStartText.apply {
            onSubtractClick = {
                onStartTextAction(false)
            }
            onPlusClick = {
                onStartTextAction(true)
            }
            onTimeClick = {
                onShowDialogTimePicker?.invoke(true)
            }
        }
        binding.btnEndText.apply {
            onSubtractClick = {
                onEndTextAction(false)
            }
            onPlusClick = {
                onEndTextAction(true)
            }
            onTimeClick = {
                onShowDialogTimePicker?.invoke(false)
            }
        }
    }

    /**
     * Each thumbnail is a square one eighth of the strip's width; if the strip has no width yet,
     * the image is zero-sized. Glide reads interval as the frame time in microseconds.
     */
    fun addFrameVideo(path: String, interval: Long) {
        val options = RequestOptions().frame(interval)
        val widthImageView = binding.lnlFrames.width / 8
        val imageView = ImageView(context)
        imageView.layoutParams = LinearLayout.LayoutParams(widthImageView, widthImageView)
        Glide.with(this).load(path).apply(options).into(imageView)
        binding.lnlFrames.addView(imageView)
    }

    /**
     * Creates no views; only ImageView children already in lnlFrames get reloaded. For
     * totalDuration 8000 the interval is 1000, so the first child asks Glide for time 1,000,000
     * and the second for 2,000,000.
     */
    fun loadFramesVideo(totalDuration: Long, path: String) {
        try {
            val interval = totalDuration / 8
            var index = 1
            binding.lnlFrames.children.filterIsInstance<ImageView>().forEach { imageView ->
                val options = RequestOptions().frame((interval * index) * 1000)
                Glide.with(this).load(path).apply(options).into(imageView)
                if (index < totalDuration) index++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Steps the left handle by scaleView times NEXT_VALUE. On success the new left time updates
     * the start label; an error string is shown as a toast.
     */
    private fun onStartTextAction(isPlus: Boolean) {
        binding.slidingWindowView.onLeftAction(isPlus, scaleView * NEXT_VALUE, { _, leftMicroTime ->
            updateTimeLabel(leftMicroTime, true, false)
        }, { error ->
            ToastUtil.showToast(context, error)
        })
    }

    /**
     * Same as onStartTextAction, but for the right handle and the end label.
     */
    private fun onEndTextAction(isPlus: Boolean) {
        binding.slidingWindowView.onRightAction(isPlus, scaleView * NEXT_VALUE, { _, rightMicroTime ->
            updateTimeLabel(rightMicroTime, false, false)
        }, { error ->
            ToastUtil.showToast(context, error)
        })
    }

    /**
     * Keeps the two mode buttons mutually exclusive. The window is switched before durationCutout
     * is read, so the host gets the length for the new mode.
     */
    private fun setupTrimType(isTrimMiddle: Boolean) {
        binding.btnTrimSides.isSelected = !isTrimMiddle
        binding.btnTrimMiddle.isSelected = isTrimMiddle
        binding.slidingWindowView.setTrimMiddle(isTrimMiddle)
        onChangeTrimType?.invoke(isTrimMiddle, durationCutout)
        updateTimeLabel(0, false, true)
    }

    /**
     * The duration label is always refreshed; for a mode change the method returns early, so the
     * value passed in is ignored.
     */
    private fun updateTimeLabel(value: Long, isFromLeft: Boolean, isFromTrimType: Boolean) {
        binding.lblDuration.text = getTextFromTime(binding.slidingWindowView.durationCutout)
        if (isFromTrimType) return
        if (isFromLeft) binding.btnStartText.setTimeSound(getTextFromTime(value))
        else binding.btnEndText.setTimeSound(getTextFromTime(value))
    }

    override fun onDetachedFromWindow() {
        // Disposes the click subscriptions; the composite stays usable.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Passes the playback position to the window with an empty completion callback.
     */
    fun onMoveFromAudioPlay(value: Float) {
        binding.slidingWindowView.updateThumbX(value) {
        }
    }
}
