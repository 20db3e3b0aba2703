/*
 * Text view showing an XML-supplied label and, when positive, a numeric value, joined as "label:
 * value"; setting value later rebuilds the text.
 */
package vn.kr.rington.maker.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import vn.kr.rington.maker.R

class SelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var labelView: String?
    var value: Float = 0f
        set(value) {
            field = value
            // Label "Speed" and value 1.5 give "Speed: 1.5"; value 0 drops the number, leaving
            // "Speed".
            this.text =
                listOfNotNull(labelView, if (value > 0) value.toString() else null).joinToString(
                    ": "
                )
        }


    init {
        context.obtainStyledAttributes(attrs, R.styleable.SelectorView).let {
            value = it.getFloat(R.styleable.SelectorView_value, 0f)
            labelView = it.getString(R.styleable.SelectorView_labelViewText)
            // Repeated here because assigning value above runs the setter before labelView has
            // been read.
            this.text =
                listOfNotNull(labelView, if (value > 0) value.toString() else null).joinToString(
                    ": "
                )
            it.recycle()
        }
    }

    fun isCustom() = labelView != null
}
