/*
 * Binds the finished-video row: the player is set up once per holder, and each bind loads the new
 * file path, shows the name and duration text, and connects the home button to openHome.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemVideoInCompletedBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VideoInCompletedViewHolder(
    itemView: View,
) : BaseViewHolder<MyViewType.VideoInCompletedType>(itemView) {
    private val binding: ItemVideoInCompletedBinding by lazy {
        ItemVideoInCompletedBinding.bind(itemView)
    }


    /**
     * Runs at construction, so it always comes before the setVideoPath call in onBind and is not
     * repeated when the holder is reused.
     */
    init {
        binding.videoView.initializePlayer()
    }

    override fun onBind(data: MyViewType.VideoInCompletedType, position: Int) {
        super.onBind(data, position)
        val audioFile = data.audioFile
        binding.videoView.setVideoPath(audioFile.path)
        binding.videoName.text = audioFile.name
        binding.videoInfo.text = audioFile.durationText
        binding.btnHome.click {
            data.openHome()
        }
    }

}
