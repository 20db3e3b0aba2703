package vn.kr.rington.maker.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Volume level of the volume dialog: ten bars growing left to right, lit up to the percent. */
class GradientVolumeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var volumeProgress = 0
    private val on = Paint().apply { color = Color.GREEN }
    private val off = Paint().apply { color = Color.LTGRAY }

    fun setVolumeProgress(progress: Int) {
        volumeProgress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val slot = width / BARS.toFloat()
        for (i in 0 until BARS) {
            val top = height * (1f - (i + 1f) / BARS)
            val paint = if (volumeProgress * BARS >= (i + 1) * 100) on else off
            canvas.drawRect(i * slot, top, (i + 0.7f) * slot, height.toFloat(), paint)
        }
    }

    private companion object {
        const val BARS = 10
    }
}
