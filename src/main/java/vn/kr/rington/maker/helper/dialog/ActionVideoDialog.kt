/*
 * Shows a dialog of actions for one audio file: rename, delete and share. The file comes from the
 * arguments bundle filled by getInstance and is read lazily into audioFile. onCreateDialog
 * inflates the binding, fills the name, and subscribes button clicks into compositeDisposable.
 * Results reach the host only through three callback properties: clickToAction for share,
 * onReloadData after a delete or rename, and actionForCompletedScreen with an edit flag and a
 * path. Delete asks for confirmation first, and rename opens NewRenameDialog as a child dialog.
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
import androidx.core.view.isVisible

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import timber.log.Timber

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.deleteVideoFile
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogActionVideoBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class ActionVideoDialog : BaseDialogFragment() {

    private lateinit var binding: DialogActionVideoBinding

    var clickToAction : ((EventClickAudio) -> Unit)? = null

    var onReloadData : (() -> Unit)? = null

    /**
     * isEdit is true after a rename, with the new path from NewRenameDialog, and false after a
     * delete, with the file's old path.
     */
    var actionForCompletedScreen : ((isEdit : Boolean, newPath : String) -> Unit)? = null

    /**
     * On API 33 and up the typed getParcelable is used. Below that, the untyped value is cast with
     * as?, so a value of another type becomes null. Both a null value and missing arguments fall
     * back to AudioFile.EMPTY.
     */
    private val audioFile by lazy {
        arguments?.let {
            val value = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARGS_AUDIO, AudioFile::class.java)
            } else {
                it.getParcelable<Parcelable>(ARGS_AUDIO) as? AudioFile
            }
            value
        } ?: AudioFile.EMPTY
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    /**
     * Returns null when the fragment has no activity; then binding stays uninitialized and neither
     * initData nor setupListener runs. Binding must be inflated before both calls, since each
     * reads it.
     */
    private fun setupView(): View? {
        return activity?.let {
            binding = DialogActionVideoBinding.inflate(it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
            initData()
            setupListener()
            binding.root
        }
    }

    private fun initData() {
        binding.audioName.text = audioFile.name

        // Rename and delete are hidden when the file cannot be written, while share stays visible
        // in every case.
        val canWriteFile = audioFile.file.canWrite()
        binding.btnEditName.isVisible = canWriteFile
        binding.btnDelete.isVisible = canWriteFile
    }

    private fun setupListener(){
        compositeDisposable.addAll(
            binding.btnEditName.click { handleEditFileName() },
            binding.btnDelete.click { handleDeleteFileWithShow() },
            binding.btnShare.click {
                clickToAction?.invoke(EventClickAudio.SHARE)
                // Share closes the dialog at once, without the delay that dismissDialog adds.
                dialog?.dismiss()
            }
        )
    }

    private fun handleDeleteFileWithShow() {
        val title = getString(R.string.txt_confirm_delete_file)
        showConfirmDelete(title) {
            handleDeleteFile()
        }

    }

    /**
     * On success, the host is told of the delete (isEdit false, old path), then asked to reload,
     * then the dialog closes after a delay. On failure, only a toast is shown before closing, and
     * none of the callbacks run.
     */
    private fun handleDeleteFile() {
        val deleted = audioFile.file.delete()
        if (deleted){
            context?.rescanPath(audioFile.path)
            actionForCompletedScreen?.invoke(false, audioFile.path)
            onReloadData?.invoke()
            dismissDialog()
        } else {
            ToastUtil.showToast(context, "Delete fail!")
            dismissDialog()
        }
    }

    private fun deleteFileAndroid13() {
        try {
            context?.deleteVideoFile(audioFile.path, audioFile.contentUri) {
                actionForCompletedScreen?.invoke(false, audioFile.path)
                onReloadData?.invoke()
                dismissDialog()
            }
        }

        // Catch the exception to ask the user for permission to delete the file
        catch (securityException: SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (securityException is RecoverableSecurityException) {
                    val intentSender = securityException.userAction.actionIntent.intentSender
                    startIntentSenderForResult(intentSender, 99, null, 0, 0, 0, null)
                } else {
                    throw securityException
                }
            }
        }
    }

    private fun deleteFileAndroid12AndBelow(){
        compositeDisposable.add(fileRepository.deleteAudioFile(audioFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onReloadData?.invoke()
                    actionForCompletedScreen?.invoke(false, audioFile.path)
                    dismissDialog()
                },
                {
                    Timber.e(it)
                }
            ))
    }

    /**
     * Request code 99 matches the one passed to startIntentSenderForResult. On RESULT_OK the host
     * gets isEdit false with an empty path, and onReloadData is not called here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            actionForCompletedScreen?.invoke(false, "")
        }
    }

    /**
     * Nothing is shown when the fragment has no context. Cancel only closes the prompt, and only
     * OK runs okListener.
     */
    private fun showConfirmDelete(title: String, okListener: (() -> Unit)) {
        context?.run {
            MaterialAlertDialogBuilder(this)
                .setMessage(title)
                .setNegativeButton(resources.getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    okListener.invoke()
                }
                .show()
        }
    }

    /**
     * The rename dialog is shown through childFragmentManager with showOnce under
     * NewRenameDialog.TAG. The success callback receives the new path as it.
     */
    private fun handleEditFileName() {
        childFragmentManager.showOnce(NewRenameDialog.TAG) {
            NewRenameDialog.getInstance(audioFile).apply {
                // Inside apply, a bare dialog would refer to NewRenameDialog's own dialog, so
                // this@ActionVideoDialog is needed to close the outer one. Unlike delete, it
                // closes without delay.
                onRenameSuccess = {
                    onReloadData?.invoke()
                    actionForCompletedScreen?.invoke(true, it)
                    this@ActionVideoDialog.dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Both delete paths close the dialog through this helper, after a postDelay of 100.
     */
    private fun dismissDialog(){
        postDelay(100) {
            dialog?.dismiss()
        }
    }

    companion object {
        const val TAG = "ActionVideoDialog"

        private const val ARGS_AUDIO = "ARGS_AUDIO"

        /**
         * Build instances through this factory, because audioFile reads only the ARGS_AUDIO entry
         * and falls back to EMPTY when it is missing.
         */
        fun getInstance(file: AudioFile): ActionVideoDialog {
            val args = Bundle().apply {
                putParcelable(ARGS_AUDIO, file)
            }
            return ActionVideoDialog().apply { arguments = args }
        }
    }

}
