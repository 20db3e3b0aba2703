/*
 * Binds one media file row, showing its name, duration text and an image loaded from the file
 * path. A tap on the row passes the file to onClickVideo. The more button opens a popup menu, and
 * the event chosen there goes to clickAction together with the row position and the file.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import unnamed.showPopupMenuAudioFile
import vn.kr.rington.common.R
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.databinding.ItemNewVideoPlayBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class NewVideoPlayViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.NewVideoPlayType>(itemView) {
    /**
     * Bound on first access and then reused on every later bind of this recycled view.
     */
    private val binding: ItemNewVideoPlayBinding by lazy { ItemNewVideoPlayBinding.bind(itemView) }
    override fun onBind(data: MyViewType.NewVideoPlayType, position: Int) {
        super.onBind(data, position)
        val audio = data.file
        binding.audioName.text = audio.name
        binding.audioDuration.text = audio.durationText
        // The second argument is the space_8dp dimension, converted to pixels for the current
        // screen density.
        binding.iconAudio.loadRoundImage(audio.path, itemView.resources.getDimensionPixelSize(R.dimen.space_8dp))

        binding.root.click {
            data.onClickVideo.invoke(audio)
        }
        setupActionDownloaded(position, audio, data.clickAction)
    }

    private fun setupActionDownloaded(
        position: Int,
        audio: AudioFile,
        onClickAction: Fun3Callback<Int, EventClickAudio, AudioFile>
    ) {
        binding.btnMore.click {
            // Menu options depend on whether the item is a video and whether its file is writable.
            // The chosen event is forwarded with the position captured at bind time.
            showPopupMenuAudioFile(audio.isVideo(), audio.file.canWrite(), binding.btnMore) {
                onClickAction.invoke(position, it, audio)
            }
        }

    }
}
