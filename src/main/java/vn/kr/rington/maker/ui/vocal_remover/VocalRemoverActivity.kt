/*
 * Plays a vocal track and an instrumental track side by side, each from a path passed in the
 * launching intent, and lets the user save either one under a name they choose. onCreate attaches
 * both player listeners in initView before setupPlayer hands the paths to the players, so the
 * prepared and watcher callbacks have somewhere to go. A prepared callback enables its play
 * button, and onSetupWatcher starts a polling loop that moves the matching seek bar. A download
 * asks for a name, streams progress into a bar, and on success offers a button that opens the
 * result. Both tracks share one nameFile and the inherited compositeDisposable.
 */
package vn.kr.rington.maker.ui.vocal_remover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.common.extension.toTime
import vn.kr.rington.common.extension.toTimeFormatLabel
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityVocalRemoverBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.sound_editor.completed.CompletedActivity
import vn.kr.rington.maker.widget.mediaplayer.MediaPlayerManager
import vn.kr.rington.maker.widget.mediaplayer.MediaPlayerOnlineListener

class VocalRemoverActivity : BaseActivity() {
    private lateinit var binding: ActivityVocalRemoverBinding

    /**
     * Set only by the matching prepared callback; until then a play tap just records a request
     * instead of toggling.
     */
    private var canPlayVocal = false
    private var canPlayInstrumental = false
    /**
     * Remembers a play tap made before preparation finished, so onPreparedListener can start
     * playback as soon as the track is ready.
     */
    private var playWhenReadyVocal = false
    private var playWhenReadyInstrumental = false

    /**
     * Read lazily on first use in setupPlayer, after the intent exists; a missing extra becomes an
     * empty string rather than null.
     */
    private val vocalPath by lazy { intent.getStringExtra(EXTRA_VOCAL_PATH).orEmpty() }
    private val instrumentalPath by lazy { intent.getStringExtra(EXTRA_INSTRUMENTAL_PATH).orEmpty() }

    private var mediaPlayerManagerVocal = MediaPlayerManager(this)
    private var mediaPlayerManagerInstrumental = MediaPlayerManager(this)
    private var downloadingVocal = false
    private var downloadingInstrumental = false

