/*
 * Binds one aspect-ratio option: the icon, the label and a selection border come from mergeRatio.
 * A tap passes that option to onSelect, which is left to change the selection.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemMergeRatioBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class MergeRatioViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.MergeRatioType>(itemView) {
    private val binding by lazy { ItemMergeRatioBinding.bind(itemView) }
    override fun onBind(data: MyViewType.MergeRatioType, position: Int) {
        super.onBind(data, position)
        // Resource 0 removes the background, so a recycled row does not keep a border from an
        // earlier selected item.
        binding.rootLayout.setBackgroundResource(if (data.mergeRatio.selected) R.drawable.border_merge_ratio_selected else 0)
        binding.apply {
            icon.setImageResource(data.mergeRatio.icon)
            text.setText(data.mergeRatio.correctText())
            rootLayout.click {
                data.onSelect(data.mergeRatio)
            }
        }
    }
}
