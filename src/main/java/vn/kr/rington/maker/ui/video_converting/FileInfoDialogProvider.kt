package vn.kr.rington.maker.ui.video_converting

import androidx.fragment.app.DialogFragment

import vn.kr.rington.maker.helper.dialog.InfoFileDialog
import vn.kr.rington.maker.model.AudioFile

// Creates the file info dialog for the given file.
internal class FileInfoDialogProvider(private val audioFile: AudioFile) : Function0<DialogFragment> {
    /**
     * A new info dialog on every call, with no callbacks attached.
     */
    override fun invoke(): DialogFragment = InfoFileDialog.newInstance(audioFile)
}
