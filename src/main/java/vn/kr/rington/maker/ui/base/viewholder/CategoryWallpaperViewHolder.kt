/*
 * Shows one wallpaper category, with its thumbnail image, the number from its size field and its
 * name. Tapping the row passes the whole category entity to the item's click callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadWallpaper
import vn.kr.rington.maker.databinding.ItemCategoryWallpaperBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class CategoryWallpaperViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.CategoryWallpaperType>(itemView) {

    private val binding: ItemCategoryWallpaperBinding by lazy {
        ItemCategoryWallpaperBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.CategoryWallpaperType, position: Int) {
        super.onBind(data, position)

        // The image source comes from calling getThumbnail on the entity, and size is shown as
        // plain text, so 12 appears as "12".
        binding.imageView.loadWallpaper(data.categoryWallpaperEntity.getThumbnail())
        binding.count.text = data.categoryWallpaperEntity.size.toString()
        binding.name.text = data.categoryWallpaperEntity.name

        //Click listener
        binding.root.click { data.onItemClick.invoke(data.categoryWallpaperEntity) }
    }
}
