/*
 * Shows the device's current ringtone, notification and alarm sounds and lets the user change or
 * reset each one. A load reads the current sounds from fileRepository and writes each one through
 * insertOrUpdateRingtoneDefault. When all three writes of one batch finish, the stored defaults
 * are compared with the current URIs to decide which reset buttons to show. A reset, or a resume
 * with ringtoneChanged set in AppPreference, runs this load again; the setup buttons start
 * SelectRingtoneActivity for a result.
 */
package vn.kr.rington.maker.ui.main

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentRingtoneManagerBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.helper.database.RingtoneEntity
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.RingtoneData
import vn.kr.rington.maker.model.RingtoneSelectType
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.AudioFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.contact.ContactManagerFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones.OnlineRingtonesTabFragment
import vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone.SelectRingtoneActivity

class RingtoneManagerFragment : BaseCachedViewFragment() {

    private var _binding: FragmentRingtoneManagerBinding? = null
    /**
     * Valid only after onInitializeView has set _binding; reading it earlier throws through the !!
     * operator.
     */
    private val binding get() = _binding!!

    private val appPreference: AppPreference by inject()

    /**
     * Used by onStartSetupRingtone; on success it reads EXTRA_SET_SUCCESS from the returned
     * intent, which is false when the extra is missing.
     */
    private val onSetRingtoneResult = startActivityForResult2(onSuccess = {
        it?.getBooleanExtra("EXTRA_SET_SUCCESS", false)
    })

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRingtoneManagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Setup runs only when isViewCreated is false, so a call with true does not log the screen
        // event again or add a second set of click subscriptions.
        if (!isViewCreated) {
            context?.let { it.sendScreenViewEvent("RingtoneManagerScreen") }
            initView()
            setupListener()
        }
    }

    private fun initView() {
        binding.toolbar.lblTitle.text = context?.getString(R.string.txt_ringtone_manager).orEmpty()
        getCurrentRingtone()
    }

    /**
     * The three titles are shown as soon as the data arrives, while the reset buttons wait for the
     * three inserts below.
     */
    private fun getCurrentRingtone() {
        compositeDisposable.add(
            fileRepository.getRingtoneData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Three default inserts follow, so the counter is reset before they start; a
                    // reload starts a new batch, and inserts from older batches are ignored.
                    insertBatch++
                    countInsert = 3
                    binding.lblRingtoneCurrent.text = it.ringtoneTitle
                    binding.lblNotificationCurrent.text = it.notificationTitle
                    binding.lblAlarmCurrent.text = it.alarmTitle

                    insertOrUpdateRingtoneDefault(it.ringtoneUri, RingtoneSelectType.RINGTONE, it)
                    insertOrUpdateRingtoneDefault(it.notificationUri, RingtoneSelectType.NOTIFICATION, it)
                    insertOrUpdateRingtoneDefault(it.alarmUri, RingtoneSelectType.ALARM, it)
                }, {
                    Timber.e(it)
                })
        )
    }

    // Pending default-ringtone inserts; the reset buttons are checked once all three are done
    private var countInsert = 3
    // Identifies the current batch of default inserts
    private var insertBatch = 0
    /**
     * A null URI is stored as Uri.EMPTY. If one of the three inserts fails, only the error is
     * logged, so countInsert never reaches zero for that batch and the reset buttons keep their
     * earlier visibility.
     */
    private fun insertOrUpdateRingtoneDefault(ringtoneUri: Uri?, type: RingtoneSelectType, ringtoneData: RingtoneData) {
        val batch = insertBatch
        compositeDisposable.add(
            fileRepository.insertOrUpdateRingtoneDefault(ringtoneUri ?: Uri.EMPTY, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Example: a load starts batch 1, then a reset reloads and starts batch 2 with
                    // countInsert back at 3; a late batch-1 completion sees 1 != 2 and returns
                    // without changing the new count.
                    if (batch != insertBatch) return@subscribe
                    countInsert--
                    if (countInsert == 0) {
                        checkCurrentAndDefaultRingtone(ringtoneData)
                    }
                }, { Timber.e(it) })
        )
    }

    private fun checkCurrentAndDefaultRingtone(ringtoneData: RingtoneData) {
        compositeDisposable.add(
            fileRepository.getAllDefaultRingtone()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listDefaultRingtone ->
                    updateRingtoneResetView(ringtoneData, listDefaultRingtone)
                }, { Timber.e(it) })
        )
    }

    /**
     * Types 1, 2 and 4 are matched to ringtone, notification and alarm. A button is shown only
     * when the stored default's contentUri differs from the current URI's string, so a default
     * ending in /12 against a current URI ending in /40 shows it. When no entity of a type exists,
     * that button keeps its visibility.
     */
    private fun updateRingtoneResetView(ringtoneData: RingtoneData, listDefaultRingtone: List<RingtoneEntity>) {
        listDefaultRingtone.firstOrNull { it.type == 1 }?.let {
            binding.btnResetRingtone.isVisible = it.contentUri != ringtoneData.ringtoneUri.toString()
        }
        listDefaultRingtone.firstOrNull { it.type == 2 }?.let {
            binding.btnResetNotification.isVisible = it.contentUri != ringtoneData.notificationUri.toString()
        }
        listDefaultRingtone.firstOrNull { it.type == 4 }?.let {
            binding.btnResetAlarm.isVisible = it.contentUri != ringtoneData.alarmUri.toString()
        }
    }

    /**
     * After the repository reset succeeds, a toast is shown and getCurrentRingtone refreshes the
     * titles and reset buttons; if the fragment has no context by then, both are skipped.
     */
    private fun resetRingtone(ringtoneSelectType: RingtoneSelectType) {
        compositeDisposable.add(
            fileRepository.resetRingtone(ringtoneSelectType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val context = context ?: return@subscribe
                    ToastUtil.showToast(context, "Reset success")
                    getCurrentRingtone()
                }, { Timber.e(it) })
        )
    }

    private fun setupListener() {
        // The local, online and contact screens are pushed only from inside the showAd callback,
        // and back pops this fragment; every subscription is held in compositeDisposable.
        compositeDisposable.addAll(
            binding.btnLocalRingtones.click {
                showAd("ca-app-pub-0000000000000000/0000000000") {
                    push(AudioFragment.newInstance())
                }
            },

            binding.btnOnlineRingtone.click {
                showAd("ca-app-pub-0000000000000000/0000000000") {
                    push(OnlineRingtonesTabFragment.newInstance())
                }
            },

            binding.btnContact.click {
                showAd("ca-app-pub-0000000000000000/0000000000") {
                    push(ContactManagerFragment.newInstance())
                }
            },

            binding.toolbar.btnBack.click {
            pop()
        })

        compositeDisposable.addAll(
            binding.btnSetupRingtone.click {
                onStartSetupRingtone(AudioType.RINGTONE)
            },
            binding.btnSetupNotification.click {
                onStartSetupRingtone(AudioType.NOTIFICATION)
            },
            binding.btnSetupAlarm.click {
                onStartSetupRingtone(AudioType.ALARM)
            }
        )

        compositeDisposable.addAll(
            binding.btnResetRingtone.click {
                resetRingtone(RingtoneSelectType.RINGTONE)
            },
            binding.btnResetNotification.click {
                resetRingtone(RingtoneSelectType.NOTIFICATION)
            },
            binding.btnResetAlarm.click {
                resetRingtone(RingtoneSelectType.ALARM)
            }
        )
    }

    private fun onStartSetupRingtone(audioTypeSetup: AudioType) {
        // The context is captured before the ad so that the intent can be built inside the
        // callback; without a context nothing is shown or launched.
        val context = this.context ?: return
        showAd("ca-app-pub-0000000000000000/0000000000") {
            onSetRingtoneResult.launch(
                SelectRingtoneActivity.createIntentFromRingtoneManager(context, audioTypeSetup)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload, so each recorded change causes one reload on the
        // next resume.
        if (appPreference.ringtoneChanged) {
            appPreference.ringtoneChanged = false
            getCurrentRingtone()
        }
    }

    companion object {
        val TAG: String = RingtoneManagerFragment::class.java.simpleName

        fun newInstance(): RingtoneManagerFragment {
            return RingtoneManagerFragment().apply {
                arguments = bundleOf()
            }
        }
    }
}
