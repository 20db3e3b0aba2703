/*
 * Binds one audio file row in a dialog list. It shows the file's name and duration text, and sends
 * taps on the row, the subtract button and the remove button to the matching callbacks in the
 * bound data, each given this row's file.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemAudioFileSelectInDialogBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType.AudioFileSelectInDialogType

class AudioFileSelectInDialogViewHolder(itemView: View) : BaseViewHolder<AudioFileSelectInDialogType>(itemView) {

    /**
     * Built lazily on first access, so the view lookup runs once per holder rather than on each
     * bind.
     */
    private val binding: ItemAudioFileSelectInDialogBinding by lazy {
        ItemAudioFileSelectInDialogBinding.bind(itemView)
    }

    override fun onBind(data: AudioFileSelectInDialogType, position: Int) {
        super.onBind(data, position)
        val audioFile = data.audioFile
        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.durationText

        binding.root.click {
            data.onItemClick.invoke(audioFile)
        }

        binding.btnSubtract.click {
            data.onSwapItem.invoke(audioFile)
        }

        binding.btnRemove.click {
            data.onRemoveItem.invoke(audioFile)
        }
    }
}
