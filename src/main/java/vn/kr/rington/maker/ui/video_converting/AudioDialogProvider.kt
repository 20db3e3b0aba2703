/*
 * Each invocation builds a new ActionAudioDialog for the file and attaches two callbacks that hold
 * the same activity and file, so every dialog result returns to that activity.
 */
package vn.kr.rington.maker.ui.video_converting

import androidx.fragment.app.DialogFragment

import vn.kr.rington.maker.helper.dialog.ActionAudioDialog
import vn.kr.rington.maker.model.AudioFile

// Creates the audio action dialog wired to the activity callbacks for this file.
internal class AudioDialogProvider(
    private val newAudioFile: AudioFile,
    private val activity: VideoProcessingActivity
) : Function0<DialogFragment> {
    override fun invoke(): DialogFragment {
        return ActionAudioDialog.getInstance(this.newAudioFile).apply {
            // The labeled this is required because inside apply, plain this is the dialog.
            actionForCompletedScreen = AudioCompletedCallback(this@AudioDialogProvider.activity, this@AudioDialogProvider.newAudioFile)
            clickToAction = AudioClickCallback(this@AudioDialogProvider.activity, this@AudioDialogProvider.newAudioFile)
        }
    }
}
