package vn.kr.rington.maker.ui.base.adapater

import android.view.View
import com.torsavia.videotomp3.VideoEditor
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.VideoToMp3More

/**
 * Each subclass passes its own ViewType here, so a new case needs a matching ViewType entry.
 */
sealed class MyViewType(
    type: ViewType
) : Item {

    /**
     * All constructor properties, including the var fields and callbacks, take part in equals and
     * hashCode, so changing colorBg or isPlaying changes the hash while the item sits in a
     * hash-based collection.
     */
    data class AudioMergerType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        var colorBg: String,
        var isPlaying: Boolean,
        val onClickPlayAudio: Fun2Callback<Int, AudioFile>,
        val onMoreClick: Fun3Callback<Int, View, AudioFile>
    ) : MyViewType(ViewType.AUDIO_MERGER)

    data class VideoType(
        override val id: String = Item.generateId(),
        val isMultipleSelect: Boolean,
        val audioFile: AudioFile,
        var isSelected: Boolean,
        val onClickVideo: Fun2Callback<Int, AudioFile>,
        val onClickSelect: Fun2Callback<Int, AudioFile>
    ) : MyViewType(ViewType.VIDEO)

    data class MultipleVideoToMp3Type(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        var audioFormatText: String,
        var videoEditor: VideoEditor,
        val onMoreAction: Fun3Callback<VideoToMp3More, AudioFile, VideoEditor>
    ) : MyViewType(ViewType.MULTIPLE_VIDEO_TO_MP3)

    data class AudioFileConvertType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onRemoveFile: Fun2Callback<Int, AudioFile>
    ) : MyViewType(ViewType.AUDIO_CONVERT)

}
