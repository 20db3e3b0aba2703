/*
 * Holds one home ad slot that uses no per-item data.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.maker.databinding.ItemActionHomeAdsBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class ItemActionHomeAdsViewHolder(itemView: View) : BaseViewHolder<MyViewType.HomeActionAdsNewType>(itemView) {
    private val binding: ItemActionHomeAdsBinding by lazy { ItemActionHomeAdsBinding.bind(itemView) }
    /**
     * The ad is requested once per holder at construction, which also creates the lazy binding.
     * Rebinding to another position does not request it again, since onBind only calls the base
     * method.
     */
    init {
        binding.myAdView.showHomeAd()
    }
    override fun onBind(data: MyViewType.HomeActionAdsNewType, position: Int) {
        super.onBind(data, position)

    }
}
