/*
 * Shows a dialog that lets the user rename one audio file, which arrives as a Parcelable argument.
 * The rename button first checks the edited name. When isAndroid13() holds, it calls
 * renameAudioFile on the file's content URI. If that throws a RecoverableSecurityException, the
 * system write-access prompt is launched with request code 99. Otherwise
 * fileRepository.editAudioName runs on an IO thread and its result is handled on the main thread.
 * Either path reports the new name through onRenameSuccess, and every Rx subscription goes into
 * compositeDisposable, which onDestroy clears.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Activity
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.renameAudioFile
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.SmartRenameDialogBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class RenameDialog : BaseDialogFragment() {

    private lateinit var binding: SmartRenameDialogBinding

    /**
     * Resolved lazily on first use. API 33+ uses the typed getParcelable, and older versions use
     * the untyped call with a safe cast. Missing arguments, or a value that is not an AudioFile,
     * fall back to AudioFile.EMPTY.
     */
    private val audioFile: AudioFile by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ITEM_SELECTED, AudioFile::class.java)
            } else {
                it.getParcelable<Parcelable>(ITEM_SELECTED) as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }

    private val onRenameFiletResult = startActivityForResult2({}, {})
    /**
     * Set by the caller after getInstance. The Android 13 path passes the full destination path,
     * and the older path passes the first element of the repository result.
     */
    var onRenameSuccess: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    /**
     * Yields null when the fragment has no activity. In that case the dialog gets no custom view
     * and binding stays unassigned.
     */
    private fun setupView() = activity?.run {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            SmartRenameDialogBinding.inflate(inflater, null, false)
        // Must run after binding is assigned, because setupListener reads binding.
        setupListener()
        binding.root
    }

    private fun setupListener() {
        // When the fragment is detached this returns early, so no click handlers are registered.
        val context = context ?: return
        binding.edtRename.setText(audioFile.nameWithoutExtension(context))
        compositeDisposable.addAll(
            binding.btnRename.click {
                val textName = binding.edtRename.text.toString().trim()
                // Input is trimmed before checking, so a name of only spaces counts as empty.
                if (textName.isEmpty()) {
                    val messageError = context.getString(R.string.txt_error_edit_name_1)
                    ToastUtil.showToast(context, messageError)
                    return@click
                }
                // Rejects a name that matches the original once trimmed. For example, " song "
                // against an original "song" shows the second error.
                if (textName == audioFile.nameWithoutExtension(context)) {
                    val messageError = context.getString(R.string.txt_error_edit_name_2)
                    ToastUtil.showToast(context, messageError)
                    return@click
                }

                if (isAndroid13()) {
                    executeRenameFileAndroid13(binding.edtRename.text.toString().trim())
                } else {
                    executeRenameFile(binding.edtRename.text.toString().trim())
                }

            },

            binding.iconCancel.click {
                // Only clears the text field; the dialog stays open.
                binding.edtRename.setText("")
            },

            binding.btnCancel.click {
                dialog?.dismiss()
            }
        )
    }

    private fun executeRenameFileAndroid13(newName: String) {
        try {
            // Joins the parent directory and the new name with no extension added. For example,
            // path "/storage/Music/a.mp3" with name "b" gives "/storage/Music/b".
            val destinationName = "%s/%s".format(
                File(audioFile.path).parent,
                newName
            )

            context?.renameAudioFile(audioFile.contentUri, destinationName) {
                onRenameSuccess?.invoke(destinationName)
                dialog?.dismiss()
            }
        } catch (e: SecurityException) {
            // Below Q the exception is dropped. On Q and later, any SecurityException that is not
            // recoverable is rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException = (e as? RecoverableSecurityException)
                    ?: throw e

                // Ask the user for write access; the rename is retried in onActivityResult
                val intentSender =
                    recoverableSecurityException.userAction.actionIntent.intentSender
                startIntentSenderForResult(intentSender, 99, null, 0, 0, 0, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The retry re-reads the current field text, so any edit made while the prompt was open is
        // what gets applied.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            executeRenameFileAndroid13(binding.edtRename.text.toString().trim())
        }
    }

    private fun executeRenameFile(newName: String) {
        val context = context ?: return
        // Hiding the button blocks repeated taps while the rename runs. doAfterTerminate restores
        // it after either success or error.
        binding.progressBar.visible()
        binding.btnRename.gone()
        compositeDisposable.add(
            fileRepository.editAudioName(audioFile, newName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.progressBar.gone()
                    binding.btnRename.visible()
                }
                .subscribe({
                    val textToast = getString(R.string.txt_rename_success)
                    ToastUtil.showToast(context, textToast)
                    onRenameSuccess?.invoke(it.first)
                    dismissDialog()
                }, {
                    // A null message becomes an empty string, which hides the error view instead
                    // of showing blank text.
                    bindError(it.message ?: "")
                    Timber.e(it)
                })
        )
    }

    private fun bindError(errorMessage: String) {
        binding.errorMessage.visibility =
            if (errorMessage.isNotEmpty()) View.VISIBLE else View.GONE
        binding.errorMessage.text = errorMessage
    }

    fun dismissDialog() {
        // Dismissal goes through postDelay(100) rather than happening at once.
        postDelay(100) {
            dialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // Clearing disposes every subscription, so a pending rename cannot touch binding after
        // destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        val TAG: String = RenameDialog::class.java.name
        const val ITEM_SELECTED = "ITEM_SELECTED"

        /**
         * Stores the file under ITEM_SELECTED, where the lazy audioFile property reads it back.
         */
        fun getInstance(
            audioFile: AudioFile,
        ): RenameDialog {
            val dialog = RenameDialog()
            val bundle = Bundle()
            bundle.putParcelable(ITEM_SELECTED, audioFile)
            dialog.arguments = bundle
            return dialog
        }
    }
}
