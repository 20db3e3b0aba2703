/*
 * Fills one contact row from a ContactManagerType item and reports taps anywhere on the row
 * through the item's onClickContact callback, passing the adapter position and the contact.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemContactManagerBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class ContactManagerViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ContactManagerType>(itemView) {
    private val binding by lazy {
        ItemContactManagerBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.ContactManagerType, position: Int) {
        super.onBind(data, position)
        val contactFile = data.contactFile
        binding.contactName.text = contactFile.name

        // An empty ringtoneName marks a contact with no ringtone of its own, so the default label
        // appears and the ringtone text falls back to ringtoneSystems.
        binding.lblDefault.visibility = if (contactFile.ringtoneName.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.ringtoneName.text =
            contactFile.ringtoneName.ifEmpty { data.ringtoneSystems }

        binding.root.click {
            data.onClickContact.invoke(position, contactFile)
        }
    }
}
