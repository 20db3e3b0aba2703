package vn.kr.rington.maker.ui.base.adapater

import kotlin.random.Random
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.FolderAudio
import vn.kr.rington.maker.model.FolderAudioNew

// List items shown by the adapters; each subtype is bound to one ViewType.
abstract class MyViewType(
    viewType: ViewType
) : Item {

    /**
     * The callback is part of data-class equality and compares by reference, so rebuilding an item
     * with a new lambda makes it unequal.
     */
    data class ContactManagerType(
        override val id: String = generateId(),
        var isSelected: Boolean,
        val ringtoneSystems: String,
        val contactFile: ContactFile,
        val onClickContact: Fun2Callback<Int, ContactFile>
    ) : MyViewType(ViewType.CONTACT_MANAGER)

    data class ContactHeaderType(
        override val id: String = generateId(),
        val groupName: String
    ) : MyViewType(ViewType.CONTACT_HEADER)

    /**
     * positionColor defaults to a random value from 0 to 4, so items built from the same AudioFile
     * can differ under equals unless it is passed in. Changing progress, isPlayAudio or isSelected
     * also changes equals and hashCode.
     */
    data class AudioRadioButtonType(
        override val id: String = generateId(),
        var progress: Float,
        var positionColor: Int = Random.nextInt(0, 5),
        var isPlayAudio: Boolean,
        var isSelected: Boolean,
        val audioFile: AudioFile,
        val onSelectAudio: Fun3Callback<Boolean, Int, AudioFile>,
        val onPlayAudio: Fun3Callback<Int, AudioFile, Boolean>
    ) : MyViewType(ViewType.AUDIO_RADIO_BUTTON)

    data class FolderAudioFileType(
        override val id: String = generateId(),
        val folderAudio: FolderAudio,
        val onItemClick: Fun2Callback<Int, FolderAudio>
    ) : MyViewType(ViewType.FOLDER_AUDIO)

    data class FolderAudioFileNewType(
        override val id: String = generateId(),
        val folderAudio: FolderAudioNew,
        val onItemClick: Fun2Callback<Int, FolderAudioNew>
    ) : MyViewType(ViewType.FOLDER_AUDIO_NEW)
}
