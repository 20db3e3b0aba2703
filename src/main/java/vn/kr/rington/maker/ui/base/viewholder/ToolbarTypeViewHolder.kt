/*
 * Binds the toolbar row, which shows no item data; its only job is to route taps on the home
 * button to the item's onOpenHome callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemToolbarTypeBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class ToolbarTypeViewHolder(itemView: View) : BaseViewHolder<MyViewType.ToolBarType>(itemView) {
    private val binding: ItemToolbarTypeBinding by lazy {
        ItemToolbarTypeBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.ToolBarType, position: Int) {
        super.onBind(data, position)
        // The listener is set again on each bind, so a recycled holder always calls the current
        // item's callback.
        binding.btnHome.click {
            data.onOpenHome.invoke()
        }


    }

}
