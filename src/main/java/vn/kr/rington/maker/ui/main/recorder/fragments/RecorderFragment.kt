/*
 * Shows a voice-recording screen that controls RecorderService through intents and mirrors its
 * progress from RxBus events. Button clicks first pass permission checks. toggleRecording then
 * flips the shared status field and either starts the service or sends it a pause-toggle action,
 * while save and discard both stop the service. The service's duration, status, amplitude and
 * saved-file events update the label, the visualizer and the buttons, and a saved file becomes a
 * history entry unless status marks a discard. The single status integer is read by refreshView,
 * the amplitude filter and the save path.
 */
package vn.kr.rington.maker.ui.main.recorder.fragments

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.isPostNotificationAllow
import vn.kr.rington.common.extension.isRecordAudioAccepted
import vn.kr.rington.common.extension.openAppNotificationSettings
import vn.kr.rington.common.extension.openAppSystemSettings
import vn.kr.rington.common.extension.toTime
import vn.kr.rington.common.rx.RecordingAmplitude
import vn.kr.rington.common.rx.RecordingDuration
import vn.kr.rington.common.rx.RecordingSaved
import vn.kr.rington.common.rx.RecordingStatus
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.receive
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentRecorderBinding
import vn.kr.rington.maker.firebase.sendScreenViewEvent
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.services.RecorderService
import vn.kr.rington.maker.services.getFormattedDuration
import vn.kr.rington.maker.ui.base.BaseFragment

