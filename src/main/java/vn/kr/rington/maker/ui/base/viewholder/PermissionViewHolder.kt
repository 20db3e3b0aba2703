/*
 * Shows a permission prompt row whose button hands control back to the owner through the item's
 * onAllowClick callback.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemPermissionBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class PermissionViewHolder(itemView: View) : BaseViewHolder<MyViewType.PermissionType>(itemView) {
    private val binding: ItemPermissionBinding by lazy { ItemPermissionBinding.bind(itemView) }
    override fun onBind(data: MyViewType.PermissionType, position: Int) {
        super.onBind(data, position)

        // Nothing is requested here; the callback decides how the permission is asked for.
        binding.btnRequestPermission.click {
            data.onAllowClick.invoke()
        }
    }
}
