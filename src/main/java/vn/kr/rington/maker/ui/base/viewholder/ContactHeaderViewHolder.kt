/*
 * Shows the item's group name as the title text and sets no click handler, so this header row has
 * no tap action of its own.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.maker.databinding.ItemContactHeaderBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class ContactHeaderViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ContactHeaderType>(itemView) {

    private val binding: ItemContactHeaderBinding by lazy {
        ItemContactHeaderBinding.bind(itemView)
    }

    /**
     * Only the title is rebound; every other view in the header keeps what its layout defines.
     */
    override fun onBind(data: MyViewType.ContactHeaderType, position: Int) {
        super.onBind(data, position)

        binding.title.text = data.groupName
    }
}
