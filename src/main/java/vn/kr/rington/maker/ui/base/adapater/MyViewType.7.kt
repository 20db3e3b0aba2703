package vn.kr.rington.maker.ui.base.adapater

import kotlin.random.Random
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType

/**
 * Each subtype fixes its own viewType, so a when over MyViewType needs no else branch.
 */
sealed class MyViewType(
    override val viewType: ViewType
) : Item {

    /**
     * isSelected is mutable and part of equals.
     */
    data class ItemFilterType(
        override val id: String = Item.generateId(),
        val toolType: ToolType,
        var isSelected: Boolean,
        val onClickFilter: Fun2Callback<Int, ToolType>,
    ) : MyViewType(ViewType.ITEM_FILTER)

    /**
     * positionColor defaults to a random 0 to 4 (the bound 5 is excluded), chosen once per
     * construction; copy() keeps the existing value.
     */
    data class NewAudioPlayType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        var positionColor: Int = Random.nextInt(0, 5),
        var isCategoryOnline:Boolean,
        var isPlayAudio: Boolean,
        var progress: Float,
        val onPlayAudio: Fun3Callback<Int, String, Boolean?>,
        val onPlayVideo: Fun1Callback<AudioFile>,
        val onClickFavorite: Fun3Callback<Int, AudioFile, Boolean>,
        val onClickAction: Fun3Callback<Int, EventClickAudio, AudioFile>,
    ) : MyViewType(ViewType.NEW_AUDIO_PLAY)

    data class NewVideoPlayType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onPlayVideo: Fun1Callback<AudioFile>,
        val onClickAction: Fun3Callback<Int, EventClickAudio, AudioFile>,
    ) : MyViewType(ViewType.NEW_VIDEO_PLAY)
}
