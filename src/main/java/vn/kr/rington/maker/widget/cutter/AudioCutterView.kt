/*
 * A ConstraintLayout that hosts an audio trimming UI: a sliding range window over a timeline
 * inside a horizontally scrolling seek bar, start and end time buttons, trim-mode buttons and a
 * duration label. initTotalDuration has to run first. It resets zoom, seeds the window at 10% to
 * 90% of the duration, wires the window's drag callbacks to the public lambda properties and
 * attaches the button handlers. Host code listens through those nullable lambdas and pushes state
 * back in through setValueFromDialogPicker, loadWaveForm, handleScale and onMoveFromAudioPlay.
 * Every path that moves the window refreshes the labels through updateTimeLabel, which reads the
 * cut duration back from slidingWindowView.
 */
package vn.kr.rington.maker.widget.cutter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.getTextFromTime
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.extension.touch
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.databinding.ViewAudioCutterBinding

class AudioCutterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Screen width minus 48dp, which matches the 24dp left and right padding applied to content;
     * it is the viewport width used for every scroll calculation below.
     */
    internal val widthPixels: Int by lazy { context.resources.displayMetrics.widthPixels - 48f.toPx() }
    private val compositeDisposable = CompositeDisposable()

    var onSeekByProgress: ((progressMillis: Long) -> Unit)? = null
    var onShowDialogTimePicker: ((isFromLeft: Boolean) -> Unit)? = null
    var onTouchPausePlayer: (() -> Unit)? = null
    var onChangeTrimType: ((isTrimMiddle: Boolean, durationCut: Long) -> Unit)? = null
    var onDragRangeBarEnd: ((leftMilli: Long, rightMilli: Long, durationCut: Long) -> Unit)? =
        null
    var onStartDragBar: ((isFromLeft: Boolean) -> Unit)? = null
    internal val binding: ViewAudioCutterBinding =
        ViewAudioCutterBinding.inflate(LayoutInflater.from(context), this)
    private var durationTotal = 0L
    private var widthView = 0
    /**
     * Zoom factor that runs from 1 to MAX_SCALE in STEP_SCALE steps; the timeline is drawn
     * widthPixels * scaleView pixels wide.
     */
    private var scaleView = 1f

    init {
        widthView = widthPixels
    }

    /**
     * (Re)initialize the audio cutter with a new total duration.
     */
    fun initTotalDuration(duration: Long) {
        durationTotal = duration
        // Zoom goes back to 1 so the timeline width set in initAudioCutterView matches the screen
        // again.
        scaleView = 1f
        initAudioCutterView(duration)
    }

    private fun getDurationCutout(): Long = binding.slidingWindowView.durationCutout

    private fun initAudioCutterView(timeTotal: Long) {
        binding.loading.visible()
        binding.btnTrimSides.isSelected = true
        binding.timelineView.layoutParams.width = (widthPixels * scaleView).toInt()
        binding.content.setPadding(
            24f.toPx(), binding.content.paddingTop, 24f.toPx(), binding.content.paddingBottom
        )
        // Translates the window's gesture callbacks into the public lambdas; setting a new
        // listener replaces the one from any earlier call.
        binding.slidingWindowView.setListener(object : SlidingWindowView.Listener {
            override fun onDragRangeBarStart() {
                // The seek bar stops scrolling while a range bar is dragged and is re-enabled in
                // onDragRangeBarEnd.
                binding.audioMixSeekBarView.setScrollingEnabled(false)
                onTouchPausePlayer?.invoke()
            }

            override fun onDragRangeBar(isMoveLeft: Boolean, leftMilli: Long, rightMilli: Long) {
                binding.btnStartText.setSelector(isMoveLeft)
                binding.btnEndText.setSelector(!isMoveLeft)
                // Only the bar being moved has its time label updated, and the matching button is
                // highlighted through setSelector.
                val time = if (!isMoveLeft) rightMilli else leftMilli
                updateTimeLabel(time, isMoveLeft, false)
                onStartDragBar?.invoke(isMoveLeft)
            }

            override fun onDragProgressBar(percentage: Float): Boolean {
                return false
            }

            override fun onProgressEnd(percentage: Float, progressMilli: Long) {
                onSeekByProgress?.invoke(progressMilli)
            }

            override fun onProgressStart() {
                onTouchPausePlayer?.invoke()
            }

            override fun onDragRangeBarEnd(leftMilli: Long, rightMilli: Long) {
                binding.audioMixSeekBarView.setScrollingEnabled(true)
                binding.btnStartText.setSelector(false)
                binding.btnEndText.setSelector(false)
                onDragRangeBarEnd?.invoke(leftMilli, rightMilli, getDurationCutout())
            }
        })

        // Default range: for a 60000 ms track the start is 6000, the end 54000 and the cut 48000,
        // and the labels are filled before the window has a size.
        val timeStartValue = timeTotal.toFloat() * 0.1f
        val timeEndValue = timeTotal.toFloat() * 0.9f
        val durationCut = timeTotal.toFloat() * 0.8f
        binding.slidingWindowView.setTotalDuration(timeTotal)
        binding.btnStartText.setTimeSound(getTextFromTime(timeStartValue))
        binding.btnEndText.setTimeSound(getTextFromTime(timeEndValue))
        binding.lblDuration.text = getTextFromTime(durationCut)

        // Initialize once the slidingWindowView is actually laid out
        if (binding.slidingWindowView.isLaidOut && !binding.slidingWindowView.isLayoutRequested) {
            binding.slidingWindowView.initFirstRange(timeTotal)
        } else {
            binding.slidingWindowView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.slidingWindowView.initFirstRange(timeTotal)
                }
            })
        }
        // The host is given the computed defaults rather than values read from the window, which
        // may not have been sized yet.
        onDragRangeBarEnd?.invoke(
            timeStartValue.toLong(), timeEndValue.toLong(), durationCut.toLong()
        )

        setupListener()
    }

    fun setValueFromDialogPicker(value: Long, isFromLeft: Boolean) {
        // The picked value is applied to whichever bar the dialog was opened for, and that bar's
        // label plus the duration label are then refreshed.
        if (isFromLeft) binding.slidingWindowView.setTimeStart(value) else binding.slidingWindowView.setTimeEnd(
            value
        )
        updateTimeLabel(value, isFromLeft, false)
    }

    private fun setupListener() {
        binding.audioMixSeekBarView.setPlayerSeekDragListener(object :
            AudioCutterSeekBar.PlayerSeekDragListener {
            // Positions are in pixels. The left jump button shows when the left bar lies left of
            // the scroll offset, and the right one when the right bar lies past the viewport's
            // right edge (scrollX + widthPixels); for example, a scroll of 300 with valueSlideLeft
            // 200 shows the left button.
            override fun onScrollChanged(scrollXOld: Int, byUser: Boolean) {
                binding.btnGotoSlideLeft.visibility =
                    if (scrollXOld > binding.slidingWindowView.valueSlideLeft) View.VISIBLE
                    else View.GONE
                binding.btnGotoSlideRight.visibility =
                    if (scrollXOld + widthPixels < binding.slidingWindowView.valueSlideRight) View.VISIBLE
                    else View.GONE
            }
        })
        compositeDisposable.addAll(
            binding.btnTrimSides.click { setupTrimType(false) },
            binding.btnTrimMiddle.click { setupTrimType(true) },
            binding.btnGotoSlideLeft.touch {
                // Scrolls so that the left bar sits 36dp in from the viewport's left edge.
                binding.audioMixSeekBarView.smoothScrollTo(
                    binding.slidingWindowView.valueSlideLeft.toInt() - 36.toPx(), 0
                )
            },
            binding.btnGotoSlideRight.touch {
                // Scrolls so that the right bar ends up centered in the viewport.
                binding.audioMixSeekBarView.smoothScrollTo(
                    binding.slidingWindowView.valueSlideRight.toInt() - widthPixels / 2, 0
                )
            },
        )
        binding.btnStartText.apply {
            onSubtractClick = { onStartTextAction(false) }
            onPlusClick = { onStartTextAction(true) }
            onTimeClick = { onShowDialogTimePicker?.invoke(true) }
        }
        binding.btnEndText.apply {
            onSubtractClick = { onEndTextAction(false) }
            onPlusClick = { onEndTextAction(true) }
            onTimeClick = { onShowDialogTimePicker?.invoke(false) }
        }
    }

    /** Render the waveform samples and hide the loading label. */
    fun loadWaveForm(waveformValue: List<Int>) {
        binding.waveForm.setSampleFrom(waveformValue.toIntArray())
        binding.loading.gone()
    }

    private fun onStartTextAction(isPlus: Boolean) {
        // The step grows with zoom (10 at scale 1, 25 at scale 2.5). The success callback scrolls
        // to the bar's new pixel position and updates the start label, and the failure callback
        // shows the message that slidingWindowView provides.
        binding.slidingWindowView.onLeftAction(
            isPlus,
            NEXT_VALUE * scaleView,
            { positionSlide, toSecond ->
                binding.audioMixSeekBarView.smoothScrollTo(positionSlide.toInt() - 36.toPx(), 0)
                updateTimeLabel(toSecond, true, false)
            },
            {
                ToastUtil.showToast(context, it)
            }
        )
    }

    private fun onEndTextAction(isPlus: Boolean) {
        // Same as onStartTextAction for the right bar, except that the scroll centers the bar
        // instead of keeping a 36dp inset.
        binding.slidingWindowView.onRightAction(
            isPlus,
            NEXT_VALUE * scaleView,
            { positionSlide, endSec ->
                binding.audioMixSeekBarView.smoothScrollTo(
                    positionSlide.toInt() - widthPixels / 2, 0
                )
                updateTimeLabel(endSec, false, false)
            },
            {
                ToastUtil.showToast(context, it)
            }
        )
    }

    private fun setupTrimType(isTrimMiddle: Boolean) {
        binding.btnTrimSides.isSelected = !isTrimMiddle
        binding.btnTrimMiddle.isSelected = isTrimMiddle
        binding.slidingWindowView.setTrimMiddle(isTrimMiddle)
        onChangeTrimType?.invoke(isTrimMiddle, getDurationCutout())
        // With isFromTrimType set, only the duration label changes, so the 0 value is never shown.
        updateTimeLabel(0, false, true)
    }

    private fun updateTimeLabel(value: Long, isFromLeft: Boolean, isFromTrimType: Boolean) {
        // The duration always comes from slidingWindowView.durationCutout, so it reflects the
        // current trim mode as well as both bar positions.
        binding.lblDuration.text = getTextFromTime(binding.slidingWindowView.durationCutout)
        if (isFromTrimType) return
        if (isFromLeft) {
            binding.btnStartText.setTimeSound(getTextFromTime(value))
        } else {
            binding.btnEndText.setTimeSound(getTextFromTime(value))
        }
    }

    fun handleScale(isScaleUp: Boolean) {
        when {
            (isScaleUp && scaleView >= MAX_SCALE) -> {
                ToastUtil.showToast(context, "Zoom int max")
                return
            }

            (!isScaleUp && scaleView <= 1f) -> {
                ToastUtil.showToast(context, "Zoom out max")
                return
            }
        }

        if (isScaleUp && scaleView < MAX_SCALE) {
            scaleView += STEP_SCALE
        }
        if (!isScaleUp && scaleView > 1f) {
            scaleView -= STEP_SCALE
        }
        // For example, going up from 1.5 to 2 doubles the timeline to widthPixels * 2, and the
        // window is given the same width so its pixel positions stay in step with the timeline.
        widthView = (widthPixels * scaleView).toInt()
        val newWidth = widthView

        // New params with a fixed 96dp height replace the timeline's previous ones.
        val newLayoutParams = LayoutParams(
            ((widthPixels * scaleView).toInt()), 96f.toPx()
        )
        binding.timelineView.layoutParams = newLayoutParams
        binding.slidingWindowView.setNewWidth(newWidth)
        binding.timelineView.postInvalidate()
        // Once the seek bar reports a non-zero size after relayout, it scrolls once so the
        // window's center sits in the middle of the viewport, and the listener then removes
        // itself.
        binding.audioMixSeekBarView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val audioMixSeekBarView =
                    binding.audioMixSeekBarView
                if (audioMixSeekBarView.measuredWidth > 0 && audioMixSeekBarView.measuredHeight > 0) {
                    audioMixSeekBarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val valueCenterSlide = binding.slidingWindowView.valueCenterSlide
                    binding.audioMixSeekBarView.scrollTo(
                        valueCenterSlide.toInt() - widthPixels / 2, 0
                    )
                }
            }
        })
    }

    fun onMoveFromAudioPlay(value: Float) {
        // The playback position is passed to the window, which returns the thumb's pixel x. The
        // scroll keeps the thumb centered: a thumb at 800 with a 1000-pixel viewport scrolls to
        // 300.
        binding.slidingWindowView.updateThumbX(
            value,
        ) {
            binding.audioMixSeekBarView.scrollTo(
                (it - widthPixels / 2).toInt(), 0
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing disposes the click and touch subscriptions added in setupListener so that they
        // do not outlive the view.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Zoom changes by 0.5 per handleScale call, and NEXT_VALUE is the base step for the plus
         * and minus buttons before it is multiplied by scaleView.
         */
        private const val STEP_SCALE = 0.5f

        private const val NEXT_VALUE = 10f
        private const val MAX_SCALE = 5f
    }
}
