/*
 * Previews an audio file and lets the user choose either a range to keep or, in middle-trim mode,
 * a range to cut out, then saves those settings and opens the processing screen. Startup sets up
 * the views and listeners, reads the duration extra and prepares a MediaPlayer asynchronously.
 * Once the duration is known, the cutter view gets the total length and the waveform samples.
 * Range edits from the cutter view update startTime, endTime and durationCutout, reseek the player
 * and clear any fades. While audio plays, a Timer posts position updates to the main thread every
 * 100 ms, and these drive both the playhead and the range limits.
 */
package vn.kr.rington.maker.ui.sound_editor.cutter

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import androidx.core.view.isVisible
import com.torsavia.videotomp3.AudioInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityAudioCutterBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.ConfigAudioCutterDialog
import vn.kr.rington.maker.helper.dialog.DialogTimePicker
import vn.kr.rington.maker.helper.dialog.FadeInOutDialog
import vn.kr.rington.maker.helper.dialog.SpeedDialog
import vn.kr.rington.maker.helper.dialog.VolumeDialog
import vn.kr.rington.maker.model.NewDataCutter
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.text_to_audio.saveDataCutter
import vn.kr.rington.maker.ui.tutorial.TutorialDialog
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class AudioCutterActivity : BaseActivity() {
    /**
     * Falls back to an empty string when the extra is absent.
     */
    private val path: String by lazy { intent.getStringExtra(EXTRA_PATH).orEmpty() }
    private var audioInfo: AudioInfo? = null
    /**
     * Zero means the length is not yet known; the prepared listener checks for zero, so the cutter
     * view is initialised only once, from whichever of the extra or the player supplies the length
     * first.
     */
    internal var duration: Long = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Length of the current selection as reported by the cutter view; in keep mode the fade limits
     * are derived from half of it.
     */
    private var durationCutout: Long = 0
    /**
     * When true, playback starts at 0 and jumps over startTime..endTime instead of stopping at
     * endTime.
     */
    private var isTrimMiddle = false

    internal var player: MediaPlayer? = null
    private var progressTimer: Timer? = null
    /**
     * Held as a Double for NewDataCutter, while SpeedDialog works with Float.
     */
    internal var speedCurrent: Double = 1.0
    internal var volumeCurrent: Float = 1f
    /**
     * Fade lengths chosen in FadeInOutDialog; onUpdatePlayer sets both back to 0 on every range or
     * mode change.
     */
    internal var fadeInCurrent: Float = 0f
    internal var fadeOutCurrent: Float = 0f
    /**
     * Indexes chosen in ConfigAudioCutterDialog and copied into NewDataCutter by handleCut.
     */
    internal var positionFormat = 0
    internal var positionBitrate = 0
    internal var fileName = ""
    private var loadedAd = false


    internal lateinit var binding: ActivityAudioCutterBinding

    /**
     * initData runs before initMediaPlayer, so a duration passed in the intent is already set when
     * the player is prepared, and the prepared listener then skips its own view setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioCutterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        initData()
        initMediaPlayer()
        loadVideoLib {
            getAudioInfo()
        }
    }

    /**
     * Save is refused until this succeeds; a failure is only logged, so audioInfo stays null and
     * showInputNameBeforeCut shows an error toast.
     */
    private fun getAudioInfo() {
        compositeDisposable.add(audioRepository.getAudioInfo(path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                audioInfo = it
            }, {
                Timber.e(it)
            })
        )
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_cutter)
        binding.toolbar.btnHelp.isVisible = appPreference.isShowTutorialRemote
        CacheAd.getInstance().preloadSave(this)
        binding.myAdView.showAd(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            CacheAd.SCREEN.AUDIO_CUTTER
        )
        // The first-run tutorial appears two seconds after the screen opens, and only if both
        // preference flags allow it.
        postDelay(duration = 2000) { showTutorialIsFirst() }
    }

    private fun showDialogTimePicker(isStart: Boolean) {
        val timePicked = if (isStart) startTime else endTime
        supportFragmentManager.showOnce(DialogTimePicker::class.java.simpleName) {
            DialogTimePicker.getInstance(isStart, duration, timePicked).apply {
                onSelected = { time ->
                    onApplyDialogPicker(time, isStart)
                }
            }
        }
    }

    /**
     * With startTime 5000 and endTime 20000, picking 25000 as the start is rejected with a toast,
     * while picking 8000 is stored, pushed to the cutter view, and the player is reseeked.
     */
    private fun onApplyDialogPicker(timePicked: Long, fromStart: Boolean) {
        if (isValidateTimePickerSelected(timePicked, fromStart)) {
            if (fromStart) startTime = timePicked else endTime = timePicked
            binding.audioCutterView.setValueFromDialogPicker(timePicked, fromStart)
            onUpdatePlayer()
        } else {
            val strMsg = if (fromStart) R.string.txt_validate_start_time else R.string.txt_validate_end_time
            ToastUtil.showToast(this, getString(strMsg))
        }
    }

    private fun isValidateTimePickerSelected(time: Long, isFromStart: Boolean): Boolean {
        // The start is accepted only while it is strictly below endTime, and the end only when
        // strictly after startTime.
        return if (isFromStart) time < endTime else time > startTime
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { onBackPressed() },
            binding.btnStateAudio.click { onTouchPlayAudio() },
            binding.btnPrevious.click { seekToStart() },
            binding.btnPreviousTo5s.click { seekToFiveSeconds(false) },
            binding.btnNextTo5s.click { seekToFiveSeconds(true) },
            binding.btnVolume.click { handleVolume() },
            binding.btnFadeIn.click {
                // A fade dialog opens only when more than 0.5 of the available fade length exists;
                // otherwise the toast explains which part of the range is too short.
                if (getFadeInValueAvailable() > 0.5f) {
                    onShowExtension(true)
                } else {
                    onToastValidateFade(true)
                }
            },
            binding.btnFadeOut.click {
                if (getFadeOutValueAvailable() > 0.5f) {
                    onShowExtension(false)
                } else {
                    onToastValidateFade(false)
                }
            },
            binding.toolbar.btnSave.click { showInputNameBeforeCut() },
            binding.btnSpeed.click { handleSpeed() },
            binding.btnZoomIn.click { binding.audioCutterView.handleScale(true) },
            binding.btnZoomOut.click { binding.audioCutterView.handleScale(false) },
            binding.toolbar.btnHelp.click { onShowTutorial() }
        )

        // Pausing as soon as a drag starts keeps the progress timer from moving the playhead while
        // the user handles the bars.
        binding.audioCutterView.onStartDragBar = {
            player?.let {
                if (it.isPlaying) {
                    onPausePlayback()
                }
            }
        }
        binding.audioCutterView.onDragRangeBarEnd = { startTimeNew, endTimeNew, durationEnd ->
            startTime = startTimeNew
            endTime = endTimeNew
            durationCutout = durationEnd
            onUpdatePlayer()
        }
        binding.audioCutterView.onChangeTrimType = { isTrimMiddleNew, durationCutOutNew ->
            isTrimMiddle = isTrimMiddleNew
            durationCutout = durationCutOutNew
            onUpdatePlayer()
        }

        binding.audioCutterView.onShowDialogTimePicker = { isStart ->
            showDialogTimePicker(isStart)
        }

        binding.audioCutterView.onTouchPausePlayer = {
            onPausePlayback()
        }

        // Tapping the waveform seeks there and always resumes playback, even if it was paused.
        binding.audioCutterView.onSeekByProgress = { value ->
            player?.let { seekToClosest(it, value) }
            resumePlayback()
        }
    }

    private fun handleVolume() {
        supportFragmentManager.showOnce(VolumeDialog::class.java.simpleName) {
            VolumeDialog.newInstance(volumeCurrent).apply {
                // The label is hidden at the neutral value 1f; otherwise 0.75f is shown as "75%".
                onVolumeApply = { volumeApply ->
                    binding.valueVolume.isVisible = volumeApply != 1f
                    binding.valueVolume.text = "${(volumeApply * 100).roundToInt()}%"
                    volumeCurrent = volumeApply
                    player?.setVolume(volumeApply, volumeApply)
                }
            }
        }
    }

    private fun handleSpeed() {
        supportFragmentManager.showOnce(SpeedDialog::class.java.simpleName) {
            SpeedDialog.newInstance(speedCurrent.toFloat()).apply {
                // Speed is applied through a modified copy of playbackParams only when the player
                // returns them, and playback is then paused so the preview stops and the play icon
                // is shown.
                onSpeedApply = { speedApply ->
                    binding.lblSpeedCurrent.isSelected = speedApply != 1f
                    binding.lblSpeedCurrent.text = "$speedApply X"
                    speedCurrent = speedApply.toDouble()
                    player?.let { player ->
                        player.playbackParams?.setSpeed(speedApply)?.let {
                            player.playbackParams = it
                            onPausePlayback()
                        }
                    }
                }
            }
        }
    }

    /**
     * In keep mode both fades share the selection, so one message covers both; in middle-trim
     * mode, fade-in depends on the audio before startTime and fade-out on the audio after endTime.
     */
    private fun onToastValidateFade(isFadeIn: Boolean) {
        if (!isTrimMiddle) {
            ToastUtil.showToast(this, "The selection time is too short")
            return
        }
        ToastUtil.showToast(
            this,
            if (isFadeIn) "Start time is too short" else "End time is too short"
        )
    }

    /**
     * The completion listener resets the play icon and stops the timer, because playback reaching
     * the end of the file bypasses onPausePlayback.
     */
    private fun initMediaPlayer() {
        val mediaPlayer = MediaPlayer().also {
            it.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK)
            it.setAudioStreamType(AudioManager.STREAM_MUSIC)
            it.setOnCompletionListener {
                binding.btnStateAudio.setImageResource(R.drawable.ic_play_sound)
                progressTimer?.cancel()
            }
            // The view setup is posted to the main looper, and the player then seeks to where the
            // preview starts: 0 in middle-trim mode, startTime otherwise.
            it.setOnPreparedListener { mediaPlayer ->
                if (duration == 0L) {
                    duration = mediaPlayer.duration.toLong()
                    Handler(Looper.getMainLooper()).post { onInitViewCutter() }
                }
                val startTimeFinal = if (isTrimMiddle) 0L else startTime
                player?.let { player -> seekToClosest(player, startTimeFinal) }
            }
        }
        player = mediaPlayer

        // If setDataSource throws, the method returns so that prepareAsync is never called on a
        // player without a source; the player stays assigned either way.
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(path)
        } catch (ex: Exception) {
            ToastUtil.showToast(this, ex.message.orEmpty())
            return
        }
        try {
            mediaPlayer.prepareAsync()
        } catch (ex: Exception) {
            ToastUtil.showToast(this, ex.message.orEmpty())
        }
    }

    /**
     * Samples are read on the io scheduler and delivered on the main thread; only the second
     * element of the returned pair is drawn.
     */
    private fun onInitViewCutter() {
        binding.audioCutterView.initTotalDuration(duration)
        compositeDisposable.add(audioRepository.getAudioStream2(0, path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ samples ->
                binding.audioCutterView.loadWaveForm(samples.second)
            }, { e ->
                Timber.e(e)
            })
        )
    }

    /**
     * The label reads like "2.5s" and is hidden when the value is 0.
     */
    internal fun updateAudioExtension(isFadeIn: Boolean, ruleValues: Float) {
        if (isFadeIn) {
            binding.valueFadeIn.isVisible = ruleValues > 0f
            binding.valueFadeIn.text = "${ruleValues}s"
        } else {
            binding.valueFadeOut.isVisible = ruleValues > 0f
            binding.valueFadeOut.text = "${ruleValues}s"
        }
    }

    /**
     * Config dialog values are stored in fields first, then insertToDBForWorker runs and handleCut
     * is called from its callback.
     */
    private fun showInputNameBeforeCut() {
        if (audioInfo == null) {
            ToastUtil.showToast(this, getString(R.string.txt_get_video_info_error))
            return
        }
        supportFragmentManager.showOnce(ConfigAudioCutterDialog::class.java.simpleName) {
            ConfigAudioCutterDialog.newInstance(path, audioInfo!!).apply {
                onOkConverter = { name, formatSelected, bitrateSelected ->
                    positionFormat = formatSelected
                    positionBitrate = bitrateSelected
                    fileName = name
                    insertToDBForWorker(path) { this@AudioCutterActivity.handleCut() }
                }
            }
        }
    }

    /**
     * Takes a snapshot of the current edit state, saves it to preferences, and after the forced ad
     * callback starts the processing screen on the UI thread.
     */
    internal fun handleCut() {
        val dataCutter = NewDataCutter(
            isTrimMiddle = isTrimMiddle,
            inputAudioPath = path,
            duration = durationCutout,
            startTime = startTime,
            endTime = endTime,
            volume = volumeCurrent,
            fadeIn = fadeInCurrent,
            fadeOut = fadeOutCurrent,
            speed = speedCurrent,
            positionBitrate = positionBitrate,
            positionFormat = positionFormat,
            fileName = fileName
        )
        appPreference.saveDataCutter(dataCutter)
        forceShowAd("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY") {
            runOnUiThread {
                startActivity(
                    VideoProcessingActivity.createIntent(
                        this,
                        ToolType.CUTTER
                    )
                )
            }
        }
    }

    /**
     * The dialog receives the current fade as its initial value and the available length as its
     * maximum.
     */
    private fun onShowExtension(isFadeIn: Boolean) {
        val ruleLengthValue = if (isFadeIn) getFadeInValueAvailable() else getFadeOutValueAvailable()
        val rangeValue = if (isFadeIn) fadeInCurrent else fadeOutCurrent
        if (ruleLengthValue >= 0.5f) {
            supportFragmentManager.showOnce(FadeInOutDialog::class.java.simpleName) {
                FadeInOutDialog.newInstance(isFadeIn, rangeValue, ruleLengthValue).apply {
                    onApplyExtension = { showAudioExtension, valueSelected ->
                        if (isFadeIn) fadeInCurrent = valueSelected else fadeOutCurrent = valueSelected
                        updateAudioExtension(isFadeIn, valueSelected)
                    }
                }
            }
        }
    }

    /**
     * Restarts the preview from its beginning: 0 in middle-trim mode, startTime in keep mode.
     */
    private fun seekToStart() {
        val timeFinal = if (isTrimMiddle) 0L else startTime
        player?.let { seekToClosest(it, timeFinal) }
        resumePlayback()
    }

    /**
     * In keep mode, going back 5 s from position 3000 with startTime 4000 gives -2000, which is
     * raised to 4000. In middle-trim mode it is raised to 0. Forward jumps are not clamped here;
     * processingPlayer handles passing endTime.
     */
    private fun seekToFiveSeconds(isNext: Boolean) {
        val timeChoose = if (isNext) 5000L else -5000L
        var timeFinal = player?.currentPosition.orDefault() + timeChoose
        if (!isTrimMiddle && timeFinal < startTime) timeFinal = startTime
        if (timeFinal < 0) timeFinal = 0
        player?.let { seekToClosest(it, timeFinal) }
        resumePlayback()
    }

    /**
     * A cancelled Timer cannot be reused, so a new one is created each time. It first fires after
     * 200 ms and then every 100 ms.
     */
    private fun setupProgressTimer() {
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(getProgressUpdateTask(), 200, 100)
    }

    /**
     * Fades are cleared because the length available to them depends on the range that just
     * changed.
     */
    private fun onUpdatePlayer() {
        if (isTrimMiddle) {
            player?.let { seekToClosest(it, 0L) }
        } else {
            player?.let { seekToClosest(it, startTime) }
        }
        fadeInCurrent = 0f
        fadeOutCurrent = 0f
        updateAudioExtension(true, 0f)
        updateAudioExtension(false, 0f)
    }

    /**
     * Capped at 10. In keep mode it is half the selection, so if toSeconds gives 0.8 for the
     * selection, the limit is 0.4 and the fade-in button only shows a toast. In middle-trim mode
     * the limit is the audio before startTime.
     */
    private fun getFadeInValueAvailable(): Float {
        val fadeInDuration =
            if (isTrimMiddle) startTime.toSeconds() else durationCutout.toSeconds() / 2
        return if (fadeInDuration > 10f) 10f else fadeInDuration
    }

    /**
     * In middle-trim mode the limit comes from the audio after endTime; in keep mode it is the
     * same half-selection limit as fade-in.
     */
    private fun getFadeOutValueAvailable(): Float {
        val fadeOutDuration =
            if (isTrimMiddle) (duration - endTime).toSeconds() else durationCutout.toSeconds() / 2
        return if (fadeOutDuration > 10f) 10f else fadeOutDuration
    }

    /**
     * The task runs on the Timer thread and only posts to the main thread, where views are
     * touched, while the player reports a positive duration and is playing.
     */
    private fun getProgressUpdateTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                if (player?.duration.orDefault() > 0 && player?.isPlaying == true) {
                    Handler(Looper.getMainLooper()).post { processingPlayer() }
                }
            }
        }
    }

    /**
     * In keep mode, reaching endTime pauses playback and rewinds to startTime. In middle-trim
     * mode, a position inside the cut range jumps to 10 ms past endTime and playback continues, so
     * the preview sounds like the edited result.
     */
    private fun processingPlayer() {
        val currentPosition = player?.currentPosition ?: 0
        binding.audioCutterView.onMoveFromAudioPlay(currentPosition.toFloat())
        if (!isTrimMiddle) {
            if (currentPosition >= endTime) {
                onPausePlayback()
                player?.let { seekToClosest(it, startTime) }
            }
        } else {
            // The cut-out range is skipped while previewing a middle trim
            if (isTrimMiddle && isSeekToTrimMiddle()) {
                player?.let { seekToClosest(it, endTime + 10) }
                player?.start()
            }
        }
    }

    /**
     * Toggles between pausing and resuming; it does nothing before a player exists.
     */
    private fun onTouchPlayAudio() {
        if (player == null) return
        if (player?.isPlaying == true) onPausePlayback() else resumePlayback()
    }

    /**
     * A caller may pass 0 when the length is unknown; the prepared listener then supplies it.
     */
    private fun initData() {
        duration = intent.getLongExtra(EXTRA_DURATION, 0).orDefault()
        if (duration > 0) {
            onInitViewCutter()
        }
    }

    private fun showTutorialIsFirst() {
        if (appPreference.isShowTutorialRemote && appPreference.isShowCutterTutorial) onShowTutorial()
    }

    /**
     * SEEK_CLOSEST is only available from API 26; older versions use the int overload, which
     * truncates the Long.
     */
    private fun seekToClosest(player: MediaPlayer, msec: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            player.seekTo(msec, MediaPlayer.SEEK_CLOSEST)
        else
            player.seekTo(msec.toInt())
    }

    private fun onShowTutorial() {
        supportFragmentManager.showOnce(TutorialDialog::class.java.simpleName) {
            TutorialDialog.newInstance()
        }
    }

    /**
     * The range is half-open, so a position equal to endTime is outside it and is not skipped
     * again.
     */
    private fun isSeekToTrimMiddle(): Boolean {
        val timeCurrent = player?.currentPosition.orDefault()
        return timeCurrent in startTime until endTime
    }

    /**
     * The timer is rebuilt on every resume because onPausePlayback cancels it.
     */
    private fun resumePlayback() {
        binding.btnStateAudio.setImageResource(R.drawable.ic_pause_media)
        player?.start()
        setupProgressTimer()
    }

    /**
     * pause is called only while the player is playing, because MediaPlayer rejects pause in other
     * states.
     */
    internal fun onPausePlayback() {
        binding.btnStateAudio.setImageResource(R.drawable.ic_play_sound)
        player?.let { if (it.isPlaying) it.pause() }
        progressTimer?.cancel()
    }

    /**
     * Playback stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        onPausePlayback()
    }

    /**
     * Leaving the screen goes through a confirmation, and the default back handling runs only from
     * its callback.
     */
    override fun onBackPressed() {
        showWarningExitEditing { super.onBackPressed() }
    }

    /**
     * The timer is cancelled before the player is released, and player is set to null so that any
     * update still queued finds no player.
     */
    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SAVE_DIALOG)
        progressTimer?.cancel()
        progressTimer = null
        player?.stop()
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PATH = "EXTRA_PATH"
        private const val EXTRA_DURATION = "EXTRA_DURATION"

        /**
         * The duration may be 0 when it is unknown; the screen then reads it from the prepared
         * player.
         */
        fun createIntent(context: Context, path: String, duration: Long): Intent {
            return Intent(context, AudioCutterActivity::class.java)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_DURATION, duration)
        }
    }
}
