package vn.kr.rington.maker.ui.main.recorder.fragments

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Recording timer text in a fixed-width face, so the digits don't jump. */
class MyTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.MONOSPACE
    }
}
