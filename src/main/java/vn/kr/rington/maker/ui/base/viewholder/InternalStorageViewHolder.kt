/*
 * Shows an internal storage row: a progress bar filled from getPercentStore and a summary text
 * from getInfoStorage, both read when the row is bound rather than carried in the data item. A tap
 * calls clickToInternalStorage on the listener held by the data item.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.getInfoStorage
import vn.kr.rington.common.extension.getPercentStore
import vn.kr.rington.maker.databinding.ItemInternalStorageBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class InternalStorageViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.InternalStorageType>(itemView) {
    private val binding: ItemInternalStorageBinding by lazy {
        ItemInternalStorageBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.InternalStorageType, position: Int) {
        super.onBind(data, position)
        // Storage figures are read again on every bind, so the row only updates when the adapter
        // rebinds it.
        val percent = getPercentStore()
        binding.iconPro.setProgress(percent)
        binding.txtContentRemoveAds.text = getInfoStorage()
        binding.root.click {
            data.audioFileListener.clickToInternalStorage()
        }
    }

}
