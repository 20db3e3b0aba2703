package vn.kr.rington.maker.ui.base.adapater

import kotlin.random.Random
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.SelectViewHolderType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.sound_editor.selector.AudioClickListener

/**
 * Each subclass passes its own ViewType constant.
 */
abstract class MyViewType(viewType: Int) : Item {

    /**
     * positionColor defaults to a random value from 0 to 4, drawn once per construction. copy()
     * carries over the current id and positionColor, so a copied item keeps both. The var fields
     * count in equals and hashCode, so changing progress or isSelected changes the item's hash.
     */
    data class SelectAudioType(
        override val id: String = Item.generateId(),
        var progress: Float,
        var positionColor: Int = Random.nextInt(0, 5),
        var isPlayAudio: Boolean,
        var isSelected: Boolean,
        val selectType: SelectViewHolderType,
        val audioFile: AudioFile,
        val onSelectAudio: Fun2Callback<Boolean, AudioFile>,
        val onPreview: Fun1Callback<AudioFile>,
        val onSoundCutter: Fun1Callback<AudioFile>,
        val onDeleteSelect: Fun2Callback<Int, AudioFile>,
        val onPlayAudio: Fun3Callback<Int, AudioFile, Boolean>
    ) : MyViewType(ViewType.SELECT_AUDIO)

    data class AudioFileSelectType(
        override val id: String = Item.generateId(),
        val toolType: ToolType,
        val audioFile: AudioFile,
        var playing: Boolean,
        var progress: Float,
        val audioClickListener: AudioClickListener
    ) : MyViewType(ViewType.AUDIO_FILE_SELECT) {
        // Treated as playing while audio runs or once playback has made progress
        fun isPlaying(): Boolean = playing || progress > 0f
    }

    data class AudioFileSelectInDialogType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onRemoveItem: Fun1Callback<AudioFile>,
        val onItemClick: Fun1Callback<AudioFile>,
        val onSwapItem: Fun1Callback<AudioFile>
    ) : MyViewType(ViewType.AUDIO_FILE_SELECT_IN_DIALOG)
}
