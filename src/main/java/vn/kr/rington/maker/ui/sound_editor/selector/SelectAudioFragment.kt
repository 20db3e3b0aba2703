/*
 * Lists audio files, or folders grouped from them, in a RecyclerView, plays one row at a time
 * through a single shared MediaPlayer, and records which files are selected through the
 * repository. The mode shown comes first from the fragment arguments and then from
 * selectAudioScreenForChange, which convert reads when turning loaded files into rows, so that
 * field must be set before each loadAudio. Opening a folder switches to file rows for that folder,
 * and the back button returns to folder rows. Playback runs in a fixed order: onPlayAudio resets
 * and prepares the player, the prepared listener starts it, and a Timer posts progress to the main
 * thread. Selection changes check the count against the tool's limit, then reload the selected
 * list to update the hosting NewSelectAudioActivity's button and the row's count.
 */
package vn.kr.rington.maker.ui.sound_editor.selector

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.setDrawableEnd
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentSelectAudioBinding
import vn.kr.rington.maker.helper.dialog.PreviewAudioDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.FolderAudioNew
import vn.kr.rington.maker.model.SelectAudioScreen
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.maxFileSelect
import vn.kr.rington.maker.model.toFolderAudio
import vn.kr.rington.maker.model.toFolderAudioWithSearchKey
import vn.kr.rington.maker.repository.AudioRepository
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.updateStatePlayAudioInSelectScreenNew
import vn.kr.rington.maker.ui.sound_editor.cutter.AudioCutterActivity
import java.util.Timer
import java.util.TimerTask

/**
 * Rows report taps back through AudioClickListener: opening, playing or pausing, adding a
 * selection and removing one.
 */
class SelectAudioFragment : BaseCachedViewFragment(), AudioClickListener {
    private var _binding: FragmentSelectAudioBinding? = null
    /**
     * Throws if read before onInitializeView or after onDestroy has set _binding to null.
     */
    private val binding: FragmentSelectAudioBinding
        get() = _binding!!

    private val appPreference: AppPreference by inject()
    private val audioRepository: AudioRepository by inject()

