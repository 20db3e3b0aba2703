/*
 * Binds one audio file row, where the selected state swaps the icon for a play indicator and a
 * highlighted background. Tapping the row asks the listener to play the file, and the more button
 * passes the same file to the listener's other handler.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemAudioFileBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AudioViewHolder(itemView: View) : BaseViewHolder<MyViewType.AudioType>(itemView) {

    private val binding: ItemAudioFileBinding by lazy {
        ItemAudioFileBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.AudioType, position: Int) {
        super.onBind(data, position)

        val audioFile = data.audioFile

        //Play indicator
        binding.lottiePlayIndicator.visibility = if (data.isSelected) View.VISIBLE else View.GONE

        //Background
        binding.bgAudio.visibility = if (data.isSelected) View.VISIBLE else View.GONE

        //Icon
        binding.iconAudio.visibility = if (data.isSelected) View.INVISIBLE else View.VISIBLE

        //Text
        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.fileInfoText

        //Action
        binding.btnMore.click { data.audioFileListener.clickToAudioFile(audioFile) }
        binding.root.click { data.audioFileListener.clickToPlayAudio(audioFile) }
    }
}
