/*
 * Fills one contact row from a ContactType item and sends its two tap targets to the shared
 * audioFileListener: the more button selects the contact, and a tap elsewhere on the row opens it.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemContactFileBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class ContactViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ContactType>(itemView) {
    private val binding by lazy {
        ItemContactFileBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.ContactType, position: Int) {
        super.onBind(data, position)
        val contactFile = data.contactFile
        binding.contactName.text = contactFile.name
        binding.contactNumber.text = contactFile.number
        // The selected state comes from the item, so the more button's selected look follows the
        // item on every rebind.
        binding.btnMore.isSelected = data.isSelected
        binding.ringtoneName.text = contactFile.ringtoneName
        binding.btnMore.click {
            data.audioFileListener.clickToSelectContact(contactFile)
        }
        binding.root.click {
            data.audioFileListener.clickToContactFile(contactFile)
        }


    }


}
