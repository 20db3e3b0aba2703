package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.maker.databinding.ItemViewActionHomeMoreBinding
import vn.kr.rington.maker.model.getListOfAudioEditor
import vn.kr.rington.maker.model.getListOfVideoEditor
import vn.kr.rington.maker.model.toToolTypeHomeEditor
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class ItemViewActionHomeNewMoreViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.HomeActionNewMoreType>(itemView) {

    private val binding: ItemViewActionHomeMoreBinding by lazy { ItemViewActionHomeMoreBinding.bind(itemView) }

    override fun onBind(data: MyViewType.HomeActionNewMoreType, position: Int) {
        super.onBind(data, position)
        // The tool rows are built only while data.refresh is true. Clearing it afterwards makes a
        // later bind of the same item object skip both toToolTypeHomeEditor calls.
        if (data.refresh) {
            getListOfAudioEditor().toToolTypeHomeEditor(binding.rootView, data.onItemClick)
            getListOfVideoEditor().toToolTypeHomeEditor(binding.rootViewVideo, data.onItemClick)
        }
        data.refresh = false
    }
}
