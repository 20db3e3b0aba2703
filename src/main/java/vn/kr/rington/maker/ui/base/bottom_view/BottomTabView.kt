/*
 * Shows one bottom tab by inflating an icon and a label. It fills them from the BottomTabView
 * styleable attributes.
 */
package vn.kr.rington.maker.ui.base.bottom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ViewBottomTabBinding

class BottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the tab's children are attached to it.
     */
    private var binding: ViewBottomTabBinding = ViewBottomTabBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BottomTabView, defStyleAttr, 0).run {
            try {
                // Styleable indices: 0 = tab icon, 1 = tab name
                binding.imvTabIcon.setImageResource(getResourceId(0, 0))
                // getString returns null if the name attribute is not set.
                binding.tvTabName.text =  getString(1)
            } finally {
                // This is in finally so the TypedArray is recycled even if binding throws.
                recycle()
            }
        }
    }
}
