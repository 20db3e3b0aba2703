/*
 * Runs one audio job, chosen by the ToolType extra of the launching Intent, and then shows its
 * result on the same screen. The companion factories pack the extras, the lazy properties unpack
 * them, and onProcess sends control to a cutter, merger, video-to-audio, mixer, voice-changer or
 * text-to-audio path, or to a WorkManager vocal-remover job that is watched through a stored work
 * id. Each path writes progress text into lblProgress. Every path except video-to-audio and vocal
 * remover ends in openCompletedScreen, which stores the output in the path field that playback,
 * sharing, renaming, deletion and the set-as actions read later. Subscriptions are held in
 * compositeDisposable or saveDisposable, and onDestroy releases the player and undoes the
 * lock-screen state that runInBackground set.
 */
package vn.kr.rington.maker.ui.sound_editor.processing

import android.Manifest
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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.microshow.aisound.AIVoiceChanger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.activateLockScreen
import vn.kr.rington.common.extension.bringToBackground
import vn.kr.rington.common.extension.deactivateLockScreen
import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.helper.isNetworkConnected
import vn.kr.rington.common.extension.openAppNotificationSettings
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.deleteAudioFile
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.showPopupMenuCompleted
import vn.kr.rington.common.helper.MenuAction
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityAudioProcessingBinding
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.ConfirmDeleteDialog
import vn.kr.rington.maker.helper.dialog.DoneActionRateDialog
import vn.kr.rington.maker.helper.dialog.NewRenameDialog
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioFormatType
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.NewDataCutter
import vn.kr.rington.maker.model.ResourceMixer
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.VideoFormatBitrateType
import vn.kr.rington.maker.model.isVocalRemover
import vn.kr.rington.common.extension.isPostNotificationAllow
import vn.kr.rington.maker.services.worker.VocalRemoveWorker
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactActivity
import vn.kr.rington.maker.ui.play_audio.PreviewAudioActivity
import vn.kr.rington.maker.ui.text_to_audio.getDataVoiceChange
import vn.kr.rington.maker.ui.vocal_remover.VocalRemoverActivity
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Hosts both the progress phase and the completed phase. The completed views are bound only after
 * openCompletedScreen has set the path field.
 */
class AudioProcessingActivity : BaseActivity() {

    companion object {
        private const val EXTRA_AUDIO = "EXTRA_AUDIO"
        private const val EXTRA_IS_FMOD = "EXTRA_IS_FMOD"
        private const val EXTRA_LIST_AUDIO = "EXTRA_LIST_AUDIO"
        private const val EXTRA_LIST_MIXER = "EXTRA_LIST_MIXER"
        private const val EXTRA_OUTPUT_PATH_VOICE_CHANGE = "EXTRA_OUTPUT_PATH_VOICE_CHANGE"
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        private const val EXTRA_AUDIO_FORMAT = "EXTRA_AUDIO_FORMAT"
        private const val EXTRA_AUDIO_BITRATE = "EXTRA_AUDIO_BITRATE"
        private const val EXTRA_DATA_CUTTER = "EXTRA_DATA_CUTTER"

        /**
         * Carries only the tool type ALL. onProcess has no branch for ALL, so it starts no job and
         * the progress views it has just shown stay as they are.
         */
        fun createIntentNotify(context: Context): Intent {
            return Intent(context, AudioProcessingActivity::class.java).apply {
                putExtra(EXTRA_TOOL_TYPE, ToolType.ALL)
            }
        }

        /**
         * The video-to-audio path reads only the first list entry, together with the format and
         * bitrate extras set here.
         */
        fun createIntentConvertVideo(
            context: Context,
            listData: List<AudioFile>,
            toolType: ToolType,
            audioFormatType: AudioFormatType,
            audioBitrateType: VideoFormatBitrateType
        ): Intent {
            return Intent(context, AudioProcessingActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_LIST_AUDIO, ArrayList(listData))
                putExtra(EXTRA_TOOL_TYPE, toolType)
                putExtra(EXTRA_AUDIO_FORMAT, audioFormatType)
                putExtra(EXTRA_AUDIO_BITRATE, audioBitrateType)
            }
        }

