/*
 * Binds the online ringtone section of the home list: categories are drawn into rootView with the
 * item's click callback, and the see-all button calls data.seeAll.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemRingtoneOnlineHomeBinding
import vn.kr.rington.maker.model.toRingtoneHomeView
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class RingtoneOnlineHomeHomeViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.RingtoneOnlineHomeType>(itemView) {

    private val binding: ItemRingtoneOnlineHomeBinding by lazy {
        ItemRingtoneOnlineHomeBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.RingtoneOnlineHomeType, position: Int) {
        super.onBind(data, position)
        // Clearing refresh after the build means later binds of the same item skip redrawing the
        // categories until refresh is set true again.
        if (data.refresh) {
            data.categories.toRingtoneHomeView(binding.rootView, data.onItemClick)
            data.refresh = false
        }
        binding.apply {
            btnSeeAll.click {
                data.seeAll.invoke()
            }
        }
    }
}
