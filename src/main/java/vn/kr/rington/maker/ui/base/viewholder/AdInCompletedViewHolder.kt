/*
 * Shows an ad in a list row, requested once when the holder is created.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.maker.databinding.ItemAdInCompletedBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AdInCompletedViewHolder(itemView: View) : BaseViewHolder<MyViewType.AdInCompletedType>(itemView) {
    private val binding by lazy { ItemAdInCompletedBinding.bind(itemView) }

    /**
     * Runs once per holder, not per bind, so the ad request is not repeated when the row is
     * reused.
     */
    init {
        binding.myAdView.showAdWithCache(
            "YOUR_AD_UNIT_ID",
            CacheAd.SCREEN.RESULT
        )
    }

    /**
     * Binding new data changes nothing in this row.
     */
    override fun onBind(data: MyViewType.AdInCompletedType, position: Int) {
        super.onBind(data, position)
    }


}
