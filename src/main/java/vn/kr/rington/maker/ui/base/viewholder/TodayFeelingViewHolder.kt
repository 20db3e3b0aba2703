/*
 * Binds one mood option in a horizontal feeling picker. It shows the feeling's image on every row,
 * but makes its title take up space invisibly unless the row is selected. A tap hands the row
 * position back through onItemClick.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import androidx.core.view.isInvisible
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemTodayFeelingBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class TodayFeelingViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.TodayFeelingType>(itemView) {
    private val binding: ItemTodayFeelingBinding by lazy {
        ItemTodayFeelingBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.TodayFeelingType, position: Int) {
        super.onBind(data, position)

        // isInvisible, not gone, keeps the label's space so rows do not change height or shift
        // when the selection moves.
        binding.lblFeeling.isInvisible = !data.isSelected
        binding.imgFeeling.setImageResource(data.todayFeeling.imgFeeling)
        binding.lblFeeling.text = data.todayFeeling.title

        binding.root.click {
            // The position captured at bind time is passed, so the callback relies on the adapter
            // rebinding rows after it changes them.
            data.onItemClick(position)
        }

    }
}
