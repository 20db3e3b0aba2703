package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.model.AudioFile

// Updates the list entry of this file after an action on the completed screen.
internal class AudioCompletedCallback(
    private val activity: VideoProcessingActivity,
    private val newAudioFile: AudioFile
) : Function2<Boolean, String, Unit> {
    /**
     * The path captured when the dialog was built goes with the new name.
     */
    override fun invoke(flag: Boolean, newName: String) {
        this.activity.updateList(flag, newName, this.newAudioFile.path)
    }
}
