/*
 * Draws only the marker until samples with a positive peak are set. Each draw fits as many bars as
 * the width allows, at waveWidth plus waveGap apiece, and takes one sample per bar by index rather
 * than averaging. Bar heights are relative to the largest sample and scaled by volume, so setting
 * volume or markerText redraws at once.
 */
package vn.kr.rington.maker.widget.mixer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import vn.kr.rington.maker.R
import vn.kr.rington.maker.widget.cutter.dpToPx

/**
 * Waveform bars of one track: the samples spread over the width, scaled by the track volume,
 * with the track name as a marker at the top left.
 */
class WaveformMixView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var samples = IntArray(0)
    private val wave = Paint(Paint.ANTI_ALIAS_FLAG)
    private val marker = Paint(Paint.ANTI_ALIAS_FLAG)
    private val waveWidth: Float
    private val waveGap: Float
    private val minHeight: Float
    private val gravity: WaveGravity
    var volume = 1f
        set(value) {
            field = value
            invalidate()
        }
    var markerText = ""
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Styled attributes fall back to dp defaults; the array is recycled once read.
        context.obtainStyledAttributes(attrs, R.styleable.WaveformMixView).apply {
            wave.color = getColor(R.styleable.WaveformMixView_wave_background_color, Color.GRAY)
            waveWidth = getDimension(R.styleable.WaveformMixView_wave_width, dpToPx(context, 2f))
            waveGap = getDimension(R.styleable.WaveformMixView_wave_gap, dpToPx(context, 1f))
            minHeight = getDimension(R.styleable.WaveformMixView_wave_min_height, dpToPx(context, 1f))
            // gravity is an index into WaveGravity's declared order, 1 by default; an index
            // outside that order throws.
            gravity = WaveGravity.values()[getInt(R.styleable.WaveformMixView_wave_gravity, 1)]
            marker.color = getColor(R.styleable.WaveformMixView_marker_text_color, Color.WHITE)
            marker.textSize = getDimension(R.styleable.WaveformMixView_marker_text_size, dpToPx(context, 12f))
            recycle()
        }
    }

    fun setSampleFrom(samples: IntArray) {
        this.samples = samples
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // An empty or all-zero array gives no positive peak, so no bars are drawn and nothing is
        // divided by zero.
        val maxSample = samples.maxOrNull()?.takeIf { it > 0 } ?: 0
        // At density 2 the defaults are 4 px plus 2 px, so a 300 px wide view gets 50 bars.
        val bars = (width / (waveWidth + waveGap)).toInt()
        if (maxSample > 0) for (i in 0 until bars) {
            // Index i*size/bars: 1000 samples over 50 bars take every 20th, while 10 samples over
            // 50 bars repeat each sample for 5 bars.
            val sample = samples[i * samples.size / bars]
            // Volume 1.5 on the peak sample would give 1.5 times the height, which is clamped to
            // the view height; volume 0 leaves every bar at minHeight.
            val h = (height * volume * sample / maxSample).coerceIn(minHeight, height.toFloat())
            val top = when (gravity) {
                WaveGravity.TOP -> 0f
                WaveGravity.CENTER -> (height - h) / 2
                WaveGravity.BOTTOM -> height - h
            }
            val left = i * (waveWidth + waveGap)
            canvas.drawRect(left, top, left + waveWidth, top + h, wave)
        }
        // The baseline at textSize puts the name near the top-left corner, inset by waveGap.
        if (markerText.isNotEmpty()) canvas.drawText(markerText, waveGap, marker.textSize, marker)
    }
}
