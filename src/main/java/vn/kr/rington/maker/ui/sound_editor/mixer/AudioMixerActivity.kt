/*
 * Runs a multi-track audio mixing screen. The files passed in the launching intent become players
 * in MixerMediaPlayerManager and tracks in audioMixerView. Their waveforms load on an IO thread
 * and are drawn on the main thread. Playback is driven by a 100 ms ticker that scrolls the mixer
 * view, and the view's scroll callback seeks and starts the players under the current position.
 * Deleting or dragging a track pauses playback, and saving stores the manager's command list in
 * preferences before the mixer processing screen opens.
 */
package vn.kr.rington.maker.ui.sound_editor.mixer

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.collections.emptyList

import timber.log.Timber

import vn.kr.rington.common.dialog.ConfirmDeleteDialog
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityAudioMixerBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.VolumeDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.sound_editor.BaseEditorActivity
import vn.kr.rington.maker.ui.sound_editor.selector.ReplacerAudioActivity
import vn.kr.rington.maker.ui.text_to_audio.saveListForAudioMixer
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class AudioMixerActivity : BaseEditorActivity() {

    companion object {
        const val RESULT_REPLACE = "RESULT_REPLACE"
        private const val EXTRA_LIST_AUDIO = "EXTRA_LIST_AUDIO"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra takes an
         * ArrayList; listAudioSelected reads it back under the same key.
         */
        fun createIntent(context: Context, listData: List<AudioFile>): Intent {
            return Intent(context, AudioMixerActivity::class.java).apply {
                putParcelableArrayListExtra(
                    EXTRA_LIST_AUDIO, ArrayList(listData)
                )
            }
        }
    }

    /**
     * Resolved once, on first access. API 33+ uses the typed overload, and a missing extra gives
     * an empty list rather than null.
     */
    private val listAudioSelected: List<AudioFile> by lazy {
        (if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra(EXTRA_LIST_AUDIO, AudioFile::class.java)
        } else {
            intent.getParcelableArrayListExtra<AudioFile>(EXTRA_LIST_AUDIO)
        }) ?: emptyList()
    }

    lateinit var binding: ActivityAudioMixerBinding
    /**
     * Becomes true only on the first 100 ms tick of the ticker, not when play is pressed, and
     * onPauseMixer resets it; it picks play or pause for the state button and gates starting
     * players while scrolling.
     */
    private var isPlaying: Boolean = false
    /**
     * Starts from the pro flag and is set true after a successful reward dialog, so a non-pro user
     * watches the reward at most once per activity instance.
     */
    private var isUnlocked: Boolean = appPreference.isPro()
    internal val mixerMediaPlayerManager: MixerMediaPlayerManager by lazy {
        MixerMediaPlayerManager(
            this
        )
    }
    /**
     * Kept apart from compositeDisposable so pausing can stop the ticker without disposing click
     * listeners or waveform loads.
     */
    private val compositeDisposableTime = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioMixerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.MIXER,
            R.color.colorBGBottom
        )
        CacheAd.getInstance()
            .preloadSave(this)
        setListener()
        onProcessDuration(listAudioSelected, ::initData)
    }

    private fun initData(list: List<AudioFile>) {
        // Each created player gets a track in the view, then the waveforms for all players are
        // requested together.
        mixerMediaPlayerManager.onInitPlayers(list) {
            binding.audioMixerView.addListAudioView(it)
            // zip returns one Array of results; wrapping it in listOf and taking firstOrNull
            // unwraps it again. At runtime filterIsInstance can only test for Pair, because the
            // type arguments are erased. With no players, RxJava's zip signals an error, which is
            // only logged.
            compositeDisposable.add(
                Single.zip(it.map { mPlayer: MixerPlayer ->
                    audioRepository.getAudioStream2(mPlayer.id, mPlayer.path)
                }) { item: Array<out Any?> -> listOf(item).toList() }
                    .subscribeOn(Schedulers.io())
                    .map { items -> (items.firstOrNull() ?: emptyArray()).filterIsInstance<Pair<Int, List<Int>>>() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ pairs ->
                        pairs.forEach {
                            // The pair's first value is used as the track id and its second as the
                            // waveform data.
                            binding.audioMixerView.updateWaveFormView(
                                it.first,
                                it.second
                            )
                        }
                    }, {
                        Timber.e(it)
                    })
            )
        }
    }

    private fun setListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                onBackPressed()
            },
            binding.toolbar.btnSave.click {
                handleMix()
            },
            binding.btnReplace.click {
                startReplaceAudio()
            },
            binding.btnDelete.click {
                supportFragmentManager.showOnce("ConfirmDeleteDialog") {
                    // On confirmation the view removes its selected track and reports that id so
                    // the matching player is removed, then playback pauses.
                    ConfirmDeleteDialog.getInstance(getString(R.string.txt_delete_audio))
                        .also { dialog ->
                            dialog.onDeleteOkClick = {
                                binding.audioMixerView.onDeleteAudio { id ->
                                    mixerMediaPlayerManager.removePlayer(id)
                                }
                                onPauseMixer()
                            }
                        }
                }
            },
            binding.btnStateAudio.click {
                if (!isPlaying) {
                    onSetupWatcher()
                } else {
                    onPauseMixer()
                }
            },
            binding.btnPrevious.click {
                handlePrevious()
            },
            binding.btnVolume.click {
                onShowExtensionVolume()
            }
        )
        binding.audioMixerView.apply {
            setOnAddNewAudio {
                startAddNewAudio()
            }
            // The drag's start point becomes the new start of that player's range, so the view's
            // pixel position and the player's time share one unit.
            setOnUpdateValueByDrag { id, pointStart ->
                mixerMediaPlayerManager.updateDurationRange(id, pointStart.toLong())
                onPauseMixer()
            }
            // A newly started scroll stops playback before anything else.
            setOnScrolling { positionPixel, isNewStart ->
                if (isNewStart) {
                    onPauseMixer()
                }
                // Example: at position 5000, a track whose range starts at 3000 is sought to 2000
                // ms and started. Players already running are skipped, so they are not restarted
                // on every tick.
                if (isPlaying) {
                    mixerMediaPlayerManager.getMediaCurrentTime(positionPixel.toLong())
                        .forEach {
                            if (it.mediaPlayer?.isPlaying == false) {
                                it.mediaPlayer?.seekTo((positionPixel - it.durationRange.first).toInt())
                                it.mediaPlayer?.start()
                            }
                        }
                }
            }
            // Reaching the end of the timeline stops playback.
            setOnScrollToEnd(::onPauseMixer)
        }
    }

    private fun onShowExtensionVolume() {
        // The id is captured before the dialog opens, so the chosen volume goes to the track
        // selected at that moment.
        val idViewSelected = binding.audioMixerView.getIdViewSelected()
        supportFragmentManager.showOnce("VolumeDialog") {
            VolumeDialog.newInstance(
                mixerMediaPlayerManager.getVolumeCurrent(
                    idViewSelected
                )
            ).also {
                it.onVolumeApply = { volume ->
                    mixerMediaPlayerManager.setVolume(idViewSelected, volume)
                    binding.audioMixerView.updateWaveFormView(idViewSelected, volume)
                }
            }
        }
    }

    /**
     * Rewind pauses, scrolls to the start and then restarts the ticker, so playback resumes from
     * the beginning even if it was paused.
     */
    private fun handlePrevious() {
        onPauseMixer()
        binding.audioMixerView.onScrollToStart()
        onSetupWatcher()
    }

    /**
     * When replacing, a null result from replacePlayer leaves the view unchanged. Otherwise the
     * view adds a track (not replacing) or swaps the selected one, and the new waveform is then
     * loaded.
     */
    private fun onProcessAudio(audioFile: AudioFile, isReplaceAudio: Boolean) {
        val newDuration: MixerPlayer =
            if (isReplaceAudio) {
                mixerMediaPlayerManager.replacePlayer(
                    binding.audioMixerView.getIdViewSelected(),
                    audioFile
                ) ?: return
            } else {
                mixerMediaPlayerManager.addNewPlayer(audioFile)
            }
        binding.audioMixerView.addOrReplaceView(
            isAddNew = isReplaceAudio.not(),
            mPlayer = newDuration
        )
        compositeDisposable.add(
            audioRepository.getAudioStream2(
                newDuration.id,
                newDuration.path
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.audioMixerView.updateWaveFormView(it.first, it.second)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Add and replace share this launcher, so the EXTRA_IS_REPLACE flag in the result, not the
     * launching call, decides which happens. No returned file means nothing is done.
     */
    private val onReplaceForResult =
        startActivityForResult2({ data ->
            val audioFile: AudioFile? = if (Build.VERSION.SDK_INT >= 33) {
                data?.getParcelableExtra(RESULT_REPLACE, AudioFile::class.java)
            } else {
                data?.getParcelableExtra<Parcelable>(RESULT_REPLACE) as? AudioFile
            }
            val isReplace = data?.getBooleanExtra(
                "EXTRA_IS_REPLACE",
                false
            ).orDefault()

            audioFile?.let { onProcessAudio(it, isReplace) }
        }, {})

    private fun startReplaceAudio() {
        val intent = ReplacerAudioActivity.createIntent(
            context = this,
            isReplace = true
        )
        onReplaceForResult.launch(intent)
    }

    private fun startAddNewAudio() {
        // Users already unlocked open the picker directly; others must finish the reward dialog
        // first, which unlocks further additions in this activity.
        if (isUnlocked) {
            val intent = ReplacerAudioActivity.createIntent(
                context = this,
                isReplace = false
            )
            onReplaceForResult.launch(intent)
        } else {
            onShowRewardDialog(false) {
                isUnlocked = true
                val intent = ReplacerAudioActivity.createIntent(
                    context = this@AudioMixerActivity,
                    isReplace = false
                )
                onReplaceForResult.launch(intent)
            }
        }
    }

    /**
     * Order matters: name prompt, then ad, then the command list is written to preferences, and
     * only then does the processing screen start.
     */
    private fun handleMix() {
        showInputNameBeforeAction(ToolType.MIXER) {
            forceShowAd("ca-app-pub-0000000000000000/0000000000") {
                appPreference.saveListForAudioMixer(
                    mixerMediaPlayerManager.getResourceCommand()
                )
                startActivity(
                    VideoProcessingActivity.createIntent(
                        context = this,
                        type = ToolType.MIXER
                    )
                )
            }
        }
    }

    private fun initView() {
        binding.toolbar.title.text = getString(R.string.txt_mix_home)
        binding.audioMixerView.initAudioMixerView()
    }

    /**
     * Clearing the ticker first keeps a single ticker running. Each tick calls onScroll, and the
     * view's scroll callback then drives the players.
     */
    private fun onSetupWatcher() {
        binding.btnStateAudio.setImageResource(R.drawable.ic_pause_media)
        compositeDisposableTime.clear()
        compositeDisposableTime.add(
            Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isPlaying = true
                    binding.audioMixerView.onScroll()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Stopping the ticker halts scrolling, so no new players are started, and the manager pauses
     * the ones already playing.
     */
    internal fun onPauseMixer() {
        isPlaying = false
        binding.btnStateAudio.setImageResource(R.drawable.ic_play_sound)
        mixerMediaPlayerManager.onPause()
        compositeDisposableTime.clear()
    }

    /**
     * Sound stops whenever the activity leaves the foreground.
     */
    override fun onPause() {
        onPauseMixer()
        super.onPause()
    }

    /**
     * Releases the cached save-dialog ad, stops the ticker and releases the players before the
     * base class tears down.
     */
    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SAVE_DIALOG)
        compositeDisposableTime.clear()
        mixerMediaPlayerManager.onDestroy()
        super.onDestroy()
    }

    /**
     * System back handling runs only after the user confirms the exit warning.
     */
    override fun onBackPressed() {
        showWarningExitEditing {
            super.onBackPressed()
        }
    }
}
