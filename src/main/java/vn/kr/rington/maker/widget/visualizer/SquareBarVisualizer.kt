package vn.kr.rington.maker.widget.visualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot
import timber.log.Timber

/** Square bars of the playing audio's spectrum (android.media.audiofx.Visualizer). */
class SquareBarVisualizer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply { color = Color.BLUE }
    private var visualizer: Visualizer? = null
    private var fft = ByteArray(0)

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    /** Number of bars across the view. */
    var density = 50f

    /** Space between bars, px. */
    var gap = 0

    fun setPlayer(audioSessionId: Int) {
        visualizer?.release()
        visualizer = try {
            Visualizer(audioSessionId).apply {
                captureSize = Visualizer.getCaptureSizeRange()[1]
                setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                    override fun onWaveFormDataCapture(v: Visualizer?, waveform: ByteArray?, samplingRate: Int) = Unit
                    override fun onFftDataCapture(v: Visualizer?, data: ByteArray?, samplingRate: Int) {
                        fft = data ?: ByteArray(0)
                        postInvalidate()
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true)
                enabled = true
            }
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    override fun onDraw(canvas: Canvas) {
        val bars = density.toInt().coerceAtLeast(1)
        val slot = width / bars.toFloat()
        val pairs = fft.size / 2
        if (pairs == 0) return
        for (i in 0 until bars) {
            val k = i * pairs / bars
            val magnitude = hypot(fft[2 * k].toFloat(), fft[2 * k + 1].toFloat()) / 128f
            val top = height * (1f - magnitude.coerceIn(0f, 1f))
            canvas.drawRect(i * slot, top, (i + 1) * slot - gap, height.toFloat(), paint)
        }
    }

    override fun onDetachedFromWindow() {
        visualizer?.release()
        visualizer = null
        super.onDetachedFromWindow()
    }
}
