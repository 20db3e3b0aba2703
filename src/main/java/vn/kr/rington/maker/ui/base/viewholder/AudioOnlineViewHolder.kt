/*
 * Binds one online-track row: its name, its info text and a circular icon tinted from a fixed
 * palette. Which of the download icon, progress bar and watch-ad button shows depends on three
 * facts: whether the track file already exists locally, whether a download is running and whether
 * the track is unlocked. The row and the download icon both call onCallbackDownload with the
 * position and track, whatever state the row is in.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemAudioOnlineBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AudioOnlineViewHolder(itemView: View) : BaseViewHolder<MyViewType.AudioOnlineType>(itemView) {
    private val binding by lazy { ItemAudioOnlineBinding.bind(itemView) }
    /**
     * The colours are resolved once per holder. data.positionColor indexes this six-entry list, so
     * it must lie in 0..5 or binding throws.
     */
    private val randomColor = listOf(
        ContextCompat.getColor(itemView.context, R.color.colorBaseRed),
        ContextCompat.getColor(itemView.context, R.color.orange_200),
        ContextCompat.getColor(itemView.context, R.color.colorBlue),
        ContextCompat.getColor(itemView.context, R.color.purple_200),
        ContextCompat.getColor(itemView.context, R.color.orange_500),
        ContextCompat.getColor(itemView.context, R.color.teal_200),
    )

    override fun onBind(data: MyViewType.AudioOnlineType, position: Int) {
        super.onBind(data, position)
        val trackInfo = data.trackInfo
        binding.audioName.text = trackInfo.name
        binding.audioDuration.text = trackInfo.getInfoText()
        binding.iconAudio.setBackgroundResource(R.drawable.circle_background)
        binding.iconAudio.backgroundTintList =
            ColorStateList.valueOf(randomColor[data.positionColor])
        // The existence check runs once per bind and feeds both visibility rules below.
        val hasFile = trackInfo.isExits(itemView.context)
        binding.iconDownload.visibility =
            if (!hasFile && !data.isDownloading) VISIBLE else GONE

        binding.prgDownloading.visibility =
            if (data.isDownloading) VISIBLE else GONE

        // Example: a locked track with no file and no running download shows both the watch-ad
        // button and the download icon. If the track is unlocked, only the download icon shows.
        // While downloading, only the progress bar shows.
        binding.btnWatchAd.visibility =
            if (!trackInfo.isUnlocked && !hasFile && !data.isDownloading) VISIBLE else GONE

        binding.iconDownload.click {
            data.onCallbackDownload.invoke(
                position,
                trackInfo
            )
        }

        binding.root.click {
            data.onCallbackDownload.invoke(
                position,
                trackInfo
            )
        }
    }
}