    /**
     * Read once from the arguments that newInstance writes. It falls back to ALL when there are no
     * arguments or the value has another type. From API 33 the typed getSerializable is used, and
     * older versions use the deprecated call with a safe cast.
     */
    private val selectAudioScreen: SelectAudioScreen by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_AUDIO_SCREEN, SelectAudioScreen::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(EXTRA_AUDIO_SCREEN) as? SelectAudioScreen
            }
        } ?: SelectAudioScreen.ALL
    }
    /**
     * The mode currently on screen, read by convert. It moves to ALL when a folder is opened and
     * back to FOLDER when the back button is pressed.
     */
    private var selectAudioScreenForChange: SelectAudioScreen = SelectAudioScreen.ALL
    private val fileAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MyAdapter() }

    /**
     * The current sort choice, handed to the filter dialog so that it opens showing this choice.
     */
    private var filterSortedByType: FilterAudioDialog.FilterSortedByType =
        FilterAudioDialog.FilterSortedByType.DATE
    private var filterSortOrderType: FilterAudioDialog.FilterSortOrderType =
        FilterAudioDialog.FilterSortOrderType.DESCENDING

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // When isViewCreated is true, setup is skipped. This keeps listeners from being added
        // twice, avoids a second initial load and stops a second MediaPlayer from replacing the
        // first one unreleased.
        if (isViewCreated) {
            return
        }
        initView()
        setupListener()
        // This must run before loadAudio, because convert decides between folder rows and file
        // rows from this field.
        selectAudioScreenForChange = selectAudioScreen
        loadAudio()
        initMediaPlayer()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the reload, so later resumes do not fetch again until it is
        // set again.
        if (appPreference.needRefreshAudioSelect) {
            loadAudio()
            appPreference.needRefreshAudioSelect = false
        }
    }

    /**
     * The prepared listener checks this flag and then always sets it back to true.
     */
    private var playOnPreparation: Boolean = true
    private var player: MediaPlayer? = null
    private fun initMediaPlayer() {
        val context = context ?: return

        // A partial wake lock keeps the CPU running while audio plays, and the music stream is
        // used for output.
        player = MediaPlayer().apply {
            setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnCompletionListener {
                // positionPlaying is kept on completion. Tapping the same row again therefore goes
                // through resumePlayback instead of loading the file again.
                progressTimer?.cancel()
                fileAdapter.updateStatePlayAudioInSelectScreenNew(positionPlaying, false)
            }

            setOnPreparedListener {
                // This runs after prepareAsync finishes. The progress timer starts together with
                // playback.
                if (playOnPreparation) {
                    setupProgressTimer()
                    player?.start()
                }
                playOnPreparation = true
            }
        }
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fileAdapter
            // Progress ticks call notifyItemChanged every 100 ms. Without an item animator, each
            // of those updates redraws the row without a change animation.
            itemAnimator = null
        }
    }

    private fun setupListener() {
        // The click subscriptions go into compositeDisposable, so they are disposed along with the
        // fragment's other subscriptions.
        compositeDisposable.addAll(
            binding.txtFilter.click {
                openFilterAudio()
            },
            binding.btnPrevious.click {
                binding.btnPrevious.gone()
                binding.txtFilter.visible()
                // Goes back from one folder's files to the folder list. All audio is loaded again,
                // and convert groups it into folders because the mode is now FOLDER.
                selectAudioScreenForChange = SelectAudioScreen.FOLDER
                loadAudio()
            }
        )
    }

    private fun openFilterAudio() {
        // showOnce with a fixed tag keeps a second dialog from stacking up. The folder flag comes
        // from the launch mode, not from the mode currently shown.
        childFragmentManager.showOnce("FilterAudioDialog") {
            FilterAudioDialog.getInstance(
                selectAudioScreen == SelectAudioScreen.FOLDER,
                filterSortedByType,
                filterSortOrderType
            ).apply {
                onSortEvent = { sortByType, orderType ->
                    sortWithType(
                        sortType = sortByType,
                        orderType = orderType
                    )
                }
            }
        }
    }

    private fun sortWithType(
        sortType: FilterAudioDialog.FilterSortedByType,
        orderType: FilterAudioDialog.FilterSortOrderType
    ) {
        // The choice is stored before the label update because updateTextSort reads these fields.
        filterSortedByType = sortType
        filterSortOrderType = orderType
        updateTextSort()
        fileAdapter.sortWithType(
            selectAudioScreen,
            sortType,
            orderType
        )
    }

    private fun updateTextSort() {
        // For example, DATE with DESCENDING shows "Sorted by: " followed by DATE's rawValue, with
        // the down icon. ASCENDING gets the up icon.
        binding.txtFilter.text = "Sorted by: ${filterSortedByType.rawValue}"
        binding.txtFilter.setDrawableEnd(
            if (filterSortOrderType == FilterAudioDialog.FilterSortOrderType.DESCENDING) R.drawable.icon_sort_down else R.drawable.icon_sort_up
        )
    }


    /**
     * Replaces the list with externally supplied files only when the launch mode is ALL. The rows
     * are built by convert, so the current mode decides their kind.
     */
    fun bindDataToAdapter(audios: List<AudioFile>) {
        if (selectAudioScreen == SelectAudioScreen.ALL) {
            fileAdapter.clearItems()
            fileAdapter.addItems(convert(audios))
        }
    }

    fun getListAudioFile(): List<AudioFile> {
        // Rows of any other kind are dropped, so this returns an empty list while folder rows are
        // shown.
        return fileAdapter.items.filterIsInstance<MyViewType.AudioFileSelectType>()
            .map { it.audioFile }
    }

    fun getListFolderAudio(): List<FolderAudioNew> {
        // Returns an empty list while file rows are shown.
        return fileAdapter.items.filterIsInstance<MyViewType.FolderAudioFileNewType>()
            .map { it.folderAudio }
    }


    /**
     * The list is cleared at once and the loading state is shown. The result is converted on the
     * main thread. doAfterTerminate restores the content view on both success and error. Errors
     * are only logged, and the list is left empty.
     */
    fun loadAudio(folderAudio: FolderAudioNew = FolderAudioNew.ALL) {
        binding.containerState.showLoading()
        fileAdapter.clearItems()
        compositeDisposable.addAll(
            fileRepository.getAllAudioFileSelectedNew(
                AudioType.AUDIO,
                folderAudio
            ).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }
                .map { listData ->
                    convert(listData)
                }
                .subscribe(
                    { listWithHeader ->
                        fileAdapter.clearItems()
                        // The adapter is cleared again so that rows added while the request ran
                        // are replaced rather than appended.
                        fileAdapter.addItems(
                            listWithHeader
                        )
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }


    /**
     * In any mode other than ALL, files are grouped into folder rows, and a click on one opens
     * that folder. In ALL mode each file becomes one row that starts stopped at progress 0, with
     * the activity's tool type or ALL when the host is another activity.
     */
    private fun convert(list: List<AudioFile>): List<MyViewType> {
        val isFolder = selectAudioScreenForChange != SelectAudioScreen.ALL
        if (isFolder) {
            return list.toFolderAudio().map {
                MyViewType.FolderAudioFileNewType(
                    folderAudio = it,
                    onItemClick = Fun2Callback { _, folderAudio ->
                        onSelectFolderClick(folderAudio)
                    }
                )
            }
        }
        return list.map {
            MyViewType.AudioFileSelectType(
                toolType = (activity as? NewSelectAudioActivity)?.toolType
                    ?: ToolType.ALL, audioFile = it,
                playing = false,
                progress = 0f,
                audioClickListener = this@SelectAudioFragment
            )
        }
    }

    /**
     * The same as convert, except that folders are built with toFolderAudioWithSearchKey and the
     * given search key.
     */
    private fun convertForSearchFolder(
        list: List<AudioFile>,
        searchKey: String
    ): List<MyViewType> {
        val isFolder = selectAudioScreenForChange != SelectAudioScreen.ALL
        if (isFolder) {
            return list.toFolderAudioWithSearchKey(searchKey).map {
                MyViewType.FolderAudioFileNewType(
                    folderAudio = it,
                    onItemClick = Fun2Callback { _, folderAudio ->
                        onSelectFolderClick(folderAudio)
                    }
                )
            }
        }
        return list.map {
            MyViewType.AudioFileSelectType(
                toolType = (activity as? NewSelectAudioActivity)?.toolType
                    ?: ToolType.ALL, audioFile = it,
                playing = false,
                progress = 0f,
                audioClickListener = this@SelectAudioFragment,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The playing row is shown as stopped and the player is paused. positionPlaying is kept,
        // so a later tap on the same row resumes from where it stopped.
        fileAdapter.updateStatePlayAudioInSelectScreenNew(positionPlaying, false)
        onPausePlayback()
    }

    private fun onSelectFolderClick(folderAudio: FolderAudioNew) {
        // Switches to ALL so that convert shows this folder's files as file rows. The filter is
        // hidden and the back button is shown.
        binding.txtFilter.gone()
        selectAudioScreenForChange = SelectAudioScreen.ALL
        binding.btnPrevious.visible()
        loadAudio(folderAudio = folderAudio)
    }

    override fun onItemClick(position: Int, audioFile: AudioFile) {
        // The cutter tool previews in a dialog instead of opening the next screen.
        if ((activity as? NewSelectAudioActivity)?.toolType == ToolType.CUTTER) {
            showPreviewAudioDialog(audioFile)
            return
        }
        (activity as? NewSelectAudioActivity)?.openScreenWithToolType(audioFile)
    }


    /**
     * -1 means no row owns the player.
     */
    private var positionPlaying: Int = -1
    override fun onPlayAudio(position: Int, audioFile: AudioFile, isPlaying: Boolean) {
        if ((activity as? NewSelectAudioActivity)?.toolType == ToolType.CUTTER) {
            showPreviewAudioDialog(audioFile)
            return
        }
        val context = context ?: return
        // The tapped row's state is updated before the branch, so the row shows the tap right
        // away.
        fileAdapter.updateStatePlayAudioInSelectScreenNew(position, isPlaying)
        // A tap on the row that already owns the player only toggles it. For example, with row 3
        // playing, tapping row 3 with isPlaying false pauses it, and tapping row 5 loads row 5's
        // file instead.
        if (position == positionPlaying && player != null) {
            if (isPlaying) {
                resumePlayback()
            } else {
                onPausePlayback()
            }
            return
        }
        positionPlaying = position
        player?.apply {
            // reset returns the used player to the idle state. setDataSource is only valid in that
            // state.
            reset()
            try {
                val dataSource = audioFile.getCorrectPath(context)
                setDataSource(dataSource)
            } catch (e: Exception) {
                // The row is shown as stopped and no row owns the player.
                positionPlaying = -1
                fileAdapter.updateStatePlayAudioInSelectScreenNew(position, false)
                ToastUtil.showToast(context, e.message.orEmpty())
                return
            }

            try {
                // Asynchronous preparation leaves the main thread free. Playback starts in the
                // prepared listener.
                prepareAsync()
            } catch (e: Exception) {
                // The row is shown as stopped and no row owns the player.
                positionPlaying = -1
                fileAdapter.updateStatePlayAudioInSelectScreenNew(position, false)
                ToastUtil.showToast(context, e.message.orEmpty())
                return
            }
        }
    }

    private fun showPreviewAudioDialog(audioFile: AudioFile) {
        val context = context ?: return
        // The continue action of the preview opens the cutter with the file's path and duration.
        // It uses the context captured when the dialog was shown.
        childFragmentManager.showOnce("PreviewAudioDialog") {
            PreviewAudioDialog.getInstance(audioFile, ToolType.CUTTER)
                .apply {
                    openNextScreen = {
                        startActivity(
                            AudioCutterActivity.createIntent(
                                context,
                                audioFile.path,
                                audioFile.duration
                            )
                        )
                    }
                }
        }
    }

    private fun resumePlayback() {
        // The timer is restarted with playback, because pausing cancelled it.
        player?.start()
        setupProgressTimer()
    }

    private fun onPausePlayback() {
        player?.pause()
        progressTimer?.cancel()
    }

    override fun onClickSelectAudio(position: Int, audioFile: AudioFile) {
        insertToDB(audioFile)
    }

    private fun insertToDB(audioFile: AudioFile) {
        compositeDisposable.add(
            fileRepository.getCountAudioSelected()
                .flatMap { countSelected ->
                    // Without a known tool type only one file may be selected
                    val maxFileToSelect =
                        (activity as? NewSelectAudioActivity)?.toolType?.maxFileSelect()
                            ?: 1

                    // For example, with a limit of 1 and one file already selected, 1 < 1 is
                    // false. The error that results reaches the toast, and nothing is inserted.
                    if (countSelected.toInt() < maxFileToSelect) {
                        fileRepository.insertAudioInDB(audioFile)
                    } else {
                        Single.error(Throwable("Max file selected"))
                    }
                }
                .flatMap { fileRepository.getAllAudioFileSelected() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateStateButton(it.size)
                    updateState(fileAdapter, audioFile, it)
                }, {
                    ToastUtil.showToast(context, it.message.orEmpty())
                    Timber.e(it)
                })
        )
    }

    private fun updateState(
        adapter: MyAdapter,
        audioFile: AudioFile,
        audioFiles: List<AudioFile>
    ) {
        // The same path can appear more than once in the selected list. If path A is stored twice,
        // that row's sizeSelected becomes 2. When no file row has this path, for example while
        // folders are shown, nothing changes.
        val size = audioFiles.count { it.path == audioFile.path }
        val findIndex =
            adapter.items.indexOfFirst { it is MyViewType.AudioFileSelectType && it.audioFile.path == audioFile.path }
        if (findIndex != -1) {
            (adapter.items[findIndex] as MyViewType.AudioFileSelectType).audioFile.sizeSelected =
                size
            adapter.notifyItemChanged(findIndex)
        }
    }

    override fun onSubtractFileSelected(position: Int, audioFile: AudioFile) {
        deleteInDB(audioFile)
    }

    private fun deleteInDB(audioFile: AudioFile) {
        // Removes the entry, then reloads the selected list as insertToDB does. Failures are only
        // logged, with no toast.
        compositeDisposable.add(
            fileRepository.deleteAudioInDB(audioFile)
                .flatMap { fileRepository.getAllAudioFileSelected() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateStateButton(it.size)
                    updateState(fileAdapter, audioFile, it)
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun updateStateButton(size: Int) {
        (activity as? NewSelectAudioActivity)?.updateButton(size)
    }

    /**
     * java.util.Timer runs its tasks on its own background thread, not on the main thread.
     */
    private var progressTimer: Timer? = null

    private fun setupProgressTimer() {
        // The earlier timer is cancelled so that only one timer ticks. The first tick comes after
        // 200 ms, and later ticks come every 100 ms.
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(getProgressUpdateTask(), 200, 100)
    }

    private fun getProgressUpdateTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // The work is posted to the main thread because it reads the player and changes
                // adapter rows. Ticks are skipped while the duration is not positive. For example,
                // a position of 15000 ms in a 60000 ms file gives a progress of 0.25.
                Handler(Looper.getMainLooper()).post {
                    val duration = player?.duration.orDefault()
                    if (duration <= 0) {
                        return@post
                    }
                    if (player?.isPlaying == true) {
                        val progress =
                            player!!.currentPosition.toFloat() / player!!.duration.toFloat()
                        updateProgressPlaying(fileAdapter, positionPlaying, progress)
                    }
                }
            }
        }
    }

    /**
     * Writes the progress fraction to the row at position and redraws it. When the first row
     * flagged as playing is not that row, the found row and the row at position both get playing
     * set to true, and the found row is redrawn.
     */
    private fun updateProgressPlaying(
        adapter: MyAdapter,
        position: Int,
        progressImportCount: Float
    ) {
        val findIndex =
            adapter.items.indexOfFirst { it is MyViewType.AudioFileSelectType && it.isPlaying() }
        if (findIndex != position) {
            (adapter.items.getOrNull(findIndex) as? MyViewType.AudioFileSelectType)?.playing =
                true
            (adapter.items.getOrNull(position) as? MyViewType.AudioFileSelectType)?.playing =
                true
            adapter.notifyItemChanged(findIndex)
        }
        (adapter.items.getOrNull(position) as? MyViewType.AudioFileSelectType)?.progress =
            progressImportCount
        adapter.notifyItemChanged(position)
    }

    private fun filterWithSearchText(adapter: MyAdapter, searchText: String) {
    }

    override fun onDestroy() {
        // The timer is cancelled before the release, so that no queued tick reads a released
        // player.
        progressTimer?.cancel()
        progressTimer = null
        player?.release()
        player = null
        _binding = null
        super.onDestroy()
    }

    companion object {
        /**
         * Stores the mode under EXTRA_AUDIO_SCREEN, where selectAudioScreen reads it on first use.
         */
        fun newInstance(selectAudioScreen: SelectAudioScreen): SelectAudioFragment {
            return SelectAudioFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_AUDIO_SCREEN, selectAudioScreen)
                }
            }
        }

        val TAG: String = SelectAudioFragment::class.java.simpleName
        private const val EXTRA_AUDIO_SCREEN = "EXTRA_AUDIO_SCREEN"
    }
}
