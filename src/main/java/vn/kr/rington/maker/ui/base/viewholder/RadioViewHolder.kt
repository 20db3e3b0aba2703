/*
 * Renders a selectable option row that shows its selection state and text, and reports a tap with
 * the option's data.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemRadioButtonBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class RadioViewHolder(itemView: View) : BaseViewHolder<MyViewType.RadioType>(itemView) {
    private val binding: ItemRadioButtonBinding by lazy { ItemRadioButtonBinding.bind(itemView) }
    override fun onBind(data: MyViewType.RadioType, position: Int) {
        super.onBind(data, position)
        // Selection state drives the icon's selected look, so the owner must rebind after changing
        // isSelected.
        binding.iconRadio.isSelected = data.radioData.isSelected
        binding.textDisplay.setText(data.radioData.textDisplay)
        // Taps are reported, not applied; the state changes only when the owner rebinds.
        binding.root.click {
            data.onItemClick.invoke(data.radioData)
        }
    }
}
