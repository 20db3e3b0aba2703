/*
 * Binds one merge-list row to an AudioMergerType item. It shows the file's name and duration and
 * swaps the static icon for the animated indicator while the item is playing. Taps go to lambdas
 * carried on the item: the icon and the whole row both call onClickPlayAudio with the bound
 * position, and the more button calls onMoreClick, also passing the button view itself. The row
 * background is tinted from the item's colour string.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import timber.log.Timber
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemAudioMergeBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AudioMergerViewHolder(itemView: View) : BaseViewHolder<MyViewType.AudioMergerType>(itemView) {
    private val binding by lazy { ItemAudioMergeBinding.bind(itemView) }
    override fun onBind(data: MyViewType.AudioMergerType, position: Int) {
        super.onBind(data, position)
        val audioFile = data.audioFile
        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.durationText
        binding.lottiePlayIndicator.visibility = if (data.isPlaying) VISIBLE else GONE
        binding.iconAudio.visibility = if (data.isPlaying) GONE else VISIBLE
        binding.iconAudio.click {
            data.onClickPlayAudio.invoke(position, audioFile)
        }
        binding.btnMore.click {
            data.onMoreClick.invoke(position, binding.btnMore ,audioFile)
        }
        binding.root.click {
            data.onClickPlayAudio.invoke(position, audioFile)
        }
        // An unparsable colour string is logged and leaves the background unchanged
        try {
            val backGround = binding.bgAudio.background
            // The safe cast means a background that is not a GradientDrawable is left untouched
            // rather than failing.
            val gradientDrawable = backGround as? GradientDrawable
            gradientDrawable?.setColor(Color.parseColor(data.colorBg))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
