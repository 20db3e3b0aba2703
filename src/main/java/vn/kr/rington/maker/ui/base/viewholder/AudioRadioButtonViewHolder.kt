/*
 * Binds one selectable audio row with its name and duration text, a tinted circular play or pause
 * icon, a progress bar with a Lottie play indicator, and a check mark. Taps do not change the
 * views here; they report the toggled selection or play state to callbacks carried in the bound
 * item, which must rebind the row to show the change.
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
import vn.kr.rington.maker.databinding.ItemAudioRadioButtonBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AudioRadioButtonViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.AudioRadioButtonType>(itemView) {

    /**
     * Created on first access, so the layout is bound to itemView once and reused on every later
     * bind.
     */
    private val binding: ItemAudioRadioButtonBinding by lazy {
        ItemAudioRadioButtonBinding.bind(itemView)
    }

    /**
     * Resolved once per holder from itemView's context. data.positionColor indexes this six-entry
     * list, so it must be 0 to 5; for example, 3 tints the icon with purple_200.
     */
    private val randomColor = listOf(
        ContextCompat.getColor(itemView.context, R.color.colorBaseRed),
        ContextCompat.getColor(itemView.context, R.color.orange_200),
        ContextCompat.getColor(itemView.context, R.color.colorBlue),
        ContextCompat.getColor(itemView.context, R.color.purple_200),
        ContextCompat.getColor(itemView.context, R.color.orange_500),
        ContextCompat.getColor(itemView.context, R.color.teal_200),
    )

    override fun onBind(data: MyViewType.AudioRadioButtonType, position: Int) {
        super.onBind(data, position)

        val audioFile = data.data

        //Text
        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.durationText

        //Icon
        binding.iconAudio.apply {
            setBackgroundResource(R.drawable.circle_background)
            backgroundTintList = ColorStateList.valueOf(randomColor[data.positionColor])
        }

        if (data.isPlayAudio) {
            // Skips the call while the indicator is already animating, so rebinding a row that is
            // playing does not call playAnimation again.
            if (!binding.lottiePlayIndicator.isAnimating) binding.lottiePlayIndicator.playAnimation()
            binding.iconAudio.setImageResource(R.drawable.ic_pause_vector)
        } else {
            binding.lottiePlayIndicator.pauseAnimation()
            binding.iconAudio.setImageResource(R.drawable.ic_play_vector)
        }

        // A paused row with progress, such as 0.4, keeps the bar and the paused indicator shown.
        // With 0 progress, the indicator is removed from the layout while the bar keeps its space.
        if (data.isPlayAudio || data.progress > 0f) {
            binding.progressView.visible()
            binding.lottiePlayIndicator.visible()
        } else {
            binding.lottiePlayIndicator.gone()
            binding.progressView.invisible()
        }

        binding.progressView.setCurrentProgress(data.progress)

        //Check
        binding.iconCheck.isSelected = data.isSelected

        //Event
        binding.root.click { data.onSelectRingtone.invoke(!data.isSelected, position, data.data) }
        // Both callbacks receive the position from this bind and the inverse of the current flag.
        // The holder never updates its own views on a tap.
        binding.iconAudio.click { data.onPlayAudio.invoke(position, audioFile, !data.isPlayAudio) }
    }
}
