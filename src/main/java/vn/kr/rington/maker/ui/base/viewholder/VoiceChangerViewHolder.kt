/*
 * Binds a voice-change option into a list row: it shows the type's name and icon, outlines the row
 * when selected, and hands the option to the item's callback when the open button is tapped. A
 * missing drawable is only logged and does not stop the bind.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.content.res.Resources
import android.view.View

import timber.log.Timber

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemVoiceChangerBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VoiceChangerViewHolder(
    itemView: View
) : BaseViewHolder<MyViewType.VoiceChangeType>(itemView) {
    private val binding by lazy {
        ItemVoiceChangerBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VoiceChangeType, position: Int) {
        super.onBind(data, position)
        binding.run {
            title.text = data.voiceChangeData.voiceChangeType.rawName
            try {
                // Resource 0 clears the background, so a reused row drops an outline left from an
                // earlier selected item.
                llIcon.setBackgroundResource(if (data.isSelected) R.drawable.border_item_voice_change_selected else 0)
                icon.setImageResource(data.voiceChangeData.voiceChangeType.icon)
            } catch (e: Resources.NotFoundException) {
                Timber.e(e)
            }
            // Set again on every bind so a reused row reports the item it now shows.
            btnOpenFile.click {
                data.onItemClick.invoke(data.voiceChangeData)
            }
        }
    }
}
