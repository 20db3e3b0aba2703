/*
 * Binds a folder row that shows only the folder name and sends taps, with the bound position and
 * folder, to the callback stored on the data item.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemFolderAudioBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class FolderAudioFileViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.FolderAudioFileType>(itemView) {
    /**
     * The binding is created on first access and then reused by every later onBind of this
     * recycled holder.
     */
    private val binding: ItemFolderAudioBinding by lazy { ItemFolderAudioBinding.bind(itemView) }

    override fun onBind(data: MyViewType.FolderAudioFileType, position: Int) {
        super.onBind(data, position)
        val item = data.folderAudio
        binding.nameFolder.text = item.folderName
        binding.root.click {
            data.onItemClick(position, item)
        }
    }
}
