/*
 * Plays one input audio file through a MediaPlayerManager while two tabbed fragments supply voice
 * and ambient-sound choices, and can render those choices into a new file. The path arrives as an
 * intent extra, and onCreate creates the player, loads the file, then builds the tabs and click
 * handlers. Public setters forward slider values straight to the player so the preview changes
 * live. The save routines run audioRepository jobs as Rx chains held in compositeDisposable, show
 * a loading state until they end, and open AudioProcessingActivity with the resulting path.
 */
package vn.kr.rington.maker.ui.voice_changer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.textToSpeechDirFile
import vn.kr.rington.common.extension.toFile
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.common.extension.toTime
import vn.kr.rington.common.extension.toTimeFormatLabel
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityVoiceChangerBinding
import vn.kr.rington.maker.model.AmbientSound
import vn.kr.rington.maker.model.VoiceChangeData
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.voice_changer.tab.AmbientSoundFragment
import vn.kr.rington.maker.ui.voice_changer.tab.VoiceChangeFragment
import vn.kr.rington.maker.ui.voice_changer.tab.VoiceChangeTabViewPager
import vn.kr.rington.maker.widget.mediaplayer.MediaPlayerListener
import vn.kr.rington.maker.widget.mediaplayer.MediaPlayerManager

class VoiceChangerActivity : BaseActivity() {

    private lateinit var binding: ActivityVoiceChangerBinding
    private lateinit var mediaPlayerManager: MediaPlayerManager

