/*
 * Binds a thumbnail row for a chosen video: the mute button appears only when showMute is set, and
 * a selected item gets a red border and a visible delete button. The delete button and the row
 * itself both pass the bound position and the video file to the item's callbacks.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.R
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.databinding.ItemVideoFileSelectedBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VideoFileSelectedViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.VideoFileSelectedType>(itemView) {
    private val binding: ItemVideoFileSelectedBinding by lazy {
        ItemVideoFileSelectedBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VideoFileSelectedType, position: Int) {
        super.onBind(data, position)
        val videoFile = data.videoFile
        binding.btnMute.visibility = if (data.showMute) View.VISIBLE else View.GONE
        binding.llThumbnailVideo.setBackgroundResource(if (data.selected) R.drawable.border_red else 0)
        // INVISIBLE rather than GONE keeps the delete button's space, so selected and unselected
        // thumbnails share the same layout.
        binding.btnDelete.visibility = if (!data.selected) View.INVISIBLE else View.VISIBLE
        binding.thumbnailVideo.loadRoundImage(videoFile.path, 8f.toPx())
        binding.btnDelete.click { data.onRemoveFile(position, data.videoFile) }
        binding.root.click { data.onFileSelect(position, data.videoFile) }
    }
}
