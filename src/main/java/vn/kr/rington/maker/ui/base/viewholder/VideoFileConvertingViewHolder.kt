/*
 * Binds one converting-video row: a rounded thumbnail loaded from the file path, a status icon
 * chosen from the conversion result, a progress bar with a percentage label, the file name and
 * content text, and a row click that passes the file back through the item's callback. The binding
 * is created lazily from itemView the first time onBind touches it.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.toPx
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemVideoConvertingBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class VideoFileConvertingViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.ConvertingType>(itemView) {
    private val binding: ItemVideoConvertingBinding by lazy {
        ItemVideoConvertingBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.ConvertingType, position: Int) {
        super.onBind(data, position)
        val fileEntity = data.fileEntity
        binding.iconAudio.loadRoundImage(fileEntity.path, 8f.toPx())
        // Error is checked before success, so a result that reports both shows the error icon; any
        // other result clears the icon by setting resource 0.
        if (data.convertedData.isError()) {
            binding.iconError.setImageResource(R.drawable.icon_error)
        } else if (data.convertedData.isSuccess()) {
            binding.iconError.setImageResource(R.drawable.icon_success)
        } else {
            binding.iconError.setImageResource(0)
        }
        // Progress 0 or below hides both the bar and the label; progress 45, for example, shows
        // the bar at 45 and the text "45%".
        binding.prgProcessing.visibility =
            if (data.progress > 0) View.VISIBLE else View.GONE
        binding.txtProgress.visibility =
            if (data.progress > 0) View.VISIBLE else View.GONE
        binding.nameFolder.text = fileEntity.name
        binding.txtProgress.text = "${data.progress}%"
        binding.prgProcessing.progress = data.progress
        binding.content.text = data.fileEntity.getContent()
        binding.root.click { data.onItemClick(fileEntity) }
    }
}
