/*
 * Shows the error state of a completed-work list and sends taps on the whole item, its home button
 * and its message to the same openHome callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemErrorInCompletedBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class ErrorInCompletedViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ErrorInCompletedType>(itemView) {
    private val binding by lazy {
        ItemErrorInCompletedBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.ErrorInCompletedType, position: Int) {
        super.onBind(data, position)
        binding.root.click {
            data.openHome.invoke()
        }
        // The button and the message get their own listeners, so a tap on either still calls
        // openHome even when it does not reach the root.
        binding.btnOpenHome.click {
            data.openHome.invoke()
        }
        binding.message.click {
            data.openHome.invoke()
        }

    }
}
