/*
 * Binds one tutorial page with its image, title and content text. The first page is also given two
 * icons drawn inside the text, made by covering single characters with ImageSpans. Every other
 * page gets the plain content, which also clears spans left from an earlier bind.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan.ALIGN_BASELINE
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemTutorialBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class TutorialViewHolder(itemView: View) : BaseViewHolder<MyViewType.TutorialType>(itemView) {
    private val binding: ItemTutorialBinding by lazy {
        ItemTutorialBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.TutorialType, position: Int) {
        super.onBind(data, position)
        binding.imgTutorial.setImageResource(data.idImage)
        binding.lblTitle.text = data.title
        // The icons depend only on the adapter position, so the tutorial item shown at position 0
        // must be the one whose text has room for them.
        when (position) {
            0 -> {
                // Inline zoom-in/zoom-out icons at fixed offsets of the first tutorial text
                val spannableStringBuilder = SpannableStringBuilder(data.content)
                val context = itemView.context
                val sizeIcon = 16f.toPx()
                var drawableZoomIn: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.ic_zoom_in)
                var drawableZoomOut: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.ic_zoom_out)
                // Bounds are in pixels: the zoom-in icon is 16dp wide and runs from 2dp to 16dp
                // down, while zoom-out runs from 4dp to 20dp, a full 16dp drop that sits it lower
                // against the baseline.
                drawableZoomIn?.setBounds(0, 2f.toPx(), sizeIcon, sizeIcon)
                drawableZoomOut?.setBounds(0, 4f.toPx(), sizeIcon, sizeIcon + 4f.toPx())

                drawableZoomIn?.let {
                    val imageSpan = ImageSpan(it, ALIGN_BASELINE)
                    // Each span replaces exactly one character, so the content must have at least
                    // 94 characters for both setSpan calls to stay in range.
                    spannableStringBuilder.setSpan(imageSpan, 67, 68, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                }
                drawableZoomOut?.let {
                    val imageSpan = ImageSpan(it, ALIGN_BASELINE)
                    spannableStringBuilder.setSpan(imageSpan, 93, 94, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                }

                binding.lblContent.text = spannableStringBuilder
            }
            else -> {
                // Assigning plain text here removes spans from position 0's earlier bind when this
                // holder is recycled.
                binding.lblContent.text = data.content
            }
        }
    }

}
