/*
 * Binds a volume slider for the selected ambient sound. It converts the sound's volume into a
 * 0..100 slider position, then converts the user's slider moves back into the sound's own range
 * and passes them to the item's callback. Only the volume channel is handled.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import timber.log.Timber
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.maker.databinding.ItemVoiceChangerVolumeBinding
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.widget.view.VoiceChangeSeekBarListener

class AmbientAdjustmentSoundViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.AmbientSoundAdjustmentType>(itemView) {
    private val binding by lazy { ItemVoiceChangerVolumeBinding.bind(itemView) }

    override fun onBind(data: MyViewType.AmbientSoundAdjustmentType, position: Int) {
        super.onBind(data, position)
        // Rows whose item is not shown keep their space collapsed.
        binding.seekBar.visibility = if(data.isShow) View.VISIBLE else View.GONE
        // The max of 100 matches the scale used by both conversions below.
        binding.seekBar.setSeekBarVolumeMax(100)
        val ambientSoundSelected = data.ambientSoundSelected
        // Map the effect volume from its min..max range onto the 0..100 seek bar
        val progress = (ambientSoundSelected.volumeEffect - ambientSoundSelected.volumeMin) * 100f / (ambientSoundSelected.volumeMax - ambientSoundSelected.volumeMin)
        Timber.e("AAAAAA progress = ${ progress}")
        // The conversion truncates, so 33.9 becomes a slider position of 33.
        binding.seekBar.setSeekBarVolumeProgress(progress.toInt())
        // Each bind replaces the listener, so callbacks always refer to this bind's item.
        binding.seekBar.setOnVoiceChangeSeekBarListener(object : VoiceChangeSeekBarListener {
            override fun onVolumeProgressChanged(value: Int, render: Boolean) {
                // Changes reported with render false are dropped and never reach the callback.
                if (render) {
                    // Map the 0..100 seek bar value back onto the effect volume range
                    val currentProgress = (ambientSoundSelected.volumeMax - ambientSoundSelected.volumeMin) * value / 100f + ambientSoundSelected.volumeMin
                    Timber.e("AAAAAA currentProgress = ${ currentProgress}")
                    data.onItemClick.invoke(ambientSoundSelected, currentProgress)
                }
            }

            override fun onBassProgressChanged(value: Int, render: Boolean) {
            }

            override fun onPitchProgressChanged(value: Int, render: Boolean) {
            }

            override fun onSpeedProgressChanged(value: Int, render: Boolean) {
            }
        })
    }
}
