package vn.kr.rington.maker.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Seek bar of the merger: the clips side by side in their colours, widths by duration, and the
 * position over the whole merge. A touch picks a clip and the position inside it.
 */
class StackedSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var items = listOf<ProgressItem>()
    private var total = 0L
    private var progress = 0L
    private var index = 0
    private var onProgressChanged: ((Uri, Int) -> Unit)? = null
    private val paint = Paint()
    private val line = Paint().apply { color = Color.WHITE; strokeWidth = 4f }

    /** The clip after the current one, which becomes current. */
    val nextItemUri: Uri? get() = moveTo(index + 1)

    /** The clip before the current one, which becomes current. */
    val previousItemUri: Uri? get() = moveTo(index - 1)

    private fun moveTo(i: Int): Uri? = items.getOrNull(i)?.also { index = i }?.uriPlay

    fun initData(duration: Long, list: List<ProgressItem>) {
        total = duration
        items = list
        index = 0
        progress = 0
    }

    fun onSetProgressChanged(listener: (uriPlay: Uri, duration: Int) -> Unit) {
        onProgressChanged = listener
    }

    fun updateCurrentPosition(position: Int) {
        index = position
        progress = items.getOrNull(position)?.durationRange?.first ?: 0
        invalidate()
    }

    /** Position on the whole merge of [position] ms into clip [index]. */
    fun getDurationPlayer(index: Int, position: Int): Long =
        (items.getOrNull(index)?.durationRange?.first ?: 0) + position

    fun setProgressByDurationPlayer(duration: Long) {
        progress = duration
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (total <= 0 || width <= 0) return false
        progress = (event.x / width * total).toLong().coerceIn(0, total)
        invalidate()
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val i = items.indexOfFirst { progress in it.durationRange }.takeIf { it >= 0 } ?: return true
            index = i
            onProgressChanged?.invoke(items[i].uriPlay, (progress - items[i].durationRange.first).toInt())
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        if (total <= 0) return
        val perMs = width.toFloat() / total
        items.forEach {
            paint.color = try { Color.parseColor(it.color) } catch (e: IllegalArgumentException) { Color.GRAY }
            canvas.drawRect(it.durationRange.first * perMs, 0f, it.durationRange.last * perMs, height.toFloat(), paint)
        }
        canvas.drawLine(progress * perMs, 0f, progress * perMs, height.toFloat(), line)
    }
}
