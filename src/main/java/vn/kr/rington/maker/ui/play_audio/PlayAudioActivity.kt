/*
 * Plays one audio file, given by path, in a looping MediaPlayer and lets the user set it as a
 * ringtone, alarm, notification or contact tone, or open it in the cutter. In onCreate, initialize
 * starts the player and a 600 ms polling stream that moves the seek bar and time label. The bar
 * visualizer is attached once RECORD_AUDIO is granted; until then, or if it is refused, a static
 * background is shown. Click subscriptions and the polling stream go into the shared
 * compositeDisposable. The ringtone, alarm and notification actions first check write-settings
 * permission and otherwise send the user to the system settings screen.
 */
package vn.kr.rington.maker.ui.play_audio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.SeekBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import timber.log.Timber

import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.common.extension.toTime
import vn.kr.rington.common.extension.toTimeFormatLabel
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityPlayAudioBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactActivity

class PlayAudioActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PATH = "EXTRA_PATH"
        /**
         * Despite its name, this holds only RECORD_AUDIO; initialize requests it, and the bar
         * visualizer is only attached once it is granted.
         */
        val WRITE_EXTERNAL_STORAGE_PERMS = arrayOf(Manifest.permission.RECORD_AUDIO)
        /**
         * Matched in onRequestPermissionsResult so that only this request switches between the
         * visualizer and the static background.
         */
        const val AUDIO_PERMISSION_REQUEST_CODE = 102

        /**
         * The path is the only extra; a missing or empty path means no player is created and no
         * title is set.
         */
        fun createIntent(context: Context, path: String) =
            Intent(context, PlayAudioActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
            }
    }

    private lateinit var binding: ActivityPlayAudioBinding
    private var mediaPlayer: MediaPlayer? = null

    /**
     * A missing extra becomes an empty string, which setPlayer and initView treat as having no
     * file.
     */
    private val path by lazy {
        intent.getStringExtra(EXTRA_PATH) ?: ""
    }

    /**
     * Registered as a field so it exists before the activity starts. On return from the settings
     * screen it only re-checks canWriteSettings and shows a toast on denial; the set action is not
     * retried.
     */
    private val startForResultSetRingtonePermission =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (!canWriteSettings) {
                // permission deny
                ToastUtil.showToast(
                    context = this,
                    message = getString(R.string.txt_allow_ringtone_permission),
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initialize runs first so that mediaPlayer already exists when the listeners and the
        // visualizer use it.
        initialize()
        initView()
        setListener()
    }

    private fun setListener() {
        with(binding) {
            // Each click helper returns a Disposable; they are gathered here and added in one call
            // so they are disposed together with the shared container.
            val disposable =
                arrayOf(
                    toolbar.btnBack.click {
                        onBackPressed()
                    },
                    btnSetToRingtone.click {
                        // The ringtone, alarm and notification buttons all build the same
                        // AudioFile with type AUDIO from the path, and pass the target kind as the
                        // second argument.
                        checkPermissionBeforeSetRingtone(
                            audioFile =
                                AudioFile.EMPTY.copy(
                                    path = path,
                                    name = File(path).name,
                                    type = AudioType.AUDIO,
                                ),
                            AudioType.RINGTONE,
                        )
                    },
                    btnSetToContact.click {
                        // Assigning to a contact opens ContactActivity directly, without the
                        // write-settings check.
                        startActivity(
                            ContactActivity.createIntent(
                                this@PlayAudioActivity,
                                AudioFile.EMPTY.copy(
                                    path = path,
                                    name = File(path).name,
                                    type = AudioType.AUDIO,
                                ),
                            ),
                        )
                    },
                    btnSetToAlarm.click {
                        checkPermissionBeforeSetRingtone(
                            audioFile =
                                AudioFile.EMPTY.copy(
                                    path = path,
                                    name = File(path).name,
                                    type = AudioType.AUDIO,
                                ),
                            AudioType.ALARM,
                        )
                    },
                    btnSetToNotification.click {
                        checkPermissionBeforeSetRingtone(
                            audioFile =
                                AudioFile.EMPTY.copy(
                                    path = path,
                                    name = File(path).name,
                                    type = AudioType.AUDIO,
                                ),
                            AudioType.NOTIFICATION,
                        )
                    },
                    playPauseBtn.click { playPauseBtnClicked(btnPlayPause = binding.playPauseBtn) },
                    btnAudioCutter.click {
                        handleBeforeCutter()
                    },
                )

            compositeDisposable.addAll(*disposable)

            sebDuration.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean,
                    ) {
                        // Without this guard, the watcher's programmatic progress updates would
                        // also trigger seeks. Progress is in the same units as the seek bar max,
                        // from toSeconds, and is converted with toTime before being passed to
                        // seekTo.
                        if (fromUser) {
                            mediaPlayer?.seekTo(
                                progress
                                    .toTime()
                                    .toInt(),
                            )
                        }
                    }

                    override fun onStartTrackingTouch(p0: SeekBar?) = Unit

                    override fun onStopTrackingTouch(p0: SeekBar?) = Unit
                },
            )
        }
    }

    /**
     * Loads the full AudioFile for the path from the repository and handles the result on the main
     * thread. On success it opens the cutter; on error it logs the throwable and shows its
     * message, falling back to toString.
     */
    private fun handleBeforeCutter() {
        compositeDisposable.add(
            fileRepository
                .getAudioFile(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        openMainWithAudioCutter(it)
                    },
                    {
                        Timber.e(it)
                        ToastUtil.showToast(
                            context = this,
                            message = it.message ?: it.toString(),
                        )
                    },
                ),
        )
    }

    private fun openMainWithAudioCutter(audioFile: AudioFile) {
        // Clears this task's activities, including this one, so the new MainActivity becomes the
        // only screen in the stack.
        finishAffinity()
        startActivity(
            MainActivity.createIntentWithData(
                this@PlayAudioActivity,
                toolType = ToolType.CUTTER,
                audioFile = audioFile,
            ),
        )
    }

    private fun initialize() {
        setPlayer()
        // setPlayer is called before this check so that initBarVisualizer can read the player's
        // audioSessionId whichever branch runs.
        if (checkSelfPermission(
                Manifest.permission.RECORD_AUDIO,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request is asynchronous, so the static background is shown meanwhile; the answer
            // arrives in onRequestPermissionsResult.
            requestPermissions(
                WRITE_EXTERNAL_STORAGE_PERMS,
                AUDIO_PERMISSION_REQUEST_CODE,
            )
            setupBGWave(false)
        } else {
            initBarVisualizer()
        }
    }

    private fun setupBGWave(isVisualizer: Boolean) {
        binding.bgWave.setImageResource(
            if (isVisualizer) R.drawable.bg_wave_form else R.drawable.bg_audio_play_default,
        )
    }

    private fun setPlayer() {
        // When the path is empty or the file does not exist, no player, watcher or duration label
        // is set up, and every later mediaPlayer?. call does nothing.
        if (path.isNotEmpty() && File(path).exists()) {
            mediaPlayer = MediaPlayer.create(this, Uri.fromFile(File(path)))
            mediaPlayer?.apply {
                let {
                    // Playback starts at once. The seek bar max is the duration in toSeconds
                    // units, and the cutter button is only shown when that value is above 2.
                    val durationSeconds = it.duration.toSeconds()
                    binding.btnAudioCutter.isVisible = durationSeconds > 2
                    binding.apply {
                        sebDuration.max = durationSeconds
                        lblDuration.text = it.duration.toTimeFormatLabel()
                    }
                }
            }
            mediaPlayer?.isLooping = true
            mediaPlayer?.start()
            onSetupWatcher()
        }
    }

    /**
     * Every 600 ms, reads the player's position on the main thread, using orDefault when the
     * player is null. It then writes the position to the seek bar and the label, which calls
     * onProgressChanged with fromUser set to false.
     */
    private fun onSetupWatcher() {
        compositeDisposable.add(
            Observable
                .interval(600L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    mediaPlayer?.currentPosition.orDefault()
                }.subscribe(
                    {
                        binding.apply {
                            sebDuration.progress = it.toSeconds()
                            lblCurrentTime.text = it.toTimeFormatLabel()
                        }
                    },
                    {
                        Timber.e(it)
                    },
                ),
        )
    }

    /**
     * Reached from initialize when permission is already held, or from the permission callback. It
     * switches to the waveform background and links the visualizer to the player's audio session.
     */
    private fun initBarVisualizer() {
        setupBGWave(true)
        binding.visualizer.apply {
            color = ContextCompat.getColor(this@PlayAudioActivity, R.color.colorVisualizer)
            density = 65f
            gap = 3
            // Only linked when a player exists, so with no file the waveform background shows but
            // the visualizer has no session.
            mediaPlayer?.let { it1 -> setPlayer(it1.audioSessionId) }
        }
    }

    private fun initView() {
        if (path.isNotEmpty() && File(path).exists()) {
            binding.toolbar.title.text = File(path).name
        }
        // Starts the ad view in every case, even when the path does not resolve to a file.
        binding.addView.showAdPlay()
    }

    /**
     * Toggles playback. The icon then shows the action the next tap will perform: play after
     * pausing, pause after starting.
     */
    private fun playPauseBtnClicked(btnPlayPause: AppCompatImageView) {
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
                btnPlayPause.setImageResource(R.drawable.ic_play_vector)
            } else {
                start()
                btnPlayPause.setImageResource(R.drawable.ic_pause_vector)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == AUDIO_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, is treated the same
            // as a denial.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                initBarVisualizer()
            } else {
                setupBGWave(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is not resumed automatically on return; the user restarts it with the play
        // button.
        mediaPlayer?.pause()
    }

    override fun onDestroy() {
        // stop is only called while playing. The player is then released and set to null, so the
        // watcher and the listeners skip it through their null-safe calls.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    private fun checkPermissionBeforeSetRingtone(
        audioFile: AudioFile,
        audioType: AudioType,
    ) {
        // Writing system ringtone settings needs this permission; without it the user is sent to
        // the settings screen and must tap the button again after allowing it.
        if (canWriteSettings) {
            setRingToneInDevice(
                audioFile = audioFile,
                audioType = audioType,
            )
        } else {
            startManageWriteSettingsPermission()
        }
    }

    // open system setting screen to let user allow SETTINGS_ACTION_MANAGE_WRITE_SETTINGS
    private fun startManageWriteSettingsPermission() {
        // The package URI opens this app's entry on the write-settings screen. Launching through
        // the registered launcher makes returning from that screen run the permission re-check.
        val intent =
            Intent(
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse(
                    "package:" + this.packageName,
                ),
            )
        startForResultSetRingtonePermission.launch(intent)
    }
}