    /**
     * One value for both tracks: saving the vocal as "song" and then trying "song" for the
     * instrumental is rejected with a toast and starts no download.
     */
    private var nameFile = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVocalRemoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        binding.addView.showAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        CacheAd.getInstance().preloadSave(this)
        setupPlayer()
        setupListener()
    }

    private fun setupListener() {
        // Every click subscription goes into compositeDisposable so all five can be disposed
        // together with the screen's other streams.
        compositeDisposable.addAll(
            binding.playPauseBtn.click {
                if (canPlayInstrumental) {
                    toggleInstrumental()
                } else {
                    playWhenReadyInstrumental = true
                    ToastUtil.showToast(this, "loading...")
                }
            },
            binding.playPauseBtnVocal.click {
                if (canPlayVocal) {
                    toggleVocal()
                } else {
                    playWhenReadyVocal = true
                    ToastUtil.showToast(this, "loading...")
                }
            },
            binding.btnHome.click {
                openMain()
            },
            binding.btnDownloadVocal.click {
                openInputNameBeforeAction(true)
            },
            binding.btnDownloadInstrumental.click {
                openInputNameBeforeAction(false)
            }
        )
    }

    private fun toggleInstrumental() {
        // The callback gets the new playing state, which picks the pause or play icon; the icon is
        // changed only through this path.
        mediaPlayerManagerInstrumental.toggle {
            updateStateButtonInstrumental(it)
        }
    }

    private fun toggleVocal() {
        mediaPlayerManagerVocal.toggle {
            updateStateButtonVocal(it)
        }
    }


    private fun initView() {
        mediaPlayerManagerInstrumental.setOnMediaPlayerOnlineListener(object :
            MediaPlayerOnlineListener {
            override fun onPreparedListener(duration: Int) {
                // The seek bar is kept in the units toSeconds produces, while the label is
                // formatted from the raw duration; the poller and the seek handler use the same
                // conversion so the bar stays consistent.
                val timeDuration = duration.toSeconds()
                binding.sebDuration.max = timeDuration
                binding.lblDuration.text = duration.toTimeFormatLabel()
                canPlayInstrumental = true
                // A tap made while loading is honoured here, so one tap during loading results in
                // exactly one toggle once ready.
                if (playWhenReadyInstrumental) {
                    toggleInstrumental()
                }
            }

            override fun onSetupWatcher() {
                setupWatcherInstrumental()
            }

            override fun onBufferingUpdateListener(buffProgress: Int) {
                Timber.e("AAAAAA onBufferingUpdateListener = $buffProgress")
            }
        })
        mediaPlayerManagerVocal.setOnMediaPlayerOnlineListener(object :
            MediaPlayerOnlineListener {
            override fun onPreparedListener(duration: Int) {
                val timeDuration = duration.toSeconds()
                binding.sebDurationVocal.max = timeDuration
                binding.lblDurationVocal.text = duration.toTimeFormatLabel()
                canPlayVocal = true
                if (playWhenReadyVocal) {
                    toggleVocal()
                }
            }

            override fun onSetupWatcher() {
                setupWatcherVocal()
            }

            override fun onBufferingUpdateListener(buffProgress: Int) {
                Timber.e("AAAAAA onBufferingUpdateListener Vocal = $buffProgress")
            }
        })
    }


    private fun setupWatcherInstrumental() {
        // Polls the position every 600 ms. Because observeOn comes before map, getCurrentPosition
        // and the view updates both run on the main thread.
        compositeDisposable.add(
            Observable.interval(600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { mediaPlayerManagerInstrumental.getCurrentPosition() }
                .subscribe({
                    binding.sebDuration.progress = it.toSeconds()
                    binding.lblCurrentTime.text = it.toTimeFormatLabel()
                }, Timber::e)
        )

        binding.sebDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The poller also sets progress, which fires this callback; without the fromUser
                // check every tick would seek the player to the position it just reported.
                if (fromUser)
                    mediaPlayerManagerInstrumental.seekTo(progress.toTime())
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }

    private fun setupWatcherVocal() {
        compositeDisposable.add(
            Observable.interval(600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { mediaPlayerManagerVocal.getCurrentPosition() }
                .subscribe({
                    binding.sebDurationVocal.progress = it.toSeconds()
                    binding.lblCurrentTimeVocal.text = it.toTimeFormatLabel()
                }, Timber::e)
        )

        binding.sebDurationVocal.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Same guard as the instrumental bar: only drags by the user seek, never the
                // poller's own updates.
                if (fromUser) mediaPlayerManagerVocal.seekTo(progress.toTime())
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }


    private fun setupPlayer() {
        // Both players are started on their paths here; until their prepared callbacks fire, the
        // play buttons only queue a request.
        mediaPlayerManagerVocal.setPlayerWithOnlinePath(this, vocalPath)
        mediaPlayerManagerInstrumental.setPlayerWithOnlinePath(this, instrumentalPath)
    }

    private fun updateStateButtonInstrumental(playing: Boolean) {
        if (playing) {
            binding.playPauseBtn.setImageResource(R.drawable.ic_pause_vector)
        } else {
            binding.playPauseBtn.setImageResource(R.drawable.ic_play_vector)
        }
    }

    private fun updateStateButtonVocal(playing: Boolean) {
        if (playing) {
            binding.playPauseBtnVocal.setImageResource(R.drawable.ic_pause_vector)
        } else {
            binding.playPauseBtnVocal.setImageResource(R.drawable.ic_play_vector)
        }
    }

    /**
     * Only the last name used on this screen counts as a duplicate. The name is stored before the
     * download starts and cleared again if that download fails.
     */
    private fun openInputNameBeforeAction(isVocal: Boolean) {
        showInputNameBeforeAction(ToolType.VOCAL_REMOVER) {
            // An empty result on one track after a failure is accepted again because failures
            // reset nameFile to an empty string.
            if (nameFile == it) {
                ToastUtil.showToast(this, "Filename already exists!")
                return@showInputNameBeforeAction
            }
            // Stored before the download begins, so a second tap with the same name is refused
            // even while the first download is still running.
            nameFile = it
            if (isVocal) {
                downloadVocal()
            } else {
                downloadInstrumental()
            }
        }
    }

    private fun downloadVocal() {
        // The download button is hidden before the request starts, so the same track cannot be
        // downloaded twice at once from this button.
        downloadingVocal = true
        binding.btnDownloadVocal.gone()
        binding.llPrbLoadingVocal.visible()
        compositeDisposable.add(
            vocalRemoverRepository.downloadFile(vocalPath) {
                // The progress value is handed to the view through post so the bar and percentage
                // text are updated on the UI thread whatever thread reports it; a value of 42
                // shows as "42%".
                binding.prbLoadingVocal.post {
                    binding.prbLoadingVocal.progress = it
                    binding.prbLoadingVocalText.text = "$it%"
                }
            }.observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    downloadingVocal = false
                }
                .subscribe({
                    downloadVocalSuccess(it)
                }, {
                    // On error the name is released, the download button comes back and the
                    // progress row is hidden, leaving the screen ready for another attempt.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    nameFile = ""
                    binding.btnDownloadVocal.visible()
                    binding.llPrbLoadingVocal.gone()
                    showAlert("Error", "Download fail!, Please check internet connection or try again")
                    Timber.e("AAAA Download vocal fail = ${it.message.orEmpty()}")
                })
        )
    }

    private fun downloadVocalSuccess(outputPath: String) {
        checkOutputPath(outputPath)
        // A finished stream is trusted only if the file is actually on disk; a reported path with
        // no file is handled exactly like a failed download.
        if (File(outputPath).exists()) {
            // rescanPath is called on the new file before the result controls are shown.
            rescanPath(outputPath)
            binding.llPrbLoadingVocal.gone()
            binding.btnDownloadVocal.gone()
            binding.btnOpenCompletedVocal.visible()
            binding.txtResultDownloadVocal.visible()
            // The click opens the completed screen with this exact output path, captured when the
            // download finished.
            binding.btnOpenCompletedVocal.click {
                startActivity(
                    CompletedActivity.createIntent(
                        this,
                        outputPath,
                        ToolType.VOCAL_REMOVER
                    )
                )
            }
        } else {
            // Releases the name so the user may retry with the same one.
            nameFile = ""
            binding.btnDownloadVocal.visible()
            binding.llPrbLoadingVocal.gone()
            showAlert("Error", "Download fail!, Please check internet connection or try again")
        }
    }

    private fun downloadInstrumental() {

        downloadingInstrumental = true
        binding.btnDownloadInstrumental.gone()
        binding.llPrbLoadingInstrumental.visible()
        compositeDisposable.add(
            vocalRemoverRepository.downloadFile(instrumentalPath) {
                binding.prbLoadingInstrumental.post {
                    binding.prbLoadingInstrumental.progress = it
                    binding.prbLoadingInstrumentalText.text = "$it%"
                }
            }.observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    downloadingInstrumental = false
                }
                .subscribe({
                    downloadInstrumentalSuccess(it)
                    Timber.e("AAAA Download instrumental success")
                }, {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    nameFile = ""
                    binding.btnDownloadInstrumental.visible()
                    binding.llPrbLoadingInstrumental.gone()
                    Timber.e("AAAA Download instrumental fail = ${it.message.orEmpty()}")
                    showAlert("Error", "Download fail!, Please check internet connection or try again")
                })
        )
    }

    private fun downloadInstrumentalSuccess(outputPath: String) {
        checkOutputPath(outputPath)
        // Same existence check as the vocal result; only the order of the view changes differs.
        if (File(outputPath).exists()) {
            rescanPath(outputPath)
            binding.btnDownloadInstrumental.gone()
            binding.btnOpenCompletedInstrumental.visible()
            binding.txtResultDownloadInstrumental.visible()
            binding.llPrbLoadingInstrumental.gone()
            binding.btnOpenCompletedInstrumental.click {
                startActivity(
                    CompletedActivity.createIntent(
                        this,
                        outputPath,
                        ToolType.VOCAL_REMOVER
                    )
                )
            }
        } else {
            // Restores the pre-download state: name released, button shown, progress hidden, then
            // an error dialog.
            nameFile = ""
            binding.btnDownloadInstrumental.visible()
            binding.llPrbLoadingInstrumental.gone()
            showAlert("Error", "Download fail!, Please check internet connection or try again")
        }
    }

    override fun onDestroy() {
        // Ads and both players are released, and the stored output file name is cleared, before
        // the base class finishes destroying the screen.
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SAVE_DIALOG)
        binding.addView.destroyAd()
        mediaPlayerManagerVocal.release()
        mediaPlayerManagerInstrumental.release()
        appPreference.clearFileNameOutput()
        super.onDestroy()
    }


    private fun openMain() {
        // Only after the user confirms leaving is the main screen started; finishAffinity then
        // closes this screen and the activities beneath it in the task.
        showWarningExitEditing {
            startActivity(MainActivity.createIntent(this, true))
            finishAffinity()
        }
    }

    override fun onBackPressed() {
        // The default back behaviour runs only inside the confirmation callback, so dismissing the
        // warning keeps the user on this screen.
        showWarningExitEditing {
            super.onBackPressed()
        }
    }

    private fun checkOutputPath(outputPath: String) {
    }

    companion object {
        private const val EXTRA_INSTRUMENTAL_PATH = "EXTRA_INSTRUMENTAL_PATH"
        private const val EXTRA_VOCAL_PATH = "EXTRA_VOCAL_PATH"
        /**
         * The only place the two extras are written; callers must pass the vocal path first and
         * the instrumental path second, since both are plain strings and a swap would not be
         * detected.
         */
        fun createIntent(context: Context, vocalPath: String, instrumentalPath: String): Intent {
            return Intent(context, VocalRemoverActivity::class.java).apply {
                putExtra(EXTRA_VOCAL_PATH, vocalPath)
                putExtra(EXTRA_INSTRUMENTAL_PATH, instrumentalPath)
            }
        }
    }
}
