/*
 * Plays an audio file whose path arrives as an intent extra, looping it with play/pause, seeking,
 * a bar visualizer and links to a cutter and a completion screen. onCreate runs initialize,
 * initView and setListener in that order. initialize creates and starts the player before
 * initBarVisualizer attaches to its audio session. A 600 ms interval pushes the player position
 * into the seek bar and time label, while user drags on the bar move the player. Subscriptions are
 * kept in compositeDisposable, and the player is paused in onPause and released in onDestroy.
 */
package vn.kr.rington.maker.ui.play_audio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import timber.log.Timber

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.common.extension.toTime
import vn.kr.rington.common.extension.toTimeFormatLabel
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityPreviewAudioBinding
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.sound_editor.completed.CompletedActivity
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity

class PreviewAudioActivity : BaseActivity() {

    /**
     * Read lazily on first access; a missing extra becomes an empty string, which setPlayer and
     * initView treat as no file and skip.
     */
    private val path: String by lazy {
        intent.getStringExtra(EXTRA_PATH).orEmpty()
    }

    private lateinit var binding: ActivityPreviewAudioBinding
    /**
     * Null when the path is empty, the file is absent or MediaPlayer.create fails, so every use
     * goes through safe calls and those cases leave the controls inert.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
        initView()
        setListener()
    }

    private fun setListener() {
        binding.toolbar.title.text = getString(R.string.txt_audio_player)
        binding.toolbar.btnExtract.text = getString(R.string.txt_save)
        // Click subscriptions join the position watcher and cutter lookup in the same
        // compositeDisposable.
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click { onBackPressed() },
            binding.playPauseBtn.click { playPauseBtnClicked(binding.playPauseBtn) },
            binding.btnOpenAudioCutter.click { openAudioCutter() },
            binding.toolbar.btnExtract.click { handleSave() }
        )

        binding.sebDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The watcher sets progress every tick, which also fires this callback; without
                // the fromUser check each tick would seek the player to the position it just
                // reported.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress.toTime())
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar) {

            }

            override fun onStopTrackingTouch(p0: SeekBar) {
            }
        })
    }

    private fun initialize() {
        setPlayer()
        // The visualizer needs RECORD_AUDIO; until onRequestPermissionsResult answers, the plain
        // background is shown.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(WRITE_EXTERNAL_STORAGE_PERMS, AUDIO_PERMISSION_REQUEST_CODE)
            setupBGWave(false)
        } else {
            initBarVisualizer()
        }
    }

    private fun setupBGWave(isVisualizer: Boolean) {
        binding.bgWave.setImageResource(if (isVisualizer) R.drawable.bg_wave_form else R.drawable.bg_audio_play_default)
    }

    private fun setPlayer() {
        if (path.isNotEmpty() && File(
                path
            ).exists()
        ) {
            // MediaPlayer.create prepares synchronously and returns null on failure, hence the
            // safe calls that follow.
            mediaPlayer = MediaPlayer.create(this, Uri.fromFile(File(path)))
            mediaPlayer?.let {
                // Max and progress both use the unit from toSeconds, so the seek listener converts
                // back with toTime before seekTo.
                binding.sebDuration.max = it.duration.toSeconds()
                binding.lblDuration.text = it.duration.toTimeFormatLabel()
            }
            mediaPlayer?.isLooping = true
            mediaPlayer?.start()
            onSetupWatcher()
        }
    }

    private fun onSetupWatcher() {
        // Ticks every 600 ms; map sits after observeOn, so the player is read on the main thread.
        compositeDisposable.add(
            Observable.interval(600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { mediaPlayer?.currentPosition.orDefault() }
                .subscribe({
                    binding.sebDuration.progress = it.toSeconds()
                    binding.lblCurrentTime.text = it.toTimeFormatLabel()
                }, { Timber.e(it) })

        )
    }

    private fun initBarVisualizer() {
        setupBGWave(true)
        binding.visualizer.color = ContextCompat.getColor(this, R.color.colorVisualizer)
        binding.visualizer.density = 65f
        binding.visualizer.gap = 3
        // With no player, the visualizer gets colours and background but no audio session.
        mediaPlayer?.let {
            binding.visualizer.setPlayer(it.audioSessionId)
        }
    }

    private fun initView() {
        if (path.isNotEmpty() && File(path).exists()) {
            binding.toolbar.title.text = File(path).name
        }
        binding.addView.showAdInPlayAudio()
    }

    private fun playPauseBtnClicked(btnPlayPause: AppCompatImageView) {
        mediaPlayer?.let {
            // Branches on isPlaying, so after onPause has paused playback the next tap resumes it.
            if (it.isPlaying) {
                it.pause()
                btnPlayPause.setImageResource(R.drawable.ic_play_vector)
            } else {
                it.start()
                btnPlayPause.setImageResource(R.drawable.ic_pause_vector)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == AUDIO_PERMISSION_REQUEST_CODE) {
            // grantResults is empty when the request is interrupted, which is handled like a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initBarVisualizer()
            } else {
                setupBGWave(false)
            }
        }

    }

    private fun handleSave() {
        // Forwards the path exactly as received, tagged with ToolType.VIDEO_TO_MP3.
        startActivity(
            CompletedActivity.createIntent(
                this, path, ToolType.VIDEO_TO_MP3
            )
        )
    }

    private fun openAudioCutter() {
        // The cutter gets the path and duration from the repository result rather than the raw
        // extra; errors are only logged, so a failed lookup leaves the user here.
        compositeDisposable.add(
            fileRepository.getAudioFile(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    startActivity(
                        AudioCutterActivity.createIntent(
                            this,
                            it.path,
                            it.duration
                        )
                    )
                }, { Timber.e(it) })
        )
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onDestroy() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        // onPause has already paused the player, so it is released whether or not it is playing
        mediaPlayer?.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PATH = "EXTRA_PATH"

        /**
         * Callers supply the file path through this intent; EXTRA_PATH is private, so this is the
         * way to set it from outside.
         */
        fun createIntent(context: Context, path: String): Intent {
            return Intent(context, PreviewAudioActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
            }
        }

        /**
         * Matched in onRequestPermissionsResult to tell this request apart from others routed
         * through the activity.
         */
        const val AUDIO_PERMISSION_REQUEST_CODE = 102

        val WRITE_EXTERNAL_STORAGE_PERMS = arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
    }
}
