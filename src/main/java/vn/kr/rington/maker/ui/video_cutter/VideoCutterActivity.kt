/*
 * Lets the user choose a time range of a video, preview it, and pass the cut settings on to a
 * processing screen. The video from the intent is loaded into both the player and the cutter view.
 * Dragging, the time picker dialog and the skip buttons all change startTime and endTime and seek
 * the player to match. While the video plays, a Timer polls the position to move the cutter view's
 * marker and to stop at endTime. Saving needs video info fetched in the background; it then opens
 * a config dialog, stores the settings in preferences, shows an ad, launches processing and
 * returns that screen's result.
 */
package vn.kr.rington.maker.ui.video_cutter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.torsavia.videotomp3.DataForVideoCutter
import com.torsavia.videotomp3.VideoInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Timer
import java.util.TimerTask

import timber.log.Timber

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityVideoCutterBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.DialogTimePicker
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.text_to_audio.saveDataForVideoCutter
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class VideoCutterActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoCutterBinding
    /**
     * Read once, on first use. From API 33 the typed getParcelableExtra overload is used. If the
     * extra is missing or is not an AudioFile, AudioFile.EMPTY is used instead of null.
     */
    private val videoFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_VIDEO, AudioFile::class.java)
        } else {
            intent.getParcelableExtra(EXTRA_VIDEO) as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }
    /**
     * startTime and endTime are the selected range in the same units as videoFile.duration. They
     * start as the whole video (0 to duration) and are the bounds used for seeking, skipping and
     * stopping playback.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var durationCutout = 0L
    private var duration = 0L
    private var progressTimer: Timer? = null
    private var onShowControlCountDown: CountDownTimer? = null
    /**
     * Player volume from 0f to 1f, set by the volume seek bar and passed into the saved cut
     * settings.
     */
    private var volumeCurrent = 1f
    /**
     * Stays null until getVideoInfo succeeds; while it is null, saving is refused with a toast.
     */
    private var videoInfo: VideoInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCutterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.myAdView.showAdWithBackgroundColor(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.VIDEO_CUTTER,
            R.color.colorBgApp,
            false
        )
        CacheAd.getInstance().preloadSave(this)
        setupListener()
        // Video info is requested only after loadVideoLib runs its callback.
        loadVideoLib { getVideoInfo() }
    }

    /**
     * Fetches info for the video path asynchronously and delivers it on the main thread. Errors
     * are only logged, so videoInfo stays null and saving stays blocked.
     */
    private fun getVideoInfo() {
        compositeDisposable.add(
            audioRepository.getVideoInfo(videoFile.path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    videoInfo = it
                }) {
                    Timber.e(it)
                }
        )
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_video_cutter)
        duration = videoFile.duration
        startTime = 0
        endTime = videoFile.duration
        binding.videoCutterView.initTotalDuration(videoFile.duration)
        // With an empty path, no player is set up and no cutter-view callbacks are attached, so
        // the range cannot be changed.
        videoFile.path.takeIf {
            it.isNotEmpty()
        }?.let { path ->
            initializePlayer()
            binding.videoCutterView.loadFramesVideo(videoFile.duration, path)
            binding.videoCutterView.apply {
                // Called when a drag starts or moves on the cutter view: playback is paused, and
                // only a real move (isMove) shifts startTime and seeks to it. Visible controls are
                // hidden while dragging.
                onStartDragBar = { isMove, sec ->
                    if (binding.videoView.isPlaying) onPausePlayback()
                    if (isMove) {
                        startTime = sec
                        onUpdatePlayer()
                    }
                    // Handle control player
                    if (binding.btnVideoState.isVisible) {
                        binding.btnVideoState.gone()
                        binding.btnNext.gone()
                        binding.btnPrevious.gone()
                    }
                }
                // At the end of a range drag the new bounds are stored, the player jumps to the
                // new start, and the controls are shown with a fresh hide countdown.
                onDragRangeBarEnd = { start, end, delta ->
                    startTime = start
                    endTime = end
                    durationCutout = delta
                    onUpdatePlayer()
                    onTouchContainerVideo()
                }
                onShowDialogTimePicker = {
                    showDialogTimePicker(it)
                }
                onTouchPausePlayer = {
                    onPausePlayback()
                }
                // Seeking from the cutter view's progress also starts playback.
                onSeekByProgress = {
                    binding.videoView.seekToClosest(it)
                    resumePlayback()
                }
            }
        }
    }

    private fun initializePlayer() {
        binding.videoView.apply {
            initializePlayer(true)
            setVideoPath(videoFile.path)
        }
    }

    /**
     * Seeks the preview to the start of the selected range after any bound changes.
     */
    private fun onUpdatePlayer() {
        binding.videoView.seekToClosest(startTime)
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                finish()
            },
            binding.toolbar.btnSave.click {
                onSaveCutter()
            },
        )
        setupListenerVideo()
    }

    private fun setupListenerVideo() {
        compositeDisposable.addAll(
            binding.containerVideoState.click {
                onTouchContainerVideo()
            },

            binding.btnVideoState.click {
                onTouchVideo()
            },
            binding.btnPrevious.click {
                onTouchPreviousOrNext(false)
            },
            binding.btnNext.click {
                onTouchPreviousOrNext(true)
            },
        )
        // Maps the 0–100 progress to a volume fraction, e.g. 50 gives 0.5f, and applies it to the
        // player right away.
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                // Xử lý sự thay đổi
                binding.txtVolumePercent.text = "$progress%"
                volumeCurrent = progress / 100f
                binding.videoView.setVolume(volumeCurrent)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                // SeekBar bắt đầu kéo
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                // SeekBar dừng kéo
            }
        })
    }

    /**
     * The order is: config dialog, then insertToDB, then conversion. Conversion only starts from
     * insertToDB's callback.
     */
    private fun onSaveCutter() {
        showDialogConfigSave { stable, resolutionWidth, resolutionHeight, fileName ->
            insertToDB(videoFile) {
                onConvertListener(stable, resolutionWidth, resolutionHeight, fileName)
            }
        }
    }

    private fun onConvertListener(
        stable: Boolean,
        resolutionWidth: Int,
        resolutionHeight: Int,
        fileName: String
    ) {
        val data = DataForVideoCutter(
            fileName = fileName,
            startTime = startTime,
            endTime = if (endTime == 0L) duration else endTime,
            widthResolution = resolutionWidth,
            heightResolution = resolutionHeight,
            stable = stable,
            volume = volumeCurrent
        )
        // The settings go to preferences rather than into the intent; the processing screen is
        // launched with only the tool type.
        appPreference.saveDataForVideoCutter(data)
        // The next screen is launched only from the ad callback, after forceShowAd finishes.
        forceShowAd("ca-app-pub-0000000000000000/0000000001") {
            openNextScreen.launch(
                VideoProcessingActivity.createIntent(
                    this,
                    ToolType.VIDEO_CUTTER
                )
            )
        }
    }

    private fun showDialogConfigSave(callback: (Boolean, Int, Int, fileName: String) -> Unit) {
        // Without video info the config dialog cannot be built, so the user gets an error toast
        // and nothing else happens.
        if (videoInfo == null) {
            val msg = getString(R.string.txt_get_video_info_error)
            ToastUtil.showToast(this, msg)
            return
        }
        // Uses a tag, so repeated taps go through showOnce with the same name.
        supportFragmentManager.showOnce("ConfigVideoCutterDialog") {
            ConfigVideoCutterDialog.newInstance(videoFile.path, videoInfo!!).apply {
                onOkConverter = { stable, resolutionWidth, resolutionHeight, fileName ->
                    callback(stable, resolutionWidth, resolutionHeight, fileName)
                }
            }
        }
    }

    private fun showDialogTimePicker(isStartTime: Boolean) {
        // The dialog opens at the current value of whichever bound is being edited and is given
        // the full duration.
        val currentTime = if (isStartTime) startTime else endTime
        supportFragmentManager.showOnce("DialogTimePicker") {
            DialogTimePicker.getInstance(isStartTime, duration, currentTime).apply {
                onSelected = {
                    onApplyDialogPicker(it, isStartTime)
                }
            }
        }
    }

    /**
     * Example: with a range of 2000 to 10000, choosing 12000 as the start fails the check. A toast
     * is shown, and neither startTime nor the cutter view changes.
     */
    private fun onApplyDialogPicker(value: Long, isStartTime: Boolean) {

        if (isValidateTimePickerSelected(value, isStartTime)) {
            if (isStartTime) startTime = value
            else endTime = value
            binding.videoCutterView.setValueFromDialogPicker(value, isStartTime)
            onUpdatePlayer()
        } else {
            val msg = getString(
                if (isStartTime)
                    R.string.txt_validate_start_time
                else
                    R.string.txt_validate_end_time
            )
            ToastUtil.showToast(this, msg)
        }
    }

    private fun isValidateTimePickerSelected(value: Long, isStartTime: Boolean): Boolean {
        return if (isStartTime) {
            // A start time is accepted while it is below endTime; an end time must be
            // strictly after startTime.
            value < endTime
        } else {
            value > startTime
        }
    }

    /**
     * TimerTask runs on the Timer's background thread, so each tick is posted to the main looper
     * before touching views. Ticks are skipped until the player reports a duration and while it is
     * paused.
     */
    private fun getProgressUpdateTask(): TimerTask = object : TimerTask() {
        override fun run() {
            Handler(Looper.getMainLooper()).post {
                if (binding.videoView.duration > 0) {
                    if (binding.videoView.isPlaying) processingPlayer()
                }
            }
        }

    }

    /**
     * Cancelling first keeps only one timer alive when playback is resumed again. Polling starts
     * after 200 ms and then runs every 100 ms.
     */
    private fun setupProgressTimer() {
        progressTimer?.cancel() // Hủy bỏ bất kỳ progressTimer trước đó (nếu có)
        progressTimer = Timer()

        progressTimer?.scheduleAtFixedRate(
            getProgressUpdateTask(),
            200L,
            100L
        )
    }

    /**
     * Once the position reaches endTime, playback pauses and rewinds to startTime, so the preview
     * never plays past the selected range.
     */
    private fun processingPlayer() {
        val currentProgress = binding.videoView.currentPosition
        // Update the cutter view with the playback position
        binding.videoCutterView.onMoveFromAudioPlay(currentProgress.toFloat())
        if (currentProgress >= endTime) {
            onPausePlayback()
            binding.videoView.seekToClosest(startTime)
        }
    }

    /**
     * Skips 5 seconds and clamps to the range. Example: at 12000 with endTime 15000, next gives
     * 17000, which is clamped to 15000. At 3000 with startTime 2000, previous gives -2000, which
     * is clamped to 2000.
     */
    private fun onTouchPreviousOrNext(isNext: Boolean) {
        var current = binding.videoView.currentPosition
        current = if (isNext) current + 5000L else current - 5000L
        if (current < startTime) current = startTime
        if (current > endTime) current = endTime
        binding.videoView.seekToClosest(current)
        onTouchContainerVideo()
    }

    /**
     * Shows the play, next and previous controls, then hides them 3 seconds after the most recent
     * call. Cancelling the old countdown restarts that delay on every touch.
     */
    private fun onTouchContainerVideo() {
        if (binding.btnVideoState.isGone) {
            binding.btnVideoState.visible()
            binding.btnNext.visible()
            binding.btnPrevious.visible()
        }
        onShowControlCountDown?.cancel()
        onShowControlCountDown = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                binding.btnVideoState.gone()
                binding.btnNext.gone()
                binding.btnPrevious.gone()
            }
        }
        onShowControlCountDown?.start()
    }

    /**
     * Toggles play and pause, then keeps the controls visible for another 3 seconds.
     */
    private fun onTouchVideo() {
        if (binding.videoView.isPlaying) onPausePlayback()
        else resumePlayback()
        onTouchContainerVideo()
    }

    /**
     * Sets the button to the pause icon, resumes the player and restarts position polling.
     */
    private fun resumePlayback() {
        binding.btnVideoState.setImageResource(R.drawable.ic_pause_media)
        binding.videoView.onResume()
        setupProgressTimer() // Bắt đầu cập nhật progress
    }

    /**
     * The player is paused only if it is playing, but the polling timer is cancelled either way.
     * Because Timer.cancel cannot be undone, resumePlayback always creates a new Timer.
     */
    private fun onPausePlayback() {
        binding.btnVideoState.setImageResource(R.drawable.ic_play_sound)
        if (binding.videoView.isPlaying) binding.videoView.onPause()
        progressTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback and polling whenever the activity leaves the foreground.
        onPausePlayback()
    }

    /**
     * Releases the player and cancels both timers before super.onDestroy, so no posted tick or
     * countdown touches views after teardown.
     */
    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SAVE_DIALOG)
        binding.videoView.releasePlayer()
        progressTimer?.cancel()
        progressTimer = null
        onShowControlCountDown?.cancel()
        onShowControlCountDown = null
        super.onDestroy()
    }

    /**
     * Created as a property, so it exists from construction onward. When the processing screen
     * returns, its data is passed back as RESULT_OK and this screen closes.
     */
    private val openNextScreen = startActivityForResult2({ data ->
        setResult(RESULT_OK, data)
        finish()
    })

    companion object {
        private const val EXTRA_VIDEO = "EXTRA_VIDEO"
        // Builds the intent that opens this screen with the video to cut; videoFile reads it back
        // under the same key.
        fun createIntent(context: Context, file: AudioFile): Intent {
            val intent = Intent(context, VideoCutterActivity::class.java)
            intent.putExtra(EXTRA_VIDEO, file)
            return intent
        }
    }
}
