/*
 * Binds one filter chip in a category filter row: the label is the item's toolType name resolved
 * with the view's context, its selected state copies the item, and a tap reports the adapter
 * position and tool type through onClickFilter.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemFilterCategoryBinding
import vn.kr.rington.maker.model.toName
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class FilterCategoryViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ItemFilterType>(itemView) {
    private val binding by lazy {
        ItemFilterCategoryBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.ItemFilterType, position: Int) {
        super.onBind(data, position)
        binding.nameCategory.isSelected = data.isSelected
        binding.nameCategory.text =
            data.toolType.toName(itemView.context)
        binding.nameCategory.click {
            data.onClickFilter.invoke(position, data.toolType)
        }

    }
}
