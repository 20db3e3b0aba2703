/*
 * Shows the progress and results of converting a batch of selected files, then offers actions on
 * each output. At startup the stored file entities are rescanned and turned into one
 * ConvertingType row per input, or a single row for merge and mix. A ConvertWorker is then
 * enqueued and its WorkInfo LiveData is watched. Progress reports are matched to rows by path, and
 * when the work finishes the converted output paths are loaded back as results. Button state, the
 * cached progress target and the worker UUID kept in appPreference link these steps together.
 * Leaving the screen goes through a confirm dialog that cancels the worker.
 */
package vn.kr.rington.maker.ui.video_converting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torsavia.videotomp3.VideoAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Collections
import java.util.UUID
import timber.log.Timber
import vn.kr.rington.common.extension.activateLockScreen
import vn.kr.rington.common.extension.bringToBackground
import vn.kr.rington.common.extension.call
import vn.kr.rington.common.extension.canWriteSettings
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.deactivateLockScreen
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.isPostNotificationAllow
import vn.kr.rington.common.extension.openAppNotificationSettings
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.rescanPaths
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.VoidCallback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityConvertingBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.helper.dialog.ActionAudioDialog
import vn.kr.rington.maker.helper.dialog.ActionVideoDialog
import vn.kr.rington.maker.helper.dialog.DoneActionRateDialog
import vn.kr.rington.maker.helper.dialog.InfoFileDialog
import vn.kr.rington.maker.helper.dialog.PreviewAudioDialog
import vn.kr.rington.maker.helper.dialog.RenameDialog
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.helper.dialog.showConfirm
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.ConvertedData
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.isCancel
import vn.kr.rington.maker.model.isError
import vn.kr.rington.maker.model.isFinished
import vn.kr.rington.maker.model.isMergeOrMix
import vn.kr.rington.maker.model.isRunning
import vn.kr.rington.maker.model.isSuccess
import vn.kr.rington.maker.model.isVideoType
import vn.kr.rington.maker.services.worker.ConvertWorker
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.isViewTypeExist
import vn.kr.rington.maker.ui.main.MainActivity
import vn.kr.rington.maker.ui.main.listener.AudioFileListener
import vn.kr.rington.maker.ui.main.ringtone_manager.audio.ContactActivity
import vn.kr.rington.maker.ui.play_audio.PlayAudioActivity
import vn.kr.rington.maker.ui.play_audio.PreviewVideoActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.text_to_audio.clearDataForMultipleVideoToMp3
import vn.kr.rington.maker.ui.text_to_audio.getListConvertedData

/**
 * Acts as the AudioFileListener for result rows. The button is driven by buttonEventType: START
 * enqueues the worker, RUNNING sends the app to the background, and HOME, which is set on
 * completion, goes back to the main screen after an ad.
 */
class VideoProcessingActivity : BaseActivity(), AudioFileListener {

    private lateinit var binding: ActivityConvertingBinding

    /**
     * Created only by setupPlayer and released in onDestroy; it stays null for video results or
     * when creation fails.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Filled from the prepared player in setupPlayer; it stays 0 when no player is created.
     */
    private var duration: Int = 0

