/*
 * Shared base for the app's screens. It injects the preference and repository singletons through
 * Koin, and it wraps interstitial and rewarded ads in callbacks whose boolean is true when the ad
 * failed and false once it completed. Repository work runs as Rx streams observed on the main
 * thread. Every stream goes into compositeDisposable, which onDestroy clears. Dialogs are opened
 * through showOnce with a fixed tag for each dialog type. Setting a ringtone runs from
 * setRingToneInDevice through an analytics event and a forced interstitial to the congratulation
 * screen.
 */
package vn.kr.rington.maker.ui.base

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.dialog.CommonDialog
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.openAppSystemSettings
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.firebase.sendEventName
import vn.kr.rington.maker.google.InterAdUtils
import vn.kr.rington.maker.google.OnShowAdListener
import vn.kr.rington.maker.google.RewardedAdUtil
import vn.kr.rington.maker.helper.dialog.ConfirmExitDialog
import vn.kr.rington.maker.helper.dialog.InputNameDialog
import vn.kr.rington.maker.helper.dialog.RewardsDialog
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.RingtoneSelectType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.toRingtoneSelectType
import vn.kr.rington.maker.repository.AudioRepository
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.repository.VocalRemoverRepository
import vn.kr.rington.maker.ui.pro.Super20kProActivity
import vn.kr.rington.maker.ui.sound_editor.completed.CongratulationActivity

private const val INTER_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

open class BaseActivity : AppCompatActivity() {

    /**
     * Holds the subscriptions started by the helpers below. RxJava's clear() disposes them but
     * leaves the container usable, unlike dispose().
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * The by inject() delegates resolve lazily from Koin on first access, so the Koin graph must
     * be started before any of these properties is read.
     */
    val appPreference: AppPreference by inject()
    val fileRepository: FileRepository by inject()
    val audioRepository: AudioRepository by inject()
    val vocalRemoverRepository: VocalRemoverRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Installs the listener on the shared InterAdUtils instance before asking it to show the ad.
     * onAction receives true if the ad failed and false after it completed.
     */
    fun showAd(
        idAd: String = INTER_AD_ID,
        onAction: ((needContinueAction: Boolean) -> Unit)
    ) {
        InterAdUtils.getInstance(this).onShowAdListener = object : OnShowAdListener {
            override fun showCompleted() {
                onAction(false)
            }

            override fun showFailed() {
                onAction(true)
            }
        }
        InterAdUtils.getInstance(this).showAd(this, idAd)
    }

    /**
     * Works in two steps. It first tries a forced interstitial with the default id. Only when that
     * fails (it == true) does it install a fresh listener and fall back to showAdInSplash, whose
     * result is passed on. A completed first ad goes straight to onAction(false).
     */
    fun forceShowAdSplash(
        onAction: ((needContinueAction: Boolean) -> Unit)
    ) {
        forceShowAd(INTER_AD_ID) {
            if (it) {
                InterAdUtils.getInstance(this).clearShowAdListener()
                InterAdUtils.getInstance(this).onShowAdListener = object : OnShowAdListener {
                    override fun showCompleted() {
                        onAction(false)
                    }

                    override fun showFailed() {
                        onAction(true)
                    }
                }
                InterAdUtils.getInstance(this).showAdInSplash(this)
            } else {
                onAction(false)
            }
        }
    }

    fun forceShowAd(
        idAd: String,
        onAction: ((needContinueAction: Boolean) -> Unit)
    ) {
        // Clears any listener left by an earlier call before installing this one, so the previous
        // caller's callback is not the one wired to this ad.
        InterAdUtils.getInstance(this).clearShowAdListener()
        InterAdUtils.getInstance(this).onShowAdListener = object : OnShowAdListener {
            override fun showCompleted() {
                onAction(false)
            }

            override fun showFailed() {
                onAction(true)
            }
        }
        InterAdUtils.getInstance(this).forceShowAd(this, idAd)
    }

