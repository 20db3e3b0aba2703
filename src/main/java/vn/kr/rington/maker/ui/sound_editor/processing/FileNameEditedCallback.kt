/*
 * Reacts to a file rename: it clears the history entry for the current path, shows the new file
 * name and inserts a new history record.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import java.io.File

class FileNameEditedCallback(private val activity: AudioProcessingActivity) : (String) -> Unit {
    override fun invoke(newPath: String) {
        // activity.path is still the old path here; the UpdatePathCallback passed along is what
        // assigns newPath to it when invoked.
        activity.deleteHistory(activity.path, UpdatePathCallback(activity, newPath))
        activity.binding.activityCompleted.audioFileResult.audioName.text =
            File(newPath).name
        activity.insertToHistory(activity.duration.toLong())
    }
}
