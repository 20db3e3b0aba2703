package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio

// Lets the activity open the screen for the chosen audio action.
internal class AudioClickCallback(
    private val activity: VideoProcessingActivity,
    private val newAudioFile: AudioFile
) : Function1<EventClickAudio, Unit> {
    /**
     * The file is fixed at construction; only the event varies per click.
     */
    override fun invoke(it: EventClickAudio) {
        this.activity.openScreen(it, this.newAudioFile)
    }
}
