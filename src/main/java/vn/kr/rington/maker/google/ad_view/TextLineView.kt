/*
 * Custom FrameLayout holding one text label; it is filled from the view's first styled attribute
 * when inflated from XML and can be replaced later through setTextLineView.
 */
package vn.kr.rington.maker.google.ad_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.TextLineViewBinding

class TextLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding: TextLineViewBinding =
        TextLineViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TextLineView,
            defStyleAttr,
            0
        )

        try {
            // Recycling in finally returns the TypedArray even if reading throws; with no
            // attribute set, the label gets null text.
            binding.textLineView.text = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
    }

    fun setTextLineView(text:String){
        binding.textLineView.text = text
    }
}
