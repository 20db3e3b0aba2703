/*
 * Binds one folder row in a list, showing the folder's name and its length value as text, and
 * sends taps back through the callback carried on the data item.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemFolderAudioNewBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class FolderAudioFileNewViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.FolderAudioFileNewType>(itemView) {
    private val binding: ItemFolderAudioNewBinding by lazy { ItemFolderAudioNewBinding.bind(itemView) }

    override fun onBind(data: MyViewType.FolderAudioFileNewType, position: Int) {
        super.onBind(data, position)
        val item = data.folderAudio
        binding.nameFolder.text = item.nameFolder
        binding.numberFileInFolder.text = item.length.toString()

        // The handler captures the position given to this bind, so the callback gets the position
        // as of the last bind along with the folder object.
        binding.root.click {
            data.onItemClick(position, item)
        }
    }
}
