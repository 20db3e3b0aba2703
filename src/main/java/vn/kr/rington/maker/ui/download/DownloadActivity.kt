/*
 * Previews one media file given by URI and sends the user on to an editing tool. The URI comes
 * from the launching intent, or from saved state after recreation. It is resolved to a file path
 * on an IO thread and rescanned, then classed as video or audio by extension list or MIME prefix.
 * Video goes to the embedded video view with four tool buttons. Audio gets a MediaPlayer, a seek
 * bar and a timer that refreshes progress every 100 ms. Playback pauses in onPause, and the timer
 * and both players are released in onDestroy.
 */
package vn.kr.rington.maker.ui.download

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.PowerManager
import android.view.View
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.getMimeType
import vn.kr.rington.common.extension.getTextFromTime
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.utils.ToastUtil
import com.torsavia.videotomp3.getListFormatExtensionVideo
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityDownloadBinding
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.google.NativeAdViewNoMediaLayout
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.download.FileUtils
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.MainActivity
import java.io.File
import java.util.Timer
import java.util.TimerTask

class DownloadActivity : BaseActivity() {
    private lateinit var binding: ActivityDownloadBinding
    private var progressTimer: Timer? = null
    /**
     * Defaults to Uri.EMPTY instead of null, so it can always be written to the saved bundle and
     * handed to getRealPathFromUri.
     */
    private var uri: Uri = Uri.EMPTY
    private var player: MediaPlayer? = null
    /**
     * True while an auto-start is wanted when prepareAsync finishes. The prepared listener clears
     * it, and stopPlayback clears it too, so a prepare that completes after onPause does not start
     * audio.
     */
    private var playOnPreparation = true