    /**
     * Lazy, so the extra is read once from the launching intent written by createIntent.
     */
    private val inputAudioPath: String by lazy { intent?.getStringExtra(EXTRA_INPUT_AUDIO_PATH) ?: "" }
    /**
     * Lazy because supportFragmentManager is only usable once the activity exists; the adapter is
     * first touched in initView.
     */
    private val changeVoiceTabViewPager: VoiceChangeTabViewPager by lazy { VoiceChangeTabViewPager(this, supportFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoiceChangerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initPlayer must run before setPlayer, since mediaPlayerManager is lateinit and reading
        // it earlier throws UninitializedPropertyAccessException.
        initPlayer()
        setPlayer(inputAudioPath)
        initView()
        setupListener()
    }

    private fun initPlayer() {
        mediaPlayerManager = MediaPlayerManager(this)
    }

    fun setVolume(value: Int) {
        mediaPlayerManager.setVolume(value)
    }

    fun setPitch(value: Int) {
        mediaPlayerManager.setPitch(value)
    }

    fun setSpeed(value: Int) {
        mediaPlayerManager.setSpeed(value)
    }

    fun setBass(value: Int) {
        mediaPlayerManager.setBass(value)
    }

    private fun initView() {
        binding.toolbar.title.text = "Voice changer"

        with(binding) {
            viewPager.adapter = changeVoiceTabViewPager
            // Keeps pages within two of the current one alive, so the tab fragments stay in
            // supportFragmentManager.fragments where checkBeforeSave looks them up.
            viewPager.offscreenPageLimit = 2
            tabLayout.setupWithViewPager(viewPager)
        }

    }

    private fun setupListener() {
        with(binding) {
            // Subscriptions go into compositeDisposable, whose lifetime is managed by
            // BaseActivity.
            compositeDisposable.addAll(
                playPauseBtn.click { playPauseBtnClicked(playPauseBtn) },
                toolbar.btnBack.click { onBackPressed() },
                toolbar.btnAction.click { checkBeforeSave() }
            )
        }
    }

    /**
     * Registers the listener before loading the file so the prepared and watcher callbacks are not
     * missed.
     */
    private fun setPlayer(pathAudio: String) {
        mediaPlayerManager.setOnMediaPlayerListener(object : MediaPlayerListener {
            override fun onPreparedListener(duration: Int) {
                // The seek bar counts whole seconds; onProgressChanged converts its progress back
                // with toTime before seeking.
                val toSeconds = duration.toSeconds()
                binding.sebDuration.max = toSeconds
                binding.lblDuration.text = duration.toTimeFormatLabel()
            }

            // Position polling starts only when the manager calls this, not at onCreate.
            override fun onSetupWatcher() {
                setupWatcher()
            }
        })

        Timber.e("AAAAA pathAudio = $pathAudio")
        mediaPlayerManager.setPlayer(this, pathAudio)
    }

    private fun setupWatcher() {
        // Polls the playback position every 600 ms, so the seek bar and current-time label can lag
        // behind playback by up to that interval.
        compositeDisposable.add(Observable.interval(600, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                return@map mediaPlayerManager.getCurrentPosition()
            }
            .subscribe({
                binding.sebDuration.progress = it.toSeconds()
                binding.lblCurrentTime.text = it.toTimeFormatLabel()
            }, {
                Timber.e(it)
            })
        )

        binding.sebDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Skips the changes made by the polling above, which set progress in code; seeking
                // on those would loop back into the player.
                if (fromUser) {
                    mediaPlayerManager.seekTo(progress.toTime())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Shows the icon for the next action: the play icon while paused, the pause icon while
     * playing.
     */
    private fun playPauseBtnClicked(btnPlayPause: AppCompatImageView) {
        if (mediaPlayerManager.isPlaying()) {
            mediaPlayerManager.pause()
            btnPlayPause.setImageResource(R.drawable.ic_play_vector)
        } else {
            mediaPlayerManager.start()
            btnPlayPause.setImageResource(R.drawable.ic_pause_vector)
        }
    }

    private fun checkBeforeSave() {
        val fragments = supportFragmentManager.fragments

        // firstOrNull returns null when a tab's fragment is not attached, which makes the defaults
        // below apply.
        val fragment1: AmbientSoundFragment? = fragments.firstOrNull { it is AmbientSoundFragment } as? AmbientSoundFragment
        val fragment: VoiceChangeFragment? = fragments.firstOrNull { it is VoiceChangeFragment } as? VoiceChangeFragment

        // Falls back to VoiceChangeData.NORMAL and AmbientSound.NORMAL when a fragment is missing
        // or has no selection.
        val voiceChangeData = fragment?.getVoiceChangeDataSelected() ?: VoiceChangeData.NORMAL

        val ambientSound = fragment1?.getAmbientSoundPath() ?: AmbientSound.NORMAL
    }

    /**
     * Applies speed and pitch first, then mixes the ambient track into that output through
     * flatMap; any error in either step ends in the toast.
     */
    private fun saveVoiceChangeWithAmbient(voiceChangeData: VoiceChangeData, ambientSound: AmbientSound) {
        binding.containerState.showLoading()

        val ambientSoundFile = textToSpeechDirFile()

        // Copies the asset synchronously before the chain starts; use closes the asset stream even
        // if the copy throws.
        assets.open(ambientSound.ambientSoundType.soundPath).use { it.toFile(ambientSoundFile) }

        compositeDisposable.add(audioRepository.changeSpeedAndPitch(
            inputAudioPath,
            voiceChangeData.dataChanged.speed.toFloat(),
            voiceChangeData.dataChanged.pitch.toFloat(),
            true
        ){ _, i ->
            Timber.e("AAAAA process ==> $i")
        }
            .flatMap {
                audioRepository.mixAmbientSound(it, ambientSoundFile.absolutePath) { _, _ ->

                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { binding.containerState.showContent() }
            .subscribe({
                startActivity(AudioProcessingActivity.createIntentByTextToAudio(this, it))
            }, {
                ToastUtil.showToast(this, "Save error!")
            }))
    }

    /**
     * Mixes the ambient track into the unchanged input file, skipping the speed and pitch step.
     */
    private fun saveAmbientSound(ambientSound: AmbientSound) {
        val file = textToSpeechDirFile()

        assets.open(ambientSound.ambientSoundType.soundPath).use { it.toFile(file) }

        binding.containerState.showLoading()
        // Stops the preview before mixing begins; failures are only logged, with no toast.
        mediaPlayerManager.stop()
        compositeDisposable.add(audioRepository.mixAmbientSound(inputAudioPath, file.absolutePath) { _, _ ->

        }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { binding.containerState.showContent() }
            .subscribe({
                startActivity(AudioProcessingActivity.createIntentByVoiceChange(this, it, false))
            }, {
                Timber.e(it)
            }))
    }

    /**
     * Changes only speed and pitch; the ambient choice is not used here.
     */
    private fun saveVoiceChanged(voiceChangeData: VoiceChangeData) {
        binding.containerState.showLoading()
        compositeDisposable.add(audioRepository.changeSpeedAndPitch(
            inputAudioPath,
            voiceChangeData.dataChanged.speed.toFloat(),
            voiceChangeData.dataChanged.pitch.toFloat(),
            false
        ){ _, i ->
            Timber.e("AAAAA process ==> $i")
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { binding.containerState.showContent() }
            .subscribe({
                startActivity(AudioProcessingActivity.createIntentByVoiceChange(this, it, false))
            }, {
                Timber.e(it)
            }))
    }

    /**
     * Applies a preset's type to the live preview only; nothing is saved.
     */
    fun handleVoiceChangeData(voiceChangeData: VoiceChangeData) {
        mediaPlayerManager.setParams(voiceChangeData.voiceChangeType)
    }

    fun handleAmbientSoundData(ambientSound: AmbientSound) {
    }

    /**
     * Takes raw pitch and speed values as integers and passes them to setParams as floats.
     */
    fun updateParams(pitch: Int, speed: Int) {
        mediaPlayerManager.setParams(pitch.toFloat(), speed.toFloat())
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        // Releases the player before the base class tears down the activity.
        mediaPlayerManager.release()
        super.onDestroy()
    }

    companion object {
        /**
         * The same key is written by createIntent and read by inputAudioPath.
         */
        private const val EXTRA_INPUT_AUDIO_PATH = "EXTRA_INPUT_AUDIO_PATH"

        fun createIntent(context: Context, inputAudioPath: String): Intent {
            val intent = Intent(context, VoiceChangerActivity::class.java)
            intent.putExtra(EXTRA_INPUT_AUDIO_PATH, inputAudioPath)

            return intent
        }
    }
}