class RecorderFragment : BaseFragment() {
    private var _binding: FragmentRecorderBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroy clears
     * it.
     */
    private val binding get() = _binding!!
    // 0 = recording, 1 = idle, 2 = paused, 3 = discarded
    private var status = 1
    /**
     * Replaced in refreshView rather than reused, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    private var pauseBlinkTimer = Timer()
    /**
     * When the notification permission is granted, the notification button's visibility is
     * re-evaluated; when it is denied, the app's notification settings are opened.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            updateView()
        } else {
            context?.openAppNotificationSettings()
        }
    }
    /**
     * When the microphone permission is granted, this performs the toggle that the click could
     * not, since checkRecordAudioPermission skips its callback while the permission is missing.
     */
    private val requestPermissionRecordAudioLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            toggleRecording()
        } else {
            context?.let { openAppSystemSettings(it, "vamedia.audio.cutter.merger.ringtone.maker") }
        }
    }

    companion object {
        val TAG: String = RecorderFragment::class.java.simpleName
        fun newInstance(): RecorderFragment {
            val args = Bundle()
            val fragment = RecorderFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are added in onStart, so they are added again each time the fragment
        // starts.
        handleEventBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRecorderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.sendScreenViewEvent("RecorderScreen")
        initView()
        setupListener()
        // Shows a zero duration until the service reports one.
        updateRecordingDuration(0)
    }

    /**
     * Amplitudes are drawn only while status is 0, so levels that arrive while paused, idle or
     * discarded are dropped.
     */
    private fun handleEventBus() {
        compositeDisposable.addAll(
            RxBus.receive<RecordingDuration> { updateRecordingDuration(it.duration) },
            RxBus.receive<RecordingStatus> {
                status = it.status
                refreshView()
            },
            RxBus.receive<RecordingAmplitude> {
                val amplitude = it.amplitude
                if (status == 0) {
                    binding.recorderVisualizer.update(amplitude)
                }
            },
            RxBus.receive<RecordingSaved> {
                recordingSave(it.outputPath, it.duration)
            },
        )
    }

    /**
     * The visualizer and label are reset for both save and discard. A discard (status 3) returns
     * before the history insert, so that file is not recorded. Otherwise the insert runs on the io
     * scheduler, and its toast or error log runs on the main thread.
     */
    private fun recordingSave(outputPath: String, duration: Long) {
        binding.recorderVisualizer.recreate()
        binding.recordingDuration.text = "00:00"
        if (status == 3) return
        compositeDisposable.add(
            fileRepository
                .insertHistory(outputPath, duration.toTime(), ToolType.RECORDER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showToast(context, getString(R.string.txt_recorder_success))
                }, {
                    Timber.e(it)
                }),
        )
    }

    private fun initView() {
        updateView()
        setupColors()
        // Resets any status held from earlier to idle when no service is running.
        if (!RecorderService.isRunning()) status = 1
        refreshView()
    }

    private fun updateView() {
        with(binding) {
            if (!isPostNotificationAllow(context)) {
                btnNotification.visibility = View.VISIBLE
            } else {
                btnNotification.visibility = View.GONE
            }
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toggleRecordingButton.click {
                checkRecordAudioPermission {
                    toggleRecording()
                }
            },
            binding.btnNotification.click {
                checkNotificationForAndroid13 { isAllow ->
                }
            },
            binding.btnSave.click {
                stopRecording()
            },
            binding.btnDiscard.click {
                status = 3
                stopRecording()
            },
        )
        // Sends the GET_RECORDER_INFO action to the service; any exception from startService is
        // only logged.
        val notificationIntent =
            Intent(context, RecorderService::class.java).setAction("vn.kr.rington.maker.voicerecorder.action.GET_RECORDER_INFO")
        try {
            context?.startService(notificationIntent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Save and discard show for every status except idle (1). The timer is cancelled on each
     * refresh and rescheduled at a 500 ms interval only while paused (2).
     */
    private fun refreshView() {
        binding.toggleRecordingButton.isSelected = toggleButtonIcon
        binding.btnSave.visibility = if (status != 1) View.VISIBLE else View.GONE
        binding.btnDiscard.visibility = if (status != 1) View.VISIBLE else View.GONE
        pauseBlinkTimer.cancel()
        if (status == 2) {
            pauseBlinkTimer = Timer()
            pauseBlinkTimer.scheduleAtFixedRate(pauseBlinkTask, 500, 500)
        }
    }

    /**
     * The getter builds a new TimerTask on each read, which is needed because a TimerTask can be
     * scheduled only once.
     */
    private val pauseBlinkTask: TimerTask
        get() = object : TimerTask() {
            override fun run() {
                when (status) {
                    else -> {
                    }
                }
            }
        }

    private fun setupColors() {}

    private fun updateRecordingDuration(duration: Int) {
        binding.recordingDuration.text = duration.getFormattedDuration()
    }

    /**
     * For example, status 0 or 2 becomes 1 and pauseRecording sends TOGGLE_PAUSE, while status 1
     * or 3 becomes 0 and startRecording starts the service. A later RecordingStatus event
     * overwrites whatever value is set here.
     */
    fun toggleRecording() {
        status = if (status == 0 || status == 2) {
            1
        } else {
            0
        }
        binding.toggleRecordingButton.isSelected = toggleButtonIcon

        if (status == 0) {
            startRecording()
        } else {
            pauseRecording()
        }
    }

    /**
     * True only while recording; it drives the toggle button's selected state.
     */
    private val toggleButtonIcon get() = status == 0

    private fun startRecording() {
        // Uses a plain start intent with no action, and recreates the visualizer so the new
        // recording begins with an empty trace.
        Intent(context, RecorderService::class.java).apply {
            context?.startService(this)
        }
        binding.recorderVisualizer.recreate()
    }

    private fun pauseRecording() {
        Intent(context, RecorderService::class.java).apply {
            action = "vn.kr.rington.maker.voicerecorder.action.TOGGLE_PAUSE"
            context?.startService(this)
        }
    }

    /**
     * This is the only step for both save and discard; recordingSave reacts to any RecordingSaved
     * event that follows.
     */
    private fun stopRecording() {
        Intent(context, RecorderService::class.java).apply {
            context?.stopService(this)
        }
    }

    /**
     * Runs the callback at once when the permission is held. Otherwise only the permission request
     * is launched, and its result handler calls toggleRecording itself.
     */
    private fun checkRecordAudioPermission(callback: () -> Unit) {
        if (isRecordAudioAccepted(context)) {
            callback()
        } else {
            requestPermissionRecordAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Below Android 13 the callback always receives true. On 13 and above it receives true only if
     * the permission is already held; otherwise the request is launched and the callback is not
     * called.
     */
    private fun checkNotificationForAndroid13(callback: (Boolean) -> Unit) {
        if (isAndroid13()) {
            if (isPostNotificationAllow(context)) {
                callback(true)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            callback(true)
        }
    }

    override fun onDestroy() {
        if (!isPostNotificationAllow(context)) {
            stopRecording()
        }
        // Cancelling stops the timer's background thread from outliving the fragment.
        pauseBlinkTimer.cancel()
        _binding = null
        super.onDestroy()
    }
}
