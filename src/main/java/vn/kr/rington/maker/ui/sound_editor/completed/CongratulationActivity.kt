/*
 * Confirms that a ringtone was applied. It loads the device's current ringtone, notification and
 * alarm sounds, lets the user preview each one, and offers a reset button for each. Loading the
 * current sounds stores each URI as a saved default. Only when all three stores finish does it
 * read the defaults back and hide the reset buttons whose sound already matches its default. Every
 * subscription goes into compositeDisposable, and each reset runs this load again.
 */
package vn.kr.rington.maker.ui.sound_editor.completed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.invisible
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityCongratulationBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.database.RingtoneEntity
import vn.kr.rington.maker.model.RingtoneData
import vn.kr.rington.maker.model.RingtoneSelectType
import vn.kr.rington.maker.ui.base.BasePlayerActivity

class CongratulationActivity : BasePlayerActivity() {

    private lateinit var binding: ActivityCongratulationBinding

    private var ringtoneData: RingtoneData? = null
    /**
     * Set by onPlayRingtone before playback starts, so onUpdateProgress knows which progress bar
     * to move; null until the first preview.
     */
    private var ringtonePlayingType: RingtoneSelectType? = null

    /**
     * Android 13 and later use the typed getSerializableExtra; older versions use the untyped
     * call. A missing extra or a value that is not a RingtoneSelectType falls back to ALL.
     */
    private val ringtoneSelectType: RingtoneSelectType by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(EXTRA_RINGTONE_TYPE, RingtoneSelectType::class.java)
            } else it.getSerializableExtra(EXTRA_RINGTONE_TYPE)
        } as? RingtoneSelectType ?: RingtoneSelectType.ALL
    }
    /**
     * Counts the three default-store calls still pending from the latest load; getCurrentRingtone
     * sets it back to 3 each time.
     */
    private var countInsert: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCongratulationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        // The first player callback is ignored; the second sends playback progress to
        // onUpdateProgress.
        initMediaPlayer({ _, _ -> }, { _, progress -> onUpdateProgress(progress) })
        setupListener()
    }

    private fun initView() {
        // Set each time onCreate runs, including when the activity is recreated.
        appPreference.ringtoneChanged = true

        val content = when (ringtoneSelectType.rawType) {
            // A rawType of 7 gives empty text, so the label reads " set successfully" with no type
            // name.
            7 -> ""
            else -> ringtoneSelectType.text
        }
        binding.lblContent.text = "$content set successfully"

        binding.myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.PREVIEW, color = R.color.colorBgApp
        )

        getCurrentRingtone()


    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnClose.click { onBackPressed() },
            binding.btnResetAlarm.click { resetRingtone(RingtoneSelectType.ALARM) },
            binding.btnResetRingtone.click { resetRingtone(RingtoneSelectType.RINGTONE) },
            binding.btnResetNotification.click { resetRingtone(RingtoneSelectType.NOTIFICATION) },
            binding.btnSetupRingtone.click { onPlayRingtone(RingtoneSelectType.RINGTONE) },
            binding.btnSetupNotification.click { onPlayRingtone(RingtoneSelectType.NOTIFICATION) },
            binding.btnSetupAlarm.click { onPlayRingtone(RingtoneSelectType.ALARM) },
        )
    }

    private fun onPlayRingtone(ringtoneType: RingtoneSelectType) {
        ringtonePlayingType = ringtoneType
        // Any type other than the three named ones plays the ringtone URI.
        val uri = when (ringtoneType) {
            RingtoneSelectType.RINGTONE -> ringtoneData?.ringtoneUri
            RingtoneSelectType.NOTIFICATION -> ringtoneData?.notificationUri
            RingtoneSelectType.ALARM -> ringtoneData?.alarmUri
            else -> ringtoneData?.ringtoneUri
        }

        // A non-null URI goes to the inherited onPlayRingtone(Uri) overload; if the matching URI
        // is null, only an error toast is shown.
        uri?.run {
            onPlayRingtone(this)
        } ?: ToastUtil.showToast(this, getString(R.string.error))
    }

    private fun getCurrentRingtone() {
        compositeDisposable.add(
            fileRepository.getRingtoneData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ringtoneData ->
                    countInsert = 3
                    this.ringtoneData = ringtoneData

                    binding.lblRingtoneCurrent.text = ringtoneData.ringtoneTitle
                    binding.lblNotificationCurrent.text = ringtoneData.notificationTitle
                    binding.lblAlarmCurrent.text = ringtoneData.alarmTitle

                    // A null URI is stored as Uri.EMPTY, so all three stores still run and the
                    // count can reach zero.
                    insertOrUpdateRingtoneDefault(
                        ringtoneData.ringtoneUri,
                        RingtoneSelectType.RINGTONE,
                        ringtoneData
                    )
                    insertOrUpdateRingtoneDefault(
                        ringtoneData.notificationUri,
                        RingtoneSelectType.NOTIFICATION,
                        ringtoneData
                    )
                    insertOrUpdateRingtoneDefault(
                        ringtoneData.alarmUri,
                        RingtoneSelectType.ALARM,
                        ringtoneData
                    )
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun insertOrUpdateRingtoneDefault(
        ringtoneUri: Uri?,
        type: RingtoneSelectType,
        ringtone: RingtoneData
    ) {
        compositeDisposable.add(
            fileRepository.insertOrUpdateRingtoneDefault(ringtoneUri ?: Uri.EMPTY, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    countInsert -= 1
                    // Only the third completion goes on to compare with the defaults. If any store
                    // fails, the count stays above zero and the reset buttons are not updated for
                    // this load.
                    if (countInsert == 0) {
                        checkCurrentAndDefaultRingtone(ringtone)
                    }
                }, { Timber.e(it) })
        )
    }

    private fun checkCurrentAndDefaultRingtone(ringtone: RingtoneData) {
        compositeDisposable.add(
            fileRepository.getAllDefaultRingtone()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateRingtoneResetView(ringtone, it)
                }, { Timber.e(it) })
        )
    }

    private fun updateRingtoneResetView(
        ringtoneData: RingtoneData,
        listDefaultRingtone: List<RingtoneEntity>
    ) {
        // The first entity with type 1 is checked against the current ringtone URI. Its button is
        // hidden when the two strings match and shown otherwise. With no such entity, the button
        // keeps its visibility. A null current URI is compared as the text "null".
        listDefaultRingtone.firstOrNull {
            it.type == 1
        }?.run {
            binding.btnResetRingtone.visibility =
                if (contentUri == ringtoneData.ringtoneUri.toString()) View.GONE else View.VISIBLE
        }
        // The same check for notifications: the first entity with type 2 against notificationUri.
        listDefaultRingtone.firstOrNull {
            it.type == 2
        }?.run {
            binding.btnResetNotification.visibility =
                if (contentUri == ringtoneData.notificationUri.toString()) View.GONE else View.VISIBLE
        }
        // The same check for alarms: the first entity with type 4 against alarmUri.
        listDefaultRingtone.firstOrNull {
            it.type == 4
        }?.run {
            binding.btnResetAlarm.visibility =
                if (contentUri == ringtoneData.alarmUri.toString()) View.GONE else View.VISIBLE
        }
    }

    private fun resetRingtone(type: RingtoneSelectType) {
        compositeDisposable.add(
            fileRepository.resetRingtone(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showToast(this, "Reset success")
                    // Loads the sounds again, so the labels, the stored defaults and the reset
                    // buttons show the state after the reset.
                    getCurrentRingtone()
                }, { Timber.e(it) })
        )
    }

    private fun onUpdateProgress(progress: Float) {
        // Only the bar for the last previewed type is shown and moved; the other two are made
        // invisible. When no preview has started, or the type is not one of the three, nothing
        // changes.
        when (ringtonePlayingType) {
            RingtoneSelectType.RINGTONE -> {
                binding.progressRingtonesView.setCurrentProgress(progress)
                binding.progressRingtonesView.visible()

                binding.progressAlarmView.invisible()
                binding.progressNotifyView.invisible()
            }

            RingtoneSelectType.ALARM -> {
                binding.progressAlarmView.setCurrentProgress(progress)
                binding.progressAlarmView.visible()

                binding.progressRingtonesView.invisible()
                binding.progressNotifyView.invisible()
            }

            RingtoneSelectType.NOTIFICATION -> {
                binding.progressNotifyView.setCurrentProgress(progress)
                binding.progressNotifyView.visible()

                binding.progressRingtonesView.invisible()
                binding.progressAlarmView.invisible()
            }

            else -> {

            }
        }
    }

    override fun onPause() {
        // Pauses playback before the base onPause runs, so a preview does not keep playing after
        // the screen leaves the foreground.
        onPausePlayback()
        super.onPause()
    }

    companion object {
        const val EXTRA_RINGTONE_TYPE = "EXTRA_RINGTONE_TYPE"

        /**
         * Builds the intent that carries the type read by ringtoneSelectType; RingtoneSelectType
         * goes in as a Serializable extra.
         */
        fun createIntent(context: Context, ringtoneSelectType: RingtoneSelectType): Intent {
            val intent = Intent(context, CongratulationActivity::class.java)
            intent.putExtra(EXTRA_RINGTONE_TYPE, ringtoneSelectType)
            return intent
        }
    }
}
