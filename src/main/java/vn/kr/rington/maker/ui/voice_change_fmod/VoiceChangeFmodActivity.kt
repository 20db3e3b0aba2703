/*
 * Previews voice-changer effects on one audio file and hands the chosen settings off to be
 * rendered. onCreate builds the views and the ad, then initAiSound loads the AIVoiceChanger
 * library off the main thread. Only after that succeeds does it read the file's format, start
 * playback and start a 600 ms watcher that drives the seek bar and time labels. Tab fragments call
 * the public apply and update methods, which change the live preview and record each choice in
 * fields. Saving pauses playback, stores those fields in preferences and opens the processing
 * screen; the watcher stops then and restarts in onResume.
 */
package vn.kr.rington.maker.ui.voice_change_fmod

import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Bundle
import android.widget.SeekBar

import io.microshow.aisound.AIVoiceChanger
import io.microshow.aisound.AmbientEffectItem
import io.microshow.aisound.EffectItem
import io.microshow.aisound.applyEffect
import io.microshow.aisound.fullPathEffect
import io.microshow.aisound.normalEffect
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.fileOutput
import vn.kr.rington.common.extension.toTimeFormatLabel
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityVoiceChangeFmodBinding
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.DataVoiceChanger
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.text_to_audio.saveDataForVoiceChange

class VoiceChangeFmodActivity : BaseActivity() {

    companion object {
        private const val EXTRA_INPUT_AUDIO_PATH = "EXTRA_INPUT_AUDIO_PATH"

        /**
         * The path is the screen's only input; if the extra is missing, inputAudioPath falls back
         * to an empty string.
         */
        fun createIntent(context: Context, inputAudioPath: String): Intent {
            return Intent(context, VoiceChangeFmodActivity::class.java).apply {
                putExtra(EXTRA_INPUT_AUDIO_PATH, inputAudioPath)
            }
        }
    }

