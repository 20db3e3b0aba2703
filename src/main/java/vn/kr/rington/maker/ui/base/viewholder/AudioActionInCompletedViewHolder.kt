/*
 * Binds the action row shown for a finished audio file, routing each button to a callback carried
 * by the bound item. The four ringtone buttons go through onSetRingtoneClick with an
 * EventClickAudio value, the three tool buttons through onActionClick with a ToolType, and share
 * through onShareFile. The holder keeps no state of its own beyond a lazily created binding.
 */
package vn.kr.rington.maker.ui.base.viewholder

import android.view.View

import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.ItemAudioActionInCompletedBinding
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class AudioActionInCompletedViewHolder(itemView: View) :
    BaseViewHolder<MyViewType.AudioActionInCompletedType>(itemView) {

    /**
     * Created on first use in onBind, then reused for every later bind of this holder.
     */
    private val binding by lazy {
        ItemAudioActionInCompletedBinding.bind(itemView)
    }

    override fun onBind(data: MyViewType.AudioActionInCompletedType, position: Int) {
        super.onBind(data, position)
        // Inside run, this is the item's audioFile, so each click lambda captures the file bound
        // at this call.
        data.audioFile.run {
            binding.btnSetToAlarm.click {
                data.onSetRingtoneClick(EventClickAudio.SET_TO_ALARM, this)
            }
            binding.btnSetToNotification.click {
                data.onSetRingtoneClick(EventClickAudio.SET_TO_NOTIFICATION, this)
            }
            binding.btnSetToRingtone.click {
                data.onSetRingtoneClick(EventClickAudio.SET_TO_RINGTONE, this)
            }
            binding.btnSetToContact.click {
                data.onSetRingtoneClick(EventClickAudio.SET_TO_CONTACT, this)
            }
            // Tool buttons pass a ToolType rather than an EventClickAudio, so the callback decides
            // which tool screen to open.
            binding.btnAudioConverter.click {
                data.onActionClick(ToolType.AUDIO_CONVERTER, this)
            }
            binding.btnAudioCutter.click {
                data.onActionClick(ToolType.CUTTER, this)
            }
            binding.btnVoiceChanger.click {
                data.onActionClick(ToolType.VOICE_CHANGER, this)
            }
            binding.btnShare.click {
                data.onShareFile(this)
            }
        }
    }

}
