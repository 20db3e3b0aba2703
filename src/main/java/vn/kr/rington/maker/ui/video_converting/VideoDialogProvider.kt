/*
 * Each invocation builds a new ActionVideoDialog for the file; completed-screen results reach the
 * activity's updateList with the file's path, and action clicks reach openScreen.
 */
package vn.kr.rington.maker.ui.video_converting

import androidx.fragment.app.DialogFragment

import vn.kr.rington.maker.helper.dialog.ActionVideoDialog
import vn.kr.rington.maker.model.AudioFile

// Creates the video action dialog wired to the activity callbacks for this file.
internal class VideoDialogProvider(
    private val newAudioFile: AudioFile,
    private val activity: VideoProcessingActivity
) : Function0<DialogFragment> {
    override fun invoke(): DialogFragment {
        return ActionVideoDialog.getInstance(this.newAudioFile).apply {
            actionForCompletedScreen = VideoCompletedCallback(this@VideoDialogProvider.activity, this@VideoDialogProvider.newAudioFile)
            // Reload requests from the dialog are ignored.
            onReloadData = VideoReloadNoOp
            clickToAction = VideoClickCallback(this@VideoDialogProvider.activity, this@VideoDialogProvider.newAudioFile)
        }
    }
}
