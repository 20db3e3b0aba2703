/*
 * Binds the home grid of tool buttons. Each tap goes to the bound item's onItemClick callback with
 * that button's ToolType, so whoever builds the RingtoneMakerHomeType item decides what each tool
 * opens.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemRingtoneMakerHomeNewBinding
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class RingtoneMakerHomeViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.RingtoneMakerHomeType>(itemView) {

    /**
     * Bound from itemView on first access only, so the layout's views are looked up once and
     * reused on every later bind of this holder.
     */
    private val binding: ItemRingtoneMakerHomeNewBinding by lazy {
        ItemRingtoneMakerHomeNewBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.RingtoneMakerHomeType, position: Int) {
        super.onBind(data, position)
        // Read once per bind, and each listener below passes its own fixed ToolType, e.g. tapping
        // btnMix calls onItemClick(ToolType.MIXER).
        val onItemClick = data.onItemClick
        binding.apply {
            btnCutter.click {
                onItemClick.invoke(ToolType.CUTTER)
            }
            btnMix.click {
                onItemClick.invoke(ToolType.MIXER)
            }
            btnMerge.click {
                onItemClick.invoke(ToolType.MERGER)
            }
            btnRecorder.click {
                onItemClick.invoke(ToolType.RECORDER)
            }
            btnVoiceChanger.click {
                onItemClick.invoke(ToolType.VOICE_CHANGER)
            }
            btnAudioConverter.click {
                onItemClick.invoke(ToolType.AUDIO_CONVERTER)
            }
            btnVocalRemover.click {
                onItemClick.invoke(ToolType.VOCAL_REMOVER)
            }
        }
    }
}
