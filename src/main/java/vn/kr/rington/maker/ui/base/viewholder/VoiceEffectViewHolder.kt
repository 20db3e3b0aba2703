/*
 * Binds a voice effect into the same row layout as the voice-change list: it shows the selection
 * outline and the effect name, loads the icon from its resource id, and hands the effect to the
 * item's callback when the open button is tapped.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadImage
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemVoiceChangerBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VoiceEffectViewHolder(
    itemView: View,
) : BaseViewHolder<MyViewType.VoiceEffectType>(itemView) {
    private val binding by lazy {
        ItemVoiceChangerBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VoiceEffectType, position: Int) {
        super.onBind(data, position)
        binding.run {
            // Passing 0 removes any outline left from a selected item this row showed before.
            llIcon.setBackgroundResource(if (data.isSelected) R.drawable.border_item_voice_change_selected else 0)
            title.text = data.voiceEffect.name
            icon.loadImage(data.voiceEffect.iconResId)
            binding.btnOpenFile.click {
                data.onItemClick.invoke(data.voiceEffect)
            }
        }
    }

}
