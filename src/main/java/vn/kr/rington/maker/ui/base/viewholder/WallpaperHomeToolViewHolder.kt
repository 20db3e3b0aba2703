package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemWallpaperToolHomeBinding
import vn.kr.rington.maker.model.toWallpaperHomeView
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class WallpaperHomeToolViewHolder(
    itemView: View
) : BaseViewHolder<MyViewType.WallpaperHomeToolType>(itemView) {
    private val binding by lazy {
        ItemWallpaperToolHomeBinding.bind(itemView)
    }

    private var builtData: MyViewType.WallpaperHomeToolType? = null

    override fun onBind(data: MyViewType.WallpaperHomeToolType, position: Int) {
        super.onBind(data, position)
        // Categories are rebuilt into the root view while refresh is set or when this holder has not
        // yet built this item. Clearing the flag keeps later rebinds of the same holder from rebuilding them.
        if (data.refresh || builtData !== data) {
            data.categories.toWallpaperHomeView(binding.rootView, data.callback)
            builtData = data
            data.refresh = false
        }

        binding.btnSeeAll.click {
            data.seeAllCallback.invoke()
        }
    }
}
