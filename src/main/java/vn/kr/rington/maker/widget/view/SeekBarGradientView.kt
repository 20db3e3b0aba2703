/*
 * Custom-draws a seek bar: a rounded background track, then a rounded progress track filled with a
 * linear gradient, both centered vertically and capped in thickness, with the base
 * AppCompatSeekBar's own drawing on top. init creates the paints and reusable rectangles once;
 * each onDraw converts the current progress into a right edge in pixels and hands it to the
 * private draw helpers. At progress 100 or above a small oval pin is added, and optional
 * percentage text follows the thumb.
 */
package vn.kr.rington.maker.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import java.math.BigDecimal
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.common.extension.toPxFloat

class SeekBarGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    private lateinit var paintBackground: Paint
    private lateinit var paintProgress: Paint

    private lateinit var paintPin: Paint
    private lateinit var paintText: Paint

    private lateinit var rectProgress: RectF
    private lateinit var rectBackground: RectF
    private lateinit var rectPin: RectF

    // The height of the seek bar in px
    private var heightMin: Int = 0

    private var radius: Float = 0.toFloat()
    private var widthPercent: Double = 0.toDouble()

    private var isShowTextProgress = false

    init {
        initSeekBarGradientView()
    }

    private fun onDrawBackground(canvas: Canvas, height: Int) {
        canvas.save()
        val offsetY = height / 2   // the offset of up & down
        // Kotlin indexed assignment calls RectF.set(left, top, right, bottom); the band is height
        // tall and centered on the view, so view height 40 and bar height 8 give top 16 and bottom
        // 24.
        rectBackground[0f, (this.height / 2 - offsetY).toFloat(), width.toFloat()] =
            (this.height / 2 + offsetY).toFloat()
        canvas.drawRoundRect(rectBackground, radius, radius, paintBackground)
        canvas.restore()
    }

    private fun onDrawPinDefault(canvas: Canvas, progressRight: Int) {
        canvas.save()
        // Oval of diameter radius, centered on progressRight at the view's vertical middle.
        rectPin[progressRight - radius / 2, this.height / 2 - radius / 2, progressRight + radius / 2] =
            this.height / 2 + radius / 2
        canvas.drawOval(rectPin, paintPin)
        canvas.restore()
    }

    private fun onDrawProgress(
        canvas: Canvas,
        width: Int,
        height: Int,
        linePadding: Int,
        progressRight: Int
    ) {
        canvas.save()
        val offsetY = height / 2   // the offset of up & down
        rectProgress.set(
            0f,
            (this.height / 2 - offsetY).toFloat(),
            progressRight.toFloat(),
            (this.height / 2 + offsetY).toFloat()
        )
        canvas.drawRoundRect(rectProgress, radius, radius, paintProgress)
        canvas.restore()
    }

    private fun initSeekBarGradientView() {
        // Thickness cap for the tracks; onDraw uses the smaller of this and the view height.
        heightMin = 8f.toPx()
        radius = 5f.toPxFloat()


        paintProgress = Paint()
        paintBackground = Paint()
        paintPin = Paint()

        paintBackground.color = -0xB4B49F
        paintText = Paint()
        paintText.color = -0x21000001
        paintText.textSize = 10f.toPxFloat()
        paintText.isAntiAlias = true
        paintPin.color = -0x7f000001

        rectProgress = RectF()
        rectBackground = RectF()
        rectPin = RectF()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = Math.min(height.toDouble(), this.heightMin.toDouble()).toInt()
        // The shader is rebuilt on every draw because its end point depends on the current width
        // and bar height.
        paintProgress.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            intArrayOf(-11965200, -52356),
            null,
            Shader.TileMode.MIRROR
        )
        // pixels per progress unit
        widthPercent =
            BigDecimal((width.toFloat() / max).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toDouble()
        // Example: width 250 and max 300 give 0.8333, rounded to 0.83 per unit, so progress 150
        // gives ceil(124.5) = 125 px.
        val progressRight = Math.ceil(progress * widthPercent).toInt()
        onDrawBackground(canvas, height)
        onDrawProgress(canvas, width, height, thumbOffset, progressRight)
        // The pin sits 100 progress units from the left edge, whatever max is.
        if (progress >= 100) {
            onDrawPinDefault(canvas, Math.ceil(widthPercent * 100).toInt())
        }
        // The base SeekBar draws after the custom tracks, so its thumb lands on top of them.
        super.onDraw(canvas)

        if (isShowTextProgress) {
            val text = progress.toString() + "%"
            // Text is centered horizontally on the thumb, with its baseline on the view's bottom
            // edge.
            val centerX = thumb.bounds.centerX()
            val offsetX = paintText.measureText(text).toInt()
            canvas.drawText(text, (centerX - offsetX / 2).toFloat(), this.height.toFloat(), paintText)
        }
    }
}
