/*
 * Confirmation dialog for deleting one AudioFile. getInstance puts the file in the arguments,
 * onCreateView reads it back and wires the two buttons, and the listener set through
 * setOnConfirmListener receives the file. Both click subscriptions go into the compositeDisposable
 * from BaseDialogFragment.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import vn.kr.rington.common.databinding.DialogConfirmDeleteBinding
import vn.kr.rington.common.dialog.BaseDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.AudioFile

/**
 * Asks before deleting audioFile. Delete hands the file to the confirm listener (true: confirmed),
 * then closes; Cancel only closes.
 */
class ConfirmDeleteDialog : BaseDialogFragment() {
    /**
     * Held only in memory: after recreation it is null until set again, and Delete then only
     * closes.
     */
    private var onConfirm: ((AudioFile, Boolean) -> Unit)? = null

    fun setOnConfirmListener(listener: (AudioFile, Boolean) -> Unit) {
        onConfirm = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null when the argument is missing or can't be read as an AudioFile.
        val audioFile = BundleCompat.getParcelable(requireArguments(), AUDIO_FILE, AudioFile::class.java)
        val binding = DialogConfirmDeleteBinding.inflate(inflater, container, false)
        binding.lblDeleteMessage.text = getString(R.string.txt_confirm_delete_file)
        compositeDisposable.addAll(
            binding.btnDelete.click {
                // Nothing is reported when the file is null.
                audioFile?.let { onConfirm?.invoke(it, true) }
                // dismissAllowingStateLoss, so closing does not throw if the state was saved while
                // the listener ran.
                dismissAllowingStateLoss()
            },
            binding.btnCancel.click { dismiss() }
        )
        return binding.root
    }

    companion object {
        private const val AUDIO_FILE = "AUDIO_FILE"

        fun getInstance(audioFile: AudioFile) = ConfirmDeleteDialog().apply { arguments = bundleOf(AUDIO_FILE to audioFile) }
    }
}