    lateinit var binding: ActivityVoiceChangeFmodBinding
    private var intervalDispose: Disposable? = null
    /**
     * Set only when leaving for the processing screen, so onResume restarts the watcher just in
     * that case. The first watcher is started by initAiSound after the library loads, not by
     * onResume.
     */
    private var restartWatcherOnResume = false
    /**
     * Lazy, so the intent is read on first use after the activity exists, not while it is being
     * constructed.
     */
    private val inputAudioPath: String by lazy {
        intent?.getStringExtra(EXTRA_INPUT_AUDIO_PATH) ?: ""
    }
    private val changeVoiceTabViewPager: VoiceChangeFmodTabViewPager by lazy {
        VoiceChangeFmodTabViewPager(this, supportFragmentManager)
    }
    /**
     * These three fields hold the current selections; nextScreen copies them into
     * DataVoiceChanger. volumeAmbient starts at the ambient item's own volume until
     * updateAmbientVolume overrides it.
     */
    private var currentEffectItem = normalEffect()
    private var ambientEffectItem = AmbientEffectItem.NORMAL
    private var volumeAmbient = ambientEffectItem.volumeEffect
    /**
     * Defaults that getMediaInfo may overwrite; a sample rate above 32000 or below 8000 leaves
     * this value in place.
     */
    private var sampleRate = 32000
    private var channelCount = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceChangeFmodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/0000000001",
            CacheAd.SCREEN.VOICE_CHANGER, vn.kr.rington.common.R.color.colorBgAppChild
        )
        CacheAd.getInstance().preloadSave(this)
        initView()
        initAiSound()

    }

    private fun initAiSound() {
        binding.containerState.showLoading()
        // Wraps the library's callback-style init in a Single so its result arrives on the main
        // thread and the subscription is held in compositeDisposable.
        compositeDisposable
            .add(
                Single.create<Boolean> { emitter ->
                    AIVoiceChanger.getInstance()
                        .initLibrary(this@VoiceChangeFmodActivity) {
                            if (it) {
                                emitter.onSuccess(true)
                            } else {
                                emitter.onError(Throwable("Load AIVoiceChanger error"))
                            }
                        }
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        // Runs on both success and error, so the loading state is always cleared,
                        // including before the error dialog.
                        binding.containerState.showContent()
                    }.subscribe({
                        // Order matters: the format is read before playback starts, and the
                        // watcher starts only once the library is loaded.
                        getMediaInfo()
                        playAudio()
                        setupWatcher()
                    }, {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        Timber.e(it)
                        showAlertError()
                    })
            )
    }

    private fun showAlertError() {
        showAlert(
            getString(R.string.error),
            getString(R.string.txt_load_voice_changer_error)
        ) {
            // The screen is unusable without the library, so dismissing the alert closes it.
            finish()
        }
    }

    fun applyEffect(effectItem: EffectItem) {
        // Recorded before applying so the saved settings match what the user last heard.
        currentEffectItem = effectItem
        effectItem.applyEffect()
    }

    fun applyAmbientEffectItemEffect(ambientEffectItem: AmbientEffectItem) {
        this.ambientEffectItem = ambientEffectItem
        volumeAmbient = ambientEffectItem.volumeEffect
        AIVoiceChanger.getInstance().playAmbientSound(ambientEffectItem.fullPathEffect(), true)
    }

    fun updateAmbientVolume(volumeEffect: Float) {
        volumeAmbient = volumeEffect
        AIVoiceChanger.getInstance().setAmbientVolume(volumeEffect)
    }

    private fun playAudio() {
        AIVoiceChanger.getInstance().playSoundAsync(inputAudioPath, true)
    }

    private fun initView() {
        binding.toolbar.title.text = "Voice changer"
        binding.viewPager.apply {
            adapter = changeVoiceTabViewPager
            // Keeps two tab fragments on each side alive, so their state survives tab switches.
            offscreenPageLimit = 2
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        setupListener()
        initSeekbar()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.playPauseBtn.click { playPauseBtnClicked() },
            binding.toolbar.btnBack.click { onBackPressed() },
            binding.toolbar.btnAction.click { checkBeforeSave() }
        )
    }

    private fun checkBeforeSave() {
        showInputNameBeforeAction(ToolType.VOICE_CHANGER) {
            forceShowAd("ca-app-pub-0000000000000000/0000000002") {
                // Stops polling while the processing screen is shown; onResume starts it again.
                intervalDispose?.let {
                    it.dispose()
                    intervalDispose = null
                }
                restartWatcherOnResume = true
                nextScreen()
            }
        }
    }

    fun nextScreen() {
        // Pauses the preview so it does not keep playing behind the processing screen.
        AIVoiceChanger.getInstance().pause()
        // The output name comes from the input file's name without its extension; for example,
        // song.m4a gives a name based on song with an mp3 extension.
        val outputPath =
            fileOutput(
                Constants.NEW_VOICE_CHANGER,
                "voice_changer",
                File(inputAudioPath).nameWithoutExtension,
                "mp3"
            ).absolutePath
        // The full effect settings reach the processing screen through appPreference; the intent
        // carries only the output path.
        appPreference.saveDataForVoiceChange(
            DataVoiceChanger(
                inputAudioPath,
                outputPath,
                currentEffectItem,
                currentEffectItem.volumeBgEffect,
                ambientEffectItem,
                volumeAmbient,
                sampleRate, channelCount
            )
        )
        startActivity(
            AudioProcessingActivity.createIntentByVoiceChange(
                this,
                outputPath,
                true
            )
        )
    }

    private fun getMediaInfo() {
        val mediaExtractor = MediaExtractor()
        // Reads only track 0. If setDataSource or either key fails, it uses 32000 Hz and 2
        // channels. The extractor is released in every case.
        val (sampleRate, channel) = try {
            mediaExtractor.setDataSource(inputAudioPath)
            val format: MediaFormat = mediaExtractor.getTrackFormat(0)
            val sampleRate: Int = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            val channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            sampleRate to channelCount
        } catch (e: Exception) {
            32000 to 2
        } finally {
            mediaExtractor.release()
        }
        // Map the source sample rate onto the rates used for processing
        if (sampleRate > 32000) {
            this.channelCount = channel
        } else if (sampleRate >= 24000) {
            this.channelCount = channel
            this.sampleRate = 24000
        } else if (sampleRate < 8000) {
            this.channelCount = 2
        } else {
            this.channelCount = channel
            this.sampleRate = sampleRate
        }
    }

    private fun setupWatcher() {
        // Drops any earlier watcher so repeated seeks do not stack several intervals.
        disposeInterval()
        // Local to each watcher, so it is fetched again after every restart and retried on each
        // tick while the library still reports 0.
        var totalDuration = 0
        intervalDispose = Observable.interval(600, TimeUnit.MILLISECONDS)
            .map { AIVoiceChanger.getInstance().currentDuration() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (totalDuration == 0) {
                    totalDuration = AIVoiceChanger.getInstance().totalDuration()
                    binding.lblDuration.text = totalDuration.toTimeFormatLabel()
                    binding.sebDuration.max = totalDuration
                }
                // This change arrives with fromUser false, so the seek listener ignores it and
                // there is no feedback loop.
                binding.sebDuration.progress = it
                binding.lblCurrentTime.text = it.toTimeFormatLabel()
            }, {
                Timber.e(it)
            })
    }

    private fun initSeekbar() {
        binding.sebDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The watcher is restarted right after the seek so the labels follow the new
                    // position.
                    AIVoiceChanger.getInstance().seekToDurationAsync(progress)
                    setupWatcher()
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })
    }

    private fun playPauseBtnClicked() {
        // Toggles on the library's own state, not on a local flag, and the icon then shows the
        // next available action.
        if (AIVoiceChanger.getInstance().isPlay) {
            AIVoiceChanger.getInstance().pause()
            binding.playPauseBtn.setImageResource(R.drawable.ic_play_vector)
        } else {
            AIVoiceChanger.getInstance().resume()
            binding.playPauseBtn.setImageResource(R.drawable.ic_pause_vector)
        }
    }

    private fun disposeInterval() {
        intervalDispose?.let {
            it.dispose()
            intervalDispose = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so later resumes, such as returning from another app, do not restart the
        // watcher again.
        if (restartWatcherOnResume) {
            restartWatcherOnResume = false
            setupWatcher()
        }
    }

    override fun onBackPressed() {
        // The default back behaviour runs only after the user confirms the exit warning.
        showWarningExitEditing {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Releases the save-dialog ad and closes the library before stopping the position watcher.
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SAVE_DIALOG)
        AIVoiceChanger.getInstance().close()
        disposeInterval()
        super.onDestroy()
    }
}
