/*
 * Shows one category entry: a rounded cover image loaded from its URL, the item count and the
 * display name. Tapping the row hands the whole category info back to the item's click callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.databinding.ItemCategoryInfoBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class CategoryInfoViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.CategoryInfoType>(itemView) {

    private val binding: ItemCategoryInfoBinding by lazy {
        ItemCategoryInfoBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.CategoryInfoType, position: Int) {
        super.onBind(data, position)

        binding.coverCategory.loadRoundImage(data.categoryInfo.coverUrl, 8f.toPx())

        // The count is converted with toString, so a count of 0 still shows as "0" rather than
        // being hidden.
        binding.lblCount.text = data.categoryInfo.count.toString()
        binding.lblCategory.text = data.categoryInfo.displayName

        //Click listener
        binding.root.click { data.onItemClick.invoke(data.categoryInfo) }
    }
}
