package vn.kr.rington.maker.ui.base.adapater

import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.VoidCallback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.TodayFeeling
import vn.kr.rington.maker.model.ToolType

/**
 * Each subtype fixes its own ViewType; callers cannot choose it.
 */
sealed class MyViewType(val viewType: ViewType) : Item {

    /**
     * Equality covers id and the callbacks. id calls Item.generateId() on each construction unless
     * passed, so pass the old id when rebuilding an item.
     */
    data class AudioInCompletedType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onPlayAudio: Fun1Callback<AudioFile>,
        val onOpenHome: VoidCallback
    ) : MyViewType(ViewType.AUDIO_IN_COMPLETED)

    data class AudioActionInCompletedType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onSetRingtoneClick: Fun2Callback<EventClickAudio, AudioFile>,
        val onActionClick: Fun2Callback<ToolType, AudioFile>,
        val onShareFile: Fun1Callback<AudioFile>,
    ) : MyViewType(ViewType.AUDIO_ACTION_IN_COMPLETED)

    data class VideoActionInCompletedType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onItemClick: Fun2Callback<ToolType, AudioFile>,
        val onShareFile: Fun1Callback<AudioFile>
    ) : MyViewType(ViewType.VIDEO_ACTION_IN_COMPLETED)

    /**
     * isSelected is a var inside data-class equality, so toggling it changes equals and hashCode
     * of an item already held elsewhere.
     */
    data class TodayFeelingType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val todayFeeling: TodayFeeling,
        val onItemClick: Fun1Callback<Int>
    ) : MyViewType(ViewType.TODAY_FEELING)

    data class ToolBarType(
        override val id: String = Item.generateId(),
        val onOpenHome: VoidCallback
    ) : MyViewType(ViewType.TOOLBAR_TYPE)
}
