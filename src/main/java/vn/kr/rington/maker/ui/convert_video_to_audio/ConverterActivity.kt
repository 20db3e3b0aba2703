/*
 * Shows a grid of the device's videos for one video tool and sends the chosen file or files to
 * that tool's screen. The tool comes from the launching intent. Media permission state decides
 * whether the grid and native ad load and whether the permission banner shows. In multi-select
 * tools each tap adds or removes a selection record through fileRepository, and the horizontal
 * strip of chosen files is then rebuilt from the grid rows' isSelected flags. A file picked in the
 * system document picker is resolved off the main thread, has its duration read and is routed to
 * the tool, and onDestroy clears the stored selection and multi-convert data.
 */
package vn.kr.rington.maker.ui.convert_video_to_audio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.call
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isVideoPermissionOK
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.rescanPath
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityConverterBinding
import vn.kr.rington.maker.extension.toAudioFile
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.PreviewVideoDialog
import vn.kr.rington.maker.helper.dialog.RuntimePermissionDialog
import vn.kr.rington.maker.helper.download.FileHelper
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.isTypeMultipleSelect
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.VideoFileSelectedType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.VideoType
import vn.kr.rington.maker.ui.converter.getAllVideoSelected
import vn.kr.rington.maker.ui.converter.updateSelectMultipleVideo
import vn.kr.rington.maker.ui.converter.updateSelectVideo
import vn.kr.rington.maker.ui.text_to_audio.clearDataForMultipleVideoToMp3
import vn.kr.rington.maker.ui.video_compressor.VideoCompressorActivity
import vn.kr.rington.maker.ui.video_converter.VideoConverterActivity
import vn.kr.rington.maker.ui.video_cutter.VideoCutterActivity
import vn.kr.rington.maker.ui.video_merger.VideoMergerActivity
import vn.kr.rington.maker.ui.video_player.VideoToMp3Activity
import vn.kr.rington.maker.ui.video_speed.SpeedVideoActivity

/**
 * Selection screen shared by the video tools; the ToolType extra picks between single-tap preview
 * and multi-select, and where each flow ends up.
 */
class ConverterActivity : BaseActivity() {

    companion object {
        private const val EXTRA_CONVERTER_TYPE = "EXTRA_CONVERTER_TYPE"
        /**
         * The ToolType goes in as a Serializable extra under EXTRA_CONVERTER_TYPE, the same key
         * toolType reads back.
         */
        fun createIntent(context: Context, videoConverterType: ToolType): Intent {
            return Intent(context, ConverterActivity::class.java).apply {
                putExtra(EXTRA_CONVERTER_TYPE, videoConverterType)
            }
        }
    }

