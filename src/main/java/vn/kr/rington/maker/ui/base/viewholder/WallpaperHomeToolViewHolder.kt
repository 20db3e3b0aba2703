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

    override fun onBind(data: MyViewType.WallpaperHomeToolType, position: Int) {
        super.onBind(data, position)
        // Categories are rebuilt into the root view only while refresh is set. Clearing the flag
        // on the item keeps later rebinds from rebuilding them.
        if (data.refresh) {
            data.categories.toWallpaperHomeView(binding.rootView, data.callback)
            data.refresh = false
        }

        binding.btnSeeAll.click {
            data.seeAllCallback.invoke()
        }
    }
}