    fun showConfirmSetRingtone(title: String, okListener: () -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setMessage(title)
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ -> }
            .setPositiveButton(resources.getString(R.string.ok)) { _, _ -> okListener() }
            .show()
    }

    /**
     * On success it sends the analytics event and moves to the congratulation flow. onNextAction
     * is invoked only in the error branch, with false, together with a Crashlytics record and a
     * toast.
     */
    fun setRingToneInDevice(
        audioFile: AudioFile,
        audioType: AudioType,
        onNextAction: ((needReward: Boolean) -> Unit)? = null
    ) {
        compositeDisposable.add(
            fileRepository.setRingtoneInDevice(audioFile, audioType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sendEventName(audioType)
                    onShowCongratulation(audioType.toRingtoneSelectType())
                }, {
                    // Wraps the error in a new Throwable so the Crashlytics entry carries this
                    // label, with the original error kept as the cause.
                    FirebaseCrashlytics.getInstance().recordException(Throwable("SetRingToneInDevice", it))
                    Timber.e(it)
                    onNextAction?.invoke(false)
                    ToastUtil.showToast(this, getString(R.string.txt_set_ringtone_fail))
                })
        )
    }

    /**
     * Maps the audio type to an analytics event name; types other than these three send nothing.
     * The string calls go to the imported sendEventName extension, not back to this method.
     */
    fun sendEventName(type: AudioType) {
        when (type) {
            AudioType.RINGTONE -> this.sendEventName("SetToRingtone")
            AudioType.NOTIFICATION -> this.sendEventName("SetToNotification")
            AudioType.ALARM -> this.sendEventName("SetToAlarm")
            else -> {}
        }
    }

    fun showWarningExitEditing(onExit: () -> Unit) {
        supportFragmentManager.showOnce("ConfirmExitDialog") {
            ConfirmExitDialog.newInstance(getString(R.string.txt_warning), getString(R.string.txt_confirm_exit)).apply {
                onTapToExit = {
                    onExit()
                }
            }
        }
    }

    /**
     * onAction runs whether the rewarded video completed or failed, so a failed ad does not hold
     * back the gated action. On failure the user also sees a load-failed toast.
     */
    private fun callRewardedBeforeAction(onAction: () -> Unit) {
        RewardedAdUtil.getInstance(this).showRewardedVideo(this, null, object : OnShowAdListener {
            override fun showCompleted() {
                onAction()
            }

            override fun showFailed() {
                onAction()
                ToastUtil.showToast(this@BaseActivity, getString(R.string.txt_load_failed))
            }
        })
    }

    /**
     * Unlocked content runs onNextAction at once. Otherwise the rewards dialog offers two paths.
     * Upgrading opens the pro screen and does not run the action here. Watching the ad runs the
     * action through callRewardedBeforeAction.
     */
    fun onShowRewardDialog(isUnlocked: Boolean, title: String = "", onNextAction: () -> Unit) {
        if (isUnlocked) {
            onNextAction()
        } else {
            supportFragmentManager.showOnce("RewardsDialog") {
                RewardsDialog.getInstance(title).apply {
                    onUpgradePro = {
                        context?.startActivity(Super20kProActivity.createIntent(this@BaseActivity, false))
                    }
                    onWatchRewardAd = {
                        callRewardedBeforeAction(onNextAction)
                    }
                }
            }
        }
    }

    /**
     * On Android 13 and later (isAndroid13) it asks for one media permission of the requested
     * kind; older versions ask for both read and write external storage. RxPermissions emits true
     * only when every requested permission is granted. A refusal opens the settings dialog, and a
     * stream error is only logged.
     */
    fun checkMediaPermission(isAudio: Boolean, callback: () -> Unit) {
        val permissions = if (isAndroid13()) {
            if (isAudio) {
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        compositeDisposable.add(
            RxPermissions(this).request(*permissions)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it) {
                        callback()
                    } else {
                        showErrorStoragePermissionDialog(isAudio)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun showErrorStoragePermissionDialog(isAudio: Boolean) {
        val message = if (isAudio) {
            getString(R.string.txt_permission_access_audio_file)
        } else {
            getString(R.string.txt_permission_access_video_file)
        } ?: ""

        // The tag keeps showOnce keyed to this dialog type. The OK action opens the system
        // settings page for the given package, so the user can grant the permission by hand.
        supportFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(getString(R.string.txt_permission_required) ?: "", message, getString(R.string.txt_open_setting_permission) ?: "", true).apply {
                setOnOkListener {
                    this.context?.let { it1 ->
                        openAppSystemSettings(it1, "vamedia.audio.cutter.merger.ringtone.maker")
                    }
                }
            }
        }
    }

    /**
     * With isCancelable set to false, the dialog cannot be dismissed by back press or by touching
     * outside it. The entered name goes to callback, which may be null.
     */
    fun showInputNameBeforeAction(toolType: ToolType, callback: ((data: String) -> Unit)? = null) {
        supportFragmentManager.showOnce("InputNameDialog") {
            InputNameDialog.newInstance(toolType).apply {
                isCancelable = false
                onOkListener = { callback?.invoke(it) }
            }
        }
    }

    /**
     * callback runs only if the video library reports successful initialisation. Otherwise an
     * error alert appears, and acknowledging it finishes this activity.
     */
    fun loadVideoLib(callback: () -> Unit) {
        VideoAction.getInstance().initLib {
            if (it) {
                callback()
            } else {
                showAlertLoadLibError()
            }
        }
    }

    private fun showAlertLoadLibError() {
        showAlert(
            getString(R.string.error),
            getString(R.string.txt_message_load_lib_error)
        ) {
            finish()
        }
    }

    /**
     * Deletes all selected-audio rows first and then inserts audioFile, so the new file replaces
     * the previous selection. Because of flatMap, the insert starts only after the delete emits.
     * Any error is logged and the callback is skipped.
     */
    fun insertToDB(audioFile: AudioFile, callback: () -> Unit) {
        compositeDisposable.add(
            fileRepository.deleteAllAudioFileSelected()
                .flatMap { fileRepository.insertAudioInDB(audioFile) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Errors are only logged, and callback is not called, so the caller stays where it is when the
     * delete fails.
     */
    fun deleteAudioInDB(audioFile: AudioFile, callback: () -> Unit) {
        compositeDisposable.add(
            fileRepository.deleteAudioInDB(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Unlike the other database helpers, callback runs on both success and error. The caller
     * therefore moves on even if the repository update fails.
     */
    fun deleteVideoToMp3Edit(videoEditor: VideoEditor, callback: () -> Unit) {
        compositeDisposable.add(
            fileRepository.removeAndInsertVideoToMp3(videoEditor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback()
                }, {
                    callback()
                    Timber.e(it)
                })
        )
    }

    /**
     * Same replace-selection order as insertToDB. Errors are logged, and the
     * callback is not called.
     */
    fun insertToDBForWorker(path: String, callback: () -> Unit) {
        compositeDisposable.add(
            fileRepository.deleteAllAudioFileSelected()
                .flatMap { fileRepository.insertToDBForWorker(path) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * The boolean from forceShowAd is ignored, so the congratulation screen opens whether the ad
     * completed or failed.
     */
    fun onShowCongratulation(ringtoneSelectType: RingtoneSelectType) {
        forceShowAd(INTER_AD_ID) {
            startActivity(CongratulationActivity.createIntent(this, ringtoneSelectType))
        }
    }

    /**
     * The subscriptions are cleared before super.onDestroy, so pending streams stop delivering
     * results to an activity that is being torn down.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
