/*
 * Fills one wallpaper category tile: a see-all entry gets a bundled icon centred, and any other
 * entry gets its thumbnail loaded with rounded corners. The size and name are written for every
 * entry, and a tap hands the entity to the callback on the data item.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadImageCenter
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemWallpaperHomeBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class HomeWallpaperCategoryViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.HomeWallpaperCategoryType>(itemView) {

    private val binding: ItemWallpaperHomeBinding by lazy {
        ItemWallpaperHomeBinding.bind(
            itemView
        )
    }

    override fun onBind(data: MyViewType.HomeWallpaperCategoryType, position: Int) {
        super.onBind(data, position)
        // Both branches set the cover image, so a recycled tile never keeps a previous entry's
        // picture.
        if (data.categoryWallpaperEntity.isSeeAll()) {
            binding.coverCategory.loadImageCenter(R.drawable.icon_see_all)
        } else {
            binding.coverCategory.loadRoundImage(
                data.categoryWallpaperEntity.getThumbnail(),
                8f.toPx(),
            )
        }
        // The count text is shown for see-all tiles too, taken from the same size field.
        binding.lblCount.text = data.categoryWallpaperEntity.size.toString()
        binding.lblCategory.text = data.categoryWallpaperEntity.name
        binding.root.click {
            data.onItemClick(data.categoryWallpaperEntity)
        }
    }
}
