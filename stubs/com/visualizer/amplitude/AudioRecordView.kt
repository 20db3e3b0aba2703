// Stand-in for com.visualizer.amplitude.AudioRecordView (not served by any registry here): keeps the
// recorder's amplitudes (MediaRecorder.getMaxAmplitude, 0..32767) and draws them as centred bars,
// newest at the right.
package com.visualizer.amplitude

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AudioRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val amplitudes = ArrayList<Int>()
    private val step = 3 * resources.displayMetrics.density
    /**
     * Colour and bar width are fixed here; the library's view reads them from XML attributes,
     * which this stub ignores.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun update(amplitude: Int) {
        amplitudes += amplitude
        val fits = (width / step).toInt() + 1
        if (width > 0 && amplitudes.size > fits) amplitudes.subList(0, amplitudes.size - fits).clear()
        invalidate()
    }

    fun recreate() {
        amplitudes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mid = height / 2f
        amplitudes.asReversed().forEachIndexed { i, amplitude ->
            val x = width - i * step - paint.strokeWidth
            val half = maxOf(1f, mid * amplitude.coerceIn(0, 32767) / 32767f)
            canvas.drawLine(x, mid - half, x, mid + half, paint)
        }
    }
}
