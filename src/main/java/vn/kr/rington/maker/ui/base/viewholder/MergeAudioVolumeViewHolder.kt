/*
 * Binds one merge-audio volume row. The text colour, the no-audio label and the wave view all
 * depend on whether the clip has audio. The check box mirrors checkedToVolume, and a tap on the
 * row is reported through onCheckToVolume instead of being changed here.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemMergeAudioVolumeBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class MergeAudioVolumeViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.MergeAudioVolumeType>(itemView) {
    /**
     * Bound to itemView on first use and then reused each time this recycled holder is bound
     * again.
     */
    private val binding by lazy { ItemMergeAudioVolumeBinding.bind(itemView) }
    override fun onBind(data: MyViewType.MergeAudioVolumeType, position: Int) {
        super.onBind(data, position)
        data.mergeAudioVolume.apply {
            binding.nameVideo.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (haveAudio) R.color.color_text_app_night else R.color.colorTextSubGrayLight
                )
            )
            binding.nameVideo.text = nameVideo
            binding.checkBox.isSelected = data.mergeAudioVolume.checkedToVolume
            binding.waveView.setData(start, end, total)
            binding.txtNoAudio.visibility = if (!haveAudio) View.VISIBLE else View.GONE
            // Without audio, the wave view's disable flag is forced to false whatever
            // checkedToVolume holds.
            if (!haveAudio) {
                binding.waveView.setNoAudio(true)
                binding.waveView.setViewDisable(false)
            } else {
                binding.waveView.setNoAudio(false)
                binding.waveView.setViewDisable(checkedToVolume)
            }
            // The listener is replaced on each bind, so it always reports the item now shown in
            // this row.
            binding.root.click {
                data.onCheckToVolume(this)
            }
        }
    }
}
