/*
 * Shows a native ad in a list row when the item carries one and hides the ad view otherwise, so
 * recycled rows never keep an earlier ad.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.maker.databinding.ItemAdAudioBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AdAudioViewHolder(itemView: View) : BaseViewHolder<MyViewType.AdAudioType>(itemView) {
    /**
     * Bound on first use and then reused for every later bind of this holder.
     */
    private val binding by lazy { ItemAdAudioBinding.bind(itemView) }

    override fun onBind(data: MyViewType.AdAudioType, position: Int) {
        super.onBind(data, position)
        if (data.nativeAd != null) {
            binding.myAdView.visible()
            // The property is read again here, so the assertion relies on it not changing after
            // the null check above.
            binding.myAdView.binViewNativeAd(data.nativeAd!!)
        } else {
            binding.myAdView.gone()
        }
    }
}
