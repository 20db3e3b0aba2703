/*
 * Supplies the delete-confirmation dialog for AudioProcessingActivity, passed around as a function
 * that returns a DialogFragment.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import androidx.fragment.app.DialogFragment
import vn.kr.rington.common.dialog.ConfirmDeleteDialog
import vn.kr.rington.maker.R

class ConfirmDeleteDialogProvider(private val activity: AudioProcessingActivity) : () -> DialogFragment {
    /**
     * A new dialog is built on every invoke, with the confirm-delete text from the activity's
     * string resources.
     */
    override fun invoke(): DialogFragment {
        val confirmDeleteDialog =
            ConfirmDeleteDialog.getInstance(activity.getString(R.string.txt_confirm_delete_file))
        // The OK action goes through DeleteFileCallback, so confirming leads to the activity's
        // handleDeleteFile.
        confirmDeleteDialog.onDeleteOkClick = DeleteFileCallback(activity)
        return confirmDeleteDialog
    }
}