        fun createIntent(
            context: Context,
            listData: List<AudioFile>,
            toolType: ToolType
        ): Intent {
            return Intent(context, AudioProcessingActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_LIST_AUDIO, ArrayList(listData))
                putExtra(EXTRA_TOOL_TYPE, toolType)
            }
        }

        /**
         * Passes the cutter settings as a single parcelable. onAudioCutter returns without doing
         * anything when that extra is missing.
         */
        fun createIntentByCutter(
            context: Context,
            toolType: ToolType,
            dataCutter: NewDataCutter
        ): Intent {
            return Intent(context, AudioProcessingActivity::class.java).apply {
                putExtra(EXTRA_DATA_CUTTER, dataCutter)
                putExtra(EXTRA_TOOL_TYPE, toolType)
            }
        }

        /**
         * Always tags the intent with ToolType.MIXER, so onAudioMixer is the branch that reads
         * this list.
         */
        fun createIntentByMixer(
            context: Context,
            resourceMixer: List<ResourceMixer>
        ): Intent {
            return Intent(context, AudioProcessingActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_LIST_MIXER, ArrayList(resourceMixer))
                putExtra(EXTRA_TOOL_TYPE, ToolType.MIXER)
            }
        }

        /**
         * The output path is the file the voice changer writes. After saving, it is rescanned and
         * shown as the result.
         */
        fun createIntentByVoiceChange(
            context: Context,
            outputPath: String,
            isFMOD: Boolean = true
        ): Intent {
            return Intent(
                context,
                AudioProcessingActivity::class.java
            ).apply {
                putExtra(EXTRA_OUTPUT_PATH_VOICE_CHANGE, outputPath)
                putExtra(EXTRA_TOOL_TYPE, ToolType.VOICE_CHANGER)
                putExtra(EXTRA_IS_FMOD, isFMOD)
            }
        }

        /**
         * Reuses the voice-change output-path extra. The text-to-audio branch does no processing
         * here; it only runs the short optimizing countdown and then shows this path.
         */
        fun createIntentByTextToAudio(
            context: Context,
            outputPath: String,
        ): Intent {
            return Intent(
                context,
                AudioProcessingActivity::class.java
            ).apply {
                putExtra(EXTRA_OUTPUT_PATH_VOICE_CHANGE, outputPath)
                putExtra(EXTRA_TOOL_TYPE, ToolType.TEXT_TO_AUDIO)
            }
        }

        /**
         * The vocal-remover path reads the single audio extra, not the list extra, and sends its
         * path to the worker.
         */
        fun createIntentVocalRemover(context: Context, audioFile: AudioFile): Intent {
            return Intent(context, AudioProcessingActivity::class.java).apply {
                putExtra(EXTRA_AUDIO, audioFile)
                putExtra(EXTRA_TOOL_TYPE, ToolType.VOCAL_REMOVER)
            }
        }
    }

    /**
     * On API 33 and above the typed getParcelableExtra overload is used; older releases use the
     * deprecated untyped call. A missing extra gives AudioFile.EMPTY rather than null.
     */
    private val audioFile: AudioFile by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_AUDIO,
                AudioFile::class.java
            ) ?: AudioFile.EMPTY
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_AUDIO) ?: AudioFile.EMPTY
        }
    }

    /**
     * Falls back to false when the extra is absent, while createIntentByVoiceChange defaults its
     * parameter to true.
     */
    private val isFmod : Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_FMOD, false)
    }

    private val outputPathVoiceChange: String by lazy {
        intent.getStringExtra(EXTRA_OUTPUT_PATH_VOICE_CHANGE) ?: ""
    }

    /**
     * A missing list extra becomes an empty list. For the merger this gives empty path and
     * duration inputs, and for video-to-audio it makes onConvertVideoToAudio return early.
     */
    private val listAudio: List<AudioFile> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                EXTRA_LIST_AUDIO,
                AudioFile::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(EXTRA_LIST_AUDIO)
        } ?: emptyList()
    }

    /**
     * The safe cast covers both a missing extra and a value of another type. In either case the
     * result is ToolType.ALL, which onProcess ignores.
     */
    private val toolType: ToolType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_TOOL_TYPE)
        } as? ToolType ?: ToolType.ALL
    }

    /**
     * Nullable on purpose: only createIntentByCutter sets this extra, and onAudioCutter checks it
     * for null before calling the repository.
     */
    private val dataCutter: NewDataCutter? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_DATA_CUTTER,
                NewDataCutter::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_DATA_CUTTER)
        }
    }

    /**
     * Empty when absent. onAudioMixer calls maxOf on this list, and maxOf throws
     * NoSuchElementException on an empty collection.
     */
    private val resourceMixer: List<ResourceMixer> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                EXTRA_LIST_MIXER,
                ResourceMixer::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(EXTRA_LIST_MIXER)
        } ?: emptyList()
    }

    /**
     * Used only by the video-to-audio branch. It defaults to MP3 when the extra is missing or has
     * an unexpected type.
     */
    private val audioFormatType: AudioFormatType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_AUDIO_FORMAT, AudioFormatType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_AUDIO_FORMAT)
        } as? AudioFormatType ?: AudioFormatType.MP3
    }

    /**
     * Used only by the video-to-audio branch. It defaults to CBR_128 when the extra is missing or
     * has an unexpected type.
     */
    private val audioBitrateType: VideoFormatBitrateType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_AUDIO_BITRATE, VideoFormatBitrateType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_AUDIO_BITRATE)
        } as? VideoFormatBitrateType ?: VideoFormatBitrateType.CBR_128
    }

    lateinit var binding: ActivityAudioProcessingBinding
    /**
     * Created in setupPlayer only when the result file exists. It stays null otherwise, which
     * makes onPlayState do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var disposeForFakeProcessing: Disposable? = null
    /**
     * Holds the progress ticker started by setupWatcherSave. It is kept apart from
     * compositeDisposable so the ticker can be stopped alone when it reaches 100 or when saving
     * fails.
     */
    private var saveDisposable: Disposable? = null
    /**
     * Written both by the repository callback in bindView and by setupPlayer from the player's
     * duration; whichever runs last wins. The delete dialog reads it.
     */
    var duration = 0
    /**
     * The current result file. openCompletedScreen sets it and a successful rename replaces it,
     * and every completed-screen action reads it when the action runs.
     */
    var path = ""

    /**
     * Reached only after checkNotificationForAndroid13 has asked for POST_NOTIFICATIONS. A grant
     * moves the app to the background; a denial opens the app's notification settings so the user
     * can enable them by hand.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                runInBackground()
            } else {
                openAppNotificationSettings()
            }
        }

    /**
     * setupListener runs before onProcess, so the background button is wired up before any job
     * starts writing progress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioProcessingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListener()
        onProcess()
        binding.addView.showAdWithBackground("YOUR_AD_UNIT_ID_CONVERTING", CacheAd.SCREEN.CONVERTING,
            color =  R.color.colorBgApp)
    }

    private fun setupListener() {
        // onProcess runs right after this and sets the button visible again whatever the tool
        // type.
        binding.btnRunInBackground.isVisible = toolType.isVocalRemover()
        compositeDisposable.add(binding.btnRunInBackground.click {
            // On Android 13 and above, going to the background first needs notification
            // permission. If it is missing, an explanation alert comes first, and its OK button
            // leads into the permission request.
            if (isAndroid13()) {
                if (isPostNotificationAllow(this)) {
                    runInBackground()
                } else {
                    showAlert(
                        "Notification", getString(R.string.txt_content_permission_background),
                        okListener = {
                            checkNotificationForAndroid13 {
                                runInBackground()
                            }
                        }
                    )
                }
            } else {
                runInBackground()
            }
        })
    }

    /**
     * Check for Android 13
     */
    fun checkNotificationForAndroid13(callback: (isPostNotificationAllow: Boolean) -> Unit) {
        // The callback runs only when the permission is already held or the device is below
        // Android 13. When the request dialog is launched, the callback is not invoked;
        // requestPermissionLauncher handles the answer itself.
        if (isAndroid13()) {
            if (isPostNotificationAllow(this)) {
                callback.invoke(true)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            callback.invoke(true)
        }
    }

    /**
     * Run in background: activate the lock screen and move the app to the background
     */
    fun runInBackground() {
        // The lock-screen flag set here is undone by deactivateLockScreen in onDestroy.
        activateLockScreen()
        bringToBackground()
    }

    private fun onProcess() {
        // Resets the screen to its progress state: progress row and background button shown, Done
        // hidden but still taking space.
        binding.btnRunInBackground.isVisible = true
        binding.lnlProgress.isVisible = true
        binding.btnDone.isInvisible = true
        when (toolType) {
            ToolType.CUTTER -> onAudioCutter()
            ToolType.MERGER -> onMergerAudio()
            ToolType.VIDEO_TO_MP3 -> onConvertVideoToAudio()
            ToolType.MIXER -> onAudioMixer()
            ToolType.VOICE_CHANGER -> onVoiceChangeAction()
            // Text to audio has no work to do here. The file at outputPathVoiceChange is already
            // expected to exist, so only the optimizing countdown runs.
            ToolType.TEXT_TO_AUDIO -> delayBeforeDONE(outputPathVoiceChange)
            ToolType.VOCAL_REMOVER -> {
                checkNetwork()
            }
            else -> {}
        }
    }

    private fun checkNetwork() {
        // The vocal remover needs a network connection. Without one, an alert is shown and the
        // activity finishes on OK, so no worker is enqueued.
        if(isNetworkConnected()){
            onVocalRemoverAction()
        } else {
            showAlert("Error network", "Please check internet connection", okListener = {
                finish()
            })
        }
    }

    /**
     * Call Work Manager to process vocal remover core
     */
    private fun onVocalRemoverAction() {
        binding.lblProgress.text = getString(R.string.txt_checking, "0%")
        // Cancels every WorkManager job of the app, not just earlier vocal-remover jobs, before
        // the new request is enqueued.
        WorkManager
            .getInstance(this)
            .cancelAllWork()
        val inputData = Data.Builder()
            .putString(
                "DATA_INPUT_PATH",
                audioFile.path
            )
            .build()
        val vocalRemoveRequest = OneTimeWorkRequest.Builder(VocalRemoveWorker::class.java)
            .setInputData(inputData)
            .build()
        // The request id is saved to preferences before enqueueing, because
        // getProcessingVocalRemover reads the id back from there to observe the job.
        appPreference.uuidVocalWorker = vocalRemoveRequest.id.toString()
        WorkManager.getInstance(this).enqueue(vocalRemoveRequest)
        // The three lambdas handle progress text, success with the vocal and instrumental paths,
        // and failure with the worker's message. Progress is posted to the label, and success goes
        // through runOnUiThread before navigating.
        getProcessingVocalRemover(
            {
                binding.lblProgress.post {
                    binding.lblProgress.text = it
                }
            },
            { vocalOutputPath, instrumentalOutputPath ->
                runOnUiThread {
                    openVocalRemover(
                        vocalOutputPath,
                        instrumentalOutputPath
                    )
                }
            }
        ) {
            // The worker's error string is wrapped in a Throwable for Crashlytics. An absent
            // DATA_ERROR_MESSAGE gives an empty message.
            FirebaseCrashlytics.getInstance().recordException(Throwable(it))
            Timber.e("AAAAA vocal remover fail = $it")
            showAlert("Error", it, okListener = {
                finish()
            })
        }
    }

    private fun getProcessingVocalRemover(
        progress: (String) -> Unit, success: (String, String) -> Unit, error: (String) -> Unit
    ) {
        // Does nothing when no id is stored. A stored string that is not a valid UUID makes
        // UUID.fromString throw IllegalArgumentException.
        if (appPreference.uuidVocalWorker.isEmpty()) return
        val workId: UUID = UUID.fromString(appPreference.uuidVocalWorker)
        // The LiveData is observed with this activity as lifecycle owner, so updates stop when the
        // activity is destroyed. States other than running, succeeded and failed, such as
        // enqueued, are ignored.
        WorkManager.getInstance(applicationContext).getWorkInfoByIdLiveData(workId)
            .observe(this) { workInfo ->
                if (workInfo == null) return@observe
                when (workInfo.state) {
                    // Progress and output keys that are missing become empty strings through
                    // orEmpty, so the callbacks never get null.
                    WorkInfo.State.RUNNING -> progress(
                        workInfo.progress.getString("DATA_PROGRESS_TEXT").orEmpty()
                    )
                    WorkInfo.State.SUCCEEDED -> success(
                        workInfo.outputData.getString("DATA_VOCAL_OUTPUT_PATH").orEmpty(),
                        workInfo.outputData.getString("DATA_INSTRUMENTAL_OUTPUT_PATH").orEmpty()
                    )
                    WorkInfo.State.FAILED -> error(
                        workInfo.outputData.getString("DATA_ERROR_MESSAGE").orEmpty()
                    )
                    else -> {}
                }
            }
    }

    private fun disposeSave() {
        saveDisposable?.dispose()
        saveDisposable = null
    }

    /**
     * Open Vocal remover screen after processing done
     */
    private fun openVocalRemover(vocalOutputPath: String, instrumentalOutputPath: String) {
        // Hands both output paths to VocalRemoverActivity and finishes this screen, so back
        // navigation does not come back to the progress view.
        startActivity(
            VocalRemoverActivity.createIntent(
                this,
                vocalOutputPath,
                instrumentalOutputPath
            )
        )
        finish()
    }

    private fun setupWatcherSave() {
        saveDisposable?.dispose()
        saveDisposable = null
        // Simulated progress shown while the voice changer saves. Each 600 ms tick t gives n = t +
        // 1 and shows (n / 10) * 90 + (n * 10) % 100 with integer division. For example, t = 0
        // gives 10, t = 8 gives 90, t = 9 gives 90 + 0 = 90, and t = 10 gives 90 + 10 = 100, about
        // 6.6 s after start.
        saveDisposable = Observable.interval(600, TimeUnit.MILLISECONDS)
            .map { timer ->
                val totalVal = 1 + timer
                ((totalVal / 10) * 90 + (totalVal * 10) % 100).toInt()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.lblProgress.post {
                        binding.lblProgress.text = getString(R.string.txt_converting, "$it%")
                    }
                    // The ticker stops itself once it shows 100, whether the save has finished or
                    // not.
                    if (it >= 100) {
                        disposeSave()
                    }
                },
                { Timber.e(it) }
            )
    }

    /**
     * Method for Voice Change
     */
    private fun onVoiceChangeAction() {
        // The progress ticker starts before the save is subscribed, so the label moves even though
        // AIVoiceChanger reports no progress of its own.
        setupWatcherSave()
        compositeDisposable.add(
            Single.fromCallable {
                // Runs the blocking save on the io scheduler with the voice settings read from
                // preferences. When it succeeds, the output is rescanned so the media store can
                // list it, and then the optimizing countdown runs.
                AIVoiceChanger.getInstance().save(
                    appPreference.getDataVoiceChange()
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        rescanPath(outputPathVoiceChange)
                        delayBeforeDONE(outputPathVoiceChange)
                    },
                    { e ->
                        Timber.e(e)
                        // Stops the ticker on failure so it no longer writes over the label under
                        // the error alert.
                        disposeSave()
                        showAlert("Error", e.message ?: "", okListener = {
                            finish()
                        })
                    })
        )
    }

    private fun onAudioMixer() {
        // The largest endInclusive among the mixer groups is passed as the overall length. This
        // value is computed before the Rx chain is built, so an exception from it is raised here
        // and does not reach the error handler.
        compositeDisposable.add(audioRepository.mixMultiAudio(
            resourceMixer,
            resourceMixer.maxOf { group -> group.endInclusive }
        ) { _, progress ->
            binding.lblProgress.post {
                binding.lblProgress.text = getString(R.string.txt_mixing, "$progress%")
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { outputPath ->
                    openCompletedScreen(outputPath)
                },
                { e ->
                    Timber.e(e)
                    showAlert("Error", e.message ?: "", okListener = {
                        finish()
                    })
                }
            ))
    }

    private fun onConvertVideoToAudio() {
        // Converts only the first selected item. With an empty list it returns at once and leaves
        // the progress view showing.
        val inputAudio = listAudio.firstOrNull() ?: return
        compositeDisposable.add(
            audioRepository
                .convertVideoToAudio(
                    inputVideo = inputAudio.path,
                    duration = inputAudio.duration,
                    audioFormatType = audioFormatType,
                    audioBitrateType = audioBitrateType
                ) { _, percent ->
                    binding.lblProgress.post {
                        binding.lblProgress.text = getString(R.string.txt_converting, "$percent%")
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // On success this screen is replaced by the preview screen, not the
                        // completed view. On failure a toast is shown and the activity finishes.
                        startActivity(PreviewAudioActivity.createIntent(this, it))
                        finish()
                    },
                    {
                        ToastUtil.showToast(this, getString(R.string.txt_cannot_extract_audio))
                        Timber.e(it)
                        finish()
                    }
                )
        )
    }

    private fun onAudioCutter() {
        compositeDisposable.add(
            audioRepository
                .newCutAudio(dataCutter ?: return) { _, progressValue, progressMessage ->
                    binding.lblProgress.post {
                        binding.lblProgress.text = progressMessage
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        openCompletedScreen(result)
                    },
                    { error ->
                        ToastUtil.showToast(this, error.message ?: "")
                        finish()
                        Timber.e(error)
                    }
                ))
    }

    private fun onMergerAudio() {
        binding.lnlProgress.visible()

        compositeDisposable.add(audioRepository
            .mergeAudio(listAudio.map { it.getCorrectPath(this) }, listAudio.sumOf { it.duration }) { _, percent ->
                binding.lblProgress.post {
                    binding.lblProgress.text = getString(R.string.txt_merging, "$percent%")
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    openCompletedScreen(it)
                },
                { error ->
                    binding.lnlProgress.gone()
                    Timber.e(error)
                    showAlert("Error", error.message ?: "", okListener = {
                        finish()
                    })
                }
            ))
    }

    /**
     * Add delay some millisecond for processing data
     */
    private fun delayBeforeDONE(path: String) {
        // Eight ticks at 100 ms each, moved to the main thread to update the label. Tick i shows
        // ((i + 1) * 6.6) truncated, from 6 on the first tick to 52 on the eighth (52.8). toList
        // then waits for the eighth tick before completing.
        compositeDisposable.add(
            Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .take(8)
                .map {
                    binding.lblProgress.text = ((it + 1) * 6.6).toInt().toString() + "% Optimizing...."
                }
                .toList()
                .subscribe(
                    {
                        openCompletedScreen(path)
                    },
                    {
                        // The completed screen also opens when an error occurs, so this countdown
                        // never blocks the result.
                        openCompletedScreen(path)
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Show the result view after processing completed
     */
    private fun openCompletedScreen(path: String) {
        // Marks the home list for reload and swaps the progress views for the completed views.
        appPreference.needReloadHome = true
        binding.activityCompleted.root.visible()
        binding.lnlProgress.gone()
        binding.btnRunInBackground.gone()
        binding.btnDone.visible()
        // The path field must be set before initDataCompleted, because bindView, setupPlayer and
        // every completed-screen action read it.
        this.path = path
        // Clears the stored output name once the result exists. onDestroy clears it again in case
        // the activity ends before any result.
        appPreference.clearFileNameOutput()
        showRateDialog()
        initDataCompleted()
    }

    private fun showRateDialog() {
        // The check is deferred 100 ms, and the dialog opens only when preferences allow it.
        // showOnce keys the dialog by tag so it is not shown twice.
        postDelay(100) {
            if (appPreference.canShowDialogRate()) {
                openRateApp()
            }
        }
    }

    private fun openRateApp() {
        supportFragmentManager.showOnce("DoneActionRateDialog") {
            DoneActionRateDialog.newInstance().apply {
                setShowRateInAppReview {
                    showInAppReview()
                }
            }
        }
    }

    /**
     * In App Review
     */
    fun showInAppReview(action: (() -> Unit)? = null) {
        // The review flow runs in two steps. requestReviewFlow must succeed before
        // launchReviewFlow can take its ReviewInfo, and the caller's action runs when the launched
        // flow completes, whether or not it succeeded.
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    action?.invoke()
                }
                flow.addOnSuccessListener {
                    ToastUtil.showToast(this, "Thank you")
                }
                flow.addOnFailureListener{
                    FirebaseCrashlytics.getInstance().recordException(Throwable(it))
                }
            } else {
                // There was some problem, log or handle the error code.
                FirebaseCrashlytics.getInstance().recordException(Throwable(request.exception))
                // Even when the request itself fails, the user sees the same thanks toast, and the
                // failure is sent to Crashlytics.
                ToastUtil.showToast(this, "Thank you")
            }
        }
    }

    private fun disposeProcess() {
        disposeForFakeProcessing?.dispose()
        disposeForFakeProcessing = null
    }

    override fun onBackPressed() {
        // Work cancellation and the default back handling happen only inside the confirmation
        // callback of showWarningExitEditing. As in onVocalRemoverAction, every WorkManager job of
        // the app is cancelled.
        showWarningExitEditing {
            WorkManager
                .getInstance(this)
                .cancelAllWork()
            super.onBackPressed()
        }
    }

    private fun initDataCompleted() {
        // bindView fetches metadata and records history asynchronously, while setupPlayer and the
        // listeners are set up at once with the same path.
        bindView(path)
        setupPlayer()
        setListenerCompleted()
    }

    private fun bindView(path: String) {
        // Voice-changer output is described from the raw File and then queried for its duration.
        // If that query fails, the labels fall back to the name and the durationText of the copied
        // empty record.
        if (toolType == ToolType.VOICE_CHANGER) {
            val fMusic = File(path)
            val audioFile = AudioFile.EMPTY.copy(
                path = fMusic.absolutePath,
                name = fMusic.name,
                size = fMusic.length()
            )
            compositeDisposable.addAll(
                audioRepository.getDurationFile(audioFile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            binding.activityCompleted.audioFileResult.audioName.text = it.name
                            binding.activityCompleted.audioFileResult.audioDuration.text =
                                it.durationText
                            duration = it.duration.toInt()
                            // History is inserted only after the duration is known. It is skipped
                            // when the duration lookup fails.
                            insertToHistory(it.duration)
                        },
                        {
                            binding.activityCompleted.audioFileResult.audioName.text = audioFile.name
                            binding.activityCompleted.audioFileResult.audioDuration.text =
                                audioFile.durationText
                        }
                    )
            )
        } else {
            compositeDisposable.add(
                fileRepository.getAudioFile(path)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // For every other tool, metadata comes from fileRepository. On failure
                            // the error is only logged, and the labels and history stay untouched.
                            duration = it.duration.toInt()
                            insertToHistory(it.duration)
                            binding.activityCompleted.audioFileResult.audioName.text = it.name
                            binding.activityCompleted.audioFileResult.audioDuration.text =
                                it.durationText
                        },
                        {
                            Timber.e(it)
                        }
                    )
            )
        }
    }

    private fun setListenerCompleted() {
        compositeDisposable.addAll(
            binding.activityCompleted.btnHome.click {
                openMain()
            },
            binding.btnDone.click {
                openMain()
            },
            binding.activityCompleted.btnSetToAlarm.click {
                // Each set-as action builds its AudioFile from the path field at click time, so a
                // rename made before the click is picked up.
                checkPermissionBeforeSetRingtone(
                    AudioFile.EMPTY.copy(
                        path = path,
                        name = File(path).name,
                        type = AudioType.AUDIO,
                    ),
                    AudioType.ALARM
                )
            },
            binding.activityCompleted.btnSetToContact.click {
                startActivity(
                    ContactActivity.createIntent(
                        this,
                        AudioFile.EMPTY.copy(
                            path = path,
                            name = File(path).name,
                            type = AudioType.AUDIO,
                        )
                    )
                )
            },
            binding.activityCompleted.btnSetToRingtone.click {
                checkPermissionBeforeSetRingtone(
                    AudioFile.EMPTY.copy(
                        path = path,
                        name = File(path).name,
                        type = AudioType.AUDIO,
                    ),
                    AudioType.RINGTONE
                )
            },
            binding.activityCompleted.btnSetToNotification.click {
                checkPermissionBeforeSetRingtone(
                    AudioFile.EMPTY.copy(
                        path = path,
                        name = File(path).name,
                        type = AudioType.AUDIO,
                    ),
                    AudioType.NOTIFICATION
                )
            },
            binding.activityCompleted.audioFileResult.btnMore.click {
                showMenuMore()
            },
            binding.activityCompleted.audioFileResult.root.click {
                onPlayState()
            }
        )
    }

    private fun onPlayState() {
        // The lambda's it is the same player as mediaPlayer. The play/pause toggle is reflected by
        // swapping the static icon with the Lottie indicator.
        mediaPlayer?.let {
            if (it.isPlaying) {
                mediaPlayer?.pause()
                updateUIPlay(false)
            } else {
                mediaPlayer?.start()
                updateUIPlay(true)
            }
        }
    }

    private fun updateUIPlay(isPlaying: Boolean) {
        if (isPlaying) {
            binding.activityCompleted.audioFileResult.iconAudio.gone()
            binding.activityCompleted.audioFileResult.lottiePlayIndicator.visible()
        } else {
            binding.activityCompleted.audioFileResult.iconAudio.visible()
            binding.activityCompleted.audioFileResult.lottiePlayIndicator.gone()
        }
    }

    /**
     * This function is for playing audio
     */
    private fun setupPlayer() {
        // MediaPlayer.create returns null when it cannot prepare the file. In that case
        // mediaPlayer stays null and tapping the result item does nothing.
        if (path.isNotEmpty() && File(path).exists()) {
            mediaPlayer = MediaPlayer.create(this, Uri.fromFile(File(path)))
            // When playback reaches the end, this resets the icon, since looping is off.
            mediaPlayer?.setOnCompletionListener {
                updateUIPlay(false)
            }
            mediaPlayer?.let {
                duration = it.duration
            }
            mediaPlayer?.isLooping = false
        }
    }

    /**
     * Insert new record to History
     */
    fun insertToHistory(duration: Long) {
        // Records the current path with the given duration and tool type. Success needs no action,
        // and failures are only logged.
        compositeDisposable.add(
            fileRepository
                .insertHistory(path, duration, toolType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Delete a record from History
     */
    fun deleteHistory(path: String, callback: () -> Unit) {
        // The callback runs only when the history delete succeeds, so the file is removed only
        // after its history record is gone.
        compositeDisposable.add(
            fileRepository
                .deleteHistory(path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        callback.invoke()
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    fun openMain() {
        // Navigation waits for the ad callback and is then run on the main thread. finishAffinity
        // closes this task's activities so that MainActivity starts alone.
        showAd("YOUR_AD_UNIT_ID_HOME") {
            runOnUiThread {
                startActivity(MainActivity.createIntent(this, true))
                finishAffinity()
            }
        }
    }

    private fun showMenuMore() {
        showPopupMenuCompleted(binding.activityCompleted.audioFileResult.btnMore) {
            when (it) {
                MenuAction.EDIT_NAME -> handleEditFileName()
                MenuAction.SHARE_FILE -> {
                    // Shares the current path, which reflects any rename.
                    shareMultipleFile(packageName, path)
                }

                MenuAction.DELETE -> {
                    supportFragmentManager.showOnce("ConfirmDeleteDialog") {
                        ConfirmDeleteDialog.getInstance(
                            AudioFile.EMPTY.copy(
                                duration = duration.toLong(),
                                path = path
                            )
                        ).apply {
                            // The dialog's confirmed file carries the current path and duration.
                            // History is deleted first, and its callback then deletes the file
                            // itself.
                            setOnConfirmListener { file, _ ->
                                deleteHistory(file.path) {
                                    handleDeleteFile()
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Delete file by path
     */
    fun handleDeleteFile() {
        // The completed view is hidden and the media store rescanned only when File.delete returns
        // true. A failed delete changes nothing and shows no message.
        if (File(path).delete()) {
            rescanPath(path)
            binding.activityCompleted.root.isInvisible = true
            ToastUtil.showToast(this, "Delete success")
        }
    }

    private fun deleteFileAndroid13() {
        try {
            // Looks up the media-store entry for the current path and deletes it through its
            // content URI. On success the app returns to the main screen.
            getAudioFileFromPath {
                deleteAudioFile(it.path, it.contentUri) {
                    openMain()
                }
            }
        } catch (securityException: SecurityException) {
            // Checking for 29+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10, a RecoverableSecurityException carries a system intent that
                // asks the user to allow the delete. Request code 99 brings the answer to
                // onActivityResult, which retries this method. Any other SecurityException is
                // rethrown, and below Android 10 it is swallowed.
                val recoverableSecurityException = securityException as? RecoverableSecurityException
                    ?: throw securityException
                startIntentSenderForResult(
                    recoverableSecurityException.userAction.actionIntent.intentSender,
                    99, null, 0, 0, 0, null
                )
            }
        }
    }

    /**
     * get audio file from path
     */
    private fun getAudioFileFromPath(callback: (audioFile: AudioFile) -> Unit) {
        compositeDisposable.add(
            fileRepository
                .getAudioFileFromSelectAudio(File(path).toAudioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        callback.invoke(it)
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    private fun deleteFileAndroid12AndBelow() {
        compositeDisposable.add(
            fileRepository
                .deleteAudioFile(AudioFile.EMPTY.copy(path = path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        openMain()
                    },
                    {
                        Timber.e(it)
                    }
                ))
    }

    private fun handleEditFileName() {
        supportFragmentManager.showOnce(NewRenameDialog.TAG) {
            NewRenameDialog.getInstance(AudioFile.EMPTY.copy(path = path)).apply {
                // A successful rename replaces the path field, so sharing, deleting and the set-as
                // actions that follow use the new file.
                onRenameSuccess = { newPath ->
                    this@AudioProcessingActivity.path = newPath
                }
            }
        }
    }

    private val startForResultSetRingtonePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only warns when write-settings access is still denied after returning from system
            // settings. The set-as action is not retried automatically.
            if (!canWriteSettings) {
                ToastUtil.showToast(this, getString(R.string.txt_allow_ringtone_permission))
            }
        }

    /**
     * Check write setting permission for set audio to ring tone... etc
     * If it doesn't has permission, allow start new activity for request permission again
     */
    private fun checkPermissionBeforeSetRingtone(file: AudioFile, audioType: AudioType) {
        // Setting a ringtone, alarm or notification sound needs WRITE_SETTINGS access. Without it,
        // the system screen for this package is opened instead.
        if (canWriteSettings) {
            setRingToneInDevice(file, audioType)
        } else {
            startManageWriteSettingsPermission()
        }
    }

    private fun startManageWriteSettingsPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:$packageName")
        )
        startForResultSetRingtonePermission.launch(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the consent screen started with request code 99 in deleteFileAndroid13. On
        // RESULT_OK the delete is tried again.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            deleteFileAndroid13()
        }
    }

    override fun onDestroy() {
        // Stops the progress tickers and undoes the lock-screen flag from runInBackground. The
        // player is stopped only if it is playing, but it is always released.
        disposeProcess()
        disposeSave()
        deactivateLockScreen()
        appPreference.clearFileNameOutput()
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        super.onDestroy()
    }
}
