/*
 * Callback that runs the activity's handleDeleteFile, used as the delete dialog's OK action.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

class DeleteFileCallback(private val activity: AudioProcessingActivity) : () -> Unit {
    override fun invoke() {
        activity.handleDeleteFile()
    }
}
