/*
 * Builds the preview dialog for one audio file with ToolType.ALL. It wires the dialog's
 * openNextScreen to a ToolTypeSelectedCallback, so the tool picked in the dialog reaches the
 * activity together with the same file.
 */
package vn.kr.rington.maker.ui.video_converting

import androidx.fragment.app.DialogFragment

import vn.kr.rington.maker.helper.dialog.PreviewAudioDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType

internal class PreviewAudioDialogFactory(
    private val audioFile: AudioFile,
    private val activity: VideoProcessingActivity
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        return PreviewAudioDialog.getInstance(audioFile, ToolType.ALL).apply {
            openNextScreen = ToolTypeSelectedCallback(this@PreviewAudioDialogFactory.activity, audioFile)
        }
    }
}
