package vn.kr.rington.maker.widget.view

import android.view.Gravity
import android.widget.TextView

/** Label of a custom tab: centred text with [padding] px at each side. */
fun TextView.setupTextTab(text: String, padding: Int = 0) {
    this.text = text
    gravity = Gravity.CENTER
    setPadding(padding, 0, padding, 0)
}
