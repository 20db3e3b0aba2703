/*
 * Binds a home action card for a single tool type. VIDEO_TO_MP3 gets the video converter title,
 * description and icon, and every other tool type falls back to the audio cutter text and icon.
 * Both the call-to-action view and the whole root view send the same tool type to
 * data.onItemClick, so a tap on either one reaches the same handler.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemViewActionHomeBinding
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class ItemViewActionHomeNewViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.HomeActionNewType>(itemView) {

    private val binding: ItemViewActionHomeBinding by lazy { ItemViewActionHomeBinding.bind(itemView) }

    override fun onBind(data: MyViewType.HomeActionNewType, position: Int) {
        super.onBind(data, position)
        val toolType = data.toolType
        if (toolType == ToolType.VIDEO_TO_MP3) {
            binding.run {
                title.text = "Video Converter"
                content.text = "Video To Mp3, Video To Audio"
                iconView.setImageResource(R.drawable.icon_video_to_mp3_home_new)
            }
        } else {
            binding.run {
                title.text = "Audio Cutter"
                content.text = "Cutter and Trimmer Mp3, Audio"
                iconView.setImageResource(R.drawable.icon_cutter_home_new)
            }
        }
        // The click lambdas capture this bind's toolType and onItemClick, and they run on every
        // bind, so a recycled card reports the item it now shows.
        binding.run {
            callToActionView.click {
                data.onItemClick(toolType)
            }
            root.click {
                data.onItemClick(toolType)
            }
        }
    }
}
