/*
 * Binds one resolution option with its title and text, and draws a border only when it is
 * selected. A tap passes the option to onSelect. This holder reads selected only while binding, so
 * a new selection shows once the row is bound again.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemMergeResolutionBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class MergeResolutionViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ResolutionMergeType>(itemView) {
    private val binding by lazy { ItemMergeResolutionBinding.bind(itemView) }
    override fun onBind(data: MyViewType.ResolutionMergeType, position: Int) {
        super.onBind(data, position)
        // Resource 0 clears a border left by an earlier selected item bound to this holder.
        binding.rootLayout.setBackgroundResource(if (data.mergeResolution.selected) R.drawable.border_merge_resolution_selected else 0)
        binding.apply {
            text.setText(data.mergeResolution.title())
            content.setText(data.mergeResolution.text)
            rootLayout.click {
                data.onSelect(data.mergeResolution)
            }
        }
    }
}