    companion object {
        private const val EXTRA_URI_PATH = "EXTRA_URI_PATH"
        /**
         * The URI travels as a Parcelable extra under EXTRA_URI_PATH, the same key
         * onSaveInstanceState uses for the saved bundle.
         */
        fun createIntent(context: Context, uri: Uri): Intent {
            val intent = Intent(context, DownloadActivity::class.java)
            intent.putExtra(EXTRA_URI_PATH, uri)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        uri = intent?.run {
            // API 33 and above use the typed getter. Older versions use the untyped one with a
            // safe cast, so a missing or non-Uri extra becomes Uri.EMPTY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelableExtra(EXTRA_URI_PATH, Uri::class.java)
            } else {
                this.getParcelableExtra<Parcelable>(EXTRA_URI_PATH) as? Uri
            }
        } ?: Uri.EMPTY

        initView()
        binding.myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.DOWNLOAD,
            R.color.colorBgApp
        )
        // Saved state overrides the intent value. A bundle without a Uri under this key resets uri
        // to Uri.EMPTY even if the intent carried one.
        savedInstanceState?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                uri = getParcelable(EXTRA_URI_PATH, Uri::class.java) ?: Uri.EMPTY
            } else {
                uri = getParcelable<Parcelable>(EXTRA_URI_PATH) as? Uri ?: Uri.EMPTY
            }
        }
        setupListener()
        // Listeners are already attached when resolution starts. onPlayFile runs later on the main
        // thread once the path is known.
        getRealPathFromUri(uri)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_URI_PATH, uri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    private fun setupListener() {
        binding.toolBar.title.text = getString(R.string.txt_preview)
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { openMainWithAdsIfNeed() },
            binding.iconAudio.click {
                this.onTouchPlay()
            }
        )
    }


    /**
     * Starts MainActivity and finishes this screen. The toolbar back button and system back both
     * use it, so leaving always lands on a new MainActivity.
     */
    private fun openMainWithAdsIfNeed() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    /**
     * Each emission is cleared through compositeDisposable. Any error, including the "File path
     * not found" case, is shown as a toast with its message and then logged.
     */
    private fun getRealPathFromUri(uri: Uri) {
        compositeDisposable.add(
            Single.create<String> {
                val path = FileUtils.getRealPath(this, uri)
                // An empty string from getRealPath counts as unresolvable, so the chain fails
                // instead of trying to play an empty path.
                if (path.isEmpty()) {
                    it.onError(Throwable("File path not found"))
                    return@create
                }
                // The flatMap emits the path only after rescanPath calls back, so onPlayFile never
                // runs before the rescan has finished.
                it.onSuccess(path)
            }.flatMap { path ->
                Single.create<String> { emitter ->
                    rescanPath(path) { emitter.onSuccess(path) }
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    onPlayFile(path)
                }, { error ->
                    ToastUtil.showToast(this@DownloadActivity, error.message.orEmpty())
                    Timber.e(error)
                })
        )
    }

    private fun onPlayFile(path: String) {
        val file = File(path)
        val mimeType = file.getMimeType()
        // The file is video if either test passes. For example, "clip.mp4" with type "video/mp4"
        // counts as video. "song.mp3" with "audio/mpeg" goes the audio way unless "mp3" is in the
        // extension list.
        val isVideo = (file.extension in getListFormatExtensionVideo())
            .or(mimeType.startsWith("video"))
        // The two layouts exclude each other. Video shows its preview and action row and hides the
        // audio view and audio-cutter button; audio does the reverse.
        binding.llVideoView.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.llVideoAction.visibility = if (isVideo) View.VISIBLE else View.GONE
        binding.llAudioView.visibility = if (isVideo) View.GONE else View.VISIBLE
        binding.btnAudioCutter.visibility = if (isVideo) View.GONE else View.VISIBLE

        // initializePlayer has to run before setVideoPath so the video view has a player to load
        // the path into.
        if (isVideo) {
            compositeDisposable.add(
                fileRepository.getVideoFileFromPath(path)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ videoFile ->
                        initializePlayer()
                        setVideoPath(videoFile.path)
                        setupListenerForVideo(videoFile)
                    }, { error ->
                        ToastUtil.showToast(this@DownloadActivity, "Play video error")
                        Timber.e(error)
                    })
            )
        } else {
            // The path is wrapped with toAudioFile and filled in by the repository. The labels and
            // seek bar are set up before the MediaPlayer begins preparing.
            compositeDisposable.add(
                fileRepository.getAudioFileFromSelectAudio(File(path).toAudioFile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ audioFile ->
                        setupListenerForAudio(audioFile)
                        bindAudioFile(audioFile)
                        initMediaPlayer(audioFile)
                    }, { error ->
                        ToastUtil.showToast(this@DownloadActivity, "Play audio error")
                        Timber.e(error)
                    })
            )
        }
    }

    /**
     * Opens MainActivity on the cutter tool with this audio file and closes the preview.
     */
    private fun setupListenerForAudio(audioFile : AudioFile){
        compositeDisposable.addAll(
            binding.btnAudioCutter.click {
                startActivity(MainActivity.createIntentWithData(this, ToolType.CUTTER, audioFile))
                finish()
            }
        )
    }

    /**
     * All four buttons pass the same file and differ only in the ToolType sent to MainActivity.
     * Each one finishes this screen.
     */
    private fun setupListenerForVideo(videoFile : AudioFile){
        compositeDisposable.addAll(
            binding.btnVideoToAudio.click {
                startActivity(MainActivity.createIntentWithData(this, ToolType.VIDEO_TO_MP3, videoFile))
                finish()
            },
            binding.btnVideoCutter.click {
                startActivity(MainActivity.createIntentWithData(this, ToolType.VIDEO_CUTTER, videoFile))
                finish()
            },
            binding.btnVideoCompressor.click {
                startActivity(MainActivity.createIntentWithData(this, ToolType.VIDEO_COMPRESSOR, videoFile))
                finish()
            },
            binding.btnVideoConverter.click {
                startActivity(MainActivity.createIntentWithData(this, ToolType.VIDEO_CONVERTER, videoFile))
                finish()
            }
        )
    }

    private fun bindAudioFile(audioFile: AudioFile) {
        binding.audioName.text = audioFile.name
        binding.audioDuration.text = audioFile.durationText
        // Resets the position label; the progress timer overwrites it once playback runs.
        binding.currentDuration.text = "00:00"
    }

    private fun initMediaPlayer(audioFile: AudioFile) {
        // The seek bar progress is later set from currentPosition in milliseconds, so this maximum
        // has to use the same unit. A zero here is replaced by mp.duration once the player is
        // prepared.
        binding.seekbarAudio.max = audioFile.duration.toInt()
        player = MediaPlayer().apply {
            // A partial wake lock keeps the CPU awake while audio plays.
            setWakeMode(this@DownloadActivity, PowerManager.PARTIAL_WAKE_LOCK)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // When playback ends, only the timer is cancelled; the icon is left as it is.
            setOnCompletionListener { progressTimer?.cancel() }
            setOnPreparedListener { mp ->
                if (binding.seekbarAudio.max == 0) {
                    binding.seekbarAudio.max = mp.duration
                }
                // Auto-starts only when no stopPlayback came between prepareAsync and now. The
                // flag is then cleared, so the next start must come from a tap.
                if (playOnPreparation) {
                    binding.iconAudio.setImageResource(R.drawable.ic_pause_vector)
                    setupProgressTimer()
                    player?.start()
                }
                playOnPreparation = false
            }
        }
        initPlayAudio(audioFile.path)
    }

    private fun initPlayAudio(path: String) {
        player?.run {
            // reset returns the player to the idle state, where setDataSource is allowed. If
            // either step throws, a toast is shown and the player stays unprepared.
            reset()
            try {
                setDataSource(path)
            } catch (e: Exception) {
                ToastUtil.showToast(this@DownloadActivity, e.message.orEmpty())
                return
            }
            try {
                prepareAsync()
                // The prepared callback comes later through the looper, so it still sees this flag
                // set to true.
                playOnPreparation = true
            } catch (e: Exception) {
                ToastUtil.showToast(this@DownloadActivity, e.message.orEmpty())
                return
            }
        }
    }


    private fun setupProgressTimer() {
        // A cancelled Timer cannot be scheduled again. So the old one is cancelled and a new one
        // made, which keeps a single update task running.
        progressTimer?.cancel()
        progressTimer = Timer().apply {
            // The first update comes after 200 ms and then one every 100 ms, at a fixed rate.
            scheduleAtFixedRate(
                getProgressUpdateTask(),
                200L,
                100L
            )
        }
    }

    private fun getProgressUpdateTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's own thread, so it posts to the main looper before
                // touching views or the player. The check skips updates while paused or before a
                // duration is known.
                Handler(Looper.getMainLooper()).post {
                    player?.run {
                        if (duration > 0 && isPlaying) {
                            binding.currentDuration.text = getTextFromTime(currentPosition)
                            binding.seekbarAudio.progress = currentPosition
                        }
                    }
                }
            }
        }
    }


    private fun initView() {
    }

    private fun initializePlayer() {
        binding.videoView.initializePlayer()
    }

    private fun setVideoPath(path: String){
        binding.videoView.setVideoPath(path)
    }


    override fun onStop() {
        super.onStop()
        // Stops the embedded video view together with this screen.
        binding.videoView.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the audio player when the screen leaves the foreground, so audio does
        // not keep playing in the background.
        stopPlayback()
        // The video view is paused here along with the audio player.
        binding.videoView.onPause()
    }

    private fun onTouchPlay() {
        // The player stays null for video files and until an audio file loads, so taps do nothing
        // then.
        if (player == null) {
            return
        }
        player?.run {
            if (isPlaying) {
                pausePlayback()
            } else {
                resumePlayback()
            }
        }
    }

    private fun resumePlayback() {
        player?.start()
        binding.iconAudio.setImageResource(R.drawable.ic_pause_vector)
        // The progress timer is restarted so the seek bar follows playback again.
        setupProgressTimer()
    }

    private fun pausePlayback() {
        player?.pause()
        binding.iconAudio.setImageResource(R.drawable.ic_play_vector)
        // The timer is cancelled so the seek bar freezes at the paused position.
        progressTimer?.cancel()
    }

    private fun stopPlayback() {
        playOnPreparation = false
        // pause is called only while the player is playing, so an idle or preparing player is left
        // alone.
        if (player?.isPlaying == true) {
            player?.pause()
        }
        binding.iconAudio.setImageResource(R.drawable.ic_play_vector)
        progressTimer?.cancel()
    }

    override fun onDestroy() {
        // The timer is cancelled before the player is released. Because player is set to null
        // afterwards, any update already posted finds null and does nothing.
        progressTimer?.run {
            cancel()
            progressTimer = null
        }
        player?.release()
        player = null
        binding.videoView.releasePlayer()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back goes to MainActivity through the same route as the toolbar button, not the default
        // back handling.
        openMainWithAdsIfNeed()
    }
}
