/*
 * Binds the home row of video tools: each of the seven buttons reports a fixed ToolType to the
 * onItemClick callback carried by the bound data, so the screen that owns the list decides which
 * tool to open. The holder keeps no state besides the lazily created binding, and the handlers are
 * attached again on each onBind using that call's callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemVideoMakerHomeBinding
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VideoMakerHomeViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.VideoMakerHomeType>(itemView) {

    /**
     * Created on the first onBind and reused for later binds of this same itemView.
     */
    private val binding by lazy {
        ItemVideoMakerHomeBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.VideoMakerHomeType, position: Int) {
        super.onBind(data, position)

        // Read once so every button handler below captures the same callback instance.
        val onItemClick = data.onItemClick

        binding.btnVideoCutter.click {
            onItemClick.invoke(ToolType.VIDEO_CUTTER)
        }

        binding.btnVideoConverter.click {
            onItemClick.invoke(ToolType.VIDEO_CONVERTER)
        }

        binding.btnVideoToMp3.click {
            onItemClick.invoke(ToolType.VIDEO_TO_MP3)
        }

        binding.btnSpeedVideo.click {
            onItemClick.invoke(ToolType.VIDEO_SPEED)
        }

        binding.btnVideoCompressor.click {
            onItemClick.invoke(ToolType.VIDEO_COMPRESSOR)
        }

        binding.btnVideoMerger.click {
            onItemClick.invoke(ToolType.MERGER_VIDEO)
        }

        binding.btnAudioConverter.click {
            onItemClick.invoke(ToolType.AUDIO_CONVERTER)
        }
    }

}
