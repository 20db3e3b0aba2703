/*
 * Binds a recent file row with a thumbnail, name and file info text.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadThumbnailAudio
import vn.kr.rington.common.extension.loadThumbnailVideo
import vn.kr.rington.maker.databinding.ItemRecentFileBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class RecentFileViewHolder(itemView: View) : BaseViewHolder<MyViewType.RecentFileType>(itemView) {
    private val binding: ItemRecentFileBinding by lazy { ItemRecentFileBinding.bind(itemView) }
    override fun onBind(data: MyViewType.RecentFileType, position: Int) {
        super.onBind(data, position)
        val audio = data.audioFile
        // Videos get a thumbnail from their file path, and audio gets one from its cover data
        // instead.
        if (audio.isVideo())
            binding.bgAudio.loadThumbnailVideo(audio.path)
        else
            binding.bgAudio.loadThumbnailAudio(audio.coverAudio)
        binding.audioName.text = audio.name
        binding.audioDuration.text = audio.fileInfoText

        // Both the more button and the row invoke the same onItemClick callback, so the two taps
        // are handled alike.
        binding.btnMore.click {
            data.onItemClick.invoke(audio)
        }

        binding.root.click {
            data.onItemClick.invoke(audio)
        }
    }
}
