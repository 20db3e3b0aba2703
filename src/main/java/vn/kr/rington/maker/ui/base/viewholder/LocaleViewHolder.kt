/*
 * Shows one locale row labelled with locale.displayName, and data.isSelected drives the check, the
 * root layout and the name together. The check and the name forward the same locale to
 * onLanguageClick.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemSpeechLanguageBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class LocaleViewHolder(itemView: View) : BaseViewHolder<MyViewType.LocaleType>(itemView) {
    private val binding: ItemSpeechLanguageBinding by lazy {
        ItemSpeechLanguageBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.LocaleType, position: Int) {
        super.onBind(data, position)
        val locale = data.locale
        binding.iconCheck.isSelected = data.isSelected
        // All three views take the same flag, so the row background, the check and the text never
        // disagree about selection.
        binding.rootLayout.isSelected = data.isSelected
        binding.nameFlag.isSelected = data.isSelected
        binding.nameFlag.text = locale.displayName
        // Only the check and the name get click handlers here, and rootLayout gets none.
        binding.iconCheck.click {
            data.onLanguageClick.invoke(locale)
        }
        binding.nameFlag.click {
            data.onLanguageClick.invoke(locale)
        }
    }
}
