/*
 * Binds one row of the multiple video-to-MP3 list from an audio file and its video editor. It
 * shows a rounded thumbnail, the name, the chosen export format, and either the cut time range or
 * the default content. The more button opens a popup menu, and the chosen action is sent back to
 * onMoreAction together with both objects.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import unnamed.showPopupMenuMultipleVideoToMp3
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.setDrawableEnd
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemMultipleVideoToMp3Binding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class MultipleVideoToMp3ViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.MultipleVideoToMp3Type>(itemView) {
    private val binding by lazy { ItemMultipleVideoToMp3Binding.bind(itemView) }
    override fun onBind(data: MyViewType.MultipleVideoToMp3Type, position: Int) {
        super.onBind(data, position)
        // The file@ label lets the popup callback name the audio file as this@file, while
        // this@apply refers to the inner video editor.
        data.audioFile.apply file@{
            data.videoEditor.apply {
                // Evaluated once, so the content text and the end drawable always agree; resource
                // 0 clears the drawable.
                val hasCutter = hasCutter(duration)
                binding.thumbnailFolder.loadRoundImage(path, 8f.toPx())
                binding.content.text =
                    if (hasCutter) formatTime() else contentForMultipleVideoToMp3
                binding.txtExportExtension.setDrawableEnd(if (hasCutter) R.drawable.icon_cut_video_converter else 0)
                binding.nameFolder.text = name
                binding.txtExportExtension.text = data.audioFormatText
                binding.icNext.click {
                    showPopupMenuMultipleVideoToMp3(binding.icNext) { it ->
                        data.onMoreAction(
                            it,
                            this@file,
                            this@apply
                        )
                    }
                }
            }
        }
    }
}