    private lateinit var binding: ActivityConverterBinding
    private val videoAdapter: MyAdapter by lazy { MyAdapter() }
    private val fileVideoSelectedAdapter: MyAdapter by lazy { MyAdapter() }
    /**
     * Read lazily on first use, once the intent is available. API 33+ uses the typed
     * getSerializableExtra. If the extra is missing or is not a ToolType, the screen acts as
     * VIDEO_TO_MP3.
     */
    private val toolType by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                EXTRA_CONVERTER_TYPE,
                ToolType::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_CONVERTER_TYPE) as? ToolType
        } ?: ToolType.VIDEO_TO_MP3
    }
    /**
     * Passed to onShowRewardDialog on each multi-file video-to-MP3 request. It is set to true
     * after the reward flow's callback runs and reset in onDestroy.
     */
    var watchedAd: Boolean = false
    /**
     * Picker result launcher. A result goes to handleStorage, and on either result or cancel the
     * isOpenedStorage flag, set just before launching, is cleared after a delay.
     */
    private val openStorage = startActivityForResult2({
        handleStorage(it)
        postDelay {
            appPreference.isOpenedStorage = false
        }
    }, {
        postDelay {
            appPreference.isOpenedStorage = false
        }
    })

    /**
     * Runs when the system permission prompt returns. It re-checks the state, and the callback
     * only runs if neither full nor select-only access was granted.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            Timber.e("AAAAAAAA ===> nhay vao day 1")
            checkVideoPermissionBeforeInit {
                // Show the settings dialog only after access was already denied once
                if (appPreference.countDoNotAllowAccessVideo == 1) {
                    showStoragePermissionDialog()
                } else {
                    // First denial only records the count, so the settings dialog appears from the
                    // second denial on.
                    appPreference.countDoNotAllowAccessVideo = 1
                }
            }
        }

    /**
     * Back from the app settings screen the state is re-checked whatever the result code, so
     * access granted there loads the grid; the empty callbacks mean a further denial does nothing.
     */
    private val openSettingScreen = startActivityForResult2({
        checkVideoPermissionBeforeInit {
        }
    }, {
        checkVideoPermissionBeforeInit {
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        setupListener()
        // Must run after initView because it writes into the binding and fills videoAdapter. The
        // empty callback means an initial denial just leaves the banner visible.
        checkVideoPermissionBeforeInit {

        }
    }

    /**
     * The banner is hidden only on full access. Select-only access still loads the grid and ad but
     * keeps the banner so the user can grant more; callback runs only when there is no access at
     * all.
     */
    private fun checkVideoPermissionBeforeInit(callback: () -> Unit) {
        val statusVideo = isVideoPermissionOK()
        binding.llVideoPermission.visibility = if (statusVideo.isFullPermission) View.GONE
        else
            View.VISIBLE
        if (statusVideo.isFullPermission || statusVideo.isSelectOnlyPermission) {
            binding.myAdViewInMultipleSelect.showAd(
                "YOUR_SELECT_VIDEO_NATIVE_AD_UNIT_ID",
                CacheAd.SCREEN.SELECT_VIDEO
            )
            // Multi-select tools start with the ad container hidden;
            // updateStateLayoutVideoFileSelected shows it once a file is chosen.
            binding.llAdview.visibility = if (toolType.isTypeMultipleSelect()) View.GONE
            else View.VISIBLE
            loadVideo()
        } else {
            callback()
        }
    }

    private fun initView() {
        binding.toolbar.btnSave.visibility = View.GONE
        binding.toolbar.title.text = getString(R.string.txt_select_video)

        // Three-column grid; clearing the item animator lets notifyItemChanged on a selection
        // toggle redraw without the default change animation.
        val layoutManager = GridLayoutManager(this, 3)
        binding.rcvVideos.layoutManager = layoutManager
        binding.rcvVideos.adapter = videoAdapter
        binding.rcvVideos.itemAnimator = null

        val layoutManagerFileSelected =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerFileSelected.layoutManager = layoutManagerFileSelected
        binding.recyclerFileSelected.adapter = fileVideoSelectedAdapter
        binding.recyclerFileSelected.itemAnimator = null
    }

    /**
     * Rebuilds the strip from the grid's flags rather than from the database. For example, two
     * selected rows give "2 Files" with strip and ad visible; zero selected in a multi-select tool
     * hides both, while a single-select tool keeps the ad.
     */
    private fun updateStateLayoutVideoFileSelected() {
        fileVideoSelectedAdapter.clearItems()
        fileVideoSelectedAdapter.addItems(
            convertToVideoSelected(getListVideoSelected(videoAdapter))
        )
        binding.btnCountFileSelected.text = String.format("${fileVideoSelectedAdapter.itemCount} Files")
        binding.llVideoSelected.visibility = if (fileVideoSelectedAdapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.llAdview.visibility =
            if (fileVideoSelectedAdapter.itemCount <= 0 && toolType.isTypeMultipleSelect()) View.GONE else View.VISIBLE
    }

    /**
     * After the record is deleted, the grid row with the same path has its flag flipped and the
     * strip is rebuilt. If no row matches, indexOf is -1, updateState returns early and the strip
     * is left as is.
     */
    private fun deleteVideoInDB(videoFile: AudioFile) {
        compositeDisposable.add(
            fileRepository.deleteAudioInDB(videoFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val indexOf = videoAdapter.items.indexOfFirst {
                        it is VideoType && it.audioFile.path == videoFile.path
                    }
                    updateState(videoAdapter, indexOf) {
                        updateStateLayoutVideoFileSelected()
                    }
                }, Timber::e)
        )
    }

    /**
     * Toggles rather than clears the flag, so it relies on the row being selected when called from
     * a removal. An out-of-range position or a non-video row returns without running callBack.
     */
    private fun updateState(adapter: MyAdapter, position: Int, callBack: (() -> Unit)) {
        val item = (adapter.items.getOrNull(position) as? VideoType) ?: return
        item.isSelected = !item.isSelected
        adapter.notifyItemChanged(position)
        callBack()
    }

    /**
     * Every strip item is marked selected. Removing one deletes its record and unselects its grid
     * row, and tapping it forces the preview dialog through fromFileSelected.
     */
    private fun convertToVideoSelected(data: List<AudioFile>): List<MyViewType> {
        return data.map {
            VideoFileSelectedType(
                videoFile = it,
                selected = true,
                onRemoveFile = Fun2Callback { idx, videoFile ->
                    deleteVideoInDB(videoFile)
                },
                onFileSelect = Fun2Callback { idx, videoFile ->
                    showPreviewVideoDialog(videoFile, false, fromFileSelected = true)
                }
            )
        }
    }

    /**
     * Every row starts unselected, so each loadVideo rebuild resets all flags and the strip that
     * follows is built from that fresh state.
     */
    private fun convert(data: List<AudioFile>): List<MyViewType> {
        return data.map {
            VideoType(
                audioFile = it,
                isMultipleSelect = toolType.isTypeMultipleSelect(),
                isSelected = false,
                onClickVideo = Fun2Callback { index, model ->
                    if (toolType.isTypeMultipleSelect()) {
                        // In multi-select tools a tap on the thumbnail toggles the selection, the
                        // same as the select control.
                        insertOrDeleteToDB(model, index)
                    } else {
                        // isNeedTopLine is true here, so the dialog is always shown; its OK action
                        // opens the tool for this file.
                        showPreviewVideoDialog(model, true, { openPreviewVideo(model) })
                    }
                },
                onClickSelect = Fun2Callback { index, model ->
                    insertOrDeleteToDB(model, index)
                }
            )
        }
    }

    /**
     * Rows are mapped before switching to the main thread, and then the grid's items are replaced
     * wholesale.
     */
    private fun loadVideo() {
        compositeDisposable.add(
            fileRepository.getAllMediaVideo()
                .map(::convert)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    videoAdapter.clearItems()
                    videoAdapter.addItems(it)
                    // Rebuilds the strip from the freshly unselected rows.
                    updateStateLayoutVideoFileSelected()
                }, Timber::e)
        )
    }

    private fun openPreviewVideo(audioFile: AudioFile) {
        // Only these four tools open a screen from a single tap; any other type does nothing.
        when (toolType) {
            ToolType.VIDEO_TO_MP3 -> startActivity(VideoToMp3Activity.createIntent(this, audioFile))
            ToolType.VIDEO_COMPRESSOR -> startActivity(
                VideoCompressorActivity.createIntent(
                    this,
                    audioFile
                )
            )

            ToolType.VIDEO_CUTTER -> startActivity(VideoCutterActivity.createIntent(this, audioFile))
            ToolType.VIDEO_SPEED -> startActivity(SpeedVideoActivity.createIntent(this, audioFile))
            else -> {}
        }
    }

    private fun showPreviewVideoDialog(
        audioFile: AudioFile,
        isNeedTopLine: Boolean,
        onOkClick: (() -> Unit)? = null,
        fromFileSelected: Boolean = false
    ) {
        // Skipped only when the preference is off, the call did not come from the strip and no top
        // line is needed; the OK action then runs at once. For example, insertToDB passes false
        // and no action, so with the preference off nothing happens.
        if (!appPreference.showPreviewVideo && !fromFileSelected && !isNeedTopLine) {
            onOkClick?.invoke()
            return
        }
        supportFragmentManager.showOnce("PreviewVideoDialog") {
            PreviewVideoDialog.newInstance(audioFile, isNeedTopLine)
                .apply {
                    // Unselecting in the dialog goes through deleteVideoInDB, which drops the
                    // record and toggles the grid row.
                    unSelectClick = {
                        deleteVideoInDB(audioFile)
                    }
                    okClick = onOkClick
                }
        }
    }

    /**
     * Checks run in order. A merger with zero or one file gets the "at least 2" message before the
     * empty check. Multi-file video-to-MP3 goes to the reward dialog without the interstitial, and
     * every other case goes through showAdBeforeNextScreen.
     */
    private fun onConvertVideoToAudio() {
        val videos: List<AudioFile> = getAllVideoSelected(videoAdapter)
        if (toolType == ToolType.MERGER_VIDEO && videos.size < 2) {
            ToastUtil.showToast(this, "Please select at least 2 files")
            return
        }
        if (videos.isEmpty()) {
            ToastUtil.showToast(this, "Please select file")
        } else {
            if (toolType == ToolType.VIDEO_TO_MP3 && videos.size > 1) {
                onShowRewardDialog(
                    watchedAd,
                    getString(R.string.txt_unlock_one_time_video_to_mp3)
                ) {
                    watchedAd = true
                    openMultipleConvert.launch(
                        ConvertMultipleVideoToMp3Activity.createIntent(
                            this,
                            ToolType.VIDEO_TO_MP3
                        )
                    )
                }
            } else {
                showAdBeforeNextScreen(videos.size)
            }
        }
    }

    /**
     * The interstitial comes first, and the tool screen opens from its callback. For video-to-MP3
     * with size 1, the first selected file is re-read from the grid.
     */
    private fun showAdBeforeNextScreen(size: Int) {
        showAd("YOUR_SELECT_VIDEO_INTERSTITIAL_AD_UNIT_ID") {
            when (toolType) {
                ToolType.VIDEO_TO_MP3 -> {
                    if (size == 1) {
                        startActivity(
                            VideoToMp3Activity.createIntent(
                                this,
                                getAllVideoSelected(videoAdapter).first()
                            )
                        )
                    } else {
                        onShowRewardDialog(
                            watchedAd,
                            getString(R.string.txt_unlock_one_time_video_to_mp3)
                        ) {
                            watchedAd = true
                            openMultipleConvert.launch(
                                ConvertMultipleVideoToMp3Activity.createIntent(
                                    this,
                                    ToolType.VIDEO_TO_MP3
                                )
                            )
                        }
                    }
                }

                // The converter and merger screens are opened without a file argument.
                ToolType.VIDEO_CONVERTER -> startActivity(
                    VideoConverterActivity.createIntent(
                        this
                    )
                )

                ToolType.MERGER_VIDEO -> startActivity(VideoMergerActivity.createIntent(this))

                else -> {}
            }
        }
    }

    /**
     * Reloads the grid only when the multi-convert screen reports IS_CHANGED_DB true; a cancel
     * leaves the screen untouched.
     */
    internal val openMultipleConvert =
        startActivityForResult2({
            if (it?.getBooleanExtra("IS_CHANGED_DB", false) == true) {
                loadVideo()
            }
        }, {
        })

    private fun setupListener() {
        // Every click subscription goes into compositeDisposable alongside the repository calls.
        compositeDisposable.addAll(
            binding.btnCountFileSelected.click {

            },
            binding.toolbar.btnBack.click {
                finish()
            },
            binding.btnMultipleNext.click {
                onConvertVideoToAudio()
            },
            binding.toolbar.btnSave.click {
                onConvertVideoToAudio()
            },
            binding.toolbar.btnFolder.click {
                openStorageFolder()
            },
            binding.btnRequestPermission.click {
                launchPermission()
            },

            binding.btnDeleteAll.click {
                clearAllFileSelected()
            }
        )
    }

    /**
     * The text set here is shown only until the async loadVideo finishes, because its rebuild of
     * the strip rewrites the count as "0 Files".
     */
    private fun clearAllFileSelected() {
        compositeDisposable.add(
            fileRepository.deleteAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadVideo()
                    fileVideoSelectedAdapter.clearItems()
                    binding.btnCountFileSelected.text = String.format("0 file selected")
                }, Timber::e)
        )
    }


    /**
     * Opens the system document picker limited to openable video files, asking for read and
     * persistable access to the picked URI.
     */
    private fun openStorageFolder() {
        val saveIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        saveIntent.addCategory(Intent.CATEGORY_OPENABLE)
        saveIntent.flags =
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        saveIntent.type = "video/*"
        appPreference.isOpenedStorage = true
        openStorage.launch(saveIntent)
    }

    /**
     * A cancelled or empty result carries no data, so nothing happens.
     */
    private fun handleStorage(result: Intent?) {
        val dir = result?.data
        if (dir != null) {
            copyUriToDir(dir)
        }
    }

    /**
     * The URI is resolved, with a copy made if needed, on the io scheduler and always with
     * returnedType VIDEO_TO_MP3 whatever the current tool. A failure shows a toast and is logged.
     */
    private fun copyUriToDir(uri: Uri) {
        compositeDisposable.add(
            Single.fromCallable {
                return@fromCallable FileHelper.getPathFromUriWithCopyFileIfNeed(
                    activity = this@ConverterActivity,
                    uri = uri,
                    returnedType = ToolType.VIDEO_TO_MP3
                )
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        checkDurationFile(it.toAudioFile)
                    },
                    { throwable ->
                        ToastUtil.showToast(this, "Cannot get file!")
                        Timber.e(throwable)
                    }
                )
        )
    }

    /**
     * The duration is filled in first, then the path is rescanned so the media store sees the file
     * before it is routed.
     */
    private fun checkDurationFile(audioFile: AudioFile) {
        compositeDisposable.add(
            audioRepository.getDurationFile(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    rescanPath(file.path)
                    handleFileGetFromStorage(file)
                }, Timber::e)
        )
    }

    private fun handleFileGetFromStorage(toAudioFile: AudioFile) {
        // Same routing as openPreviewVideo, plus the converter. There the file is first inserted
        // as a selection, then the grid is reloaded and the converter screen opened. The merger
        // and other tools do nothing.
        when (toolType) {
            ToolType.VIDEO_TO_MP3 -> startActivity(VideoToMp3Activity.createIntent(this, toAudioFile))
            ToolType.VIDEO_COMPRESSOR -> startActivity(
                VideoCompressorActivity.createIntent(
                    this,
                    toAudioFile
                )
            )

            ToolType.VIDEO_CUTTER -> startActivity(VideoCutterActivity.createIntent(this, toAudioFile))
            ToolType.VIDEO_SPEED -> startActivity(SpeedVideoActivity.createIntent(this, toAudioFile))
            ToolType.VIDEO_CONVERTER -> insertToDB(toAudioFile) {
                loadVideo()
                startActivity(VideoConverterActivity.createIntent(this))
            }

            else -> {}
        }
    }

    /**
     * Whether the file is already chosen is decided by the grid row's flag, not by a database
     * query.
     */
    private fun insertOrDeleteToDB(audioFile: AudioFile, position: Int) {
        val exist = videoAdapter.items.any {
            it is VideoType && it.isSelected && it.audioFile.path == audioFile.path
        }
        if (exist) {
            updateSelectVideo(videoAdapter, audioFile)
            deleteDB(audioFile)
        } else {
            insertToDB(audioFile, position)
        }
    }

    /**
     * The count is read first; for example, with 4 records the fifth is inserted, but with 5 the
     * chain fails with "Max file selected", which is shown as a toast. On success the row is
     * marked, the strip rebuilt and the preview offered.
     */
    private fun insertToDB(audioFile: AudioFile, position: Int) {
        compositeDisposable.add(
            fileRepository.getCountAudioSelected()
                .flatMap {
                    // At most 5 files can be selected at once
                    if (it < 5) {
                        fileRepository.insertOrDeleteAudioFile(audioFile)
                    } else
                        throw Throwable("Max file selected")
                }
                .flatMap {
                    fileRepository.getAllAudioFileSelected()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateSelectMultipleVideo(videoAdapter, position)
                    updateStateLayoutVideoFileSelected()
                    showPreviewVideoDialog(audioFile, false)
                }, {
                    ToastUtil.showToast(this, it.message ?: "")
                    Timber.e(it)
                })
        )
    }

    /**
     * Only the strip is rebuilt here; the grid row is updated by the caller before the delete
     * runs.
     */
    private fun deleteDB(audioFile: AudioFile) {
        compositeDisposable.add(
            fileRepository.deleteAudioInDB(audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateStateLayoutVideoFileSelected()
                }, Timber::e)
        )
    }

    /**
     * API 34+ adds the user-selected visual media permission, which allows partial access. API 33
     * asks for the media permissions, and older versions ask for legacy storage access.
     */
    private fun launchPermission() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        requestPermissions.launch(permissions)
    }

    private fun showStoragePermissionDialog() {
        supportFragmentManager.showOnce("RuntimePermissionDialog") {
            RuntimePermissionDialog.newInstance()
                .apply {
                    openSettingApp = {
                        openAppSystemSettings()
                    }
                }
        }
    }

    /**
     * Opens the system app-details settings for the package name given here; the return goes to
     * openSettingScreen, which re-checks access.
     */
    private fun openAppSystemSettings() {
        val intent = Intent()
        val packageName = "vamedia.audio.cutter.merger.ringtone.maker"
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        openSettingScreen.launch(intent)
    }

    /**
     * Returns the selected files in grid order.
     */
    private fun getListVideoSelected(adapter: MyAdapter): List<AudioFile> {
        return adapter.items.filterIsInstance<VideoType>()
            .filter { it.isSelected }
            .map { it.audioFile }
    }

    private fun updateButtonSize() {
        updateStateLayoutVideoFileSelected()
    }


    /**
     * Called only from onDestroy, so the selection records and multiple video-to-MP3 data built up
     * here are dropped when the screen goes away.
     */
    private fun clearAllDb() {
        fileRepository.deleteAllAudioFileSelected().call()
        fileRepository.removeAllVideoToMp3().call()
        appPreference.clearDataForMultipleVideoToMp3()
    }

    /**
     * This screen's native ad is destroyed and a new one preloaded for the next visit, and the
     * reward flag and stored data are reset before super.onDestroy.
     */
    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SELECT_VIDEO)
        CacheAd.getInstance().preloadSelectVideo(this)
        watchedAd = false
        clearAllDb()
        super.onDestroy()
    }

}
