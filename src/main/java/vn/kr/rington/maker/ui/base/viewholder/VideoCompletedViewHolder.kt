/*
 * Shows one completed file row. The row flags an empty path with an error icon and swaps the
 * thumbnail for a play indicator when data.isSelected is set. It loads the thumbnail from either
 * the file path or its cover, and fills in the name and info text. Both the more button and the
 * whole row send the file to data.onPlayAudio.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadUrlInCompleted
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemVideoFileCompletedBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VideoCompletedViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.VideoCompletedType>(itemView) {
    private val binding by lazy {
        ItemVideoFileCompletedBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VideoCompletedType, position: Int) {
        super.onBind(data, position)
        binding.apply {
            val audioFile = data.audioFile
            // An empty path shows icon_error, and any other path shows icon_more. The button stays
            // clickable in both cases.
            btnMore.setImageResource(
                if (audioFile.path.isEmpty()) {
                    R.drawable.icon_error
                } else {
                    R.drawable.icon_more
                }
            )
            // When isSelected is true, the indicator is shown and the icon is hidden but still
            // takes up its space. When it is false, the indicator is gone and the icon is shown.
            lottiePlayIndicator.isVisible = data.isSelected
            iconAudio.isInvisible = data.isSelected

            // Videos load their image from path, and other files load theirs from coverAudio.
            if (audioFile.isVideo()) {
                iconAudio.loadUrlInCompleted(
                    audioFile.path,
                    vn.kr.rington.common.R.dimen.space_8dp
                )
            } else {
                iconAudio.loadUrlInCompleted(
                    audioFile.coverAudio,
                    vn.kr.rington.common.R.dimen.space_8dp
                )
            }
            audioName.text = audioFile.name
            audioDuration.text = audioFile.fileInfoText
            // Tapping this button and tapping the row do the same thing.
            btnMore.click {
                data.onPlayAudio.invoke(audioFile)
            }

            root.click {
                data.onPlayAudio.invoke(audioFile)
            }
        }
    }
}
