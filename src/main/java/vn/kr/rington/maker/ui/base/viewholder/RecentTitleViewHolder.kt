/*
 * Shows the title row of the recent section in a list of MyViewType items; binding adds nothing
 * beyond what the base class onBind does.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.maker.databinding.ItemRecentTitleBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class RecentTitleViewHolder(itemView: View) : BaseViewHolder<MyViewType.RecentTitleType>(itemView) {

    private val binding: ItemRecentTitleBinding by lazy { ItemRecentTitleBinding.bind(itemView) }

    override fun onBind(data: MyViewType.RecentTitleType, position: Int) {
        super.onBind(data, position)

    }
}
