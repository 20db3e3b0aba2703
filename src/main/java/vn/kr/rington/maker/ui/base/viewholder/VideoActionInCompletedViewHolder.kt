/*
 * Binds the action row for a finished file. Four tool buttons each call data.onItemClick with
 * their own ToolType and the same audioFile. The share button passes that file to data.onShareFile
 * instead.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemVideoActionInCompletedBinding
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VideoActionInCompletedViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.VideoActionInCompletedType>(itemView) {

    private val binding by lazy {
        ItemVideoActionInCompletedBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VideoActionInCompletedType, position: Int) {
        super.onBind(data, position)
        // Read once and captured by every click lambda below, so each action receives the file of
        // the item bound here.
        val audioFile = data.audioFile
        binding.apply {
            // Each button maps to exactly one ToolType. For example, btnVideoToAudio sends
            // VIDEO_TO_MP3.
            btnVideoCutter.click {
                data.onItemClick.invoke(ToolType.VIDEO_CUTTER, audioFile)
            }
            btnVideoCompressor.click {
                data.onItemClick.invoke(ToolType.VIDEO_COMPRESSOR, audioFile)
            }
            btnVideoConverter.click {
                data.onItemClick.invoke(ToolType.VIDEO_CONVERTER, audioFile)
            }
            btnVideoToAudio.click {
                data.onItemClick.invoke(ToolType.VIDEO_TO_MP3, audioFile)
            }
            // Share skips onItemClick and takes only the file, with no ToolType.
            btnShare.click {
                data.onShareFile.invoke(audioFile)
            }
        }
    }
}
