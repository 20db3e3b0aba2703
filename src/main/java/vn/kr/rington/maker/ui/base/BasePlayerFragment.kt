/*
 * Plays the audio rows of a list with one shared MediaPlayer and handles each row's menu actions.
 * initMediaPlayer must run first: it creates the player and stores two callbacks. onPlayAudio then
 * either toggles the current row or resets, loads and prepares a new path. When preparation
 * finishes, the player starts, along with a timer that posts progress fractions on the main
 * thread. The MyAdapter extensions turn these callbacks into row state so one row shows as
 * playing, and openScreen sends each EventClickAudio to dialogs, permission screens, deletion or
 * other activities.
 */
package vn.kr.rington.maker.ui.base

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber
import vn.kr.rington.common.dialog.ConfirmDeleteDialog
import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.deleteAudioFile
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.helper.dialog.InfoFileDialog
import vn.kr.rington.maker.helper.dialog.RenameDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactActivity
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.video_cutter.VideoCutterActivity
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity

abstract class BasePlayerFragment : BaseCachedViewFragment() {

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. On return it only checks the permission and shows a
     * toast if it is still missing; the ringtone action is not repeated, so the user has to choose
     * it again.
     */
    private val startForResultSetRingtonePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (context?.canWriteSettings != true) {
                ToastUtil.showToast(context, getString(R.string.txt_allow_ringtone_permission))
            }
        }
    /**
     * Invoked after a delete path reports success, so the host can refresh its list.
     */
    var callBackWhenDeleteSuccess: (() -> Unit)? = null
    private var player: MediaPlayer? = null
    private var progressTimer: Timer? = null
    /**
     * Read and then reset to true by the prepared listener; while true, a finished prepareAsync
     * starts playback at once.
     */
    private var playOnPreparation = true
    /**
     * Adapter position of the row currently loaded into the player; -1 until the first
     * onPlayAudio. The completion and progress callbacks report against this value.
     */
    private var positionPlaying = -1

    var onUpdateStatePlayOnline: ((Int, Boolean) -> Unit)? = null
    var onUpdateProgressPlayingOnline: ((Int, Float) -> Unit)? = null

    /**
     * Until this runs the player is null, so onPlayAudio only reports state and records the
     * position. Without a context it returns before storing the callbacks or creating the player.
     */
    fun initMediaPlayer(
        onUpdateStatePlayOnline: (Int, Boolean) -> Unit,
        onUpdateProgressPlayingOnline: (Int, Float) -> Unit
    ) {
        val ct = context ?: return
        this.onUpdateStatePlayOnline = onUpdateStatePlayOnline
        this.onUpdateProgressPlayingOnline = onUpdateProgressPlayingOnline
        player = MediaPlayer().apply {

            setWakeMode(
                ct, PowerManager.PARTIAL_WAKE_LOCK
            )
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // At the end of a track the timer is stopped and the row is reported as not playing,
            // so its play button resets.
            setOnCompletionListener {
                progressTimer?.cancel()
                this@BasePlayerFragment.onUpdateStatePlayOnline?.invoke(positionPlaying, false)
            }
            setOnPreparedListener {
                if (playOnPreparation) {
                    setupProgressTimer()
                    player?.start()
                }
                playOnPreparation = true
            }
        }
    }


    /**
     * The old timer is cancelled first so that resuming never leaves two timers posting progress.
     * The first tick comes after 200 ms, then one every 100 ms.
     */
    private fun setupProgressTimer() {
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(
            getProgressUpdateTask(),
            200L, 100L
        )
    }


    /**
     * Timer threads are not the main thread, so each tick posts to the main looper before it reads
     * the player and updates the UI. Example: currentPosition 1500 and duration 6000 give a
     * progress of 0.25.
     */
    private fun getProgressUpdateTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).post {
                    // Guards the division below and skips ticks while the player has no usable
                    // duration, for example just after reset.
                    if (player?.duration.orDefault() > 0) {
                        player?.isPlaying?.let {
                            if (it) {
                                val progress =
                                    player?.currentPosition?.toFloat()!! / player?.duration!!.toFloat()
                                onUpdateProgressPlayingOnline?.invoke(positionPlaying, progress)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the play state to the UI callback and does not touch the player.
     */
    fun onPlayAudio2(
        position: Int,
        path: String,
        isPlayAudio: Boolean
    ) {
        onUpdateStatePlayOnline?.invoke(position, isPlayAudio)
    }

    fun onPlayAudio(
        position: Int,
        path: String,
        isPlayAudio: Boolean
    ) {
        // The UI state is reported before any player work, so the row flips even if loading the
        // new path fails below.
        onUpdateStatePlayOnline?.invoke(position, isPlayAudio)

        // A tap on the row that is already loaded only resumes or pauses it, without reloading or
        // preparing again.
        if (position == positionPlaying && player != null) {
            if (isPlayAudio) {
                resumePlayback()
            } else {
                onPausePlayback()
            }
            return
        }

        // Recorded before loading, so if setDataSource or prepareAsync throws, this position stays
        // current even though nothing plays.
        positionPlaying = position

        player?.let {
            // reset returns the player to its idle state; setDataSource is only allowed from idle,
            // so switching tracks needs this first.
            it.reset()
            try {
                it.setDataSource(path)
            } catch (e: Exception) {
                ToastUtil.showToast(context, e.message.orEmpty())
                return
            }

            try {
                // Asynchronous preparation; playback and the progress timer start in the prepared
                // listener set up in initMediaPlayer.
                it.prepareAsync()
            } catch (e: Exception) {
                ToastUtil.showToast(context, e.message.orEmpty())
                return
            }
        }
    }

    private fun resumePlayback() {
        player?.start()
        setupProgressTimer()
    }

    fun onPausePlayback() {
        player?.pause()
        progressTimer?.cancel()
    }


    /**
     * The new name is saved in the repository's rename history on the io scheduler. Only after
     * that succeeds does the caller get the new path and the dialog close. On error the failure is
     * logged and the dialog stays open.
     */
    private fun handleEditFileName(
        position: Int,
        audioFile: AudioFile,
        onNextRename: (path: String) -> Unit
    ) {
        childFragmentManager.showOnce(RenameDialog.TAG) {
            RenameDialog.getInstance(audioFile).apply {
                onRenameSuccess =
                    { path ->
                        this@BasePlayerFragment.compositeDisposable.add(
                            fileRepository.updateRenameHistory(
                                audioFile.path,
                                path,
                                File(path).name
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    onNextRename.invoke(path)
                                    dismissDialog()

                                }, {
                                    Timber.e(it)
                                })
                        )
                    }
            }
        }
    }

    /**
     * With the write-settings permission the ringtone is set directly. Otherwise the system
     * permission screen opens, and the launcher above handles the return.
     */
    private fun checkPermissionBeforeSetRingtone(audioFile: AudioFile, audioType: AudioType) {
        val ct = context ?: return
        if (ct.canWriteSettings) {
            setRingToneInDevice(audioFile, audioType)
        } else {
            startManageWriteSettingsPermission()
        }
    }

    /**
     * The package URI opens the write-settings screen for this app only.
     */
    private fun startManageWriteSettingsPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:" + requireContext().packageName)
        )
        startForResultSetRingtonePermission.launch(intent)
    }


    private fun openContactScreen(audioFile: AudioFile) {
        val intent = ContactActivity.createIntent(requireContext(), audioFile)
        startActivity(intent)
    }

    /**
     * Deletion takes a different route on Android 13 and above. The history entry is removed as
     * soon as deletion starts, not after it completes.
     */
    private fun handleDeleteFile(position: Int, path: String) {
        if (isAndroid13()) {
            deleteFileAndroid13(path)
        } else {
            deleteFileAndroid12AndBelow(path)
        }
        compositeDisposable.add(
            fileRepository.deleteHistory(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Looks up the media-store entry for the path to get its content URI, deletes through it, and
     * calls finish once that succeeds.
     */
    private fun deleteFileAndroid13(path: String) {
        try {
            getAudioFileFromPath(path) {
                context?.deleteAudioFile(path, it.contentUri) {
                    finish()
                }
            }

        } catch (e: SecurityException) {
            // RecoverableSecurityException exists only from API 29. A recoverable exception
            // launches the system consent prompt with request code 99. Any other SecurityException
            // is rethrown, and below API 29 it is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException = e as? RecoverableSecurityException
                    ?: throw e

                val intentSender =
                    recoverableSecurityException.userAction.actionIntent.intentSender
                startIntentSenderForResult(intentSender, 99, null, 0, 0, 0, null)
            }
        }
    }

    /**
     * Builds an AudioFile from the path, asks the repository for the matching stored entry, and
     * gives it to the callback on the main thread. On error the callback is not invoked.
     */
    private fun getAudioFileFromPath(path: String, function: (AudioFile) -> Unit) {
        compositeDisposable.add(
            fileRepository.getAudioFileFromSelectAudio(
                File(
                    path
                ).toAudioFile
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    function.invoke(it)
                }, {

                })
        )
    }

    private fun deleteFileAndroid12AndBelow(path: String) {
        compositeDisposable.add(
            fileRepository.deleteAudioFile(AudioFile.EMPTY.copy(path = path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i("Success $it")
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Dispatches one menu action for a row. Without a context nothing happens. onNextRename
     * receives the new path after a successful rename.
     */
    fun openScreen(
        position: Int,
        eventClickAudio: EventClickAudio,
        audioFile: AudioFile,
        onNextRename: (path: String) -> Unit
    ) {
        val ct = context ?: return

        when (eventClickAudio) {
            EventClickAudio.DELETE -> {
                childFragmentManager.showOnce("ConfirmDeleteDialog") {
                    ConfirmDeleteDialog.getInstance(
                        getString(R.string.txt_confirm_delete_file)
                    ).apply {

                        // The file is deleted synchronously through handleDeleteFile(AudioFile),
                        // and the dialog is dismissed after a 100 ms delay.
                        onDeleteOkClick = {

                            // xử lý xóa file
                            handleDeleteFile(audioFile)

                            // đóng dialog xác nhận
                            postDelay(100L) {
                                dialog?.dismiss()
                            }
                        }
                    }

                }
            }

            EventClickAudio.INFO -> {
                openFileInfoDialog(audioFile)
            }
            // Each of the three set-as actions first shows a confirmation and only on approval
            // goes through the permission check, passing its own AudioType.
            EventClickAudio.SET_TO_RINGTONE -> {
                val message = ct.resources.getString(R.string.txt_confirm_set_ringtone_to_ringtone)
                showConfirmSetRingtone(
                    title = message
                ) {
                    checkPermissionBeforeSetRingtone(audioFile, audioType = AudioType.RINGTONE)
                }
            }
            EventClickAudio.SET_TO_ALARM -> {
                val message = ct.resources.getString(R.string.txt_confirm_set_ringtone_to_alarm)
                showConfirmSetRingtone(
                    title = message
                ) {
                    checkPermissionBeforeSetRingtone(audioFile, audioType = AudioType.ALARM)
                }
            }
            EventClickAudio.SET_TO_NOTIFICATION -> {
                val message =
                    ct.resources.getString(R.string.txt_confirm_set_ringtone_to_notification)
                showConfirmSetRingtone(
                    title = message
                ) {
                    checkPermissionBeforeSetRingtone(audioFile, audioType = AudioType.NOTIFICATION)
                }
            }
            EventClickAudio.SET_TO_CONTACT -> {
                openContactScreen(audioFile)
            }
            EventClickAudio.EDIT_NAME -> {
                handleEditFileName(position, audioFile, onNextRename)
            }
            EventClickAudio.SHARE -> {
                // Shares the path returned by getCorrectPath for this context, together with the
                // fixed string passed to shareMultipleFile.
                requireContext().let { ctxt ->
                    shareMultipleFile(
                        "vamedia.audio.cutter.merger.ringtone.maker",
                        audioFile.getCorrectPath(ctxt)
                    )
                }
            }

            EventClickAudio.VOICE_CHANGER -> {
                context?.let {
                    val intent =
                        VoiceChangeFmodActivity.createIntent(it, audioFile.getCorrectPath(it))
                    startActivity(intent)
                }
            }
            // Videos open the video cutter with the whole AudioFile. Other files open the audio
            // cutter with only the path and duration.
            EventClickAudio.AUDIO_CUTTER -> {
                if (audioFile.isVideo()) {
                    val intent = VideoCutterActivity.createIntent(ct, audioFile)
                    startActivity(intent)
                } else {

                    val intent =
                        AudioCutterActivity.createIntent(ct, audioFile.path, audioFile.duration)
                    startActivity(intent)
                }
            }
            else -> {}
        }
    }

    private fun openFileInfoDialog(audioFile: AudioFile) {
        childFragmentManager.showOnce("InfoFileDialog") {
            InfoFileDialog.newInstance(audioFile)
        }
    }


    /**
     * Leaving the screen marks the loaded row as stopped and pauses playback. The player keeps its
     * source, so returning to the same row resumes it.
     */
    override fun onPause() {
        super.onPause()
        onUpdateStatePlayOnline?.invoke(positionPlaying, false)
        onPausePlayback()
    }

    /**
     * The timer is cancelled before the player is released, and player is set to null, so any tick
     * already posted finds no player and skips the update.
     */
    override fun onDestroy() {
        progressTimer?.cancel()
        progressTimer = null
        player?.stop()
        player?.release()
        player = null
        super.onDestroy()
    }

    /**
     * The position must be a valid index; removeAt throws otherwise.
     */
    internal fun MyAdapter.updateDelete(position: Int) {
        items.removeAt(
            position
        )
        notifyItemRemoved(position)
    }

    /**
     * Only NewAudioPlayType rows store the flag. The row is redrawn either way.
     */
    internal fun MyAdapter.updateFavorite(position: Int, isFavorite: Boolean) {
        (items.getOrNull(position) as? MyViewType.NewAudioPlayType)?.audioFile?.isFavorite =
            isFavorite
        notifyItemChanged(position)
    }

    /**
     * The row takes its display name from the last segment of the new path. Example: /music/a.mp3
     * gives a.mp3.
     */
    internal fun MyAdapter.updateFileName(position: Int, outputPath: String) {
        val file = File(outputPath)
        val item = items.getOrNull(position)
        if (item is MyViewType.NewAudioPlayType) {
            item.audioFile?.apply {
                this.name = file.name
                this.path = outputPath
            }
        }
        notifyItemChanged(position)
    }

    /**
     * The previously active row is the first one that is playing or has progress above zero. When
     * that is another row, its play flag and progress are cleared. Example: row 2 is playing and
     * row 5 is tapped, so row 2 resets and row 5 takes isPlayAudio.
     */
    internal fun MyAdapter.updateStatePlayOnline(
        position: Int,
        isPlayAudio: Boolean
    ) {
        val currentPlayingPosition = items.indexOfFirst {
            ((it as? MyViewType.NewAudioPlayType)?.isPlayAudio == true).or(
                (it as? MyViewType.NewAudioPlayType)?.progress.orDefault() > 0f
            )
        }
        if (currentPlayingPosition != position) {
            // pause
            (items.getOrNull(currentPlayingPosition) as? MyViewType.NewAudioPlayType)?.isPlayAudio =
                false
            (items.getOrNull(currentPlayingPosition) as? MyViewType.NewAudioPlayType)?.progress = 0f
            notifyItemChanged(currentPlayingPosition)
        }

        (items.getOrNull(position) as? MyViewType.NewAudioPlayType)?.isPlayAudio = isPlayAudio
        notifyItemChanged(position)
    }

    /**
     * Moves the playing flag to the row that reports progress if another row still holds it, then
     * stores the fraction (0 to 1) for this row.
     */
    internal fun MyAdapter.updateProgressPlayingOnline(
        position: Int,
        progress: Float
    ) {
        val currentPlayingPosition = items.indexOfFirst {
            ((it as? MyViewType.NewAudioPlayType)?.isPlayAudio == true)
        }
        if (currentPlayingPosition != position) {
            (items.getOrNull(currentPlayingPosition) as? MyViewType.NewAudioPlayType)?.isPlayAudio =
                false
            (items.getOrNull(position) as? MyViewType.NewAudioPlayType)?.isPlayAudio = true
            notifyItemChanged(currentPlayingPosition)
        }
        (items.getOrNull(position) as? MyViewType.NewAudioPlayType)?.progress = progress
        notifyItemChanged(position)

    }


    /**
     * Deletes the file directly and then rescans its path so the media store drops the entry. A
     * failed delete only shows a toast and skips the success callback.
     */
    fun handleDeleteFile(audioFile: AudioFile) {
        if (audioFile.file.delete()) {
            context?.rescanPath(audioFile.file.absolutePath)
            callBackWhenDeleteSuccess?.invoke()
        } else {
            ToastUtil.showToast(context, "Delete fail!")
        }
    }

    /**
     * Kept so onActivityResult can retry the same deletion after the user approves the consent
     * prompt.
     */
    private var audioFileForDelete: AudioFile? = null
    private fun deleteFileAndroid13(audioFile: AudioFile) {
        val ctx = context ?: return
        try {
            audioFileForDelete = audioFile
            getAudioFileFromPath(audioFile.path) {
                // Uses the path and content URI from the repository's entry instead of those of
                // the passed AudioFile.
                ctx.deleteAudioFile(it.path, it.contentUri) {
                    callBackWhenDeleteSuccess?.invoke()
                }
            }
        } catch (e: SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException = e as? RecoverableSecurityException
                    ?: throw e

                val intentSender =
                    recoverableSecurityException.userAction.actionIntent.intentSender
                startIntentSenderForResult(intentSender, 99, null, 0, 0, 0, null)
            }
        }
    }

    /**
     * The whole AudioFile goes to the repository, and the success callback runs on the main
     * thread.
     */
    private fun deleteFileAndroid12AndBelow(audioFile: AudioFile) {
        compositeDisposable.add(
            fileRepository.deleteAudioFile(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callBackWhenDeleteSuccess?.invoke()
                }, {
                    Timber.e(it)
                })
        )
    }


    /**
     * Request code 99 is the one used by the consent prompt in the delete helpers. Only an
     * approved result repeats the stored deletion.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            audioFileForDelete?.let { deleteFileAndroid13(it) }
        }
    }
}
