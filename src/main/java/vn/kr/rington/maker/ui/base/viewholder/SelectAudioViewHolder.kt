/*
 * Binds one audio-file row in a selectable list, showing its name and duration, a tinted
 * play/pause icon, and a progress bar with a Lottie indicator. Which controls appear depends on
 * the selection mode. All state comes from the MyViewType.SelectAudioType given to onBind, and
 * every tap is passed to a callback held by that same item, so the adapter owns playback and
 * selection and must rebind the row to show any change.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.invisible
import vn.kr.rington.common.extension.visible
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemSelectAudioFileBinding
import vn.kr.rington.maker.model.SelectViewHolderType
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class SelectAudioViewHolder(itemView: View) : BaseViewHolder<MyViewType.SelectAudioType>(itemView) {
    private val binding by lazy { ItemSelectAudioFileBinding.bind(itemView) }

    /**
     * Palette indexed by data.positionColor, resolved once per holder from the item view's
     * context; an index outside 0..5 throws IndexOutOfBoundsException in onBind.
     */
    private val randomColor = listOf(
        ContextCompat.getColor(itemView.context, R.color.colorBaseRed),
        ContextCompat.getColor(itemView.context, R.color.orange_200),
        ContextCompat.getColor(itemView.context, R.color.colorBlue),
        ContextCompat.getColor(itemView.context, R.color.purple_200),
        ContextCompat.getColor(itemView.context, R.color.orange_500),
        ContextCompat.getColor(itemView.context, R.color.teal_200)
    )

    override fun onBind(data: MyViewType.SelectAudioType, position: Int) {
        super.onBind(data, position)
        val item = data.audioFile
        binding.audioName.text = item.name
        binding.audioDuration.text = item.durationText
        binding.iconAudio.setBackgroundResource(R.drawable.circle_background)
        binding.iconAudio.backgroundTintList = ColorStateList.valueOf(
            randomColor[data.positionColor]
        )
        if (data.isPlayAudio) {
            // Starts the animation only if it isn't already running, so rebinding a row that is
            // playing doesn't restart it.
            if (!binding.lottiePlayIndicator.isAnimating) {
                binding.lottiePlayIndicator.playAnimation()
            }
            binding.iconAudio.setImageResource(R.drawable.ic_pause_vector)
        } else {
            binding.lottiePlayIndicator.pauseAnimation()
            binding.iconAudio.setImageResource(R.drawable.ic_play_vector)
        }

        // A paused row whose progress is above zero keeps its bar and indicator shown; when
        // hidden, the bar keeps its layout space (invisible) while the indicator gives it up
        // (gone).
        if (data.isPlayAudio || data.progress > 0f) {
            binding.progressView.visible()
            binding.lottiePlayIndicator.visible()
        } else {
            binding.lottiePlayIndicator.gone()
            binding.progressView.invisible()
        }
        binding.iconCheck.click {
            // Passes the current selection state, not the toggled one, so the callback decides the
            // new state.
            data.onSelectAudio(data.isSelected, item)
        }
        binding.progressView.setCurrentProgress(data.progress)
        binding.iconCheck.isSelected = data.isSelected
        binding.iconCheck.visibility = if (data.selectType == SelectViewHolderType.MULTIPLE) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.btnDelete.visibility = if (data.selectType == SelectViewHolderType.SELECTED) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.root.click {
            // MULTIPLE and SELECTED rows open a preview; every other mode goes to the cutter.
            if (data.selectType == SelectViewHolderType.MULTIPLE
                || data.selectType == SelectViewHolderType.SELECTED
            ) {
                data.onPreview(item)
            } else {
                data.onSoundCutter(item)
            }
        }
        binding.iconAudio.click {
            // Requests the opposite of the bound playing state, using the position captured at
            // bind time.
            data.onPlayAudio(position, item, !data.isPlayAudio)
        }
        binding.btnDelete.click {
            data.onDeleteSelect(position, item)
        }
    }

    companion object
}
