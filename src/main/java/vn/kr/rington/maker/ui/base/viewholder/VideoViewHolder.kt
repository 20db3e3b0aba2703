/*
 * Binds one video item: the selection checkbox takes its state and visibility from the data, then
 * the duration, rounded thumbnail and name are filled in. Clicks are split between two callbacks,
 * with the checkbox calling onClickSelect and the whole row calling onClickVideo, both given the
 * bind position and the file.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.formatVideoTime
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.databinding.ItemVideoBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VideoViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.VideoType>(itemView) {

    private val binding by lazy {
        ItemVideoBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VideoType, position: Int) {
        super.onBind(data, position)
        val audioFile = data.audioFile

        // Only sets the view's selected state; nothing here changes it on click, so a new state
        // shows only after the item is bound again.
        binding.iconCheckbox.isSelected = data.isSelected
        // GONE rather than INVISIBLE, so the checkbox takes no space outside multi-select mode.
        binding.iconCheckbox.visibility = if (data.isMultipleSelect) View.VISIBLE else View.GONE

        binding.tvTimeVideo.text = audioFile.duration.formatVideoTime()

        binding.imgPhoto.loadRoundImage(audioFile.path, 8f.toPx())
        binding.tvFileName.text = audioFile.name

        binding.iconCheckbox.click {
            data.onClickSelect.invoke(position, audioFile)
        }

        binding.root.click {
            data.onClickVideo.invoke(position, audioFile)
        }
    }

}
