/*
 * Binds one voice choice into a list row. It copies the selection flag into the selected state of
 * three views, shows a network marker only when the voice needs a connection, and reports taps
 * with the row position.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemVoiceBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VoiceViewHolder(
    itemView: View
) : BaseViewHolder<MyViewType.VoiceType>(itemView) {
    private val binding by lazy {
        ItemVoiceBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VoiceType, position: Int) {
        super.onBind(data, position)
        val voice = data.voice
        binding.run {
            iconCheck.isSelected = data.isSelected
            rootLayout.isSelected = data.isSelected
            nameFlag.isSelected = data.isSelected
            requiresInternet.visibility = if (voice.isNetworkConnectionRequired) View.VISIBLE else View.GONE
            // The label counts from one, so position 0 shows "Voice 1".
            nameFlag.text = "Voice ${position + 1}"
            rootLayout.click {
                data.onVoiceClick.invoke(position, voice)
            }
        }
    }
}
