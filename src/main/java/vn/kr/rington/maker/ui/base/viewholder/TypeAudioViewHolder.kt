/*
 * Binds one row of audio category buttons. Each bind marks the entry whose id is data.idChecked in
 * group, then routes each button's click to data.audioFileListener.loadAudioWithType with a
 * matching AudioType.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemRingtoneTypeBinding
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class TypeAudioViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.TypeRingtoneType>(itemView) {

    /**
     * Created from itemView on first access and reused by every later bind of this holder.
     */
    private val binding by lazy {
        ItemRingtoneTypeBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.TypeRingtoneType, position: Int) {
        super.onBind(data, position)

        binding.apply {
            // Selection comes from data on each bind, so a recycled row shows this item's choice.
            group.check(data.idChecked)
            // Handlers are set again on every bind, so they call the listener of the data
            // currently bound.
            btnRingtoneAudioInViewHolder.click {
                data.audioFileListener.loadAudioWithType(AudioType.AUDIO)
            }

            btnAlarmInViewHolder.click {
                data.audioFileListener.loadAudioWithType(AudioType.ALARM)
            }
            btnNotificationInViewHolder.click {
                data.audioFileListener.loadAudioWithType(AudioType.NOTIFICATION)
            }
            btnRingtoneInViewHolder.click {
                data.audioFileListener.loadAudioWithType(AudioType.RINGTONE)
            }
        }
    }
}
