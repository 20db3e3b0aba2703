/*
 * Draws a horizontal waveform of rounded bars and highlights the range between two movable x
 * bounds. Setting either bound stores it in a private backing value and invalidates the view.
 * onDraw then paints the bars first and the translucent selection rectangle over them. drawWave
 * repeats a pattern of dot runs and paired short/tall line runs; each helper starts at a given x
 * and returns the next one, so the pattern picks up where the last run stopped.
 */
package com.dortaza.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class WaveFormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Right edge of the selection in pixels. Drawing reads the private copy, and a value of 0 is
     * replaced with the full width at the next draw.
     */
    var touchBarRightX = 0f
        get() = _touchBarRightX
        set(value) {
            field = value
            _touchBarRightX = value
            invalidate()
        }
    private var _touchBarRightX = 0f

    /**
     * Left edge of the selection in pixels; at the default 0, a bar starting at x 0 stays inactive
     * because the bound test is inclusive.
     */
    var touchBarLeftX = 0f
        get() = _touchBarLeftX
        set(value) {
            field = value
            _touchBarLeftX = value
            invalidate()
        }
    private var _touchBarLeftX = 0f


    /**
     * The eight-digit form carries alpha, so this overlay, drawn last, leaves the bars beneath
     * visible.
     */
    private var activeColor: Int = Color.parseColor("#406C43FF")
    private var unActiveColor: Int = Color.parseColor("#808080")
    private var waveActiveColor: Int = Color.parseColor("#6C43FF")

    private lateinit var paintActiveArea: Paint
    private lateinit var paintWave: Paint
    private lateinit var paintWaveActive: Paint


    init {
        paintActiveArea = Paint().apply {
            isAntiAlias = false
            color = activeColor
        }
        paintWave = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = unActiveColor
        }
        paintWaveActive = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = waveActiveColor
        }

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWave(canvas)

        paintActiveArea?.let {
            // Drawn after the wave so it covers the full view height over the bars between both
            // bounds.
            canvas.drawRect(touchBarLeftX, 0f, _touchBarRightX, height.toFloat(), it)
        }
    }

    private fun drawWave(canvas: Canvas) {


        // No right bound set yet: select up to the full width
        if (_touchBarRightX == 0f) {
            _touchBarRightX = width.toFloat()
        }

        var x = 0
        // Bar pitch: 8dp converted to whole pixels using the display density.
        val spacing = context?.convertDpToPx(8f) ?: return

        // A full pass draws 43 bars: 4 dots, 5 line pairs, 3 dots, 3 pairs, 6 dots and 7 pairs. At
        // a 16px pitch it spans 688px. Each helper stops at the width, so a pass can end
        // mid-pattern, and later calls in that pass draw nothing.
        while (x < width) {
            x = drawDot(canvas, x, spacing, 4)
            x = drawTwoLine(canvas, x, spacing, 5)

            x = drawDot(canvas, x, spacing, 3)
            x = drawTwoLine(canvas, x, spacing, 3)

            x = drawDot(canvas, x, spacing, 6)
            x = drawTwoLine(canvas, x, spacing, 7)
        }
    }

    private fun drawDot(canvas: Canvas, start: Int, spacing: Int, quantity: Int): Int {
        var x = start
        var count = 0
        while (x < width && count < quantity) {
            val rawX = x.toFloat()
            // Bar width is 1% of the view width and the radius is half of that. For example, a
            // width of 1000 gives a 10x10 bar with radius 5, a circle centred vertically.
            val rawWidth = width / 100f
            val rawHeight = rawWidth / 2
            val rawTop = height / 2f - rawHeight
            val rawRight = rawX + rawWidth
            val rawBottom = height / 2f + rawHeight

            // Both comparisons are inclusive, so a bar starting exactly on either bound uses the
            // inactive paint.
            val paint = if (rawX >= _touchBarRightX || rawX <= touchBarLeftX) {
                paintWave
            } else {
                paintWaveActive
            }

            canvas.drawRoundRect(
                rawX,
                rawTop,
                rawRight,
                rawBottom,
                rawHeight,
                rawHeight,
                paint
            )
            x += spacing
            count++
        }
        return x
    }

    private fun drawTwoLine(canvas: Canvas, start: Int, spacing: Int, quantity: Int): Int {
        var x = start
        var count = 0
        while (x < width && count < quantity) {

            val rawWidth = width / 100f
            val rawHeight = rawWidth / 2

            val rawX = x.toFloat()
            // The short bar spans height/16 on each side of centre, for example 12.5px on a 200px
            // view; the second bar below doubles this to 25px.
            val rawTop = height / 2f - height * 0.25f / 4
            val rawRight = rawX + rawWidth
            val rawBottom = height / 2f + height * 0.25f / 4

            val paint = if (rawX >= _touchBarRightX || rawX <= touchBarLeftX) {
                paintWave
            } else {
                paintWaveActive
            }

            canvas.drawRoundRect(
                rawX,
                rawTop,
                rawRight,
                rawBottom,
                rawHeight,
                rawHeight,
                paint
            )
            // The width check runs only at the start of the loop, so the second bar is drawn even
            // when this x reaches past the width.
            x += spacing

            val rawX2 = x.toFloat()
            val rawTop2 = height / 2f - height * 0.25f / 2
            val rawRight2 = rawX2 + rawWidth
            val rawBottom2 = height / 2f + height * 0.25f / 2

            val paint2 = if (rawX2 >= _touchBarRightX || rawX2 <= touchBarLeftX) {
                paintWave
            } else {
                paintWaveActive
            }

            canvas.drawRoundRect(
                rawX2,
                rawTop2,
                rawRight2,
                rawBottom2,
                rawHeight,
                rawHeight,
                paint2
            )
            x += spacing
            count++
        }
        return x
    }

    /**
     * Scales dp by the display density and drops the fraction.
     */
    private fun Context.convertDpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}
