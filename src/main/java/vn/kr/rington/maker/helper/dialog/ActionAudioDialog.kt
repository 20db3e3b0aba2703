/*
 * Shows a menu of actions for a single audio file, passed in through the fragment arguments by
 * getInstance. When the dialog is built, the file is read back, refreshed through fileRepository,
 * and used to show or hide the buttons. Most buttons only report an EventClickAudio through
 * clickToAction. Delete and rename are handled here and then report through onReloadData and
 * actionForCompletedScreen. compositeDisposable holds both the refresh subscription and the button
 * click subscriptions.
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.deleteAudioFile
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogActionAudioBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class ActionAudioDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "ActionAudioDialog"
        private const val ARGS_AUDIO = "ARGS_AUDIO"
        /**
         * Stores the file as a Parcelable under ARGS_AUDIO; setupView reads it back from that same
         * key.
         */
        fun getInstance(audioFile: AudioFile): ActionAudioDialog {
            return ActionAudioDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_AUDIO, audioFile)
                }
            }
        }
    }

    private lateinit var binding: DialogActionAudioBinding

    /**
     * Invoked after a successful delete or rename so the host can refresh its list.
     */
    var onReloadData: (() -> Unit)? = null

    /**
     * isEdited is false after a delete, with the path the file had, and true after a rename, with
     * the new path.
     */
    var actionForCompletedScreen: ((isEdited: Boolean, path: String) -> Unit)? = null

    /**
     * Receives the event for every button except rename and delete; only SET_TO_CONTACT also
     * closes this dialog.
     */
    var clickToAction: ((EventClickAudio) -> Unit)? = null

    private var audioFile: AudioFile = AudioFile.EMPTY

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.Transparent).apply {
            setView(setupView())
        }.create()
    }

    private fun setupView(): View? {
        // With no attached activity this returns null, and the AlertDialog is created without a
        // content view.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = DialogActionAudioBinding.inflate(inflater, null, false)

        // API 33 and above use the typed getParcelable; older versions cast the untyped result. A
        // missing or wrong-typed argument falls back to AudioFile.EMPTY.
        val currentAudio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARGS_AUDIO, AudioFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(ARGS_AUDIO) as? AudioFile
        }

        audioFile = currentAudio ?: AudioFile.EMPTY

        // The refreshed file is delivered through the main-thread scheduler, so it replaces
        // audioFile after initData has already rendered. Actions clicked later use the replaced
        // value.
        compositeDisposable.add(
            fileRepository.getAudioFileFromSelectAudio(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    audioFile = it
                }, { Timber.e(it) })
        )

        initData()

        setupListener()

        return binding.root
    }

    private fun initData() {
        binding.audioName.text = audioFile.name

        // File.canWrite decides whether rename and delete are offered.
        val isOrigin = audioFile.file.canWrite()
        binding.btnEditName.visibility = if (isOrigin) View.VISIBLE else View.GONE
        binding.btnDelete.visibility = if (isOrigin) View.VISIBLE else View.GONE

        binding.btnAudioCutter.visibility = if (audioFile.canEditFile()) View.VISIBLE else View.GONE
        binding.btnShare.visibility = if (audioFile.canEditFile()) View.VISIBLE else View.GONE

        // This runs after the canEditFile assignment above, so canCutter alone decides the cutter
        // button; canEditFile only affects share.
        binding.btnAudioCutter.visibility = if (audioFile.canCutter()) View.VISIBLE else View.GONE
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnEditName.click { handleEditFileName() },
            binding.btnDelete.click { handleDeleteFileWithShow() },
            binding.btnAudioCutter.click { clickToAction?.invoke(EventClickAudio.AUDIO_CUTTER) },
            binding.btnSetToRingtone.click { clickToAction?.invoke(EventClickAudio.SET_TO_RINGTONE) },
            binding.btnSetToAlarm.click { clickToAction?.invoke(EventClickAudio.SET_TO_ALARM) },
            binding.btnSetToContact.click {
                clickToAction?.invoke(EventClickAudio.SET_TO_CONTACT)
                dismissDialog()
            },
            binding.btnSetToNotification.click { clickToAction?.invoke(EventClickAudio.SET_TO_NOTIFICATION) },
            binding.btnShare.click { clickToAction?.invoke(EventClickAudio.SHARE) }
        )
    }

    private fun handleDeleteFileWithShow() {
        // The file is deleted only after the user taps OK; Cancel does nothing.
        showConfirmDelete(getString(R.string.txt_confirm_delete_file), ::handleDeleteFile)
    }

    private fun handleDeleteFile() {
        // File.delete returns false on failure instead of throwing. Both branches close the
        // dialog.
        if (audioFile.file.delete()) {
            // The media rescan lets indexes drop the removed path.
            context?.rescanPath(audioFile.path)
            actionForCompletedScreen?.invoke(false, audioFile.path)
            onReloadData?.invoke()
            dismissDialog()
        } else {
            ToastUtil.showToast(context, "Delete fail!")
            dismissDialog()
        }
    }

    @Suppress("Deprecation")
    private fun deleteFileAndroid13() {
        try {
            // deleteAudioFile receives both the path and the content Uri; the lambda runs on
            // completion.
            context?.deleteAudioFile(audioFile.path, audioFile.contentUri) {
                actionForCompletedScreen?.invoke(false, audioFile.path)
                onReloadData?.invoke()
                dismissDialog()
            }
        } catch (securityException: SecurityException) {
            // On Android 10 and above, a RecoverableSecurityException carries an IntentSender that
            // asks the user for permission. Any other SecurityException is rethrown; below Android
            // 10 it is swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException =
                    securityException as? RecoverableSecurityException
                        ?: throw securityException
                val intentSender =
                    recoverableSecurityException.userAction.actionIntent.intentSender
                // Request code 99 must match the check in onActivityResult.
                startIntentSenderForResult(intentSender, 99, null, 0, 0, 0, null)
            }
        }
    }

    /**
     * Completion runs on the main thread; errors are only logged and leave the dialog open.
     */
    private fun deleteFileAndroid12AndBelow() {
        compositeDisposable.add(
            fileRepository.deleteAudioFile(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onReloadData?.invoke()
                    actionForCompletedScreen?.invoke(false, audioFile.path)
                    dismissDialog()
                }, { Timber.e(it) })
        )
    }

    private fun showConfirmDelete(title: String, okListener: () -> Unit) {
        context?.let { context ->
            MaterialAlertDialogBuilder(context)
                .setMessage(title)
                .setNegativeButton(context.resources.getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(context.resources.getString(R.string.ok)) { _, _ -> okListener() }
                .show()
        }
    }

    private fun handleEditFileName() {
        // The lambda builds the rename dialog under NewRenameDialog.TAG. On success it reports the
        // new path and closes the rename dialog, while this dialog stays open.
        childFragmentManager.showOnce(NewRenameDialog.TAG) {
            val action: ((newPath: String) -> Unit) = { path ->
                onReloadData?.invoke()
                actionForCompletedScreen?.invoke(true, path)
            }

            val fragment = NewRenameDialog.getInstance(audioFile)
            fragment.onRenameSuccess = { action(it); fragment.dismissDialog() }
            fragment
        }
    }

    private fun dismissDialog() {
        // Closing is deferred through postDelay with 100 instead of happening at once.
        postDelay(this@ActionAudioDialog, 100) {
            this@ActionAudioDialog.dialog?.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("Deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with request code 99 and RESULT_OK means the user allowed the deletion, so the
        // deleted path is reported.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            onReloadData?.invoke()
            actionForCompletedScreen?.invoke(false, audioFile.path)
        }
    }
}
