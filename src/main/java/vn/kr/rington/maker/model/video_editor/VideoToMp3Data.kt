package vn.kr.rington.maker.model.video_editor

import com.torsavia.videotomp3.VideoEditor
import vn.kr.rington.maker.model.AudioFile

/**
 * A video of a multiple video-to-audio job with its settings, the label of its output format and
 * its queue state (null when not queued).
 */
data class VideoToMp3Data(
    val audioFile: AudioFile,
    val videoEditor: VideoEditor,
    val audioFormatText: String,
    val videoEditorStatus: VideoEditorStatus? = null
) {
    companion object {
        val EMPTY = VideoToMp3Data(AudioFile.EMPTY, VideoEditor.EMPTY, "MP3")
    }
}
