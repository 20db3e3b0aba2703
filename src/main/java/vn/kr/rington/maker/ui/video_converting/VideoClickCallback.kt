package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio

// Lets the activity open the screen for the chosen video action.
internal class VideoClickCallback(
    private val activity: VideoProcessingActivity,
    private val newAudioFile: AudioFile
) : Function1<EventClickAudio, Unit> {
    /**
     * The file is fixed at construction; each click only supplies the event.
     */
    override fun invoke(it: EventClickAudio) {
        this.activity.openScreen(it, this.newAudioFile)
    }
}
