/*
 * Shows a non-cancelable dialog that plays one audio file and offers follow-up actions for it. The
 * file and a tool type come from the arguments bundle and are read lazily; onCreateDialog inflates
 * the view, sets which buttons are visible and starts playback. Content URIs are prepared
 * asynchronously, while existing file paths use MediaPlayer.create and loop. A 600 ms Rx interval
 * then moves the seek bar and time label, and dragging the seek bar seeks the player. Each action
 * button reports the choice through openNextScreen or eventSetRingTone and dismisses, and
 * onDestroy releases the player.
 */
package vn.kr.rington.maker.helper.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.common.extension.toTime
import vn.kr.rington.common.extension.toTimeFormatLabel
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.databinding.PreviewAudioDialogBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class PreviewAudioDialog : BaseDialogFragment() {

    /**
     * Receives the tool picked by the Next or tool buttons; if unset, those buttons only dismiss
     * the dialog.
     */
    var openNextScreen: ((ToolType) -> Unit)? = null
    /**
     * Receives the chosen set-as action together with the previewed file; if unset, those buttons
     * only dismiss.
     */
    var eventSetRingTone: ((EventClickAudio, AudioFile) -> Unit)? = null
    /**
     * Stays null when the path is neither a content URI nor an existing file, and then play/pause
     * and seeking do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Makes only the first onPrepared callback set the duration and start playback, because the
     * flag is cleared after that first call.
     */
    private var playOnPreparation: Boolean = true
    /**
     * Uses the typed getParcelable overload on API 33 and later and a cast on older versions; a
     * missing or wrongly typed value becomes AudioFile.EMPTY.
     */
    private val audioFile: AudioFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(OPEN_RATE_IN_APP, AudioFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(OPEN_RATE_IN_APP) as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }
    /**
     * Falls back to CUTTER when absent, which also picks the select-audio ad and shows the Next
     * button.
     */
    private val toolType: ToolType by lazy {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(OPEN_TOOL_TYPE, ToolType::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(OPEN_TOOL_TYPE) as? ToolType
        }
        type ?: ToolType.CUTTER
    }


    companion object {
        const val TAG = "PreviewAudioDialog"
        private const val OPEN_RATE_IN_APP = "OPEN_RATE_IN_APP"
        private const val OPEN_TOOL_TYPE = "OPEN_TOOL_TYPE"
        fun getInstance(audioFile: AudioFile, toolType: ToolType): PreviewAudioDialog {
            val dialog = PreviewAudioDialog()
            // Back presses and outside taps do not close the dialog, so only the close or action
            // buttons dismiss it.
            dialog.isCancelable = false
            val bundle = bundleOf(
                OPEN_RATE_IN_APP to audioFile,
                OPEN_TOOL_TYPE to toolType
            )
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Assigned in setupView; setupView returns early without an activity, which leaves this
     * uninitialized.
     */
    private lateinit var binding: PreviewAudioDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), vn.kr.rington.maker.R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // Without an attached activity no view is built and the builder is given a null view.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PreviewAudioDialogBinding.inflate(inflater, null, false)
        // The ad unit and screen both depend on toolType: CUTTER uses the select-audio pair, and
        // every other tool uses the preview pair.
        binding.myAdView.showAdWithBackgroundColor(
            if (toolType == ToolType.CUTTER) "YOUR_AD_UNIT_ID_SELECT_AUDIO" else "YOUR_AD_UNIT_ID_PREVIEW",
            if (toolType == ToolType.CUTTER) CacheAd.SCREEN.SELECT_AUDIO else CacheAd.SCREEN.PREVIEW,
            vn.kr.rington.common.R.color.colorBgApp2Light,
            true
        )
        // Both calls read binding, so they must run after the inflate above.
        initData()
        setupListener()
        return binding.root
    }

    private fun initData() {
        // Example: a RINGTONE file opened with VOICE_CHANGER shows lnlAction and hides llToolType
        // and btnNext, while a CUTTER preview of an alarm shows both btnNext and lnlAction.
        binding.btnNext.isVisible = toolType == ToolType.CUTTER
        binding.llToolType.isVisible = toolType != ToolType.CUTTER && !isTypeSystem()
        binding.lnlAction.isVisible = isTypeSystem()
        setPlayer()
    }

    /**
     * True only for alarm, notification and ringtone audio types.
     */
    private fun isTypeSystem() =
        audioFile.typeAudioType == AudioType.ALARM
                || audioFile.typeAudioType == AudioType.NOTIFICATION
                || audioFile.typeAudioType == AudioType.RINGTONE

    private fun setPlayer() {
        val context = context ?: return
        val uriContent = audioFile.path.toUri()
        // Content URIs take the async path; any other value needs a non-empty path to an existing
        // file, otherwise no player is created.
        if (uriContent.scheme == ContentResolver.SCHEME_CONTENT) {
            updatePlayback(uriContent)
        } else if (audioFile.path.isNotEmpty() && File(audioFile.path).exists()) {
            val uri: Uri = File(audioFile.path).toUri()
            // MediaPlayer.create returns null when creation fails, hence the null-safe calls that
            // follow.
            mediaPlayer = MediaPlayer.create(context, uri)
            // MediaPlayer.create returns an already prepared player
            mediaPlayer?.let { mp ->
                val intOutDuration = mp.duration.toSeconds()
                // The maximum uses the same toSeconds conversion that the watcher applies to the
                // current position, so progress and max share one scale.
                binding.sebDuration.max = intOutDuration
                binding.lblDuration.text = mp.duration.toInt().toTimeFormatLabel()
            }
            // Only this file-path branch loops; the content-URI player plays through once.
            mediaPlayer?.isLooping = true
            mediaPlayer?.start()
            onSetupWatcher()
        }
        // Attached in both branches. Seeking happens only for user drags, so the watcher's own
        // progress updates never trigger seeks; toTime maps seek-bar units back for seekTo.
        binding.sebDuration.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer?.seekTo(progress.toTime())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

    }

    private fun updatePlayback(uri: Uri) {
        val context = context ?: return
        val player = MediaPlayer()
        // Keeps the CPU awake while the player is playing.
        player.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player.setOnCompletionListener {

        }
        player.setOnPreparedListener { mp ->
            if (playOnPreparation) {
                val intOutDuration = mp.duration.toSeconds()
                binding.sebDuration.max = intOutDuration
                binding.lblDuration.text = mp.duration.toInt().toTimeFormatLabel()
                mediaPlayer?.start()
                onSetupWatcher()
            }
            playOnPreparation = false
        }
        // Stored before preparation so that the onPrepared callback's mediaPlayer?.start() reaches
        // this same instance.
        mediaPlayer = player
        // Returns the new player to the idle state that setDataSource requires.
        player.reset()
        try {
            player.setDataSource(context, uri)
        } catch (e: Exception) {
            ToastUtil.showToast(context, e.message ?: "")
            // Stops before preparing, so no duration, playback or watcher is set up for this file.
            return
        }
        try {
            // Returns immediately; duration, start and the watcher are handled later in the
            // onPrepared listener.
            player.prepareAsync()
        } catch (e: Exception) {
            ToastUtil.showToast(context, e.message ?: "")
        }
    }

    @SuppressLint("CheckResult")
    private fun onSetupWatcher() {
        // Every 600 ms reads the player position in milliseconds, or the orDefault value when
        // there is no player, and on the main thread pushes it to the seek bar via toSeconds and
        // to the label via toTimeFormatLabel.
        compositeDisposable.add(
            Observable.interval(600L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    mediaPlayer?.currentPosition.orDefault()
                }.subscribe({ curSec: Int ->
                    binding.sebDuration.progress = curSec.toSeconds()
                    binding.lblCurrentTime.text = curSec.toTimeFormatLabel()
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun setupListener() {
        // Each click subscription goes into compositeDisposable so it shares that container's
        // lifetime.
        compositeDisposable.addAll(
            binding.btnClose.click { dismiss() },
            binding.playPauseBtn.click { playPauseBtnClicked(binding.playPauseBtn) },
            binding.btnNext.click {
                // btnNext and btnAudioCutter both request CUTTER.
                openNextScreen?.invoke(ToolType.CUTTER)
                dismiss()
            },
            binding.btnAudioCutter.click {
                openNextScreen?.invoke(ToolType.CUTTER)
                dismiss()
            },
            binding.btnVoiceChanger.click {
                openNextScreen?.invoke(ToolType.VOICE_CHANGER)
                dismiss()
            },
            binding.btnAudioConverter.click {
                openNextScreen?.invoke(ToolType.AUDIO_CONVERTER)
                dismiss()
            },
            binding.btnVocalRemover.click {
                openNextScreen?.invoke(ToolType.VOCAL_REMOVER)
                dismiss()
            },
            binding.btnShare.click {
                // Sharing needs an attached context and, unlike the other buttons, leaves the
                // dialog open.
                val packageName = context?.packageName ?: return@click
                shareMultipleFile(packageName, audioFile.path)
            }
        )

        compositeDisposable.addAll(
            binding.btnSetToRingtone.click {
                // Each set-as button forwards its action with audioFile before dismissing.
                eventSetRingTone?.invoke(EventClickAudio.SET_TO_RINGTONE, audioFile)
                dismiss()
            },
            binding.btnSetToAlarm.click {
                eventSetRingTone?.invoke(EventClickAudio.SET_TO_ALARM, audioFile)
                dismiss()
            },
            binding.btnSetToNotification.click {
                eventSetRingTone?.invoke(EventClickAudio.SET_TO_NOTIFICATION, audioFile)
                dismiss()
            },
            binding.btnSetToContact.click {
                eventSetRingTone?.invoke(EventClickAudio.SET_TO_CONTACT, audioFile)
                dismiss()
            }
        )
    }

    private fun playPauseBtnClicked(btnPlayPause: AppCompatImageView) {
        // Picks the action from isPlaying, and the icon is switched to the action the next tap
        // will perform.
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                btnPlayPause.setImageResource(vn.kr.rington.maker.R.drawable.ic_play_vector)
            } else {
                it.start()
                btnPlayPause.setImageResource(vn.kr.rington.maker.R.drawable.ic_pause_vector)
            }
        }
    }

    override fun onDestroy() {
        // Stops only a playing player, then releases it in every case; the field still references
        // the released instance afterwards.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        super.onDestroy()
    }
}
