/*
 * Binds the completed-result screen row. It fills the nested audio row's name and duration from
 * the bound file and wires two taps: the nested row plays the file and the home button opens home,
 * both through callbacks in the bound data.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemAudioInCompletedBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType.AudioInCompletedType

class AudioInCompletedViewHolder(itemView: View) : BaseViewHolder<AudioInCompletedType>(itemView) {

    private val binding: ItemAudioInCompletedBinding by lazy {
        ItemAudioInCompletedBinding.bind(itemView)
    }

    override fun onBind(data: AudioInCompletedType, position: Int) {
        super.onBind(data, position)
        binding.audioFileResult.apply {
            val audioFile = data.audioFile
            audioName.text = audioFile.name
            audioDuration.text = audioFile.durationText
            // The click is set on the nested layout's root, not this holder's root, so only the
            // audio row area triggers playback.
            root.click {
                data.onPlayAudio.invoke(audioFile)
            }
        }
        binding.btnHome.click {
            data.onOpenHome.invoke()
        }
    }
}
