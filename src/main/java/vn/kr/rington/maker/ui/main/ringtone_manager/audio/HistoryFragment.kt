/*
 * Shows a list of saved audio files, or only recordings when created with the recorder flag, and
 * plays them through one shared MediaPlayer with a seek bar, play/pause and previous/next
 * controls. Selecting a track updates the adapter's selection, resets the progress views and
 * prepares the player asynchronously; the prepared listener sizes the seek bar and starts playback
 * and a one-second Timer that refreshes progress on the main thread. When a track completes, the
 * next item in the adapter plays, or the selection is cleared at the end. Tapping an item opens an
 * action dialog whose choices are routed through openScreen.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.audio

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToInt

import org.koin.android.ext.android.inject

import timber.log.Timber

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.formatVideoTime
import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.rx.RecordingSaved
import vn.kr.rington.common.rx.RxBus
import vn.kr.rington.common.rx.receive
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentHistoryBinding
import vn.kr.rington.maker.helper.dialog.ActionAudioDialog
import vn.kr.rington.maker.helper.dialog.InfoFileDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.services.getFormattedDuration
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.getFirstAudio
import vn.kr.rington.maker.ui.base.adapater.getNextAudio
import vn.kr.rington.maker.ui.base.adapater.getPreAudio
import vn.kr.rington.maker.ui.base.adapater.isAudioSelected
import vn.kr.rington.maker.ui.base.adapater.updateStateAudioSelected
import vn.kr.rington.maker.ui.main.listener.AudioFileListener
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity

class HistoryFragment : BaseCachedViewFragment(), AudioFileListener {

    /**
     * Assigned in onInitializeView, so it must not be touched before the view is inflated.
     */
    private lateinit var binding: FragmentHistoryBinding

    private val myAdapter: MyAdapter by lazy { MyAdapter() }

    /**
     * Created once in initMediaPlayer and set to null in onDestroy, so later calls through
     * player?. do nothing.
     */
    private var player: MediaPlayer? = null

    /**
     * Read from the arguments set by newInstance; it is false when the fragment has no arguments.
     */
    private val isFromRecorder: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_FROM_RECORDER) ?: false
    }

    private val appPreference: AppPreference by inject()

    /**
     * A var because a cancelled Timer cannot be scheduled again, so setupProgressTimer swaps in a
     * new instance each time.
     */
    private var progressTimer = Timer()

    /**
     * Checked by the prepared listener to decide whether playback starts as soon as preparation
     * finishes, then set back to true.
     */
    private var playOnPreparation = true

    // Returning from the write-settings screen: remind the user if the permission is still missing
    private val startForResultSetRingtonePermission = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // This only warns; the ringtone is not set on return, so the user has to choose the action
        // again after granting the permission.
        if (context?.canWriteSettings != true) {
            ToastUtil.showToast(context, getString(R.string.txt_allow_ringtone_permission))
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads the list whenever a RecordingSaved event arrives, so a new recording appears
        // without a manual refresh.
        compositeDisposable.addAll(
            RxBus.receive(RecordingSaved::class.java) {
                loadAllHistory()
            }
        )
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup runs only on the first creation of the cached view, so the player and listeners
        // are not created twice.
        if (!isViewCreated) {
            initView()
            initMediaPlayer()
            loadAllHistory()
        }
    }

    private fun initMediaPlayer() {
        player = MediaPlayer().apply {
            setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // On completion the bar is filled to its max and the current time is set to the total
            // before moving to the next track or clearing the selection.
            setOnCompletionListener {
                progressTimer.cancel()
                binding.playerProgressbar.progress = binding.playerProgressbar.max
                binding.playerProgressCurrent.text = binding.playerProgressMax.text
                binding.playPauseBtn.setImageResource(getToggleButtonIcon())
                val nextAudio = myAdapter.getNextAudio()
                if (nextAudio != null) {
                    clickToPlayAudio(nextAudio)
                } else {
                    myAdapter.updateStateAudioSelected(AudioFile.EMPTY)
                }
            }

            setOnPreparedListener {
                // Duration is in milliseconds and the bar counts whole seconds; for example,
                // 185400 ms gives a max of 185. This replaces the estimate set by resetProgress.
                binding.playerProgressbar.max = (duration / 1000)
                binding.playerProgressMax.text = (duration / 1000).getFormattedDuration()

                if (playOnPreparation) {
                    setupProgressTimer()
                    this@HistoryFragment.player?.start()
                }
                playOnPreparation = true
            }
        }
    }

    private fun togglePlayPause() {
        // Pausing keeps the selection, so the next press resumes the same track.
        if (isPlaying) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    private val isPlaying: Boolean
        get() = player?.isPlaying == true

    private fun pausePlayback() {
        player?.pause()
        binding.playPauseBtn.setImageResource(getToggleButtonIcon())
        progressTimer.cancel()
    }

    private fun resumePlayback() {
        player?.start()
        binding.playPauseBtn.setImageResource(getToggleButtonIcon(true))
        setupProgressTimer()
    }

    /**
     * Cancelling first ensures only one progress task runs; the first tick comes one second after
     * the start, then one each second.
     */
    private fun setupProgressTimer() {
        progressTimer.cancel()
        progressTimer = Timer()
        progressTimer.scheduleAtFixedRate(getProgressUpdateTask(), 1000, 1000)
    }

    private fun getProgressUpdateTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so view updates are posted to
                // the main looper.
                Handler(Looper.getMainLooper()).post {
                    player?.apply {
                        // Rounds to the nearest second: 2499 ms becomes 2 and 2500 ms becomes 3.
                        val progressSeconds = (currentPosition / 1000.0).roundToInt()
                        updateCurrentProgress(progressSeconds)
                        binding.playerProgressbar.progress = progressSeconds
                    }
                }
            }
        }
    }

    private fun updateCurrentProgress(progress: Int) {
        binding.playerProgressCurrent.text = progress.getFormattedDuration()
    }

    private fun initView() {
        setupRecycler()
        setupListener()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.playPauseBtn.click { clickPlay() },
            binding.previousBtn.click { preAudio() },
            binding.nextBtn.click { nextAudio() }
        )
    }

    /**
     * At the end of the list the selection is cleared instead of wrapping around.
     */
    private fun nextAudio() {
        val nextAudio = myAdapter.getNextAudio()
        if (nextAudio != null) {
            clickToPlayAudio(nextAudio)
        }
        else {
            myAdapter.updateStateAudioSelected(audioFile = AudioFile.EMPTY)
        }
    }

    /**
     * Mirrors nextAudio: at the start of the list the selection is cleared.
     */
    private fun preAudio() {
        val preAudio = myAdapter.getPreAudio()
        if (preAudio != null) {
            clickToPlayAudio(preAudio)
        }
        else {
            myAdapter.updateStateAudioSelected(audioFile = AudioFile.EMPTY)
        }
    }

    /**
     * With nothing selected, play starts from the first item; on an empty list the tap does
     * nothing.
     */
    private fun clickPlay() {
        if (myAdapter.isAudioSelected()) {
            togglePlayPause()
        } else {
            val firstAudio = myAdapter.getFirstAudio()
            if (firstAudio != null) {
                clickToPlayAudio(firstAudio)
            }
        }
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = myAdapter
        // Animations are off, so the selection redraws from updateStateAudioSelected do not
        // flicker.
        binding.recyclerView.itemAnimator = null
    }

    internal fun loadAllHistory() {
        val allHistory = if (isFromRecorder) {
            fileRepository.getAllAudioRecorded()
        } else {
            fileRepository.getAllHistory(ToolType.ALL)
        }
        // observeOn comes before map, so the file-existence filter runs on the main thread.
        // Entries whose file is gone are dropped, and the adapter is cleared before it is
        // refilled.
        compositeDisposable.add(allHistory
            .observeOn(AndroidSchedulers.mainThread())
            .map { list -> convert(list.filter { it.isFileExist(requireContext()) }) }
            .subscribe(
                { files ->
                    myAdapter.clearItems()
                    myAdapter.addItems(files)
                }, { Timber.e(it) }
            ))
    }

    private fun convert(list: List<AudioFile>): List<MyViewType> {
        // Each row gets this fragment as its listener, which routes item taps to clickToAudioFile
        // and clickToPlayAudio.
        return list.map { MyViewType.AudioPlayType(data = it, clickToAudio = this) }
    }

    override fun clickToAudioFile(audioFile: AudioFile) {
        // The last-modified time is set to now and the path is rescanned before the action dialog
        // opens; showOnce with a fixed tag keeps a second dialog from stacking.
        audioFile.toFile(requireContext()).setLastModified(System.currentTimeMillis())
        context?.rescanPath(audioFile.path)
        childFragmentManager.showOnce("ActionAudioDialog") {
            ActionAudioDialog.getInstance(audioFile).apply {
                onReloadData = { loadAllHistory() }
                clickToAction = {
                    openScreen(it, audioFile)
                }
            }
        }
    }

    /**
     * Fills the player views from the file's own metadata so they are right before preparation
     * ends; the duration is in milliseconds and is turned into whole seconds for the bar.
     */
    private fun resetProgress(recording: AudioFile) {
        updateCurrentProgress(0)
        binding.playerProgressbar.progress = 0
        binding.playerProgressbar.max = (recording.duration / 1000).toInt()
        binding.playerTitle.text = recording.name
        binding.playerProgressMax.text = recording.duration.formatVideoTime()
    }

    override fun clickToPlayAudio(audioFile: AudioFile) {
        // Selection and progress views update before the context check, so they change even when
        // the fragment is detached.
        myAdapter.updateStateAudioSelected(audioFile = audioFile)
        resetProgress(audioFile)
        val context = context ?: return
        player?.apply {
            // reset returns the player to its idle state, which setDataSource requires when
            // another track was loaded before.
            reset()
            try {
                setDataSource(audioFile.getCorrectPath(requireContext()))
            }
            catch (e: Exception) {
                // If the source or the preparation fails, a toast is shown and the method returns
                // early, so the play icon and seek listener are left unchanged.
                ToastUtil.showToast(context, e.message ?: "")
                return
            }
            try {
                prepareAsync()
            }
            catch (e: Exception) {
                ToastUtil.showToast(context, e.message ?: "")
                return
            }
        }
        // Shows the pause icon ahead of time when playback will start on preparation.
        binding.playPauseBtn.setImageResource(getToggleButtonIcon(playOnPreparation))

        // Set again on each play, replacing the earlier listener. The bar is in seconds, so
        // dragging to 75 seeks to 75000 ms and resumes playback.
        binding.playerProgressbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    player?.seekTo(progress * 1000)
                    binding.playerProgressCurrent.text = progress.getFormattedDuration()
                    resumePlayback()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
    }

    internal fun openScreen(type: EventClickAudio, audioFile: AudioFile) {
        val context = context ?: return
        // The three set-to actions share one flow: a confirmation dialog, then the write-settings
        // check.
        when (type) {
            EventClickAudio.SET_TO_RINGTONE -> {
                showConfirmSetRingtone(context.resources?.getString(R.string.txt_confirm_set_ringtone_to_ringtone) ?: "") {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.RINGTONE)
                }
            }

            EventClickAudio.SET_TO_ALARM -> {
                showConfirmSetRingtone(context.resources?.getString(R.string.txt_confirm_set_ringtone_to_alarm) ?: "") {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.ALARM)
                }
            }

            EventClickAudio.SET_TO_NOTIFICATION -> {
                showConfirmSetRingtone(context.resources?.getString(R.string.txt_confirm_set_ringtone_to_notification) ?: "") {
                    checkPermissionBeforeSetRingtone(audioFile, AudioType.NOTIFICATION)
                }
            }

            EventClickAudio.SET_TO_CONTACT -> {
                openContactScreen(audioFile)
            }

            EventClickAudio.AUDIO_CUTTER -> {
                startActivity(
                    AudioCutterActivity.createIntent(
                        context = context,
                        audioFile.path,
                        audioFile.duration
                    )
                )
            }

            EventClickAudio.SHARE -> {
                shareMultipleFile("vamedia.audio.cutter.merger.ringtone.maker", audioFile.getCorrectPath(requireContext()))

            }

            EventClickAudio.INFO -> {
                openFileInfoDialog(audioFile)
            }
            else -> {}
        }
    }

    private fun openFileInfoDialog(audioFile: AudioFile) {
        childFragmentManager.showOnce("InfoFileDialog") {
            InfoFileDialog.newInstance(audioFile)
        }
    }

    /**
     * Setting a system ringtone needs write-settings access; without it the system settings screen
     * for this package is opened.
     */
    private fun checkPermissionBeforeSetRingtone(audioFile: AudioFile, audioType: AudioType) {
        val context = context ?: return
        if (context.canWriteSettings) {
            setRingToneInDevice(audioFile, audioType)
        } else {
            startManageWriteSettingsPermission()
        }
    }

    private fun startManageWriteSettingsPermission() {
        val intent =
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${requireContext().packageName}"))
        startForResultSetRingtonePermission.launch(intent)
    }

    private fun openContactScreen(audioFile: AudioFile) {
        startActivity(ContactActivity.createIntent(requireContext(), audioFile))
    }

    override fun loadAudioWithType(audioType: AudioType) {

    }

    override fun onDestroy() {
        // The player is released and nulled and the timer cancelled, so no progress task or
        // callback touches the player after the fragment is destroyed.
        player?.stop()
        player?.release()
        player = null
        progressTimer.cancel()
        super.onDestroy()
    }

    override fun clickToInternalStorage() {

    }

    override fun clickToContactFile(contactFile: ContactFile) {

    }

    override fun clickToSelectContact(contactFile: ContactFile) {

    }

    /**
     * The default false gives the play icon; pass true for the pause icon shown during playback.
     */
    private fun getToggleButtonIcon(isPlaying: Boolean = false) : Int {
        return if (isPlaying) R.drawable.ic_pause_vector else R.drawable.ic_play_vector
    }


    companion object {
        private const val ARGS_IS_FROM_RECORDER = "ARGS_IS_FROM_RECORDER"
        val TAG: String = HistoryFragment::class.java.simpleName

        /**
         * The flag chooses between recorded audio only and the full history in loadAllHistory.
         */
        fun newInstance(isFromRecorder: Boolean): HistoryFragment {
            val fragment = HistoryFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARGS_IS_FROM_RECORDER, isFromRecorder)
            fragment.arguments = bundle
            return fragment
        }
    }
}
