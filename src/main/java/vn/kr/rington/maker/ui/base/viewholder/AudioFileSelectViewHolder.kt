/*
 * Binds one selectable audio file row. The file's selected count drives the subtract button, the
 * checkbox and the count label. The tool type decides whether the checkbox shows, and the playing
 * flag and progress set the play or pause icon and the progress bar. Taps go to the data's
 * listener with the row position and file.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import androidx.core.view.isVisible
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.invisible
import vn.kr.rington.common.extension.visible
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemAudioFileSelectBinding
import vn.kr.rington.maker.model.isTypeMultipleSelect
import vn.kr.rington.maker.ui.base.adapater.MyViewType.AudioFileSelectType

class AudioFileSelectViewHolder(itemView: View) : BaseViewHolder<AudioFileSelectType>(itemView) {

    private val binding: ItemAudioFileSelectBinding by lazy {
        ItemAudioFileSelectBinding.bind(itemView)
    }

    override fun onBind(data: AudioFileSelectType, position: Int) {
        super.onBind(data, position)
        val audioClickListener = data.audioClickListener
        val audioFile = data.audioFile

        // A count above zero means the file is picked; e.g. 2 shows the subtract button, a
        // selected checkbox and the label "2", while 0 hides the button and blanks the label.
        binding.btnSubtract.isVisible = audioFile.sizeSelected > 0
        binding.btnCheckBox.isSelected = audioFile.sizeSelected > 0

        binding.txtNumberFileSelected.isSelected = audioFile.sizeSelected > 0
        binding.txtNumberFileSelected.text = if (audioFile.sizeSelected == 0) "" else "${audioFile.sizeSelected}"

        binding.btnCheckBox.isVisible = data.toolType.isTypeMultipleSelect()

        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.durationText

        if (data.playing) {
            binding.iconAudio.setImageResource(R.drawable.ic_pause_vector)
        } else {
            binding.iconAudio.setImageResource(R.drawable.ic_play_vector)
        }

        // The bar hides only when not playing and progress is not above zero, so a paused track
        // that has advanced keeps its bar visible.
        if (!data.playing && !(data.progress > 0.0f)) {
            binding.progressView.invisible()
        } else {
            binding.progressView.visible()
        }

        binding.progressView.setCurrentProgress(data.progress)

        binding.iconAudio.click {
            // Passes the inverse of the current playing flag, so a tap on a playing row asks to
            // pause and on an idle row asks to play.
            audioClickListener.onPlayAudio(position, audioFile, !data.playing)
        }

        binding.root.click {
            audioClickListener.onItemClick(position, audioFile)
        }

        binding.btnSubtract.click {
            audioClickListener.onSubtractFileSelected(position, audioFile)
        }

        binding.btnCheckBox.click {
            audioClickListener.onClickSelectAudio(position, audioFile)
        }
    }
}
