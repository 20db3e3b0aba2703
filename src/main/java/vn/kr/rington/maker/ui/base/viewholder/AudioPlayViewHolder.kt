/*
 * Binds a local audio-file row, showing the file's name and duration. When the item is selected,
 * the animated indicator replaces the icon. Taps go to the item's clickToAudio listener: the more
 * button calls clickToAudioFile, and the row calls clickToPlayAudio.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemAudioFileBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AudioPlayViewHolder(itemView: View) : BaseViewHolder<MyViewType.AudioPlayType>(itemView) {
    private val binding by lazy { ItemAudioFileBinding.bind(itemView) }
    override fun onBind(data: MyViewType.AudioPlayType, position: Int) {
        super.onBind(data, position)
        val audioFile = data.data
        binding.lottiePlayIndicator.visibility = if (data.isSelected) VISIBLE else GONE
        // INVISIBLE keeps the icon's space while the indicator shows, so the text does not shift.
        binding.iconAudio.visibility = if (data.isSelected) INVISIBLE else VISIBLE
        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.durationText
        binding.btnMore.click {
            data.clickToAudio.clickToAudioFile(audioFile)
        }
        binding.root.click {
            data.clickToAudio.clickToPlayAudio(audioFile)
        }
    }
}
