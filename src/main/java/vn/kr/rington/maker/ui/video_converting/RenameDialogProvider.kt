/*
 * Each call builds a new RenameDialog for the file; its success callback ignores the new name, so
 * a rename triggers no further action here.
 */
package vn.kr.rington.maker.ui.video_converting

import androidx.fragment.app.DialogFragment

import vn.kr.rington.maker.helper.dialog.RenameDialog
import vn.kr.rington.maker.model.AudioFile

// Creates the rename dialog for the given file.
internal class RenameDialogProvider(private val audioFile: AudioFile) : Function0<DialogFragment> {
    override fun invoke(): DialogFragment {
        return RenameDialog.getInstance(this.audioFile).apply {
            onRenameSuccess = RenameSuccessNoOp
        }
    }
}
