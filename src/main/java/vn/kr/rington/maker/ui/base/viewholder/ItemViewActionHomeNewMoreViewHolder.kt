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

    private var toolsBuilt = false

    override fun onBind(data: MyViewType.HomeActionNewMoreType, position: Int) {
        super.onBind(data, position)
        // The tool rows are built while data.refresh is true, or when this holder has not built
        // them yet, so a fresh holder bound to an already shown item still gets its rows.
        if (data.refresh || !toolsBuilt) {
            getListOfAudioEditor().toToolTypeHomeEditor(binding.rootView, data.onItemClick)
            getListOfVideoEditor().toToolTypeHomeEditor(binding.rootViewVideo, data.onItemClick)
            toolsBuilt = true
        }
        data.refresh = false
    }
}
