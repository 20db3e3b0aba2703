/*
 * Binds one speech-language row, setting the check icon, the row layout and the name to the same
 * selected state so that their selected-state styling stays in step.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemSpeechLanguageBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class SpeechLanguageViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.SpeechLanguageType>(itemView) {
    private val binding by lazy {
        ItemSpeechLanguageBinding.bind(itemView)
    }


    override fun onBind(data: MyViewType.SpeechLanguageType, position: Int) {
        super.onBind(data, position)
        val item = data.languageData
        binding.iconCheck.isSelected = data.isSelected
        binding.rootLayout.isSelected = data.isSelected
        binding.nameFlag.isSelected = data.isSelected
        binding.nameFlag.text = item.name
        // Tapping either the check icon or the name sends the same language to onLanguageClick;
        // the selected look changes only when the row is bound again.
        binding.iconCheck.click {
            data.onLanguageClick.invoke(item)
        }
        binding.nameFlag.click {
            data.onLanguageClick.invoke(item)
        }
    }
}
