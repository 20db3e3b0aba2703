/*
 * Shows one language row with a flag icon, a name and a check mark whose selected state follows
 * data.isSelected. The check, the flag and the name each pass the same languageData to
 * onLanguageClick, so a tap anywhere on those three views has the same effect.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemLanguageBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class LanguageViewHolder(itemView: View) : BaseViewHolder<MyViewType.LanguageType>(itemView) {
    private val binding: ItemLanguageBinding by lazy {
        ItemLanguageBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.LanguageType, position: Int) {
        super.onBind(data, position)
        val language = data.languageData
        // This is set on every bind, so a recycled row loses the check state of the item it showed
        // before.
        binding.iconCheck.isSelected = data.isSelected
        binding.iconFlag.setImageResource(language.icon)
        binding.nameFlag.setText(language.text)
        binding.iconCheck.click {
            data.onLanguageClick.invoke(language)
        }
        binding.iconFlag.click {
            data.onLanguageClick.invoke(language)
        }
        binding.nameFlag.click {
            data.onLanguageClick.invoke(language)
        }
    }
}
