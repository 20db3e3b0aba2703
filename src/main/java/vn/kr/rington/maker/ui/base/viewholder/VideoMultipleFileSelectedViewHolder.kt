/*
 * Shows one chosen video in a multi-select list with a rounded thumbnail loaded from its path, an
 * info line and its name, plus a delete button that hands the row back through onRemoveFile so the
 * owner can remove it.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.databinding.ItemVideoMultipleSelectBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VideoMultipleFileSelectedViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.VideoMultipleFileSelectedType>(itemView) {

    private val binding by lazy {
        ItemVideoMultipleSelectBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VideoMultipleFileSelectedType, position: Int) {
        super.onBind(data, position)

        val videoFile = data.videoFile

        // The corner radius is 8 converted to pixels with toPx.
        binding.thumbnailVideo.loadRoundImage(videoFile.path, 8f.toPx())
        binding.videoInfo.text = videoFile.contentInPLayVideo
        binding.videoName.text = videoFile.name

        // Sends the position passed to this onBind along with the file.
        binding.btnDelete.click {
            data.onRemoveFile.invoke(position, data.videoFile)
        }
    }


}
