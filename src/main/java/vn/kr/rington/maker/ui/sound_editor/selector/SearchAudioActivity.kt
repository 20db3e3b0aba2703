/*
 * Shows a search screen for audio files and lets the user pick files for the editing tool passed
 * in the start intent, which can be merger, mixer, cutter, voice changer or vocal remover. Typed
 * text is debounced and sent to the file repository, and each result is turned into an adapter row
 * whose callbacks select the file, open an editor or play a preview. Selection is kept in the
 * repository, so every select or unselect reloads the selected list to update the count button and
 * the Next button. One shared MediaPlayer plays the preview for a single row, tracked by
 * positionPlaying, and a Timer pushes its progress into that row. Files can also be picked from
 * storage, copied, measured and routed by tool type.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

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
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import vn.kr.rington.common.dialog.CommonDialog
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.RxSearchObservable
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.tryShowKeyboard
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivitySearchAudioBinding
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.helper.download.FileHelper
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.SelectViewHolderType
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.maxFileSelect
import vn.kr.rington.maker.model.isVoiceChanger
import vn.kr.rington.maker.model.toSelectViewHolderType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.updateStatePlayAudioInSelectScreen
import vn.kr.rington.maker.ui.play_audio.PlayAudioActivity
import vn.kr.rington.maker.ui.sound_editor.SelectedAudioBottomDialog
import vn.kr.rington.maker.ui.sound_editor.onSelectAudio
import vn.kr.rington.maker.ui.sound_editor.unselectItem
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import vn.kr.rington.maker.ui.sound_editor.merger.AudioMergerActivity
import vn.kr.rington.maker.ui.sound_editor.mixer.AudioMixerActivity
import vn.kr.rington.maker.ui.sound_editor.processing.AudioProcessingActivity
import vn.kr.rington.maker.ui.voice_change_fmod.VoiceChangeFmodActivity

class SearchAudioActivity : BaseActivity() {

    private val myAdapter: MyAdapter by lazy { MyAdapter() }

    private var player: MediaPlayer? = null

    private var progressTimer: Timer? = null

    /**
     * Adapter index of the row that owns the player; -1 means no row does.
     */
    private var positionPlaying = -1

    /**
     * When set, prepared audio starts at once along with the progress timer; the prepared listener
     * sets it back to true afterwards.
     */
    private var playOnPreparation = true

    /**
     * Read once from preferences when the activity is constructed; after that only a granted
     * reward dialog changes it, setting it to true.
     */
    private var isUnlocked: Boolean = appPreference.isPro()

    private lateinit var binding: ActivitySearchAudioBinding

    /**
     * The tool comes from the start intent as a Serializable. API 33 and later use the typed
     * lookup, older versions use a cast. A missing or wrong extra falls back to ToolType.ALL.
     */
    @Suppress("DEPRECATION")
    private val toolType by lazy {
        val type = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE, ToolType::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_TOOL_TYPE) as? ToolType
        }
        type ?: ToolType.ALL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        // binding must be inflated before the views and listeners are set up. load() starts the
        // search stream, and updateStateButton() fills the selected count from the repository.
        load()
        updateStateButton()
        initMediaPlayer()
    }

    @Suppress("DEPRECATION")
    private fun initMediaPlayer() {
        // A partial wake lock keeps the CPU running while audio plays with the screen off.
        // setWakeMode needs the WAKE_LOCK permission.
        player = MediaPlayer().apply {
            setWakeMode(this@SearchAudioActivity, PowerManager.PARTIAL_WAKE_LOCK)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // At the end of a track, progress polling stops and the playing row is shown as
            // stopped.
            setOnCompletionListener {
                progressTimer?.cancel()
                myAdapter.updateStatePlayAudioInSelectScreen(positionPlaying, false)
            }
            // prepareAsync from clickToPlayAudio ends here, so playback and progress polling start
            // only once the data source is ready.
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
     * Any earlier timer is cancelled first so only one timer updates progress at a time. The first
     * update comes after 200 ms and later ones every 100 ms.
     */
    private fun setupProgressTimer() {
        progressTimer?.cancel()

        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(
            getProgressUpdateTask(),
            PROGRESS_TIMER_INITIAL_DELAY,
            PROGRESS_TIMER_UPDATE_INTERVAL
        )
    }

    private fun getProgressUpdateTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so the player read and the
                // adapter update are posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    if (player?.duration.orDefault() > 0 && player?.isPlaying == true) {
                        player?.run {
                            // Progress is a fraction from 0 to 1. For example, 30000 ms played of
                            // a 120000 ms track gives 0.25.
                            val progress: Float = currentPosition.toFloat() / duration
                            updateProgressPlaying(positionPlaying, progress)
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the playing flag to the given row and then stores the progress on it. The rows are
     * changed in place, then the RecyclerView is told which indexes changed.
     */
    private fun updateProgressPlaying(position: Int, progress: Float) {
        // This is the row that is flagged as playing now. When none is flagged, indexOfFirst gives
        // -1 and getOrNull skips clearing it.
        var oldPosition =
            myAdapter.items.indexOfFirst { it is MyViewType.SelectAudioType && it.isPlayAudio }
        if (oldPosition != position) {
            myAdapter.items.getOrNull(oldPosition)?.run {
                if (this is MyViewType.SelectAudioType) {
                    this.isPlayAudio = false
                }
            }

            myAdapter.items.getOrNull(position)?.run {
                if (this is MyViewType.SelectAudioType) {
                    this.isPlayAudio = true
                }
            }

            myAdapter.notifyItemChanged(oldPosition)
        }
        myAdapter.items.getOrNull(position)?.run {
            if (this is MyViewType.SelectAudioType) {
                this.progress = progress
            }
        }
        // The target row is redrawn on every tick, even when the playing row has not changed.
        myAdapter.notifyItemChanged(position)
    }

    private fun initView() {
        binding.toolbar.edtSearch.requestFocus()
        binding.toolbar.edtSearch.tryShowKeyboard()
        // The bottom bar and the selected-count button appear only for tools whose select type is
        // MULTIPLE. Single-select tools hide both.
        binding.lnlBottom.visibility =
            if (toolType.toSelectViewHolderType() == SelectViewHolderType.MULTIPLE) View.VISIBLE else View.GONE
        binding.btnSelected.visibility =
            if (toolType.toSelectViewHolderType() == SelectViewHolderType.MULTIPLE) View.VISIBLE else View.GONE
        setupRecycler()
    }

    private fun setupRecycler() {
        binding.rcvAudios.apply {
            layoutManager = LinearLayoutManager(this@SearchAudioActivity)
            adapter = myAdapter
            // With no item animator, the progress redraw every 100 ms does not run change
            // animations.
            itemAnimator = null
        }
    }

    /**
     * Each search result becomes a select row that starts stopped at progress 0 and keeps the
     * file's stored isSelected flag. The callbacks are bound per row to this activity's handlers.
     */
    private fun convert(response: List<AudioFile>): List<MyViewType> {
        return response.map { audioFile ->
            MyViewType.SelectAudioType(
                progress = 0f,
                isPlayAudio = false,
                isSelected = audioFile.isSelected,
                selectType = toolType.toSelectViewHolderType(),
                audioFile = audioFile,
                onSelectAudio = Fun2Callback { isSelect: Boolean, file: AudioFile ->
                    if (toolType == ToolType.MIXER) {
                        // Only the mixer uses the reward-aware limit; every other tool uses the
                        // plain limit check.
                        handleOnSelectAudioForMixer(isSelect, file)
                    } else {
                        handleOnSelectAudio(isSelect, file)
                    }
                },
                onPreview = Fun1Callback(::startPlayAudio),
                onSoundCutter = Fun1Callback { file: AudioFile ->
                    if (toolType.isVoiceChanger()) {
                        val i = VoiceChangeFmodActivity.createIntent(
                            this@SearchAudioActivity,
                            file.getCorrectPath(this@SearchAudioActivity)
                        )
                        startActivity(i)
                    } else {
                        startActivity(
                            AudioCutterActivity.createIntent(
                                this@SearchAudioActivity,
                                audioFile.path,
                                audioFile.duration
                            )
                        )
                    }
                },
                onDeleteSelect = Fun2Callback { _: Int, _: AudioFile -> },
                onPlayAudio = Fun3Callback { position: Int, item: AudioFile, isPlay: Boolean ->
                    clickToPlayAudio(position, item, isPlay)
                }
            )
        }.ifEmpty {
            // A search with no results still shows one placeholder row, so the list is never
            // blank.
            listOf(MyViewType.EmptyAudioType())
        }
    }

    /**
     * When selected is true, the file goes straight to the adapter and the repository. Otherwise
     * the current selected list is loaded and checked against the mixer limit, and that limit is
     * one lower when the user has not unlocked.
     */
    private fun handleOnSelectAudioForMixer(selected: Boolean, audioFile: AudioFile) {
        if (selected) {
            myAdapter.onSelectAudio(audioFile)
            insertToDatabase(audioFile)
        } else {
            compositeDisposable.add(
                fileRepository.getAllAudioFileSelected()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list ->
                        val size = list.size
                        // For example, with a limit of 3 and no unlock, size 3 shows the maximum
                        // toast, size 2 opens the reward dialog and size 0 or 1 selects the file.
                        if (size >= toolType.maxFileSelect()) {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.txt_maximum_file, toolType.maxFileSelect())
                            )
                            return@subscribe
                        }
                        // Without unlock the last mixer slot is offered through a reward dialog
                        val maxFileSelect = if (isUnlocked) {
                            toolType.maxFileSelect()
                        } else {
                            toolType.maxFileSelect() - 1
                        }
                        if (size < maxFileSelect) {
                            myAdapter.onSelectAudio(audioFile)
                            insertToDatabase(audioFile)
                        } else {
                            showAlertMaximumMixer(maxFileSelect, audioFile)
                        }
                    }, {
                        Timber.e(it)
                    })
            )

        }
    }

    private fun showAlertMaximumMixer(maxFileSelect: Int, audioFile: AudioFile) {
        val message = getString(R.string.txt_message_mixer, maxFileSelect)
        // showOnce with a fixed tag opens this alert and is meant to prevent a second copy of it.
        supportFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(
                "Alert",
                message,
                getString(R.string.ok),
                true,
                getString(R.string.cancel)
            ).apply {
                setOnOkListener {
                    // If the reward is granted, the unlock lasts for the rest of this activity,
                    // and the file that was refused is selected and stored.
                    onShowRewardDialog(isUnlocked) {
                        this@SearchAudioActivity.isUnlocked = true
                        myAdapter.onSelectAudio(audioFile)
                        insertToDatabase(audioFile)
                    }
                }
            }
        }
    }

    /**
     * When selected is true, the file is selected at once. Otherwise the selected list is loaded
     * first, and the file is added only while the count is under maxFileSelect(); at the limit a
     * toast shows the maximum.
     */
    private fun handleOnSelectAudio(selected: Boolean, audioFile: AudioFile) {
        if (selected) {
            myAdapter.onSelectAudio(audioFile)
            insertToDatabase(audioFile)
        } else {
            compositeDisposable.add(
                fileRepository.getAllAudioFileSelected()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.size < toolType.maxFileSelect()) {
                            myAdapter.onSelectAudio(audioFile)
                            insertToDatabase(audioFile)
                        } else {
                            ToastUtil.showToast(
                                this,
                                getString(R.string.txt_maximum_file, toolType.maxFileSelect())
                            )
                        }
                    }, {
                        Timber.e(it)
                    })
            )

        }
    }

    /**
     * Passes the file to the repository's insertOrDeleteAudioFile, then reloads the whole selected
     * list. The count button and the Next button then show the new size.
     */
    private fun insertToDatabase(audioFile: AudioFile) {
        compositeDisposable.add(
            fileRepository.insertOrDeleteAudioFile(audioFile)
                .flatMap {
                    fileRepository.getAllAudioFileSelected()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    onCheckEnableButton(list.size)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Returns the chosen file to the caller under "RESULT_REPLACE" and closes the screen.
     */
    private fun onResultDataReplace(audioFile: AudioFile) {
        setResult(RESULT_OK, Intent().apply {
            putExtra("RESULT_REPLACE", audioFile)
        })
        finish()
    }

    /**
     * The button label shows the count. Both buttons are enabled only with two or more files, so a
     * count of 1 keeps Next disabled.
     */
    private fun onCheckEnableButton(size: Int) {
        binding.btnSelected.setTextActionView(
            getString(
                R.string.txt_count_selected,
                size
            )
        )
        binding.btnSelected.isEnabled = size > 1
        binding.btnNext.isEnabled = size > 1
    }

    /**
     * Loads the current selection from the repository and passes it to the editor router.
     */
    private fun handleNextButton() {
        compositeDisposable.addAll(
            fileRepository.getAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    onNextToEditor(list)
                }, {

                })
        )
    }

    private fun onNextToEditor(audios: List<AudioFile>) {
        // Only merger and mixer move on from here; other tools ignore Next.
        when (toolType) {
            ToolType.MERGER -> {
                checkDurationBeforeMixOrMerge(false, audios)
            }
            ToolType.MIXER -> {
                checkDurationBeforeMixOrMerge(true, audios)
            }
            else -> {}
        }
    }

    private fun checkDurationBeforeMixOrMerge(mix: Boolean, audios: List<AudioFile>) {
        binding.progressBar.visible()
        compositeDisposable.add(
            Observable.fromIterable(audios)
                .concatMapSingle { fileRepository.getAudioFileFromSelectAudio(it) }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.progressBar.gone()
                }
                .subscribe({ response ->
                    val intent = if (mix) {
                        AudioMixerActivity.createIntent(this, response)
                    } else {
                        AudioMergerActivity.createIntent(this)
                    }
                    startActivity(intent)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Shows the selected files in a bottom dialog. Removing one there clears its row in the
     * adapter and sends it through insertToDatabase, which refreshes the count.
     */
    private fun openSelectedDialog() {
        compositeDisposable.add(
            fileRepository.getAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    supportFragmentManager.showOnce("SelectedAudioBottomDialog") {
                        return@showOnce SelectedAudioBottomDialog.newInstance(response).apply {
                            onDeleteSelect = {
                                myAdapter.unselectItem(it)
                                insertToDatabase(it)
                            }
                        }
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun onFinish() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Back and Next are click streams kept in compositeDisposable. The other listeners are set
     * directly on the views.
     */
    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnSearchBack.click { onFinish() },
            binding.btnNext.click { handleNextButton() }
        )

        binding.btnSelected.setCancelClick {
            openSelectedDialog()
        }

        binding.btnSelected.setArrowClick {
            openSelectedDialog()
        }

        binding.toolbar.edtSearch.setOnSearchClickListener {
            searchWithText()
        }

        binding.toolbar.btnOpenStorage.click {
            openStorageFolder()
        }
    }

    /**
     * Live search: input is debounced by 300 ms, and a query equal to the last one is skipped.
     * Each result set replaces the whole list.
     */
    private fun load() {
        compositeDisposable.add(
            RxSearchObservable.fromView(binding.toolbar.edtSearch)
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .switchMapSingle {
                    fileRepository.searchFile(it, toolType)
                }
                .map {
                    convert(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        myAdapter.clearItems()
                        myAdapter.addItems(it)
                    }, {
                        Timber.e(it)
                    })
        )
    }

    /**
     * Runs the same search right away when the search action is used, without the debounce. A
     * blank query after trimming is ignored.
     */
    private fun searchWithText() {
        val query = binding.toolbar.edtSearch.query.toString().trim()
        if (query.isBlank()) return

        compositeDisposable.add(
            fileRepository.searchFile(query, toolType)
                .map {
                    convert(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    myAdapter.clearItems()
                    myAdapter.addItems(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun clickPlay() {
        togglePlayPause()
    }

    private fun isPlaying(): Boolean {
        return player?.isPlaying == true
    }

    /**
     * Pauses if the shared player is playing, and resumes it otherwise.
     */
    private fun togglePlayPause() {
        if (isPlaying()) {
            pausePlayback()
        } else {
            resumePlayback()
        }
    }

    private fun pausePlayback() {
        player?.apply {
            pause()
        }
        progressTimer?.cancel()
    }

    private fun removeAllFileSelected() {
        fileRepository.deleteAllAudioFileSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            })
    }

    /**
     * The row shows the new state first. A tap on the row that already owns the player only
     * resumes or pauses it. A tap on any other row reloads the player with that row's file.
     */
    private fun clickToPlayAudio(position: Int, audioFile: AudioFile, isPlay: Boolean) {
        myAdapter.updateStatePlayAudioInSelectScreen(position, isPlay)

        if (position == positionPlaying && player != null) {
            if (isPlay) {
                resumePlayback()
            } else {
                onPausePlayback()
            }
            return
        }

        // The new row is stored before the reload, so the completion and timer callbacks update
        // the new row.
        positionPlaying = position
        player?.apply {
            // reset() returns the player to its idle state, which is required before a new
            // setDataSource, and drops the previous track.
            reset()
            try {
                setDataSource(audioFile.getCorrectPath(this@SearchAudioActivity))
            } catch (ex: Exception) {
                // On failure a toast shows the exception message, or an empty string, nothing
                // is prepared, the row is shown as stopped and no row owns the player.
                positionPlaying = -1
                myAdapter.updateStatePlayAudioInSelectScreen(position, false)
                ToastUtil.showToast(this@SearchAudioActivity, ex.message.orEmpty())
                return
            }
            try {
                // Preparation runs in the background, and playback starts in the prepared listener
                // set in initMediaPlayer.
                prepareAsync()
            } catch (ex: Exception) {
                positionPlaying = -1
                myAdapter.updateStatePlayAudioInSelectScreen(position, false)
                ToastUtil.showToast(this@SearchAudioActivity, ex.message.orEmpty())
                return
            }
        }
    }

    /**
     * start() is called on the current data source with no prepare step, so it relies on a player
     * already prepared by clickToPlayAudio.
     */
    private fun resumePlayback() {
        player?.start()
        setupProgressTimer()
    }

    private fun onPausePlayback() {
        player?.apply {
            pause()
        }
        progressTimer?.cancel()
    }

    private fun startPlayAudio(audioFile: AudioFile) {
        startActivity(
            PlayAudioActivity.createIntent(this, audioFile.getCorrectPath(this))
        )
    }

    /**
     * Leaving the screen stops the preview: the row is shown as stopped and the player and timer
     * are paused.
     */
    override fun onPause() {
        super.onPause()
        myAdapter.updateStatePlayAudioInSelectScreen(positionPlaying, false)
        onPausePlayback()
    }

    /**
     * Sets the initial button state from the repository's selected count, which can be non-zero
     * from an earlier visit.
     */
    private fun updateStateButton() {
        compositeDisposable.add(
            fileRepository.getCountAudioSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    onCheckEnableButton(count)
                }, {

                })
        )
    }

    /**
     * Builds a system document picker for openable documents of the given MIME type, asking for
     * read and persistable URI grants. It is launched through openStorage.
     */
    private fun createIntent(type: String?) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        intent.type = type
        openStorage.launch(intent)
    }

    /**
     * Created as a property when the activity is constructed. The first lambda hands the returned
     * intent to handleStorage.
     */
    private val openStorage = startActivityForResult2({
        handleStorage(it)
    }) {
    }

    private fun openStorageFolder() {
        createIntent("audio/*")
    }

    private fun handleStorage(intent: Intent?) {
        // If the picker returns no intent or no data URI, nothing happens.
        val data = intent?.data ?: return
        copyUriToDir(data)
    }

    /**
     * FileHelper resolves the URI to a file on the io scheduler. It may copy the file, depending
     * on its name and the tool type. A failure shows a "Cannot get file!" toast.
     */
    private fun copyUriToDir(uri: Uri) {
        compositeDisposable.add(
            Single.fromCallable { FileHelper.getPathFromUriWithCopyFileIfNeed(this, uri, toolType) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    val audioFile = file.toAudioFile
                    checkDurationFile(audioFile)
                }, { throwable ->
                    ToastUtil.showToast(this, "Cannot get file!")
                    Timber.e(throwable)
                })
        )
    }

    /**
     * The repository returns the file with its duration. The path is rescanned so the media index
     * sees it, and then the file is routed by tool.
     */
    private fun checkDurationFile(audioFile: AudioFile) {
        compositeDisposable.add(
            audioRepository.getDurationFile(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    rescanPath(it.path)
                    handleFileGetFromStorage(it)
                }, {
                    Timber.e(it)
                    Timber.e(it)
                })
        )
    }

    private fun handleFileGetFromStorage(audioFile: AudioFile) {
        // Cutter, voice changer and vocal remover open their editor with the picked file straight
        // away. Other tools not listed here do nothing.
        when (toolType) {
            // Merger and mixer pass false, so a picked file goes through the plain selection
            // limit check.
            ToolType.MERGER -> handleOnSelectAudio(false, audioFile)
                ToolType.MIXER -> handleOnSelectAudio(false, audioFile)
            ToolType.CUTTER -> startActivity(
                AudioCutterActivity.createIntent(
                    this,
                    audioFile.path,
                    audioFile.duration
                )
            )

            ToolType.VOICE_CHANGER -> startActivity(
                VoiceChangeFmodActivity.createIntent(
                    this,
                    audioFile.path
                )
            )

            ToolType.VOCAL_REMOVER -> startActivity(
                AudioProcessingActivity.createIntentVocalRemover(
                    this, audioFile
                )
            )

            else -> {}
        }
    }

    /**
     * The timer is cancelled before the player is released, so no later tick reads a released
     * player. The player is then set to null.
     */
    override fun onDestroy() {
        progressTimer?.cancel()
        progressTimer = null

        player?.apply {
            stop()
            release()
        }
        player = null
        super.onDestroy()
    }

    /**
     * Back finishes with RESULT_OK, the same as the toolbar back button.
     */
    override fun onBackPressed() {
        onFinish()
    }

    companion object {

        /**
         * Timer values in milliseconds: delay before the first progress update, then the time
         * between updates.
         */
        private const val PROGRESS_TIMER_INITIAL_DELAY = 200L
        private const val PROGRESS_TIMER_UPDATE_INTERVAL = 100L

        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        /**
         * Starts this screen for a tool; the ToolType is sent as a Serializable extra and read
         * back by toolType.
         */
        fun createIntent(context: Context, toolType: ToolType): Intent {
            return Intent(context, SearchAudioActivity::class.java).apply {
                putExtra(EXTRA_TOOL_TYPE, toolType)
            }
        }
    }

}
