/*
 * Shows the result of an editing tool for one output audio file. The file path and tool type
 * arrive as intent extras. The name and duration are loaded through repositories and written into
 * history, and a MediaPlayer toggles playback when the result row is tapped. Buttons pass the same
 * path on for ringtone, alarm, notification or contact assignment, and the first three need the
 * write-settings permission first. A popup menu deletes, renames or shares the file; since every
 * action reads the mutable path field at tap time, rename must replace it before history is
 * re-inserted.
 */
package vn.kr.rington.maker.ui.sound_editor.completed

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.io.File
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.deleteAudioFile
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.showPopupMenuCompleted
import vn.kr.rington.common.helper.MenuAction
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityCompletedBinding
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.helper.dialog.DoneActionRateDialog
import vn.kr.rington.maker.helper.dialog.NewRenameDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactActivity
import vn.kr.rington.common.dialog.ConfirmDeleteDialog

/**
 * Expects to be started through createIntent, which supplies both extras this activity reads.
 */
class CompletedActivity : BaseActivity() {

    /**
     * Resolved lazily, so the intent is read only on first use; a missing or wrong-typed extra
     * falls back to ToolType.ALL, which is then what history records.
     */
    private val toolType: ToolType by lazy {
        // API 33 added the type-checked getSerializableExtra overload; older releases use the
        // untyped one with a safe cast.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE) as? ToolType
        }
        type ?: ToolType.ALL
    }

    lateinit var binding: ActivityCompletedBinding
    /**
     * Null until setupPlayer finds an existing, playable file, and again after onDestroy;
     * onPlayState treats null as nothing to play.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Starts empty, is set from the intent in initData and is replaced after a successful rename.
     */
    var path = ""
    /**
     * Written both by setupPlayer and by the repository result in bindView; rename re-inserts
     * history with whatever value is held here.
     */
    var duration: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPreference.clearFileNameOutput()
        initData()
        setListener()

        binding.addView.loadAd(this, "YOUR_BANNER_AD_UNIT_ID")

        showRateDialog()
    }

    private fun showRateDialog() {
        // The preference check runs inside the delayed block, so it sees the value 100 ms after
        // onCreate rather than at call time.
        postDelay(this, 100L) {
            if (appPreference.canShowDialogRate()) {
                openRateApp()
            }
        }
    }

    private fun openRateApp() {
        supportFragmentManager.showOnce("DoneActionRateDialog") {
            DoneActionRateDialog.newInstance().apply {
                setShowRateInAppReview {
                    // This dialog callback is the only caller of showInAppReview in this class.
                    showInAppReview()
                }
            }
        }
    }

    /**
     * Two steps: requestReviewFlow obtains a ReviewInfo, then launchReviewFlow shows it. The
     * optional action runs when the launch completes, successful or not, and never runs if the
     * request itself fails.
     */
    private fun showInAppReview(action: (() -> Unit)? = null) {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    action?.invoke()
                }
                // The Play review API does not report whether the user actually rated, so success
                // only means the flow finished without error.
                flow.addOnSuccessListener {
                    ToastUtil.showToast(this, "Thank you for your review!")
                    appPreference.isNeverShowRate = true
                }
                flow.addOnFailureListener {
                    FirebaseCrashlytics.getInstance().recordException(Throwable(it))
                }
            } else {
                // task.exception may be null; wrapping it still gives Crashlytics a throwable to
                // record.
                FirebaseCrashlytics.getInstance().recordException(Throwable(task.exception))
                ToastUtil.showToast(this, "Thank you")
            }
        }
    }

    private fun initData() {
        // A missing extra becomes an empty path, which setupPlayer then skips.
        path = intent.getStringExtra(EXTRA_PATH).orEmpty()
        bindView(path)
        setupPlayer()
    }

    private fun bindView(path: String) {
        // For voice changer output the AudioFile is built straight from the File and only its
        // duration is looked up; other tools load the whole AudioFile from fileRepository.
        if (toolType == ToolType.VOICE_CHANGER) {
            val file = File(path)
            val audioFile = AudioFile.EMPTY.copy(
                path = file.absolutePath,
                name = file.name,
                size = file.length()
            )
            compositeDisposable.addAll(
                audioRepository.getDurationFile(audioFile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        binding.audioFileResult.audioName.text = it.name
                        binding.audioFileResult.audioDuration.text = it.durationText
                        duration = it.duration.toInt()
                        insertToHistory(it.duration)
                    }, {
                        // On failure the bare copy's name and durationText are shown, and no
                        // history row is written.
                        binding.audioFileResult.audioName.text = audioFile.name
                        binding.audioFileResult.audioDuration.text = audioFile.durationText
                    })
            )
            return
        }
        // Any failure is only logged, so the name and duration views stay unchanged and no history
        // row is added.
        compositeDisposable.add(
            fileRepository.getAudioFile(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    duration = it.duration.toInt()
                    insertToHistory(it.duration)
                    binding.audioFileResult.audioName.text = it.name
                    binding.audioFileResult.audioDuration.text = it.durationText
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Each click returns a disposable kept in compositeDisposable. The set-to buttons build an
     * AUDIO-typed AudioFile from path when tapped, so an earlier rename is picked up.
     */
    private fun setListener() {
        compositeDisposable.addAll(
            binding.btnHome.click {
                openMain()
            },
            binding.btnSetToAlarm.click {
                checkPermissionBeforeSetRingtone(
                    AudioFile.EMPTY.copy(
                        path = this.path,
                        name = File(this.path).name,
                        type = AudioType.AUDIO
                    ), AudioType.ALARM
                )
            }, binding.btnSetToContact.click {
                // Contact assignment opens ContactActivity directly, without the write-settings
                // check.
                startActivity(
                    ContactActivity.createIntent(
                        this, AudioFile.EMPTY.copy(
                            path = this.path,
                            name = File(this.path).name,
                            type = AudioType.AUDIO
                        )
                    )
                )
            }, binding.btnSetToRingtone.click {
                checkPermissionBeforeSetRingtone(
                    AudioFile.EMPTY.copy(
                        path = this.path,
                        name = File(this.path).name,
                        type = AudioType.AUDIO
                    ), AudioType.RINGTONE
                )
            }, binding.btnSetToNotification.click {
                checkPermissionBeforeSetRingtone(
                    AudioFile.EMPTY.copy(
                        path = this.path,
                        name = File(this.path).name,
                        type = AudioType.AUDIO
                    ), AudioType.NOTIFICATION
                )
            },
            binding.audioFileResult.btnMore.click { showMenuMore() },
            binding.audioFileResult.root.click { onPlayState() })
    }

    /**
     * Tapping anywhere on the result row toggles playback; with no player the tap does nothing.
     */
    private fun onPlayState() {
        if (mediaPlayer == null) return
        if ((mediaPlayer as MediaPlayer).isPlaying) {
            mediaPlayer?.pause()
            updateUIPlay(false)
        } else {
            mediaPlayer?.start()
            updateUIPlay(true)
        }
    }

    /**
     * Swaps the static icon for the Lottie indicator while playing, and back when paused or
     * finished.
     */
    private fun updateUIPlay(isPlaying: Boolean) {
        if (isPlaying) {
            binding.audioFileResult.iconAudio.gone()
            binding.audioFileResult.lottiePlayIndicator.visible()
        } else {
            binding.audioFileResult.iconAudio.visible()
            binding.audioFileResult.lottiePlayIndicator.gone()
        }
    }

    private fun setupPlayer() {
        if (path.isEmpty() || !File(path).exists()) {
            return
        }
        val uri = Uri.fromFile(File(path))
        // MediaPlayer.create returns null when it cannot prepare the file, so every later use goes
        // through safe calls.
        mediaPlayer = MediaPlayer.create(this, uri)
        // Completion only resets the icon; the player stays prepared, so the next tap plays again
        // from the start.
        mediaPlayer?.setOnCompletionListener {
            updateUIPlay(false)
        }
        mediaPlayer?.let {
            // This runs synchronously in onCreate, while the repository result in bindView is
            // posted to the main thread later, so on success that value replaces this one.
            duration = it.duration
        }
        mediaPlayer?.isLooping = false
    }

    /**
     * Stores the current path, the given duration and toolType; both the result and any error are
     * ignored.
     */
    fun insertToHistory(duration: Long) {
        compositeDisposable.add(
            fileRepository.insertHistory(path, duration, toolType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {

                })
        )
    }

    /**
     * Takes the path as a parameter so rename can remove the old entry before path is overwritten.
     */
    fun deleteHistory(path: String) {
        compositeDisposable.add(
            fileRepository.deleteHistory(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, {

                })
        )
    }

    fun openMain() {
        // Navigation happens in the showAd callback, on the UI thread; finishAffinity then closes
        // this activity and those below it in the task.
        this.showAd("YOUR_INTERSTITIAL_AD_UNIT_ID") {
            runOnUiThread {
                startActivity(MainActivity.createIntent(this, true))
                finishAffinity()
            }

        }
    }

    companion object {
        /**
         * Request code for the system delete-consent sender, matched again in onActivityResult.
         */
        const val DELETE_PERMISSION_REQUEST = 99
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        private const val EXTRA_PATH = "EXTRA_PATH"
        /**
         * ToolType goes in as a Serializable extra, read back by the toolType property.
         */
        fun createIntent(context: Context, path: String, type: ToolType): Intent {
            val intent = Intent(context, CompletedActivity::class.java)
            intent.putExtra(EXTRA_PATH, path)
            intent.putExtra(EXTRA_TOOL_TYPE, type)
            return intent
        }
    }

    private fun showMenuMore() {
        // Only DELETE, EDIT_NAME and SHARE_FILE are handled; any other menu action is ignored.
        showPopupMenuCompleted(binding.audioFileResult.btnMore) { action ->
            when (action) {
                MenuAction.DELETE -> {
                    // The file is removed only from the confirm dialog's OK callback.
                    supportFragmentManager.showOnce("ConfirmDeleteDialog") {
                        ConfirmDeleteDialog.getInstance(getString(R.string.txt_confirm_delete_file))
                            .apply {
                                onDeleteOkClick = {
                                    handleDeleteFile()
                                }
                            }
                    }
                }

                MenuAction.EDIT_NAME -> {
                    handleEditFileName()
                }

                MenuAction.SHARE_FILE -> {
                    shareMultipleFile(packageName, path)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Deletes through java.io.File. If delete returns false, nothing else happens and no message
     * is shown; on success the history row is removed and the path rescanned before returning to
     * main.
     */
    fun handleDeleteFile() {
        if (File(path).delete()) {
            deleteHistory(path)
            rescanPath(path)
            ToastUtil.showToast(this, "Delete success")
            openMain()
        }
    }

    /**
     * Looks up the media-store entry for path, then deletes it by content URI. On Q and later, a
     * RecoverableSecurityException launches the system consent sender, and any other
     * SecurityException is rethrown.
     */
    private fun deleteFileAndroid13() {
        try {
            getAudioFileFromPath { audioFile ->
                deleteAudioFile(audioFile.path, audioFile.contentUri) {
                    openMain()
                }
            }
        } catch (securityException: SecurityException) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException =
                    securityException as? RecoverableSecurityException
                        ?: throw securityException
                val intentSender =
                    recoverableSecurityException.userAction.actionIntent.intentSender
                startIntentSenderForResult(intentSender, DELETE_PERMISSION_REQUEST, null, 0, 0, 0, null)
            }
        }
    }

    private fun getAudioFileFromPath(callback: (AudioFile) -> Unit) {
        compositeDisposable.add(
            fileRepository.getAudioFileFromSelectAudio(File(path).toAudioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback(it)
                }, {

                })
        )
    }

    /**
     * Only RESULT_OK for the delete-consent request retries the deletion; cancellation and other
     * request codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The user granted deletion of the media file, so try again
                DELETE_PERMISSION_REQUEST -> {
                    deleteFileAndroid13()
                }
            }
        }
    }

    /**
     * The AudioFile passed on carries only the path. Success returns to main and failure is only
     * logged.
     */
    private fun deleteFileAndroid12AndBelow() {
        compositeDisposable.add(
            fileRepository.deleteAudioFile(
                AudioFile.EMPTY.copy(
                    path = path
                )
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    openMain()
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun handleEditFileName() {
        supportFragmentManager.showOnce(NewRenameDialog.TAG) {
            NewRenameDialog.getInstance(
                AudioFile.EMPTY.copy(
                    path = path
                )
            ).apply {
                // Order matters: the old history row is removed under the old path, then path is
                // replaced, and a new row is added with the duration already held, so history
                // follows the renamed file.
                onRenameSuccess = { newPath ->
                    deleteHistory(path)
                    path = newPath
                    binding.audioFileResult.audioName.text = File(path).name
                    insertToHistory(duration.toLong())
                }
            }
        }
    }

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started. When the user returns without WRITE_SETTINGS granted, a toast asks
     * for it.
     */
    private val startForResultSetRingtonePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (canWriteSettings) {

            } else {
                ToastUtil.showToast(this, getString(R.string.txt_allow_ringtone_permission))
            }
        }

    /**
     * Changing system ringtones needs WRITE_SETTINGS, which is granted on a system settings screen
     * rather than through a runtime dialog.
     */
    private fun checkPermissionBeforeSetRingtone(audioFile: AudioFile, audioType: AudioType) {
        if (canWriteSettings) {
            setRingToneInDevice(audioFile, audioType)
        } else {
            startManageWriteSettingsPermission()
        }
    }

    private fun startManageWriteSettingsPermission() {
        // The package URI opens the write-settings page for this app only.
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:$packageName")
        )
        startForResultSetRingtonePermission.launch(intent)
    }

    override fun onDestroy() {
        // Stops only while playing, then releases the native player; setting the field to null
        // makes any later onPlayState call do nothing.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }
}
