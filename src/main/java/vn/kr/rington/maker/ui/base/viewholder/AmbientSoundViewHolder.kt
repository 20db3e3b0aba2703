/*
 * Shows one ambient sound's name and icon, outlines it when selected and reports taps on the open
 * button to the item's callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemVoiceChangerBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AmbientSoundViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.AmbientSoundType>(itemView) {
    private val binding by lazy { ItemVoiceChangerBinding.bind(itemView) }

    override fun onBind(data: MyViewType.AmbientSoundType, position: Int) {
        super.onBind(data, position)
        // Resource 0 clears the background, so a recycled row does not keep the selected border.
        binding.llIcon.setBackgroundResource(
            if (data.isSelected) R.drawable.border_item_voice_change_selected else 0
        )
        binding.title.setText(data.ambientSound.nameEffect)
        binding.icon.setImageResource(data.ambientSound.iconEffect)

        // The handler is set again on every bind, so a tap reports the sound currently shown.
        binding.btnOpenFile.click {
            data.onItemClick(data.ambientSound)
        }

    }
}
