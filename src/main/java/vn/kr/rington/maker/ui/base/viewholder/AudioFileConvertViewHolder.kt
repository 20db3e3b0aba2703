/*
 * Shows one audio file's duration and name in a list of files set up for conversion, and reports a
 * tap on the trailing icon as a removal request for that file.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemAudioConfigConvertBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AudioFileConvertViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.AudioFileConvertType>(itemView) {

    private val binding by lazy {
        ItemAudioConfigConvertBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.AudioFileConvertType, position: Int) {
        super.onBind(data, position)
        val value = data.audioFile
        binding.content.text = value.durationText
        binding.nameFolder.text = value.name
        // Both position and value are captured at bind time, so the callback gets the index this
        // item had when it was last bound.
        binding.icNext.click {
            data.onRemoveFile(position, value)
        }
    }

}
