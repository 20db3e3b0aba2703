/*
 * Holds a row that only takes up space; binding shows no data.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.maker.databinding.ItemPaddingBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class PaddingViewHolder(itemView: View) : BaseViewHolder<MyViewType.PaddingType>(itemView) {
    private val binding: ItemPaddingBinding by lazy { ItemPaddingBinding.bind(itemView) }
    /**
     * Only the base bind runs here; the padding type carries nothing to display.
     */
    override fun onBind(data: MyViewType.PaddingType, position: Int) {
        super.onBind(data, position)

    }
}
