/*
 * Shows the empty-list placeholder for a tool: the action button's visibility, icon and text all
 * come from extension functions on the item's toolType, and a tap passes that tool type to the
 * optional onGotoTool callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import androidx.core.view.isVisible
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.setDrawableStart
import vn.kr.rington.maker.databinding.ItemEmptyAudioBinding
import vn.kr.rington.maker.model.isShowActionEmpty
import vn.kr.rington.maker.model.toResIcon
import vn.kr.rington.maker.model.toToolTextEmpty
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class EmptyAudioViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.EmptyAudioType>(itemView) {
    private val binding by lazy {
        ItemEmptyAudioBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.EmptyAudioType, position: Int) {
        super.onBind(data, position)
        binding.btnGotoTool.isVisible = data.toolType.isShowActionEmpty()
        binding.btnGotoTool.click {
            // A null toolType returns from the click handler early, so onGotoTool is never called
            // without a tool, and a null onGotoTool makes the tap do nothing.
            data.onGotoTool?.invoke(data.toolType?:return@click)
        }
        binding.btnGotoTool.setDrawableStart(data.toolType.toResIcon())
        binding.btnGotoTool.text = data.toolType.toToolTextEmpty()

    }
}
