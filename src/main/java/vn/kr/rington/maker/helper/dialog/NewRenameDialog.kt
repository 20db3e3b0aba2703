/*
 * Shows a dialog that renames the audio file passed in through getInstance, prefilling the current
 * name and validating the new one before renaming. The default path renames the file on disk,
 * rescans the paths and reports the new path through onRenameSuccess. A content-URI rename asks
 * for write access with request code 99, and onActivityResult retries it. A repository-based
 * rename shows a progress bar while it runs. Click and rename subscriptions share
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
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.renameAudioFile
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.SmartRenameDialogBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class NewRenameDialog : BaseDialogFragment() {
    private lateinit var binding: SmartRenameDialogBinding
    /**
     * Receives the new absolute path on success, or the first value of the repository result in
     * executeRenameFile.
     */
    var onRenameSuccess: ((String) -> Unit)? = null

    /**
     * Reads the file stored by getInstance. API 33 and later use the typed getParcelable; older
     * versions cast the untyped result. Missing arguments or a value of the wrong type fall back
     * to AudioFile.EMPTY.
     */
    private val audioFile: AudioFile by lazy {
        arguments?.run {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ITEM_SELECTED, AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(ITEM_SELECTED) as? AudioFile
            }
            result
        } ?: AudioFile.EMPTY
    }
    private val onRenameFiletResult: ActivityResultLauncher<Intent> = startActivityForResult2(
        onSuccess = {
        }, onFail = {
        }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        val dialog = builder.create()
        return dialog
    }

    /**
     * Returns null when no activity is attached; binding then stays uninitialised and
     * setupListener is not run, so nothing here may touch binding before this point.
     */
    private fun setupView(): View? {
        activity?.let {
            binding = SmartRenameDialogBinding.inflate(
                it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
            setupListener()
            return binding.root
        }
        return null
    }

    private fun setupListener() {
        // Without a context no listeners are attached, so the buttons do nothing.
        val context = this.context ?: return
        binding.edtRename.setText(audioFile.nameWithoutExtension(context))
        compositeDisposable.addAll(
            binding.btnRename.click {
                val etName = binding.edtRename.text.toString().trim()
                if (etName.isEmpty()) {
                    ToastUtil.showToast(context, context.getString(R.string.txt_error_edit_name_1))
                    return@click
                }

                // Compared to the name without its extension: for "song.mp3", entering "song" is
                // rejected as unchanged.
                if (etName == audioFile.file.nameWithoutExtension) {
                    ToastUtil.showToast(context, context.getString(R.string.txt_error_edit_name_2))
                    return@click
                }

                onRenameFile(binding.edtRename.text.toString().trim())

            },
            binding.iconCancel.click {
                binding.edtRename.setText("")
            },
            binding.btnCancel.click {
               dialog?.dismiss()
            })
    }

    private fun onRenameFile(newName: String) {
        val mFile = audioFile.file
        // Keeps the original extension, e.g. parent /sdcard/Music, name "tone" and extension mp3
        // give /sdcard/Music/tone.mp3.
        val newPath = String.format("%s/%s", mFile.parent, newName + "." + mFile.extension)
        Timber.e("AAAAAA newPath ===> $newPath")
        if(mFile.renameTo(File(newPath))) {
            context?.rescanPath(newPath)
            // The old path is rescanned as well, since after renameTo it no longer exists on disk.
            context?.rescanPath(mFile.absolutePath)
            dialog?.dismiss()
            onRenameSuccess?.invoke(newPath)
        } else {
            // The dialog closes on failure too, so the user must reopen it to try again.
            ToastUtil.showToast(context, "Rename fail!")
            dialog?.dismiss()
        }
    }

    private fun executeRenameFileAndroid13(newName: String) {
        try {
            // newName is joined to the parent as given, so it must already carry any extension.
            val newPath = String.format("%s/%s", File(audioFile.path).parent, newName)
            this.context?.renameAudioFile(
                audioFile.contentUri, newPath
            ) {
                this.onRenameSuccess?.invoke(newPath)
                this.dialog?.dismiss()
            }
        } catch (e: SecurityException) {
            // Below Q the exception is swallowed; from Q on, a non-recoverable SecurityException
            // is rethrown, and a recoverable one launches the system prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Ask the user for write access; the rename is retried in onActivityResult
                (e as? RecoverableSecurityException
                    ?: throw e).also {
                    startIntentSenderForResult(
                        it.userAction.actionIntent.intentSender,
                        99,
                        null,
                        0,
                        0,
                        0,
                        null
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 99 matches the request code passed to startIntentSenderForResult; the rename is retried
        // with the text currently in the field.
        if(resultCode == Activity.RESULT_OK && requestCode == 99) {
            executeRenameFileAndroid13(binding.edtRename.text.toString().trim())
        }
    }

    /**
     * The button is hidden while the request runs so it cannot be pressed twice; doAfterTerminate
     * restores it after both success and error.
     */
    private fun executeRenameFile(newName: String) {
        val context = this.context ?: return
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
                    ToastUtil.showToast(context, getString(R.string.txt_rename_success))

                    onRenameSuccess?.invoke(it.first)

                    dismissDialog()

                }, {
                    // Errors stay inside the dialog instead of closing it; a null message becomes
                    // empty, which hides the error view.
                    bindError(it.message ?: "")
                    Timber.e(it)
                })
        )
    }

    private fun bindError(errorMessage: String) {
        binding.errorMessage.isVisible = errorMessage.isNotEmpty()
        binding.errorMessage.text = errorMessage
    }

    fun dismissDialog() {
        postDelay(100) { dialog?.dismiss() }
    }

    override fun onDestroy() {
        // Disposes the click listeners and any rename still running, so no callback touches
        // binding after the fragment is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val ITEM_SELECTED = "ITEM_SELECTED"
        val TAG: String = NewRenameDialog::class.java.name
        /**
         * Storing the file in arguments lets the fragment be recreated with the same file, which
         * audioFile reads lazily under ITEM_SELECTED.
         */
        fun getInstance(audioFile: AudioFile): NewRenameDialog {
            val fragment = NewRenameDialog()
            fragment.arguments = bundleOf(ITEM_SELECTED to audioFile)
            return fragment
        }
    }

}
