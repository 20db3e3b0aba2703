/*
 * Base fragment that gives screens shared helpers: a confirm dialog, ads handed to the host
 * activity, setting an audio file as a device sound, media permission requests, and a reward gate
 * in front of actions. The two Rx subscriptions, for setting a sound and for asking permission, go
 * into one CompositeDisposable that is cleared in onDestroy. Ads and the congratulation screen
 * need the host activity to be a BaseActivity. Otherwise the ad callback gets false or a toast is
 * shown instead.
 */
package vn.kr.rington.maker.ui.base

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.openAppSystemSettings
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.firebase.sendEventName
import vn.kr.rington.maker.google.OnShowAdListener
import vn.kr.rington.maker.google.RewardedAdUtil
import vn.kr.rington.maker.helper.dialog.RewardsDialog
import vn.kr.rington.maker.helper.dialog.RuntimePermissionDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.toRingtoneSelectType
import vn.kr.rington.maker.repository.FileRepository
import vn.kr.rington.maker.ui.pro.Super20kProActivity

open class BaseFragment : Fragment() {
    /**
     * Holds the subscriptions from setRingToneInDevice and checkMediaPermission so that onDestroy
     * can cancel any still pending.
     */
    val compositeDisposable = CompositeDisposable()

    val fileRepository: FileRepository by inject()
    private val appPreference: AppPreference by inject()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onDestroy() {
        // clear() disposes every added subscription before teardown, so a late result cannot touch
        // a destroyed fragment.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun showConfirmSetRingtone(title: String, okListener: (() -> Unit)) {
        // A detached fragment has no context, so no dialog is shown and okListener is never
        // called.
        val context = context ?: return
        MaterialAlertDialogBuilder(context).setMessage(title)
            .setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, which ->
            }
            .setPositiveButton(context.resources.getString(R.string.ok)) { _, _ ->
                okListener()
            }.show()
    }

    fun showAd(idAd: String, onAction: (Boolean) -> Unit) {
        // The host activity shows the ad. Any other host makes onAction(false) run at once, so the
        // caller always gets an answer.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showAd(idAd, onAction)
        } else {
            onAction(false)
        }
    }

    /**
     * Same fallback as showAd, but it goes through the activity's forceShowAd.
     */
    fun forceShowAd(idAd: String, onAction: (Boolean) -> Unit) {
        if (activity is BaseActivity) {
            (activity as BaseActivity).forceShowAd(idAd, onAction)
        } else {
            onAction(false)
        }
    }

    private fun sendEventName(audioType: AudioType) {
        // Only RINGTONE, NOTIFICATION and ALARM log an analytics event, and only while a context
        // exists. Other types log nothing.
        when (audioType) {
            AudioType.RINGTONE -> {
                context?.sendEventName("SetToRingtone")
            }
            AudioType.NOTIFICATION -> {
                context?.sendEventName("SetToNotification")
            }
            AudioType.ALARM -> {
                context?.sendEventName("SetToAlarm")
            }
            else -> {

            }
        }
    }

    /**
     * The repository does the work and the result comes back on the main thread. On success an
     * event is logged, then a BaseActivity host shows its congratulation and any other host shows
     * a toast. On failure the error is wrapped for Crashlytics, logged and shown as a failure
     * toast.
     */
    fun setRingToneInDevice(audioFile: AudioFile, audioType: AudioType) {
        compositeDisposable.add(
            fileRepository.setRingtoneInDevice(audioFile, audioType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sendEventName(audioType)
                    if (activity is BaseActivity) {
                        (activity as BaseActivity).onShowCongratulation(audioType.toRingtoneSelectType())
                    } else {
                        // If the context is gone, the toast text falls back to an empty string.
                        ToastUtil.showToast(context, context?.getString(R.string.txt_set_ringtone_success) ?: "")
                    }
                }, {
                    val exp = Throwable("SetRingToneInDevice", it)
                    FirebaseCrashlytics.getInstance().recordException(exp)
                    Timber.e(it)
                    ToastUtil.showToast(context, context?.getString(R.string.txt_set_ringtone_fail) ?: "")
                })
        )
    }

    fun checkMediaPermission(isAudio: Boolean, callback: ((Boolean) -> Unit)) {
        // Android 13 and later ask for one media permission picked by isAudio. For example,
        // isAudio=false asks only for READ_MEDIA_VIDEO. Older versions ask for both read and write
        // storage.
        val permissions = if (isAndroid13()) {
            if (isAudio) {
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            }
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // RxPermissions emits true only when every requested permission is granted. If any is
        // denied, the settings dialog is shown and callback is not called, so callback only ever
        // gets true. Errors are only logged.
        compositeDisposable.add(RxPermissions(this).request(*permissions)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) {
                    callback(true)
                } else {
                    showErrorStoragePermissionDialog(isAudio)
                }
            }, {
                Timber.e(it)
            }))
    }

    private fun showErrorStoragePermissionDialog(isAudio: Boolean) {
        childFragmentManager.showOnce("RuntimePermissionDialog") {
            RuntimePermissionDialog.newInstance().apply {
                // The dialog's settings action opens the app's system settings only while the
                // fragment still has a context.
                openSettingApp = {
                    context?.let {
                        openAppSystemSettings(it, "vamedia.audio.cutter.merger.ringtone.maker")
                    }
                }
            }
        }
    }

    private fun callRewardedBeforeAction(onAction: (() -> Unit)) {
        // With no activity, the action runs at once with no ad.
        val activity = activity ?: return onAction()
        RewardedAdUtil.getInstance(activity).showRewardedVideo(
            activity, null,
            object : OnShowAdListener {
                override fun showCompleted() {
                    onAction()
                }

                // A failed ad still runs the action and then shows a load-failed toast, so the
                // user is never blocked.
                override fun showFailed() {
                    onAction()
                    ToastUtil.showToast(
                        activity,
                        getString(R.string.txt_load_failed)
                    )
                }
            })
    }

    fun onShowRewardDialog(isUnlocked: Boolean, onNextAction: (() -> Unit)) {
        // Unlocked items and pro users skip the dialog, and the action runs right away.
        if (isUnlocked || appPreference.isPro()) {
            onNextAction()
            return
        }
        childFragmentManager.showOnce("RewardsDialog") {
            RewardsDialog.getInstance()
                .apply {
                    // Upgrading opens the pro screen and does not run onNextAction.
                    onUpgradePro = {
                        context?.startActivity(
                            Super20kProActivity.createIntent(
                                requireContext(),
                                false
                            )
                        )
                    }
                    // The action runs after the rewarded ad finishes or fails.
                    onWatchRewardAd = {
                        callRewardedBeforeAction(onNextAction)
                    }
                }
        }
    }
}