    /**
     * Read once from the launch intent. Intents from createIntentFromNotification carry no extra,
     * so this is false for them.
     */
    private val isFromVocal: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_IS_FROM_VOCAL, false) ?: false
    }

    private val fileAdapter: MyAdapter by lazy { MyAdapter() }

    /**
     * On API 33 and above, the typed getSerializableExtra overload is used; older versions use the
     * untyped call with a safe cast. A missing or wrong-typed extra falls back to ToolType.ALL.
     * For example, an intent from createIntentFromNotification yields ALL.
     */
    private val toolType: ToolType by lazy {
        val data = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
            }

            else -> intent.getSerializableExtra(EXTRA_TOOL_TYPE) as? ToolType
        }
        return@lazy (data ?: ToolType.ALL)
    }

    /**
     * Starts at START so that the first successful loadFile triggers conversion. onConvertAction
     * moves it to RUNNING, and updateUICompleted moves it to HOME.
     */
    private var buttonEventType: ButtonEventType = ButtonEventType.START

    /**
     * Set only through initDataCompleted. AudioFile.EMPTY makes setupPlayer return early.
     */
    private var firstAudioFile: AudioFile = AudioFile.EMPTY

    enum class ButtonEventType {
        START, RUNNING, DONE, HOME
    }

    /**
     * Forwards an OK result and its data to this activity's caller, then finishes. Any other
     * result is ignored by the empty second callback.
     */
    private val openNextScreen: ActivityResultLauncher<Intent> =
        startActivityForResult2({
            //next click with result OK
            setResult(RESULT_OK, it)
            finish()
        }, {})

    /**
     * Caches the row that received the last progress report, so repeated reports for the same path
     * skip the list search. An index of -1 and a null row mean that no row has been matched yet.
     */
    private var currentPath: String = ""
    private var indexOfConvertingType: Int = -1
    private var convertingType: MyViewType.ConvertingType? = null

    //for android 13
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Allow
                runActionInBackground()
            } else {
                // Denied
                openAppNotificationSettings()
            }
        }

    /**
     * Runs on return from the system write-settings screen. If the permission is still missing, it
     * only shows a toast; the ringtone is not set here, so the user must start the action again.
     */
    private val startForResultSetRingtonePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (canWriteSettings.not()) ToastUtil.showToast(
                this, getString(R.string.txt_allow_ringtone_permission)
            )
        }

    /**
     * Order matters. The binding must be set as content before initView touches views, and
     * initView starts loadFile, which may enqueue the worker at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConvertingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called with no argument here and in onDestroy, and with 0 only in onConvertAction just
        // before a worker is enqueued.
        VideoAction.getInstance().setCancelFlag()
        initLib()
        initView()
    }

    private fun initLib() {
        loadVideoLib {}
    }

    private fun initView() {
        setupListener()
        setupRecycler()
        updateTextButton()
    }

    /**
     * HOME falls into the else branch. The START and HOME labels are fixed literals, while the
     * other two come from string resources.
     */
    private fun updateTextButton() {
        binding.btnResult.text = when (buttonEventType) {
            ButtonEventType.START -> "Convert"
            ButtonEventType.RUNNING -> getString(R.string.txt_run_in_background)
            ButtonEventType.DONE -> getString(R.string.txt_result)
            else -> "Open Home"
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(binding.btnBack.click {
            exitOnBackPressed()
        }, binding.btnResult.click {
            onButtonClick()
        })
    }

    /**
     * Dispatches on the current state. Because loadFile normally calls onConvertAction itself, a
     * tap usually arrives in RUNNING or HOME.
     */
    private fun onButtonClick() {
        when (buttonEventType) {
            ButtonEventType.START -> onConvertAction()
            ButtonEventType.RUNNING -> runInBackground2()
            ButtonEventType.DONE -> openResults(appPreference.getListConvertedData())
            else -> openMain()
        }
    }

    /**
     * Everything after the ad runs on the UI thread. It resets the selections and the multi-file
     * conversion data, asks the main screen to refresh, starts MainActivity, and then
     * finishAffinity closes this task's activity stack.
     */
    private fun openMain() {
        val idAd = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        showAd(idAd) {
            runOnUiThread {
                appPreference.needRefreshAudioSelect = true
                fileRepository.deleteAllAudioFileSelected().call()
                fileRepository.removeAllVideoToMp3().call()
                appPreference.clearDataForMultipleVideoToMp3()
                startActivity(MainActivity.createIntent(this, true))
                finishAffinity()
            }
        }
    }

    /**
     * Does the same clean-up as openMain, but without an ad and without setting
     * needRefreshAudioSelect. The affinity stack is finished first, and then MainActivity is
     * opened on the cutter tool with the file.
     */
    private fun openMainWithAudioCutter(audioFile: AudioFile) {
        fileRepository.deleteAllAudioFileSelected().call()
        fileRepository.removeAllVideoToMp3().call()
        appPreference.clearDataForMultipleVideoToMp3()
        finishAffinity()
        startActivity(MainActivity.createIntentWithData(this, ToolType.CUTTER, audioFile))
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = fileAdapter
        // A null animator keeps frequent notifyItemChanged progress calls from running change
        // animations on every report.
        binding.recyclerView.itemAnimator = null
        loadFile()
    }

    /**
     * The rows are built only after rescanPaths calls back. The Single emits the original entity
     * list at that point, so nothing downstream runs until the rescan reports done. Mapping and
     * subscribing happen on the main thread, and errors are only logged.
     */
    private fun loadFile() {
        compositeDisposable.add(fileRepository.getAllFileEntity()
            .flatMap { list ->
                return@flatMap Single.create<List<FileEntity>> { emitter ->
                    val listString = list.map { it.path }
                    rescanPaths(listString) {
                        emitter.onSuccess(list)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                return@map convert(it.toMutableList())
            }.subscribe({ list ->
                fileAdapter.clearItems()
                fileAdapter.addItems(list)
                // Conversion starts as soon as the rows are in the adapter, unless it is already
                // running. This ensures progress updates find the ConvertingType rows they match by path.
                if (buttonEventType == ButtonEventType.START) onConvertAction()
            }, { Timber.e(it) })
        )
    }

    /**
     * Wraps each entity in a ConvertingType row with EMPTY converted data, 0 progress and a no-op
     * click. For example, three files with a merge tool give one row, while three files with a
     * plain conversion give three rows.
     */
    private fun convert(files: MutableList<FileEntity>): MutableList<MyViewType> {
        val myViewTypeList = mutableListOf<MyViewType>()
        val daiList = files.map {
            return@map MyViewType.ConvertingType(
                toolType = toolType,
                fileEntity = it,
                convertedData = ConvertedData.EMPTY,
                progress = 0,
                onItemClick = Fun1Callback { }
            )
        }.toMutableList()
        // merge and mix produce a single output, so only the first entry is shown
        myViewTypeList.addAll(daiList.take(if (toolType.isMergeOrMix()) 1 else files.size))
        return myViewTypeList
    }

    /**
     * Builds the completed-screen rows from the loaded outputs. An empty list gives only an error
     * row with a home action and returns before the ad row is added. One output gives a header row
     * plus an action row. Several outputs give a toolbar row plus one VideoCompletedType row each;
     * the audio branch uses that same row type.
     */
    private fun convertResult(audioFiles: List<AudioFile>): MutableList<MyViewType> {
        val myViewTypeList = mutableListOf<MyViewType>()
        if (audioFiles.isEmpty()) {
            myViewTypeList.add(MyViewType.ErrorInCompletedType(openHome = VoidCallback {
                openMain()
            }))
            return myViewTypeList
        }

        when {
            // case 1: Video code
            toolType.isVideoType() -> {
                when (audioFiles.size) {
                    1 -> {
                        myViewTypeList.add(MyViewType.VideoInCompletedType(audioFile = audioFiles.first(),
                            openHome = VoidCallback {
                                openMain()
                            }))

                        // Action buttons in the single-video layout route to openMainWithToolType,
                        // and sharing passes this app's package name with the file path.
                        myViewTypeList.add(MyViewType.VideoActionInCompletedType(audioFile = audioFiles.first(),
                            onItemClick = Fun2Callback(this::openMainWithToolType),
                            onShareFile = Fun1Callback { audioFile ->
                                shareMultipleFile(
                                    packageName, audioFile.path
                                )
                            }))
                    }
                    else -> {
                        myViewTypeList.add(MyViewType.ToolBarType(onOpenHome = VoidCallback {
                            openMain()
                        }))
                        myViewTypeList.addAll(audioFiles.map {
                            return@map MyViewType.VideoCompletedType(isSelected = false,
                                audioFile = it,
                                onPlayAudio = Fun1Callback(::showPreviewAudioDialog))
                        })
                    }
                }
            }

            // case 2: Audio code
            else -> {
                when (audioFiles.size) {
                    1 -> {
                        myViewTypeList.add(MyViewType.AudioInCompletedType(audioFile = audioFiles.first(),
                            onPlayAudio = Fun1Callback(::showPreviewAudioDialog), onOpenHome = VoidCallback {
                                openMain()
                            }))

                        // The ringtone, notification, alarm, contact and info actions go through
                        // openScreen, while tool actions go through openMainWithToolType.
                        myViewTypeList.add(MyViewType.AudioActionInCompletedType(audioFile = audioFiles.first(),
                            onSetRingtoneClick = Fun2Callback(this::openScreen),
                            onActionClick = Fun2Callback(this::openMainWithToolType),
                            onShareFile = Fun1Callback { audioFile ->
                                shareMultipleFile(
                                    packageName, audioFile.path
                                )
                            }))
                    }
                    else -> {
                        myViewTypeList.add(MyViewType.ToolBarType(onOpenHome = VoidCallback {
                            openMain()
                        }))
                        myViewTypeList.addAll(audioFiles.map {
                            return@map MyViewType.VideoCompletedType(isSelected = false,
                                audioFile = it,
                                onPlayAudio = Fun1Callback(::showPreviewAudioDialog))
                        })
                    }
                }
            }
        }
        // Always add ad for all cases
        myViewTypeList.add(MyViewType.AdInCompletedType())
        return myViewTypeList
    }

    /**
     * Takes the first VideoCompletedType row. These rows are built only when there are several
     * outputs, so a single-output list returns null.
     */
    private fun getAudioForVocalRemover(adapter: MyAdapter): AudioFile? {
        return adapter.items.filterIsInstance<MyViewType.VideoCompletedType>().firstOrNull()?.audioFile
    }

    /**
     * Must run on the main thread, because runConvertWorker observes LiveData with this activity
     * as the lifecycle owner. The tool type is passed only as its enum name, under the key
     * "EXTRA_TOOL_TYPE_NAME".
     */
    private fun onConvertAction() {
        VideoAction.getInstance().setCancelFlag(0)
        buttonEventType = ButtonEventType.RUNNING
        updateTextButton()
        val data = Data.Builder().putString(EXTRA_TOOL_TYPE + "_NAME", toolType.name).build()
        runConvertWorker(data)
    }

    /**
     * The request id is saved in appPreference before enqueueing so that stopWorker can cancel it
     * later. Observation is tied to this activity's lifecycle, so updates stop once it is
     * destroyed, while the work itself keeps running under WorkManager.
     */
    private fun runConvertWorker(data: Data) {
        val workManager = WorkManager.getInstance(applicationContext)
        val workRequest =
            OneTimeWorkRequest.Builder(ConvertWorker::class.java).setInputData(data).build()
        val uuidString = workRequest.id.toString()
        appPreference.uuidConvertWorker = uuidString
        workManager.enqueue(workRequest)

        val result: LiveData<WorkInfo> =
            workManager.getWorkInfoByIdLiveData(UUID.fromString(uuidString)) as LiveData<WorkInfo>
        result.observe(this) {
            // Running updates carry four progress fields: percent, the input path being processed,
            // a per-file error flag and a status text. Missing strings default so that they never
            // match a row path.
            if (it.isRunning()) {
                val progress = it.progress.getInt("WORKER_PROGRESS", 0)
                val inputPath = it.progress.getString("WORKER_FILE_INPUT_PATH") ?: ""
                val isError = it.progress.getBoolean("WORKER_FILE_ERROR", false)
                val strContent = it.progress.getString("WORKER_CONTENT") ?: ""
                updateProgress(progress, inputPath, isError, strContent)
            }

            if (it.isSuccess()) {
                updateUISuccess()
            }

            // A failed run discards the output stored in appPreference and marks every converting
            // row as failed.
            if (it.isError()) {
                updateUIError()
            }

            // These checks are independent ifs, so one WorkInfo can cause both the success or
            // error handling and the completion handling when the extensions report true together.
            if (it.isFinished()) {
                binding.toolBar.gone()
                updateUICompleted()
            }

            if (it.isCancel()) {

            }
        }
    }

    /**
     * Ensures that the merge or mix row is re-pointed only once, on the first report with a
     * non-blank path.
     */
    private var updatedDataForMixOrMerger: Boolean = false
    /**
     * A per-file error marks only the matching row and leaves the title text unchanged. Otherwise,
     * for merge and mix, the single row first takes the reported path so that the following
     * updateProgress can find it by path.
     */
    private fun updateProgress(progress: Int, inputPath: String, isError: Boolean, msg: String) {
        runOnUiThread {
            when {
                isError -> updateUIError(fileAdapter, inputPath)
                else -> {
                    if (toolType.isMergeOrMix() && !updatedDataForMixOrMerger && inputPath.isNotBlank()) {
                        updatedDataForMixOrMerger = true
                        updateProgressForMergerOrMixer(fileAdapter, inputPath)
                    }

                    updateProgress(fileAdapter, inputPath, progress)
                    binding.title.text = msg
                }
            }
        }
    }

    /**
     * File.delete does not throw for a missing file, so calling this twice is harmless. Clearing
     * the stored path and removing the VideoAction listener come before the rows are redrawn as
     * errors.
     */
    private fun updateUIError() {
        runOnUiThread {
            File(appPreference.outputPathConvertWorker).delete()
            appPreference.outputPathConvertWorker = ""
            VideoAction.getInstance().removeConvertListener()
            updateUIError(fileAdapter)
        }
    }

    private fun updateUISuccess() {
        runOnUiThread {
            //show rate
            showRateDialog()
        }
    }

    /**
     * Clears the saved worker id, so a later stopWorker only finishes the activity. The result
     * button is hidden, and the rows are replaced by the loaded outputs through openResults.
     */
    private fun updateUICompleted() {
        appPreference.uuidConvertWorker = ""
        buttonEventType = ButtonEventType.HOME
        binding.title.text = getString(R.string.txt_completed)
        binding.btnResult.gone()
        updateTextButton()
        appPreference.needReloadHome = true
        openResults(appPreference.getListConvertedData())
    }

    /**
     * On Android 13 without notification permission, an explanation alert comes first. Its OK path
     * may launch the permission request, and the launcher result, not the callback given here,
     * decides what happens next.
     */
    private fun runInBackground2() {
        if (isAndroid13()) {
            if (isPostNotificationAllow(this)) {
                runActionInBackground()
            } else {
                val content = getString(R.string.txt_content_permission_background)
                showAlert(
                    "Notification",
                    content,
                    okListener = {
                        checkNotificationForAndroid13 { runActionInBackground() }
                    }
                )
            }
        } else {
            runActionInBackground()
        }

    }

    private fun openResults(listPath: List<ConvertedData>) {
        // Null and blank final paths are dropped. If nothing is left, convertResult produces only
        // the error row.
        val listPathInput = listPath.mapNotNull { it.finalPath }.filter { it.isNotBlank() }
        loadMediaStoreAudio(listPathInput)
    }

    /**
     * Chooses the video or audio lookup from the tool type, then replaces every row with the
     * result layout on the main thread. The vocal remover prompt is checked only after the new
     * rows are in place.
     */
    private fun loadMediaStoreAudio(listPath: List<String>) {
        compositeDisposable.add(
            if (toolType.isVideoType()) {
                audioRepository.getListVideoFromPath(listPath)
            } else {
                audioRepository.getListAudioFromPath(listPath)
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
                fileAdapter.clearItems()
                fileAdapter.addItems(convertResult(list))
                showVocalRemoverIfNeed()
            }, { Timber.e(it) })
        )
    }

    private fun addItemConvertResult(adapter: MyAdapter, list: MutableList<MyViewType>) {
        adapter.items.addAll(list)

        //Rearrange Item.
        val indexOfVideInError =
            adapter.items.indexOfFirst { it2 -> it2 is MyViewType.VideoInCompletedType }
        if (indexOfVideInError.isViewTypeExist) {
            Collections.swap(adapter.items, 0, indexOfVideInError)
        }

        val indexOfAudioInError =
            adapter.items.indexOfFirst { it2 -> it2 is MyViewType.AudioInCompletedType }
        if (indexOfAudioInError.isViewTypeExist) {
            Collections.swap(adapter.items, 0, indexOfAudioInError)
        }

        val indexOfVideoItem =
            adapter.items.indexOfLast { it2 -> it2 is MyViewType.VideoCompletedType }
        if (indexOfVideoItem.isViewTypeExist) {
            Collections.swap(adapter.items, 0, indexOfVideoItem)
            //update toolbar
            val indexOfToolbar =
                adapter.items.indexOfLast { it2 -> it2 is MyViewType.ToolBarType }
            if (indexOfToolbar.isViewTypeExist) {
                Collections.swap(adapter.items, 0, indexOfToolbar)
            }
        }

        adapter.notifyDataSetChanged()
    }

    private fun clearItemInCompleted(adapter: MyAdapter) {
        adapter.items.removeAll {
            it is MyViewType.VideoInCompletedType || it is MyViewType.AudioInCompletedType ||
                it is MyViewType.VideoActionInCompletedType || it is MyViewType.AudioActionInCompletedType ||
                it is MyViewType.ErrorInCompletedType || it is MyViewType.AdInCompletedType
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Prompts only when the screen was opened from the vocal flow and the first multi-output row
     * is a non-empty file with the extension "mp3". A name ending in ".MP3" does not match,
     * because the comparison is case-sensitive.
     */
    private fun showVocalRemoverIfNeed() {
        val audio = getAudioForVocalRemover(fileAdapter)
        if (isFromVocal && audio != null && !audio.isEmpty && audio.file.extension == "mp3") {
            showConfirm(
                getString(R.string.txt_attention),
                "Do you want use Vocal Remover",
                okListener = {
                    startActivity(AudioProcessingActivity.createIntentVocalRemover(this, audio))
                })
        }
    }

    //region Dialog Completed
    private fun bindViewCompleted() {

    }

    private fun setListenerCompleted() {

    }

    private fun initDataCompleted(audioFile: AudioFile) {

        this.firstAudioFile = audioFile

        bindViewCompleted()
        setupPlayer()
        setListenerCompleted()
    }

    /**
     * Video results get no player. MediaPlayer.create returns null on failure, which the safe
     * calls below tolerate; only IllegalStateException is caught and turned into a toast.
     */
    private fun setupPlayer() {
        if (firstAudioFile.isEmpty) return
        if (firstAudioFile.isVideo()) return

        try {
            mediaPlayer =
                MediaPlayer.create(this, Uri.fromFile(File(firstAudioFile.path)))

            mediaPlayer?.setOnCompletionListener {
                updateUIPlay(false)
            }

            mediaPlayer?.let {
                // MediaPlayer.create returns a player that is already prepared, so the duration
                // is known at once.
                duration = it.duration
            }

            mediaPlayer?.isLooping = false
        } catch (e: IllegalStateException) {
            Timber.e(e)
            ToastUtil.showToast(this, "Cannot play file")
        }
    }

    /**
     * Toggles between pause and start and mirrors the state through updateUIPlay; it does nothing
     * while no player exists.
     */
    private fun onPlayState() {
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
                updateUIPlay(false)
            } else {
                start()
                updateUIPlay(true)
            }
        }
    }

    private fun updateUIPlay(isPlaying: Boolean) {

    }

    private fun onDeleteFile(audioFile: AudioFile) {

    }

    /**
     * Confirming cancels the worker, if one is recorded, and closes the screen. Dismissing leaves
     * the conversion running.
     */
    private fun showAlertBeforeBackScreen() {

        showConfirm(
            getString(R.string.txt_alert),
            getString(R.string.txt_stop_convert_message),
            okListener = {
                stopWorker()
            })
    }

    /**
     * Example: a report for path A at 10% finds A at index 2 and caches index 2 and its row. A
     * later report for A at 20% updates the cached row without searching. A path with no matching
     * row changes nothing, not even the cache.
     */
    private fun updateProgress(adapter: MyAdapter, path: String, progress: Int) {
        if (currentPath != path) {
            val pos = adapter.items.indexOfFirst {
                it is MyViewType.ConvertingType && it.fileEntity.path == path
            }
            if (pos != -1) {
                currentPath = path
                indexOfConvertingType = pos
                convertingType = adapter.items[pos] as MyViewType.ConvertingType
                convertingType?.progress = progress
                adapter.notifyItemChanged(pos)
            }
        } else {
            convertingType?.progress = progress
            adapter.notifyItemChanged(indexOfConvertingType)
        }
    }

    /**
     * Overwrites the converted data of every converting row, including rows that had already
     * finished, with ERROR.
     */
    private fun updateUIError(adapter: MyAdapter) {
        adapter.items.filterIsInstance<MyViewType.ConvertingType>().forEach {
            it.convertedData = ConvertedData.ERROR
        }
        adapter.notifyDataSetChanged()
    }

    private fun updateSuccess(adapter: MyAdapter, convertedData: ConvertedData) {
        val pos = adapter.items.indexOfFirst {
            it is MyViewType.ConvertingType && it.fileEntity.path == convertedData.inputPath
        }
        if (pos != -1) {
            val type = (adapter.items[pos] as MyViewType.ConvertingType)
            type.convertedData = convertedData
            type.progress = 100
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Sets progress to 100 so that the failed row shows as ended, not as stalled.
     */
    private fun updateUIError(adapter: MyAdapter, inputPath: String) {
        val pos = adapter.items.indexOfFirst {
            it is MyViewType.ConvertingType && it.fileEntity.path == inputPath
        }
        if (pos != -1) {
            val type = (adapter.items[pos] as MyViewType.ConvertingType)
            type.convertedData = ConvertedData.ERROR
            type.progress = 100
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Finishes in both branches. Cancelling uses the id saved by runConvertWorker, and a blank id
     * means that no worker is tracked.
     */
    private fun stopWorker() {
        if (appPreference.uuidConvertWorker.isNotBlank()) {
            val workManager = WorkManager.getInstance(this)
            workManager.cancelWorkById(UUID.fromString(appPreference.uuidConvertWorker))
            finish()
        } else {
            finish()
        }
    }

    /**
     * When permission is already granted, or the version is below 13, the callback runs at once
     * with true. Otherwise only the launcher request happens, and its result handler runs
     * runActionInBackground or opens the notification settings.
     */
    private fun checkNotificationForAndroid13(callback: (Boolean) -> Unit) {
        if (isAndroid13()) {
            if (isPostNotificationAllow(this)) {
                callback(true)
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            callback.invoke(true)
        }
    }

    /**
     * Pairs with onResumeRunActionInBackground, which onDestroy calls to undo the lock-screen
     * activation.
     */
    fun runActionInBackground() {
        activateLockScreen()
        bringToBackground()
    }

    private fun onResumeRunActionInBackground() {
        deactivateLockScreen()
    }

    private fun exitOnBackPressed() {
        showAlertBeforeBackScreen()
    }

    /**
     * A blank path means that the output was never produced, so a toast is shown instead of any
     * dialog.
     */
    override fun clickToAudioFile(audioFile: AudioFile) {
        if (audioFile.path.isBlank()) {
            ToastUtil.showToast(this, getString(R.string.txt_final_output_error_message))
            return
        }

        checkTypeBeforeOpenDialog(audioFile = audioFile)
    }

    private fun checkTypeBeforeOpenDialog(
        audioFile: AudioFile
    ) {
        if (audioFile.isVideo()) {
            openDialogActionVideoFile(audioFile)
        } else {
            openDialogActionAudioFile(audioFile)
        }
    }

    /**
     * Resolves a fresh AudioFile from the repository before building the dialog. If the lookup
     * fails, it is only logged and no dialog appears; showOnce with a fixed tag keeps duplicates
     * from stacking.
     */
    private fun openDialogActionAudioFile(audioFile: AudioFile) {
        getAudioFileFromPath(audioFile) { newAudioFile ->
            val tag = "ActionAudioDialog"
            supportFragmentManager.showOnce(tag) {
                AudioDialogProvider(newAudioFile, this@VideoProcessingActivity)()
            }
        }
    }

    private fun openDialogActionVideoFile(audioFile: AudioFile) {
        getVideoFileFromPath(audioFile) { newAudioFile ->
            val tag = "ActionVideoDialog"
            supportFragmentManager.showOnce(tag) {
                VideoDialogProvider(newAudioFile, this@VideoProcessingActivity)()
            }
        }
    }

    /**
     * Videos open the preview screen, and audio opens the player screen by path. Blank paths are
     * rejected in the same way as in clickToAudioFile.
     */
    override fun clickToPlayAudio(audioFile: AudioFile) {
        if (audioFile.path.isBlank()) {
            ToastUtil.showToast(this, getString(R.string.txt_final_output_error_message))
            return
        }

        if (audioFile.isVideo()) {
            startActivity(PreviewVideoActivity.createIntent(this, audioFile, false))
        } else {
            startActivity(PlayAudioActivity.createIntent(this, audioFile.path))
        }
    }

    /**
     * Merge and mix show only one converting row, so the first such row is given the reported
     * path. Its index is assumed to be 0 when the change is notified.
     */
    private fun updateProgressForMergerOrMixer(adapter: MyAdapter, outputPath: String) {
        val inCompleteType =
            adapter.items.find { it is MyViewType.ConvertingType } as? MyViewType.ConvertingType
                ?: return
        inCompleteType.fileEntity = inCompleteType.fileEntity.copy(path = outputPath)
        adapter.notifyItemChanged(0)
    }

    /**
     * With rename true, the matching row's file is updated in place with the new absolute path and
     * name. Otherwise every row with the old path is removed. Only VideoCompletedType rows are
     * touched, so single-output layouts are unaffected.
     */
    fun updateList(rename: Boolean, newPath: String, path: String) {
        if (rename) {
            val pos = fileAdapter.items.indexOfFirst { it ->
                it is MyViewType.VideoCompletedType && it.audioFile.path == path
            }
            if (pos != -1) {
                val type = fileAdapter.items[pos] as MyViewType.VideoCompletedType
                val file = File(newPath)
                type.audioFile.path = file.absolutePath //update new path
                type.audioFile.name = file.name //update new name
                fileAdapter.notifyItemChanged(pos)
            }
        } else {
            fileAdapter.items.removeAll { it is MyViewType.VideoCompletedType && it.audioFile.path == path }
            fileAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Rejects blank paths first. Each set-as action asks for confirmation, and only then checks
     * the write-settings permission. A missing confirm string falls back to an empty message.
     */
    fun openScreen(eventClickAudio: EventClickAudio, newAudioFile: AudioFile) {
        if (newAudioFile.path.isBlank()) {
            ToastUtil.showToast(this, getString(R.string.txt_file_error))
            return
        }
        when (eventClickAudio) {
            EventClickAudio.INFO -> openFileInfoDialog(newAudioFile)
            EventClickAudio.SHARE -> shareMultipleFile(
                "vamedia.audio.cutter.merger.ringtone.maker", newAudioFile.path
            )
            EventClickAudio.SET_TO_CONTACT -> openContactScreen(newAudioFile)
            EventClickAudio.SET_TO_RINGTONE -> showConfirmSetRingtone(resources?.getString(R.string.txt_confirm_set_ringtone_to_ringtone)
                ?: "") {
                checkPermissionBeforeSetRingtone(
                    newAudioFile, AudioType.RINGTONE
                )
            }

            EventClickAudio.SET_TO_NOTIFICATION -> showConfirmSetRingtone(resources?.getString(R.string.txt_confirm_set_ringtone_to_notification)
                ?: "") {
                checkPermissionBeforeSetRingtone(
                    newAudioFile, AudioType.NOTIFICATION
                )
            }

            EventClickAudio.SET_TO_ALARM -> showConfirmSetRingtone(resources?.getString(R.string.txt_confirm_set_ringtone_to_alarm)
                ?: "") {
                checkPermissionBeforeSetRingtone(
                    newAudioFile, AudioType.ALARM
                )
            }

            EventClickAudio.AUDIO_CUTTER -> {
                openMainWithAudioCutter(newAudioFile)
            }

            else -> Unit
        }
    }
    //endregion

    private fun openRenameDialog(audioFile: AudioFile) {
        val tag = RenameDialog.TAG
        supportFragmentManager.showOnce(tag) {
            RenameDialogProvider(audioFile)()
        }
    }

    private fun openFileInfoDialog(audioFile: AudioFile) {
        val tag = "InfoFileDialog"
        supportFragmentManager.showOnce(tag) {
            InfoFileDialog.newInstance(audioFile)
        }
    }

    private fun openContactScreen(audioFile: AudioFile) {
        startActivity(ContactActivity.createIntent(this, audioFile))
    }

    override fun clickToContactFile(contactFile: ContactFile) {

    }

    override fun loadAudioWithType(audioType: AudioType) {

    }

    override fun clickToSelectContact(contactFile: ContactFile) {

    }

    override fun clickToInternalStorage() {

    }

    /**
     * Errors are logged and the callback is skipped, so the caller's follow-up never runs on
     * failure.
     */
    private fun getVideoFileFromPath(audioFile: AudioFile, callback: (AudioFile) -> Unit) {
        compositeDisposable.add(fileRepository.getVideoFileFromPath(audioFile.path)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { Timber.e(it) }))
    }

    private fun getAudioFileFromPath(audioFile: AudioFile, callback: (AudioFile) -> Unit) {
        compositeDisposable.add(fileRepository.getAudioFileFromSelectAudio(audioFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { Timber.e(it) }))
    }

    /**
     * Setting system sounds needs write-settings access. Without it, the user is sent to the
     * system screen, and the action is not resumed afterwards.
     */
    private fun checkPermissionBeforeSetRingtone(
        audioFile: AudioFile, audioType: AudioType
    ) {
        if (canWriteSettings) {
            setRingToneInDevice(audioFile, audioType)
        } else {
            startManageWriteSettingsPermission()
        }
    }

    private fun startManageWriteSettingsPermission() {
        // The package URI opens the write-settings page for this app only.
        val intent = Intent(
            Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")
        )
        startForResultSetRingtonePermission.launch(intent)
    }

    /**
     * The short delay and the appPreference check decide whether the rate dialog appears after a
     * successful run; showOnce also prevents a second copy.
     */
    private fun showRateDialog() {
        postDelay(100L) {
            if (appPreference.canShowDialogRate()) {
                openRateApp()
            }
        }
    }

    private fun openRateApp() {
        val tag = "DoneActionRateDialog"
        supportFragmentManager.showOnce(tag) {
            val dialog = DoneActionRateDialog.newInstance()
            dialog.showRateInAppReview = { showInAppReview() }
            dialog
        }
    }

    /**
     * Uses the Play in-app review API: request a review flow, then launch it. The optional action
     * runs when the launched flow completes, whether or not it succeeded. A failed request is
     * recorded to Crashlytics and still thanks the user, without running the action.
     */
    fun showInAppReview(action: (() -> Unit)? = null) {
        val reviewManager: ReviewManager = ReviewManagerFactory.create(this)
        val requestReviewTask =
            reviewManager.requestReviewFlow()
        requestReviewTask.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val result = request.result
                val flow = reviewManager.launchReviewFlow(this, result)
                flow.addOnCompleteListener { action?.invoke() }

                flow.addOnSuccessListener {
                    ToastUtil.showToast(this, "Thank you")
                }
                flow.addOnFailureListener {
                    FirebaseCrashlytics.getInstance().recordException(Throwable(it))
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(Throwable(request.exception))
                ToastUtil.showToast(this, "Thank you")
            }
        }
    }

    /**
     * Like openMain, but it opens the chosen tool with the file and uses finish, so earlier
     * activities in the task stay.
     */
    fun openMainWithToolType(type: ToolType, audioFile: AudioFile) {
        val idAd = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        showAd(idAd) {
            runOnUiThread {
                appPreference.needRefreshAudioSelect = true
                fileRepository.deleteAllAudioFileSelected().call()
                fileRepository.removeAllVideoToMp3().call()
                appPreference.clearDataForMultipleVideoToMp3()
                startActivity(MainActivity.createIntentWithData(this, type, audioFile))
                finish()
            }
        }
    }

    /**
     * Videos go to a full preview screen, and audio gets an in-place dialog that is shown once per
     * tag.
     */
    private fun showPreviewAudioDialog(audioFile: AudioFile) {
        if (audioFile.isVideo()) {
            startActivity(PreviewVideoActivity.createIntent(this, audioFile, false))
        } else {
            val tag = "PreviewAudioDialog"
            supportFragmentManager.showOnce(tag) {
                PreviewAudioDialogFactory(audioFile, this@VideoProcessingActivity)()
            }
        }
    }

    /**
     * Restores shared state for the next run. This covers the ad cache, the VideoAction flag,
     * cleared preferences including the worker id, and the lock-screen state. The player is
     * stopped if it is playing and then released before the superclass is destroyed.
     */
    override fun onDestroy() {
        CacheAd.getInstance().destroyAdIfSuccess()
        CacheAd.getInstance().preloadAction(this)
        VideoAction.getInstance().setCancelFlag()
        appPreference.clearAll()
        appPreference.uuidConvertWorker = ""
        onResumeRunActionInBackground()
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * The system back action goes through the same confirm-and-cancel path as the toolbar back
     * button.
     */
    override fun onBackPressed() {
        exitOnBackPressed()
    }

    companion object {

        private const val EXTRA_TOOL_TYPE: String = "EXTRA_TOOL_TYPE"
        private const val EXTRA_IS_FROM_VOCAL: String = "EXTRA_IS_FROM_VOCAL"
        private const val CONVERT_WORKER: String = "CONVERT_WORKER"

        /**
         * Builds an intent with no extras, so the screen falls back to ToolType.ALL and a
         * non-vocal flow.
         */
        fun createIntentFromNotification(
            context: Context
        ): Intent {
            return Intent(context, VideoProcessingActivity::class.java)
        }

        /**
         * The tool type travels as a Serializable extra, which toolType reads back with the
         * matching key.
         */
        fun createIntent(
            context: Context, type: ToolType, isFromVocal: Boolean = false
        ): Intent {
            return Intent(
                context, VideoProcessingActivity::
                class.java
            ).apply {
                putExtra(EXTRA_TOOL_TYPE, type)
                putExtra(EXTRA_IS_FROM_VOCAL, isFromVocal)
            }
        }
    }
}
