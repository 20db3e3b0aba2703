/*
 * Builds styled text for TextViews: styleSpans collects color and size spans through
 * StyleSpanBuilder, withStyleSpan appends text and attaches a span list to just that text, and
 * withClickLinkSpan passes it a single ClickableSpan. LinkTouchMovementMethod delivers taps to
 * those clickable spans.
 */
package vn.kr.rington.common.extension.spannable

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

class StyleSpanBuilder(private val context: Context) {
    /**
     * Kept in the order of the builder calls, with resource ids already resolved into span
     * objects.
     */
    val spans = mutableListOf<Any>()

    fun color(@ColorRes color: Int) {
        spans += ForegroundColorSpan(ContextCompat.getColor(context, color))
    }

    fun size(@DimenRes size: Int) {
        spans += AbsoluteSizeSpan(context.resources.getDimensionPixelSize(size))
    }
}

fun Context.styleSpans(block: StyleSpanBuilder.() -> Unit): List<Any> = StyleSpanBuilder(this).apply(block).spans

/**
 * Appends text with every span applied to it alone.
 */
fun SpannableStringBuilder.withStyleSpan(text: CharSequence, spans: List<Any>): SpannableStringBuilder {
    // Taken before the append, so the range covers only the new text: a builder of length 5
    // appending "abc" gets its spans on 5 to 8.
    val start = length
    append(text)
    // Exclusive at both ends, so text appended later does not take on these spans. Setting a span
    // object that is already attached moves it, so a span list should serve one append only.
    spans.forEach { setSpan(it, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

/**
 * Appends text in color, without underline, calling block when tapped. The TextView needs a
 * LinkMovementMethod (e.g. LinkTouchMovementMethod) for taps to arrive.
 */
fun SpannableStringBuilder.withClickLinkSpan(
    context: Context,
    @ColorRes color: Int,
    text: String,
    block: () -> Unit
): SpannableStringBuilder {
    val textColor = ContextCompat.getColor(context, color)
    return withStyleSpan(text, listOf(object : ClickableSpan() {
        override fun onClick(widget: View) = block()

        override fun updateDrawState(ds: TextPaint) {
            ds.color = textColor
            ds.isUnderlineText = false
        }
    }))
}

/**
 * Clears the selection highlight a tapped link would otherwise keep.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: android.view.MotionEvent): Boolean {
        // Super runs first, so the link's onClick fires on release before the selection is
        // removed.
        val handled = super.onTouchEvent(widget, buffer, event)
        if (event.action == android.view.MotionEvent.ACTION_UP) android.text.Selection.removeSelection(buffer)
        return handled
    }
}
