/*
 * Binds one audio row of a list from a NewAudioPlayType item, setting its name, duration, tinted
 * icon, favorite state, play indicator and progress bar. Every tap is routed back through
 * callbacks carried on that item. onBind draws the visuals, wires the favorite and row taps, then
 * calls setupActionDownloaded to wire the action buttons and overflow menu. The holder keeps no
 * playback state itself: each rebind redraws from the item's isPlayAudio and progress.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import unnamed.showPopupMenuAudioFile
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.invisible
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemNewAudioPlayBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class NewAudioPlayViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.NewAudioPlayType>(itemView) {
    /**
     * Created on first access and then reused by every later bind of this holder.
     */
    internal val binding by lazy { ItemNewAudioPlayBinding.bind(this.itemView) }
    /**
     * Resolved once per holder; positionColor indexes this list, so it must be 0 to 5 or the bind
     * throws.
     */
    private val randomColor = listOf(
        ContextCompat.getColor(itemView.context, R.color.colorBaseRed),
        ContextCompat.getColor(itemView.context, R.color.orange_200),
        ContextCompat.getColor(itemView.context, R.color.colorBlue),
        ContextCompat.getColor(itemView.context, R.color.purple_200),
        ContextCompat.getColor(itemView.context, R.color.orange_500),
        ContextCompat.getColor(itemView.context, R.color.teal_200)
    )

    override fun onBind(data: MyViewType.NewAudioPlayType, position: Int) {
        super.onBind(data, position)
        val audio = data.audioFile
        binding.audioName.text = audio.name
        binding.audioDuration.text = audio.durationText
        binding.iconAudio.setBackgroundResource(R.drawable.circle_background)
        binding.iconAudio.backgroundTintList =
            ColorStateList.valueOf(randomColor[data.positionColor])
        binding.iconFavorite.isSelected = audio.isFavorite
        if (data.isPlayAudio) {
            // Skips restarting an indicator that is already running when the same playing row is
            // rebound.
            if (!binding.lottiePlayIndicator.isAnimating) {
                binding.lottiePlayIndicator.playAnimation()
            }
            binding.iconAudio.setImageResource(R.drawable.ic_pause_vector)
        } else {
            binding.lottiePlayIndicator.pauseAnimation()
            binding.iconAudio.setImageResource(R.drawable.ic_play_vector)
        }
        // The row collapses only when it is idle and has no progress: paused at 0.3 keeps the
        // actions and progress shown with a paused indicator, while paused at 0 hides them.
        if (!data.isPlayAudio && !(data.progress > 0f)) {
            binding.lnlAction.gone()
            binding.lottiePlayIndicator.gone()
            // Invisible rather than gone, so the bar keeps its layout space.
            binding.progressView.invisible()
        } else {
            binding.lnlAction.visible()
            binding.progressView.visible()
            binding.lottiePlayIndicator.visible()
        }
        binding.progressView.setCurrentProgress(data.progress)
        binding.iconFavorite.click {
            // Sends the toggled value and leaves the audio object unchanged here; the callback
            // decides the new state.
            data.onClickFavorite.invoke(position, audio, !audio.isFavorite)
        }
        binding.root.click {
            // Videos hand over the whole file; audio gets the resolved path and the inverse of the
            // current play flag, so tapping the playing row asks to stop it.
            if (audio.isVideo()) {
                data.onPlayVideo.invoke(audio)
            } else {
                data.onPlayAudio.invoke(position, audio.getCorrectPath(itemView.context), !data.isPlayAudio)
            }
        }
        setupActionDownloaded(
            position,
            audio,
            isEditNameAvailable = !data.isCategoryOnline,
            data.onClickAction
        )
    }

    /**
     * Each button maps to one EventClickAudio constant, and all of them go through the single
     * onClickAction together with the row position and file.
     */
    private fun setupActionDownloaded(
        position: Int,
        audio: AudioFile,
        isEditNameAvailable: Boolean,
        onClickAction: Fun3Callback<Int, EventClickAudio, AudioFile>
    ) {
        binding.btnSetToRingtone.click {
            onClickAction.invoke(position, EventClickAudio.SET_TO_RINGTONE, audio)
        }
        binding.btnSetToRingtone.click {
            onClickAction.invoke(position, EventClickAudio.SET_TO_RINGTONE, audio)
        }
        binding.btnSetToAlarm.click {
            onClickAction.invoke(position, EventClickAudio.SET_TO_ALARM, audio)
        }
        binding.btnSetToNotification.click {
            onClickAction.invoke(position, EventClickAudio.SET_TO_NOTIFICATION, audio)
        }
        binding.btnSetToContact.click {
            onClickAction.invoke(position, EventClickAudio.SET_TO_CONTACT, audio)
        }
        binding.btnMore.click {
            // Menu choices depend on whether the item is a video and whether its file is writable;
            // the picked event goes through the same callback.
            showPopupMenuAudioFile(
                audio.isVideo(),
                audio.file.canWrite(),
                binding.btnMore
            ) {
                onClickAction.invoke(position, it, audio)
            }
        }
    }
}
