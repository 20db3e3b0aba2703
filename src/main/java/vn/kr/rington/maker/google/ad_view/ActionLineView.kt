/*
 * Custom FrameLayout row with a text label and an arrow icon. The label's text and color come from
 * XML attributes when the view is built, and the label can later be changed or wired to click
 * callbacks.
 */
package vn.kr.rington.maker.google.ad_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActionLineViewBinding

class ActionLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so the inflated views already exist when the attributes are
     * applied.
     */
    private val binding: ActionLineViewBinding =
        ActionLineViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ActionLineView,
            defStyleAttr,
            0
        )

        try {
            // Indexes 0 and 1 follow the attribute order of R.styleable.ActionLineView; a missing
            // text attribute gives null, which leaves the label empty.
            binding.textActionView.text = typedArray.getString(0)
            // Falls back to the shared colorTextView color when no color attribute is set.
            binding.textActionView.setTextColor(
                typedArray.getColor(
                    1,
                    ContextCompat.getColor(context, vn.kr.rington.common.R.color.colorTextView)
                )
            )
        } finally {
            typedArray.recycle()
        }
    }

    fun setTextActionView(text: String) {
        binding.textActionView.text = text
    }

    /**
     * With a null callback, taps on the label are still handled but do nothing.
     */
    fun setCancelClick(callBack: (() -> Unit)? = null) {
        binding.textActionView.click {
            callBack?.invoke()
        }
    }

    fun setArrowClick(callBack: (() -> Unit)? = null) {
        binding.iconArrow.click {
            callBack?.invoke()
        }
    }
}
