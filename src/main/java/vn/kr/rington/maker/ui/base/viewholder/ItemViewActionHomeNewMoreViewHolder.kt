package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.maker.databinding.ItemViewActionHomeMoreBinding
import vn.kr.rington.maker.model.listOfAudioEditor
import vn.kr.rington.maker.model.listOfVideoEditor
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
            listOfAudioEditor.toToolTypeHomeEditor(binding.rootView, data.onItemClick)
            listOfVideoEditor.toToolTypeHomeEditor(binding.rootViewVideo, data.onItemClick)
        }
        data.refresh = false
    }
}
