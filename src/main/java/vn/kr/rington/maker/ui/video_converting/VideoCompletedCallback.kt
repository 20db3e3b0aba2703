package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.model.AudioFile

// Updates the list entry of this file after an action on the completed screen.
internal class VideoCompletedCallback(
    private val activity: VideoProcessingActivity,
    private val newAudioFile: AudioFile
) : Function2<Boolean, String, Unit> {
    /**
     * Forwards the string unchanged, as the audio variant does, with the captured path.
     */
    override fun invoke(flag: Boolean, newPath: String) {
        this.activity.updateList(flag, newPath, this.newAudioFile.path)
    }
}
