package vn.kr.rington.maker.ui.base.adapater

import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.MergeAudioVolume
import vn.kr.rington.maker.model.MergeRatio
import vn.kr.rington.maker.model.MergeResolution
import vn.kr.rington.maker.model.ToolType

/**
 * Each subtype fixes its own ViewType, so an item's layout is set by its class alone. Each new
 * item gets a fresh id from Item.generateId(), so separately built items with the same content are
 * never equal, while copy() keeps the id. The var fields in VideoFileSelectedType take part in
 * equals and hashCode, so changing them changes both.
 */
sealed class MyViewType(val viewType: ViewType) :
    Item {

    ////////////////////////////////////////////
    data class VideoFileSelectedType(
        override val id: String = Item.generateId(),
        var showMute: Boolean = false,
        var selected: Boolean,
        val videoFile: AudioFile,
        val onFileSelect: Fun2Callback<Int, AudioFile>,
        val onRemoveFile : Fun2Callback<Int, AudioFile>
    ) : MyViewType(ViewType.VIDEO_FILE_SELECT)

    ////////////////////////////////////////////
    data class MergeRatioType(
        override val id: String = Item.generateId(),
        val mergeRatio: MergeRatio,
        val onSelect: Fun1Callback<MergeRatio>,
    ) : MyViewType(ViewType.MERGE_RATIO)
    ////////////////////////////////////////////
    data class ResolutionMergeType(
        override val id: String = Item.generateId(),
        val mergeResolution: MergeResolution,
        val onSelect: Fun1Callback<MergeResolution>,
    ) : MyViewType(ViewType.MERGE_RESOLUTION)

    ////////////////////////////////////////////
    data class MergeAudioVolumeType(
        override val id: String = Item.generateId(),
        val mergeAudioVolume: MergeAudioVolume,
        val onCheckToVolume: Fun1Callback<MergeAudioVolume>
    ) : MyViewType(ViewType.MERGE_AUDIO_VOLUME)

    ////////////////////////////////////////////
    data class HomeActionNewType(
        override val id: String = Item.generateId(),
        val toolType: ToolType,
        val onItemClick: Fun1Callback<ToolType>
    ) : MyViewType(ViewType.HOME_ACTION_NEW)
}
