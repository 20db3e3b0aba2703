/*
 * Fills one online ringtone category tile, choosing between a see-all tile and a regular category
 * tile. The see-all case shows a bundled icon centred and an album icon beside the count. Any
 * other category loads its cover URL with rounded corners and an audio icon. The count and display
 * name are set in both cases, and a tap hands the category to the data item's callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadImageCenter
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.setDrawableEnd
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemOnlineRingtoneHomeBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class HomeOnlineRingtoneCategoryViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.HomeOnlineRingtoneCategoryType>(itemView) {

    private val binding: ItemOnlineRingtoneHomeBinding by lazy {
        ItemOnlineRingtoneHomeBinding.bind(
            itemView
        )
    }

    override fun onBind(data: MyViewType.HomeOnlineRingtoneCategoryType, position: Int) {
        super.onBind(data, position)
        // Each branch sets both the cover and the end drawable, so a recycled view never keeps the
        // other case's images.
        if (data.categoryInfo.isSeeAll()) {
            binding.coverCategory.loadImageCenter(R.drawable.icon_see_all)
            binding.lblCount.setDrawableEnd(R.drawable.icon_album_audio)
        } else {
            binding.coverCategory.loadRoundImage(
                data.categoryInfo.coverUrl,
                8f.toPx(),
            )
            binding.lblCount.setDrawableEnd(R.drawable.icon_audio_8)
        }
        binding.lblCount.text = data.categoryInfo.count.toString()
        binding.lblCategory.text = data.categoryInfo.displayName
        // The callback receives only the category, not the position.
        binding.root.click {
            data.onItemClick(data.categoryInfo)
        }
    }
}
