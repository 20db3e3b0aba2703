/*
 * Lets the user pick audio files for the editing tool named by the intent's ToolType, listing them
 * by folder from fileRepository, previewing them inline with one shared MediaPlayer, and either
 * opening a single-file tool or building a multi-file selection. That selection is kept in the
 * repository rather than in memory. Every select or unselect goes through insertOrDeleteAudioFile
 * and then a count refresh, the Next button reads the selection back to launch the merger or
 * mixer, and onDestroy clears it. Preview works in steps: clickToPlayAudio prepares the player
 * asynchronously, the prepared listener starts it, and a Timer pushes progress into the adapter
 * row. Files can also arrive from the search screen or the system document picker; picked files
 * are copied, their duration is read, and they are then routed by tool type.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber
import vn.kr.rington.common.dialog.CommonDialog
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivitySelectAudioBinding
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.helper.dialog.FolderAudioDialog
import vn.kr.rington.maker.helper.download.FileHelper
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.FolderAudio
import vn.kr.rington.maker.model.SelectViewHolderType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.isVocalRemover
import vn.kr.rington.maker.model.isVoiceChanger
import vn.kr.rington.maker.model.maxFileSelect
import vn.kr.rington.maker.model.toFolderVideo
import vn.kr.rington.maker.model.toSelectViewHolderType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.updateStatePlayAudioInSelectScreen
import vn.kr.rington.maker.ui.play_audio.PlayAudioActivity
import vn.kr.rington.maker.ui.sound_editor.SelectedAudioBottomDialog
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.sound_editor.merger.AudioMergerActivity
import vn.kr.rington.maker.ui.sound_editor.mixer.AudioMixerActivity
import vn.kr.rington.maker.ui.sound_editor.onSelectAudio
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.sound_editor.unselectItem
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity

class SelectAudioActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectAudioBinding
    /**
     * Single player reused for every row; it is created in initMediaPlayer and released in
     * onDestroy.
     */
    private var player: MediaPlayer? = null
    /**
     * Replaced on each start or resume and cancelled on pause, completion and destroy, so at most
     * one progress task runs from this field.
     */
    private var progressTimer: Timer? = null
    private val myAdapter: MyAdapter by lazy {
        MyAdapter()
    }
    private var audioFilterType = AudioType.AUDIO
    /**
     * Read and then set back to true by the prepared listener; while it is true, every completed
     * preparation starts playback.
     */
    private var playOnPreparation = true
    /**
     * Read once at construction and set to true only after the reward flow in
     * showAlertMaximumMixer; the mixer limit depends on it.
     */
    private var isUnlocked = appPreference.isPro()
    /**
     * Folder list for the filter dialog, rebuilt only when the "all" folder is loaded, so it
     * always reflects the full listing.
     */
    private val listFolderAudio = arrayListOf<FolderAudio>()
    private var folderAudio: FolderAudio = FolderAudio.ALL
    /**
     * On API 33+ the typed getSerializableExtra is used; older versions use the untyped call. A
     * missing extra or a value of the wrong type falls back to ToolType.ALL.
     */
    private val toolType: ToolType by lazy {
        (if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE)
        } as? ToolType) ?: ToolType.ALL
    }
    /**
     * Only true when the caller adds EXTRA_REPLACE itself, because createIntent never sets it.
     * When true, choosing a file returns it to the caller instead of opening the cutter.
     */
    private val isReplaceAudio: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_REPLACE, false).orDefault()
    }
    /**
     * Launcher created as a property at construction. When search returns, it reloads the current
     * folder and refreshes the selected count.
     */
    private val openSearch =
        startActivityForResult2({
            loadAudio(folderAudio)
            updateStateButton()
        }, {})
    /**
     * Adapter index of the row that owns the player; -1 means no row owns it.
     */
    private var positionPlaying: Int = -1


    /**
     * initMediaPlayer runs last, but the player is only used after a row tap, so the list can load
     * before it exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        loadAudio(folderAudio)
        initMediaPlayer()
    }


    // ---------------- MediaPlayer ----------------

    private fun initMediaPlayer() {
        player = MediaPlayer().apply {
            // A partial wake lock keeps the CPU running while preview audio plays with the screen
            // off.
            setWakeMode(this@SelectAudioActivity, PowerManager.PARTIAL_WAKE_LOCK)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // When a track ends, the timer stops and the owning row is shown as stopped, so the
            // progress bar stays where it was.
            setOnCompletionListener {
                progressTimer?.cancel()
                myAdapter.updateStatePlayAudioInSelectScreen(positionPlaying, false)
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

    private val isPlaying: Boolean
        get() = player?.isPlaying == true

    private fun togglePlayPause() {
        if (isPlaying) pausePlayback() else resumePlayback()
    }

    private fun resumePlayback() {
        player?.start()
        setupProgressTimer()
    }

    private fun pausePlayback() {
        player?.pause()
        progressTimer?.cancel()
    }

    /**
     * The first tick comes after 200 ms and then every 100 ms. Cancelling the old timer first
     * stops two tasks from updating rows at the same time.
     */
    private fun setupProgressTimer() {
        progressTimer?.cancel()
        progressTimer = Timer().also {
            it.scheduleAtFixedRate(getProgressUpdateTask(), 200, 100)
        }
    }

    private fun getProgressUpdateTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the adapter update is posted to the
                // main looper.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // The duration check prevents division by zero before the player is prepared.
                    // Example: position 30000 ms of 120000 ms gives progress 0.25.
                    if (player?.duration.orDefault() > 0 && player?.isPlaying == true) {
                        val progress = player!!.currentPosition.toFloat() / player!!.duration
                        myAdapter.updateProgressPlaying(positionPlaying, progress)
                    }
                }
            }
        }
    }

    /**
     * Moves the playing flag onto the given row when a different row holds it, and redraws the old
     * row so its indicator clears. Then it stores the progress and redraws the target row.
     */
    private fun MyAdapter.updateProgressPlaying(position: Int, progress: Float) {
        val indexPlaying = items.indexOfFirst { (it as? MyViewType.SelectAudioType)?.isPlayAudio == true }
        if (indexPlaying != position) {
            (items.getOrNull(indexPlaying) as? MyViewType.SelectAudioType)?.isPlayAudio = false
            (items.getOrNull(position) as? MyViewType.SelectAudioType)?.isPlayAudio = true
            notifyItemChanged(indexPlaying)
        }
        (items.getOrNull(position) as? MyViewType.SelectAudioType)?.progress = progress
        notifyItemChanged(position)
    }

    // ---------------- UI ----------------

    private fun initView() {
        updateTitleToolbar(FolderAudio.ALL)
        // The bottom bar and selected-count button only appear for tools whose rows are
        // multi-select.
        binding.lnlBottom.visibility = if (toolType.toSelectViewHolderType() == SelectViewHolderType.MULTIPLE) View.VISIBLE else View.GONE
        binding.btnSelected.visibility =
            if (toolType.toSelectViewHolderType() == SelectViewHolderType.MULTIPLE) View.VISIBLE else View.GONE
        setupRecycler()
    }

    private fun updateTitleToolbar(it: FolderAudio) {
        binding.toolbar.title.text = it.parentName
    }


    private fun setupRecycler() {
        val manager = LinearLayoutManager(this)
        binding.rcvAudios.apply {
            layoutManager = manager
            adapter = myAdapter
            // With animations off, the frequent progress redraws do not flicker or cross-fade.
            itemAnimator = null
        }
    }

    /**
     * Wraps each AudioFile in a row whose callbacks close over this activity. If the list is
     * empty, a single empty-state row is returned, so the result always has at least one item.
     */
    private fun List<AudioFile>.convert(): List<MyViewType> {
        val newData = arrayListOf<MyViewType>()
        forEachIndexed { _, f ->
            newData.add(
                MyViewType.SelectAudioType(
                    progress = 0f,
                    isPlayAudio = false,
                    selectType = toolType.toSelectViewHolderType(),
                    audioFile = f,
                    isSelected = f.isSelected,
                    onSelectAudio = Fun2Callback { isSelect, audioFile ->
                        if (toolType == ToolType.MIXER) {
                            handleOnSelectAudioForMixer(isSelect, audioFile)
                        } else {
                            handleOnSelectAudio(isSelect, audioFile)
                        }
                    },
                    onPreview = Fun1Callback {
                        startActivity(
                            PlayAudioActivity.createIntent(
                                this@SelectAudioActivity, it.getCorrectPath(this@SelectAudioActivity)
                            )
                        )
                    },
                    onSoundCutter = Fun1Callback {
                        rescanPath(it.path)
                        if (toolType.isVoiceChanger()) {
                            startActivity(
                                VoiceChangeFmodActivity.createIntent(
                                    this@SelectAudioActivity, it.getCorrectPath(this@SelectAudioActivity)
                                )
                            )
                        } else if (toolType.isVocalRemover()) {
                            startActivity(
                                AudioProcessingActivity.createIntentVocalRemover(this@SelectAudioActivity, it)
                            )
                        } else
                            if (!isReplaceAudio) {
                                startActivity(
                                    AudioCutterActivity.createIntent(
                                        context = this@SelectAudioActivity, path = f.path, duration = f.duration
                                    )
                                )
                            } else {
                                onResultDataReplace(it)
                            }
                    },
                    onDeleteSelect = Fun2Callback { _, _ ->

                    },

                    onPlayAudio = Fun3Callback { position, audioFile, isPlayAudio ->
                        clickToPlayAudio(position, audioFile, isPlayAudio)
                    }
                )
            )
        }
        if (newData.isEmpty()) {
            newData.add(MyViewType.EmptyAudioType())
        }
        return newData
    }

    /**
     * A true select flag goes straight to the toggle with no limit check; a false flag first
     * checks the stored count. Example with maxFileSelect 3 while locked: count 3 shows the
     * maximum toast, count 2 reaches the reward alert because max is 2, and count 1 is selected.
     */
    private fun handleOnSelectAudioForMixer(select: Boolean, f: AudioFile) {
        if (select) {
            myAdapter.onSelectAudio(f)
            insertToDatabase(f)
        } else {
            compositeDisposable.add(fileRepository.getCountAudioSelected()
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ itAudioSelectCount ->
                    if (itAudioSelectCount >= toolType.maxFileSelect()) {
                        ToastUtil.showToast(this, getString(R.string.txt_maximum_file, toolType.maxFileSelect()))
                        return@subscribe
                    }
                    val max = if (isUnlocked) toolType.maxFileSelect() else toolType.maxFileSelect() - 1
                    if (itAudioSelectCount < max) {
                        myAdapter.onSelectAudio(f)
                        insertToDatabase(f)
                    } else {
                        showAlertMaximumMixer(max, f)
                    }

                }, { throwable ->
                    Timber.e(throwable)
                })
            )
        }
    }

    /**
     * showOnce is keyed by a tag, so repeated taps do not stack alerts. Confirming runs the reward
     * flow; when it succeeds, it unlocks the full limit for this activity and selects the file
     * that was refused.
     */
    private fun showAlertMaximumMixer(
        max: Int,
        f: AudioFile
    ) {
        val content = getString(R.string.txt_message_mixer, max)
        supportFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(
                title = "Alert", content = content, labelOK = getString(R.string.ok), labelCancel = getString(R.string.cancel), enableCancel = true
            ).apply {
                setOnOkListener {
                    onShowRewardDialog(isUnlocked) {
                        isUnlocked = true
                        myAdapter.onSelectAudio(f)
                        insertToDatabase(f)
                    }
                }
            }
        }
    }


    /**
     * The path is rescanned before any branch. With a false flag the file is added only while the
     * stored list is below the tool maximum. Example with maximum 5: four stored files lets it
     * through, five shows the toast.
     */
    private fun handleOnSelectAudio(select: Boolean, f: AudioFile) {
        rescanPath(f.path)
        if (select) {
            myAdapter.onSelectAudio(f)
            insertToDatabase(f)
        } else {
            compositeDisposable.add(fileRepository.getAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
                    if (list.size < toolType.maxFileSelect()) {
                        myAdapter.onSelectAudio(f)
                        insertToDatabase(f)
                    } else {
                        ToastUtil.showToast(this, getString(R.string.txt_maximum_file, toolType.maxFileSelect()))
                    }
                }, { throwable ->
                    Timber.e(throwable)
                })
            )
        }
    }

    /**
     * Used for both adding and removing a selection. After the repository call finishes, the count
     * is refreshed so the buttons match the stored state.
     */
    private fun insertToDatabase(f: AudioFile) {
        compositeDisposable.add(fileRepository.insertOrDeleteAudioFile(f).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ b ->
                updateStateButton()
            }, { throwable ->
                Timber.e(throwable)
            })
        )
    }

    /**
     * Errors are ignored here, so the buttons keep their last state if the count query fails.
     */
    private fun updateStateButton() {
        compositeDisposable.add(fileRepository.getCountAudioSelected().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ itAudioSelectCount ->
                onCheckEnableButton(itAudioSelectCount)
            }, {

            })
        )
    }

    /**
     * Returns the chosen file to the caller under "RESULT_REPLACE" with RESULT_OK and closes this
     * screen.
     */
    private fun onResultDataReplace(it: AudioFile) {
        val result = Intent()
        result.putExtra("RESULT_REPLACE", it)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Both buttons need at least two files: a count of 1 leaves them disabled, 2 enables them.
     */
    private fun onCheckEnableButton(itAudioSelectCount: Int) {
        binding.btnSelected.setTextActionView(getString(R.string.txt_count_selected, itAudioSelectCount))
        binding.btnSelected.isEnabled = itAudioSelectCount > 1
        binding.btnNext.isEnabled = itAudioSelectCount > 1
    }

    /**
     * The folder is stored first so that search results and the filter reload the same folder.
     * Because observeOn comes before map, row conversion runs on the main thread. The adapter is
     * cleared and refilled, not diffed.
     */
    private fun loadAudio(folderAudio: FolderAudio) {
        this.folderAudio = folderAudio
        updateTitleToolbar(folderAudio)
        val disposable = fileRepository.loadAllAudio(audioFilterType, toolType, folderAudio)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map { it.convert() }.subscribe({ data ->
                if (data.size > 5) {
                    binding.myAdView.showNewAdSelectAudio()
                }
                myAdapter.clearItems()
                myAdapter.addItems(data)
                if (folderAudio.isAllVideo) {
                    listFolderAudio.clear()
                    listFolderAudio.addAll(myAdapter.getFolderVideo())
                }
            }, { throwable ->
                Timber.e(throwable)
            })

        compositeDisposable.addAll(disposable)
    }

    private fun MyAdapter.getFolderVideo(): List<FolderAudio> {
        // Rebuilds the folder list from the AudioFile rows only, skipping the empty-state row.
        return items.filterIsInstance<MyViewType.SelectAudioType>().map { it.audioFile }.toFolderVideo("All Audios")
    }

    // ---------------- Actions ----------------

    private fun handleNextButton() {
        // Reads the stored selection, not adapter state, so files added from storage or search are
        // included.
        val disposable = fileRepository.getAllAudioFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                onNextToEditor(data)
            }, {

            })
        compositeDisposable.addAll(disposable)
    }

    private fun onNextToEditor(fileAudios: List<AudioFile>) {
        // Only the merger and mixer act on Next; other tools ignore it.
        when (toolType) {
            ToolType.MERGER -> {
                checkDurationBeforeMixOrMerge(false, fileAudios)
            }

            ToolType.MIXER -> {
                checkDurationBeforeMixOrMerge(true, fileAudios)
            }

            else -> {}
        }
    }

    /**
     * concatMapSingle resolves the files one at a time in selection order, and toList gathers
     * them. doAfterTerminate hides the spinner after success or error. Only the mixer intent gets
     * the resolved list; the merger intent is built without it.
     */
    private fun checkDurationBeforeMixOrMerge(isMixer: Boolean, fileAudios: List<AudioFile>) {
        binding.progressBar.visible()
        compositeDisposable.add(Observable.fromIterable(fileAudios)
            .concatMapSingle { audioFile ->
                fileRepository.getAudioFileFromSelectAudio(audioFile)
            }.toList()
            .observeOn(AndroidSchedulers.mainThread()).doAfterTerminate {
                binding.progressBar.gone()
            }.subscribe({ audios ->
                val intent = if (isMixer) {
                    AudioMixerActivity.createIntent(this, audios)
                } else {
                    AudioMergerActivity.createIntent(this)
                }
                startActivity(intent)
            }, { e ->
                Timber.e(e)
            })
        )
    }

    private fun openSelectedDialog() {
        val disposable = fileRepository.getAllAudioFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                supportFragmentManager.showOnce("SelectedAudioBottomDialog") {
                    SelectedAudioBottomDialog.newInstance(
                        data
                    ).apply {
                        // Removing a file in the sheet unselects its row and sends it through the
                        // same toggle call used for selecting, which also refreshes the count.
                        onDeleteSelect = {
                            myAdapter.unselectItem(it)
                            insertToDatabase(it)
                        }
                    }
                }

            }, { throwable ->
                Timber.e(throwable)
            })
        compositeDisposable.add(disposable)
    }

    private fun setupListener() {
        binding.toolbar.btnSearch.visibility = View.VISIBLE
        // Click subscriptions are held in compositeDisposable with the data streams.
        compositeDisposable.addAll(binding.toolbar.btnBack.click { onBackPressedDispatcher.onBackPressed() },

            binding.btnNext.click(onClick = {
                handleNextButton()
            }), binding.toolbar.btnFilter.click(onClick = {
                showPopFilterAudio()
            }), binding.toolbar.btnSearch.click(onClick = {
                handleSearchAudio()
            }))
        // The cancel and arrow parts of the selected button both open the same sheet.
        binding.btnSelected.setCancelClick {
            openSelectedDialog()
        }
        binding.btnSelected.setArrowClick {
            openSelectedDialog()
        }
        binding.btnSelectFile.click {
            openStorageFolder()
        }
    }

    private fun handleSearchAudio() {
        openSearch.launch(
            SearchAudioActivity.createIntent(this, toolType)
        )
    }

    /**
     * Toggles play and pause on whatever the player holds, without changing row state or
     * positionPlaying.
     */
    private fun clickPlay() {
        togglePlayPause()
    }

    private fun showPopFilterAudio() {
        supportFragmentManager.showOnce("FolderVideoDialog") {
            FolderAudioDialog.newInstance(listFolderAudio).apply {
                // The internal-storage entry opens the system picker instead of filtering the
                // list; any other folder reloads the list for that folder.
                onFolderClick = {
                    if (it.isInternalStorage) {
                        openStorageFolder()
                    } else {
                        updateTitleToolbar(it)
                        loadAudio(folderAudio = it)
                    }
                }
            }
        }

    }

    /**
     * Deletes every stored selection; onDestroy calls this, so a selection only lasts as long as
     * this screen.
     */
    private fun removeAllFileSelected() {
        fileRepository.deleteAllAudioFileSelected().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {

            })
    }


    /**
     * Tapping the row that already owns the player only resumes or pauses it. Any other row takes
     * ownership: the player is reset, which MediaPlayer needs before a new data source, and
     * prepared asynchronously, and the prepared listener starts playback. The row's play state is
     * updated before the player acts.
     */
    private fun clickToPlayAudio(position: Int, audioFile: AudioFile, isPlayAudio: Boolean) {
        myAdapter.updateStatePlayAudioInSelectScreen(position, isPlayAudio)
        if (position == positionPlaying && player != null) {
            if (isPlayAudio) {
                resumePlayback()
            } else {
                onPausePlayback()
            }
        } else {
            positionPlaying = position
            player?.reset()
            try {
                player?.setDataSource(audioFile.getCorrectPath(this))
            } catch (e: Exception) {
                // On failure, the row is shown as stopped and no row owns the player.
                positionPlaying = -1
                myAdapter.updateStatePlayAudioInSelectScreen(position, false)
                ToastUtil.showToast(this, e.message ?: "")
                return
            }
            try {
                // prepareAsync returns at once; the prepared listener starts playback when
                // preparation finishes.
                player?.prepareAsync()
            } catch (e: Exception) {
                positionPlaying = -1
                myAdapter.updateStatePlayAudioInSelectScreen(position, false)
                ToastUtil.showToast(this, e.message ?: "")
                return
            }
        }
    }

    private fun onPausePlayback() {
        player?.pause()
        progressTimer?.cancel()
    }

    /**
     * Leaving the screen marks the owning row stopped and pauses it, but positionPlaying is kept,
     * so tapping that row again resumes instead of reloading.
     */
    override fun onPause() {
        super.onPause()
        myAdapter.updateStatePlayAudioInSelectScreen(positionPlaying, false)
        onPausePlayback()
    }

    private val openStorage =
        startActivityForResult2({
            handleStorage(it)
        }, {})

    /**
     * The document picker is limited to openable audio files, and the intent requests read and
     * persistable URI grants.
     */
    private fun openStorageFolder() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        intent.type = "audio/*"
        openStorage.launch(intent)
    }

    /**
     * A cancelled pick or a result without a URI does nothing.
     */
    private fun handleStorage(it: Intent?) {
        it?.data?.let { uri ->
            copyUriToDir(uri)
        }
    }

    /**
     * The URI is resolved or copied to a file path on the IO thread. Any failure shows a generic
     * toast and stops before the duration check.
     */
    private fun copyUriToDir(uri: Uri) {
        compositeDisposable.add(Single.fromCallable {
            FileHelper.getPathFromUriWithCopyFileIfNeed(
                this, uri, toolType
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val file = it.toAudioFile
            checkDurationFile(file)
        }, {
            ToastUtil.showToast(this, "Cannot get file!")
            Timber.e(it)
        }))
    }

    /**
     * The duration is read before routing, so the cutter gets a real duration; the path is
     * rescanned first.
     */
    private fun checkDurationFile(fileVideo: AudioFile) {
        compositeDisposable.add(audioRepository.getDurationFile(fileVideo).observeOn(AndroidSchedulers.mainThread()).subscribe({
            rescanPath(it.path)
            handleFileGetFromStorage(it)
        }, {
            Timber.e(it)
            Timber.e(it)
        }))
    }

    private fun handleFileGetFromStorage(it: AudioFile) {
        when (toolType) {
            // Merger and mixer both call handleOnSelectAudio with a false flag, so a picked file
            // is subject to the list-size limit check.
            ToolType.MERGER -> {
                handleOnSelectAudio(false, it)
            }

            ToolType.MIXER -> {
                handleOnSelectAudio(false, it)
            }

            ToolType.CUTTER -> {
                startActivity(AudioCutterActivity.createIntent(context = this, path = it.path, duration = it.duration))
            }

            ToolType.VOICE_CHANGER -> {
                startActivity(VoiceChangeFmodActivity.createIntent(this, it.path))
            }

            ToolType.VOCAL_REMOVER -> {
                startActivity(AudioProcessingActivity.createIntentVocalRemover(this, it))
            }

            else -> {}
        }
    }

    /**
     * The timer is cancelled before the player is released, and the field is nulled, so a pending
     * progress post finds no player. The stored selection is then cleared.
     */
    override fun onDestroy() {
        progressTimer?.cancel()
        progressTimer = null
        player?.stop()
        player?.release()
        player = null
        removeAllFileSelected()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        private const val EXTRA_REPLACE = "EXTRA_REPLACE"

        /**
         * Sets only the tool type; callers that want replace mode must add EXTRA_REPLACE
         * themselves.
         */
        fun createIntent(context: Context, type: ToolType): Intent {
            return Intent(context, SelectAudioActivity::class.java).apply {
                putExtra(EXTRA_TOOL_TYPE, type)
            }
        }
    }
}
