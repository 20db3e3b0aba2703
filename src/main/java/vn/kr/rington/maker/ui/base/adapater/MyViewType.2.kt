package vn.kr.rington.maker.ui.base.adapater

import io.microshow.aisound.AmbientEffectItem
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.ui.main.listener.AudioFileListener

// Adapter item types; each one gets a generated id when none is given.
sealed class MyViewType(
    var viewType: ViewType
) : Item {

    /**
     * isShow and ambientSoundSelected are constructor vars, so mutating them in place also changes
     * this item's equals and hashCode.
     */
    data class AmbientSoundAdjustmentType(
        override val id: String = generateId(),
        var isShow: Boolean,
        var ambientSoundSelected: AmbientEffectItem,
        val listAmbientSound: List<Int>,
        val onItemClick: Fun2Callback<AmbientEffectItem, Float>
    ) : MyViewType(viewType = ViewType.AMBIENT_ADJUSTMENT_SOUND)

    /**
     * copy() keeps the current id because id is a constructor property. Only building an item
     * without an id generates a new one.
     */
    data class ContactType(
        override val id: String = generateId(),
        var isSelected: Boolean,
        val contactFile: ContactFile,
        val audioFileListener: AudioFileListener
    ) : MyViewType(viewType = ViewType.CONTACT)

    data class AudioType(
        override val id: String = generateId(),
        var isSelected: Boolean,
        val audioFile: AudioFile,
        val audioFileListener: AudioFileListener
    ) : MyViewType(viewType = ViewType.AUDIO)

    data class VideoCompletedType(
        override val id: String = generateId(),
        var isSelected: Boolean,
        val audioFile: AudioFile,
        val onPlayAudio: Fun1Callback<AudioFile>
    ) : MyViewType(viewType = ViewType.VIDEO_COMPLETED)

    /**
     * viewType lives in the base class, so equals, hashCode and copy here ignore it.
     */
    data class AudioPlayType(
        override val id: String = generateId(),
        var isSelected: Boolean,
        val audioFile: AudioFile,
        val audioFileListener: AudioFileListener
    ) : MyViewType(ViewType.AUDIO_PLAY)
}
