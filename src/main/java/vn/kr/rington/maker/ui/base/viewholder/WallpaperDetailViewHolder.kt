/*
 * Binds a wallpaper entry into a grid cell. It loads the entry's thumbnail URL into the image and
 * hands the whole entity to the item's callback when the cell is tapped.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadWallpaper
import vn.kr.rington.maker.databinding.ItemWallpaperBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class WallpaperDetailViewHolder(
    itemView: View,
) : BaseViewHolder<MyViewType.WallpaperDetailType>(itemView) {
    /**
     * Created on first access and reused on every later bind of this holder.
     */
    private val binding by lazy {
        ItemWallpaperBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.WallpaperDetailType, position: Int) {
        super.onBind(data, position)
        binding.run {
            imageView.loadWallpaper(data.wallpaperDetailEntity.getImageUrlThumbnail())
            root.click {
                data.onItemClick.invoke(data.wallpaperDetailEntity)
            }
        }
    }
}
