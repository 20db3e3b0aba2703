/*
 * Lets the user join the selected video files into one video, either played one after another or
 * as two videos shown side by side or stacked, and previews the result before saving. loadVideo
 * reads the selected files from fileRepository and turns them into adapter rows. initDataFirst
 * then fetches a VideoInfo for each row through videoRepository, builds the volume, ratio and
 * resolution option lists and starts the preview. The style, ratio, resolution and audio dialogs
 * change the shared mergeType, mergeRatio, mergeResolution and volume lists, then call
 * updateBottomView and updateVideoPlayerView to refresh the screen. Saving re-fetches VideoInfo in
 * the current row order, stores a DataForMergeVideo in preferences and opens
 * VideoProcessingActivity, while a 100 ms interval timer keeps the seek bar in step with playback.
 */
package vn.kr.rington.maker.ui.video_merger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsavia.videotomp3.DataForMergeVideo
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.heightFromWidth
import com.torsavia.videotomp3.widthFromHeight
import com.torsavia.videotomp3.stringToInt
import com.torsavia.videotomp3.stringToLong
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.kr.rington.common.extension.density
import vn.kr.rington.common.extension.getTextFromTime
import vn.kr.rington.common.extension.pointX
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.toFile
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityVideoMergerBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.MergeAudioVolume
import vn.kr.rington.maker.model.MergeRatio
import vn.kr.rington.maker.model.MergeResolution
import vn.kr.rington.maker.model.MergeType
import vn.kr.rington.maker.model.MergeType.LEFT_RIGHT
import vn.kr.rington.maker.model.MergeType.SEQUENCE
import vn.kr.rington.maker.model.MergeType.TOP_BOTTOM
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.listMergeRatio
import vn.kr.rington.maker.model.listMergeResolution
import vn.kr.rington.maker.repository.VideoRepository
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.VideoFileSelectedType
import vn.kr.rington.maker.ui.text_to_audio.saveDataForMergeVideo
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity
import vn.kr.rington.maker.widget.view.RecyclerRowMoveCallback

class VideoMergerActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, VideoMergerActivity::class.java)
        }
    }

    private lateinit var binding: ActivityVideoMergerBinding
    /**
     * Created on first access; the order of its rows is the merge order, and its first one or two
     * rows decide which videos the preview plays.
     */
    val fileVideoSelectedAdapter: MyAdapter by lazy { fileVideoSelectedAdapter() }
    private val videoRepository: VideoRepository by inject()

    /**
     * Set by the radio group or MergeStyleDialog; it picks both the preview mode and which volume
     * list mergeAudioVolumeList returns.
     */
    var mergeType = SEQUENCE
    private var mergeRatio = MergeRatio.DEFAULT
    private var mergeResolution = MergeResolution.DEFAULT
    /**
     * Two lists are kept side by side for the same videos: the sequence entries carry cumulative
     * start and end times over the summed duration, while the two-video entries all start at 0
     * over the longest duration.
     */
    val mergeAudioVolumeListForSequence = arrayListOf<MergeAudioVolume>()
    val mergeAudioVolumeListForTwoVideo = arrayListOf<MergeAudioVolume>()

    /**
     * Re-evaluated on every access, so switching mergeType makes the audio dialog, preview volumes
     * and save all use the other list without copying.
     */
    private val mergeAudioVolumeList get() = if (mergeType == SEQUENCE) mergeAudioVolumeListForSequence else mergeAudioVolumeListForTwoVideo

    val mergeAudioRatioList = arrayListOf<MergeRatio>()
    val mergeResolutionList = arrayListOf<MergeResolution>()
    /**
     * Filled in fetch order when loading and not reordered when rows are dragged, which is why
     * updateVideoPlayerView matches entries by path instead of by index.
     */
    private val listVideoInfo = arrayListOf<VideoInfo>()

    private var finalWidth: Int = 0
    private var finalHeight: Int = 0

    /**
     * Set when a row drag finishes.
     */
    private var recyclerHandled: Boolean = false
    /**
     * Holds at most one running ticker; intervalTimer cancels the old one before storing a new
     * one.
     */
    private var intervalTimer: Disposable? = null
    /**
     * Becomes true once every loaded video shares the first one's size, and nothing shown here
     * sets it back to false.
     */
    private var hasOriginal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoMergerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.myAdView.showAd("YOUR_BANNER_AD_UNIT_ID", CacheAd.SCREEN.ALL_EDITOR)
        CacheAd.getInstance().preloadSave(this)

        // The loading started by initView finishes asynchronously, and its results come back on
        // the main-thread scheduler.
        initView()
        initVideoView()
        initRecycler()
    }

    private fun initVideoView() {
        binding.videoView.initPlayer()
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerFileSelected.apply {
            layoutManager = linearLayoutManager
            adapter = fileVideoSelectedAdapter
            // With no item animator, the full and single-row refreshes used for selection and mute
            // icons redraw rows directly.
            itemAnimator = null
        }

        // A drag can change which file is first or second, so the preview is rebuilt after every
        // successful move.
        fileVideoSelectedAdapter.onMoveSuccessForScreen = {
            recyclerHandled = true
            updateVideoPlayerView()
        }
        // Long-press dragging is wired through RecyclerRowMoveCallback, which moves rows inside
        // fileVideoSelectedAdapter.
        val rowMovecallback = RecyclerRowMoveCallback(fileVideoSelectedAdapter)
        val itemTouchHelper = ItemTouchHelper(rowMovecallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerFileSelected)
    }

    private fun initView() {
        setupListener()
        mutePathToSdcard()
        loadVideo()
    }

    private fun setupListener() {
        binding.run {
            compositeDisposable.addAll(
                btnTouchPlay.click { onTouchVideo() },
                toolBar.btnBack.click { finish() },
                btnMergeStyle.click { showDialogMergeStyle() },
                btnRatio.click { showDialogRatio() },
                btnResolution.click { showDialogResolution() },
                btnAudio.click { showDialogAudio() },
                toolBar.btnSave.click {
                    // The file name is asked for first; VideoInfo is then fetched fresh in the
                    // current row order, so a drag done just before saving is respected.
                    showInputNameBeforeAction(ToolType.MERGER_VIDEO) { display ->
                        getListVideoInfo { videoInfos -> onSaveMerger(videoInfos, display) }
                    }
                }
            )
            radioGroup.setOnCheckedChangeListener { _, _ -> onSelectMerge() }
            seekbarTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek the player, so the progress values written by
                    // processingPlayer do not trigger seeks; the ticker is restarted so the bar
                    // keeps following playback.
                    if (fromUser) {
                        binding.seekbarTime.progress = progress
                        binding.videoView.seekToWithSeekbar(progress)
                        intervalTimer()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    private fun onSelectMerge() {
        mergeType = when (binding.radioGroup.checkedRadioButtonId) {
            R.id.btnSequence -> SEQUENCE
            R.id.btnLeftRight -> MergeType.LEFT_RIGHT
            R.id.btnTopBottom -> MergeType.TOP_BOTTOM
            else -> SEQUENCE
        }.also { selectedMergeType ->
            if (fileVideoSelectedAdapter.itemCount > 2 && (selectedMergeType == MergeType.LEFT_RIGHT || selectedMergeType == MergeType.TOP_BOTTOM)) {
                mergeType = SEQUENCE
                binding.btnSequence.isChecked = true
                ToastUtil.showToast(this, "This style only supports 2 videos")
                return
            }
        }
        updateVideoPlayerView()
        updateBottomView()
    }

    private fun onTouchVideo() {
        if (binding.videoView.isPlaying()) {
            onPausePlayback()
        } else {
            resumePlayback()
        }
    }

    /**
     * concatMapSingle fetches one path at a time, so the list keeps the row order. Rows that are
     * not VideoFileSelectedType are skipped, and an empty adapter gives an empty list. If any
     * single fetch fails, the error is only logged and the callback never runs.
     */
    fun getListVideoInfo(callback: (List<VideoInfo>) -> Unit) {
        compositeDisposable.add(
            Observable.fromIterable(fileVideoSelectedAdapter.items.mapNotNull { (it as? VideoFileSelectedType)?.videoFile?.path })
                .concatMapSingle { path -> videoRepository.getVideoInfo(path) }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { outputs ->
                        callback(outputs)
                    },
                    { error -> Timber.e(error) }
                )
        )
    }

    fun onSaveMerger(videoInfos: List<VideoInfo>, fileName: String) {
        // volumes is parallel to videoInfos; a video with no entry in the current volume list
        // plays at 1f.
        val volumes = videoInfos.map { info ->
            mergeAudioVolumeList.find { item -> item.videoPath == info.videoPath }?.toVolume() ?: 1f
        }
        val resultScreenW = mergeResolution.width
        val resultScreenH = mergeResolution.height
        // Sequence uses 5 and both two-video styles use 4, and this value also picks the duration
        // rule below. For durations "3000" and "5000", the two-video result is 5000 and the
        // sequence result is 8000.
        val voice = if (mergeType == SEQUENCE) 5 else 4
        // side by side the result lasts as long as the longest video, in sequence as long as all of them
        val duration = if (voice == 4) {
            videoInfos.fold(0L) { longest, info -> maxOf(longest, stringToLong(info.duration)) }
        } else {
            videoInfos.sumOf { stringToLong(it.duration) }
        }
        // The merge settings are written to preferences before the ad callback starts
        // VideoProcessingActivity with MERGER_VIDEO.
        DataForMergeVideo(
            fileName = fileName,
            listVideoInfo = videoInfos,
            muteAudioPath = appPreference.muteAudioPath,
            resultScreenW = resultScreenW,
            resultScreenH = resultScreenH,
            typeMergedVideo = mergeType.rawValue,
            voice = voice,
            rw = mergeRatio.ratioWidth,
            rh = mergeRatio.ratioHeight,
            duration = duration,
            volumes = volumes
        ).also { dataSave ->
            appPreference.saveDataForMergeVideo(dataSave)
        }.also {
            forceShowAd("YOUR_INTERSTITIAL_AD_UNIT_ID") {
                startActivity(VideoProcessingActivity.createIntent(this, ToolType.MERGER_VIDEO))
            }
        }
    }

    private fun showDialogMergeStyle() {
        supportFragmentManager.showOnce("MergeStyleDialog") {
            // The dialog gets the row count along with the current style; the views are refreshed
            // only when the picked style differs from the current one.
            MergeStyleDialog.newInstance(mergeType, fileVideoSelectedAdapter.itemCount).apply {
                onSelectMergeStyle = { style ->
                    if (mergeType != style) {
                        mergeType = style
                        updateBottomView()
                        updateVideoPlayerView()
                    }
                }
            }
        }
    }

    /**
     * The selected flags inside the option lists are the source of truth. This method copies them
     * into mergeResolution and mergeRatio, falling back to DEFAULT when nothing is selected, such
     * as before initDataFirst fills the lists. It must run after a selection changes for save to
     * see it.
     */
    fun updateBottomView() {
        mergeResolution = mergeResolutionList.firstOrNull { it.selected } ?: MergeResolution.DEFAULT
        mergeRatio = mergeAudioRatioList.firstOrNull { it.selected } ?: MergeRatio.DEFAULT
        binding.run {
            iconMergeStyle.setImageResource(when (mergeType) {
                SEQUENCE -> R.drawable.icon_merge_video_sequence
                TOP_BOTTOM -> R.drawable.icon_merge_video_top_bottom
                LEFT_RIGHT -> R.drawable.icon_merge_video_left_right
            })
            txtValueRatio.text = mergeRatio.correctText()
            txtResolutionValue.text = mergeResolution.title()
        }
    }

    /**
     * This does nothing until at least two VideoInfo entries are loaded. In sequence mode it plays
     * one video: the given one, otherwise the entry whose path matches the first row, otherwise
     * the first loaded entry. Afterwards the player is rewound, paused, resized and resumed, so
     * any change restarts the preview from 0.
     */
    fun updateVideoPlayerView(videoInfo: VideoInfo? = null) {
        if (listVideoInfo.size < 2) return
        val listAudioFile =
            fileVideoSelectedAdapter.items.mapNotNull { (it as? VideoFileSelectedType)?.videoFile }
        binding.videoView.changeMergeVideoType(mergeType)
        if (mergeType == SEQUENCE) {
            val primaryData = listAudioFile.first()
            val primary = listVideoInfo.first()
            val primaryInfo = if (videoInfo == null) {
                val pthPrimaryInfo = primaryData.path
                val ptxPrimaryInfo = primary.videoPath
                if (pthPrimaryInfo != ptxPrimaryInfo) {
                    listVideoInfo.find { info ->
                        info.videoPath == pthPrimaryInfo
                    } ?: primary
                } else {
                    primary
                }
            } else {
                videoInfo
            }
            binding.videoView.setVideoPath1(primaryInfo.copy(volume = mergeAudioVolumeList.find { info ->
                info.videoPath == primaryInfo.videoPath
            }?.toVolume() ?: 1f))
        } else {
            val primaryData = listAudioFile.first()
            val secondData = listAudioFile[1]
            val primary = listVideoInfo.first()
            val second = listVideoInfo[1]
            // After a drag turns rows A,B into B,A while listVideoInfo stays [A,B], the first row
            // B does not match A, so primaryInfo is B; the second row A does not match B, so
            // secondInfo is A.
            val primaryInfo = if (primaryData.path == primary.videoPath) primary else second
            val secondInfo = if (secondData.path == second.videoPath) second else primary
            binding.videoView.setVideoPath(primaryInfo.copy(volume = mergeAudioVolumeList.find { info ->
                info.videoPath == primaryInfo.videoPath
            }?.toVolume() ?: 1f), secondInfo.copy(volume = mergeAudioVolumeList.find { info ->
                info.videoPath == secondInfo.videoPath
            }?.toVolume() ?: 1f))
        }

        binding.seekbarTime.progress = 0
        binding.videoView.seekTo(0)
        binding.videoView.onPause()
        // The duration is read only after the new paths are set, so the seek bar max follows the
        // newly loaded combination.
        val duration = binding.videoView.getDuration().toInt()
        binding.seekbarTime.max = duration
        updateTextSeekbar(0, duration)
        updateVideoPlayerRatio()
        resumePlayback()
    }

    private fun showDialogRatio() {
        supportFragmentManager.showOnce("MergeRatioDialog") {
            MergeRatioDialog.newInstance(mergeAudioRatioList).apply {
                onSelectRatio = ShowDialogRatioCallback(this@VideoMergerActivity)
            }
        }
    }

    /**
     * The preview starts at the width from pointX() with its height derived from the ratio. If
     * that height is taller than 204 dp, the height is capped and the width is derived back from
     * the ratio, so the preview fits both limits.
     */
    private fun updateVideoPlayerRatio() {
        var width = pointX()
        var height = heightFromWidth(width, mergeRatio.ratio())

        val sizeHeight = density(204f)
        if (height > sizeHeight) {
            height = sizeHeight
            width = widthFromHeight(height, mergeRatio.ratio())
        }

        finalWidth = width
        finalHeight = height

        binding.videoView.addLib(finalWidth, finalHeight)
        binding.videoView.openVideoView()
    }

    /**
     * Each resolution keeps its resolutionHeight2 as the fixed side and computes the other side
     * from the ratio rr = ratioWidth / ratioHeight. For wide ratios the height stays fixed;
     * otherwise resolutionHeight2 becomes the width. An odd computed side is bumped up, so 853
     * becomes 854.
     */
    fun updateResolution() {
        val rr = mergeRatio.ratioWidth / mergeRatio.ratioHeight.toFloat()
        var ratioOriginalIn = false

        mergeResolutionList.forEach { resolution ->
            if ("ratio_11" == mergeRatio.text && "resolution_3" == resolution.idText) {
                resolution.update(
                    resolution.resolutionWidth2, resolution.resolutionHeight2
                )
                return@forEach
            }
            // the computed side is rounded up to an even number
            if (mergeRatio.ratioWidth > mergeRatio.ratioHeight) {
                resolution.update(
                    widthFromHeight(
                        rr, resolution.resolutionHeight2.toFloat()
                    ).let { if (it % 2 != 0) it + 1 else it }, resolution.resolutionHeight2.toInt()
                )
            } else {
                resolution.update(
                    resolution.resolutionHeight2.toInt(), heightFromWidth(
                        resolution.resolutionHeight2.toFloat(), rr
                    ).let { if (it % 2 != 0) it + 1 else it })
            }
            // ratioOriginalIn records whether any entry already has exactly the original video
            // size.
            if (!ratioOriginalIn && resolution.resolutionWidth2 == mergeRatio.ratioWidth && resolution.resolutionHeight2 == mergeRatio.ratioHeight) {
                ratioOriginalIn = true
            }
        }

        // The "Original" entry is appended only for the original ratio, only when the list does
        // not already end with "resolution_3" and only when no entry matched the original size.
        if ("ratio_11" == mergeRatio.text && !checkResolutionOriginal() && !ratioOriginalIn) {
            mergeResolutionList.add(
                MergeResolution(
                    selected = false,
                    idText = "resolution_3",
                    resolutionWidth = mergeRatio.ratioWidth,
                    resolutionHeight = mergeRatio.ratioHeight,
                    resolutionWidth2 = mergeRatio.ratioWidth,
                    resolutionHeight2 = mergeRatio.ratioHeight,
                    text = "Original"
                )
            )
        }
        updateBottomView()
    }

    private fun checkResolutionOriginal(): Boolean {
        // Only the last entry is checked, because the "Original" entry is only ever appended.
        return "resolution_3" == mergeResolutionList.lastOrNull()?.idText
    }

    private fun showDialogResolution() {
        supportFragmentManager.showOnce("MergeResolutionDialog") {
            MergeResolutionDialog.newInstance(mergeResolutionList).apply {
                onSelectRatio = ShowDialogResolutionCallback(this@VideoMergerActivity)
            }
        }
    }

    /**
     * The dialog edits whichever volume list matches the current mode, and its result replaces
     * that list in place.
     */
    private fun showDialogAudio() {
        supportFragmentManager.showOnce("MergeAudioVolumeDialog") {
            MergeAudioVolumeDialog.newInstance(mergeAudioVolumeList).apply {
                onOkMergeAudioVolume = { mergeAudioVolume ->
                    val oldListMuted =
                        mergeAudioVolumeList.filter { item -> item.toVolume() == 0f }
                            .map { item -> item.videoPath }
                    mergeAudioVolumeList.clear()
                    mergeAudioVolumeList.addAll(mergeAudioVolume)
                    val listMuted = mergeAudioVolumeList.filter { item -> item.toVolume() == 0f }
                        .map { item -> item.videoPath }
                    if (oldListMuted != listMuted && mergeType == SEQUENCE) {
                        updateVideoPlayerView()
                    }
                    fileVideoSelectedAdapter.updateMute()
                }
            }
        }
    }

    fun fileVideoSelectedAdapter(): MyAdapter {
        return MyAdapter()
    }

    private fun List<AudioFile>.convertToVideoSelected(): List<MyViewType> {
        // Only the first row starts selected. Tapping a row marks it selected and, in sequence
        // mode, previews that file; the remove action goes through deleteVideoInDB.
        return mapIndexed { index, audioFile ->
            VideoFileSelectedType(
                selected = index == 0,
                videoFile = audioFile,
                onFileSelect = Fun2Callback { position, audioFile1 ->
                    fileVideoSelectedAdapter.updateStateVideoSelected(position)
                    updateVideoPath(audioFile1)
                },
                onRemoveFile = Fun2Callback { _, audioFile2 ->
                    deleteVideoInDB(audioFile2)
                }
            )
        }
    }

    /**
     * Rows whose path has volume 0 in the current mode's list show the mute flag; every row is
     * reset before the full refresh.
     */
    fun MyAdapter.updateMute() {
        val volumes = mergeAudioVolumeList.filter { (it.toVolume() == 0f) }.map { volume -> volume.videoPath }
        items.filterIsInstance<VideoFileSelectedType>().forEach { type ->
            type.showMute = volumes.contains(type.videoFile.path)
        }
        notifyDataSetChanged()
    }

    private fun updateVideoPath(videoFile: AudioFile) {
        // Two-video layouts always play the first two rows, so tapping a row changes nothing
        // there. If the path is not loaded, the null info makes the preview fall back to the first
        // row.
        if (mergeType != SEQUENCE) return
        val videoInfo = listVideoInfo.find { it.videoPath == videoFile.path }
        updateVideoPlayerView(videoInfo)
    }

    private fun MyAdapter.updateStateVideoSelected(index: Int) {
        this.items.filterIsInstance<VideoFileSelectedType>().forEach { type ->
            type.selected = false
        }
        notifyDataSetChanged()
        // All rows are cleared first, so an index outside the list leaves nothing selected.
        val item = this.items.getOrNull(index).let { it as? VideoFileSelectedType } ?: return
        item.selected = true
        this.notifyItemChanged(index)
    }

    /**
     * This also runs after a deletion: it replaces every row, and initDataFirst then rebuilds
     * every list, so earlier volume and ratio choices are reset.
     */
    private fun loadVideo() {
        compositeDisposable.add(
            fileRepository.getAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .map { list -> list.convertToVideoSelected() }
                .subscribe({ list ->
                    fileVideoSelectedAdapter.clearItems()
                    // initDataFirst reads fileVideoSelectedAdapter.items, so the new rows must be
                    // added before it is called.
                    fileVideoSelectedAdapter.addItems(list)
                    initDataFirst()
                }, { error ->
                    Timber.e(error)
                })
        )
    }

    private fun initDataFirst() {
        // An empty result leaves the screen as it is. The first video whose audio cannot be
        // encoded stops the setup and shows an alert that closes the screen.
        getListVideoInfo { outputs ->
            if (outputs.isEmpty()) return@getListVideoInfo
            val noSound = outputs.firstOrNull { !it.isAudioSupportEncode }
            if (noSound != null) {
                showAlertNoSound(noSound)
                return@getListVideoInfo
            }
            listVideoInfo.clear()
            listVideoInfo.addAll(outputs)
            // With durations "3000" and "5000": sequence entries are start 0, end 3000 and start
            // 3000, end 8000, both over a total of 8000. Two-video entries are 0–3000 and 0–5000
            // over 5000.
            val time = outputs.sumOf { stringToInt(it.duration) }
            val timeMax = outputs.maxOfOrNull { stringToInt(it.duration) } ?: 0
            mergeAudioVolumeListForTwoVideo.clear()
            mergeAudioVolumeListForSequence.clear()
            var timeSum = 0
            outputs.forEach { item ->
                timeSum += stringToInt(item.duration)
                mergeAudioVolumeListForSequence.add(
                    MergeAudioVolume(
                        videoPath = item.videoPath,
                        nameVideo = File(item.videoPath).name,
                        haveAudio = item.isAudioSupportEncode,
                        checkedToVolume = item.isAudioSupportEncode,
                        start = timeSum - stringToInt(item.duration),
                        end = timeSum,
                        total = time
                    )
                )
                mergeAudioVolumeListForTwoVideo.add(
                    MergeAudioVolume(
                        videoPath = item.videoPath,
                        nameVideo = File(item.videoPath).name,
                        haveAudio = item.isAudioSupportEncode,
                        checkedToVolume = item.isAudioSupportEncode,
                        start = 0,
                        end = stringToInt(item.duration),
                        total = timeMax
                    )
                )
            }
            // The ratio and resolution options are reset to their default lists before
            // checkHasOriginal can put the original ratio at the front.
            mergeAudioRatioList.clear()
            mergeAudioRatioList.addAll(listMergeRatio)
            mergeResolutionList.clear()
            mergeResolutionList.addAll(listMergeResolution)
            checkHasOriginal(outputs)
            updateVideoPlayerView()
        }
        // This runs right away with the default selections, before the asynchronous callback above
        // has filled the lists.
        updateBottomView()
    }

    /**
     * If every video has the first one's width and height, such as two 1920×1080 files, a
     * "ratio_11" ratio with that exact size is inserted at index 0 of the ratio options.
     */
    private fun checkHasOriginal(outputs: List<VideoInfo>) {
        if (outputs.isEmpty()) return
        val width = stringToInt(outputs.first().width)
        val height = stringToInt(outputs.first().height)
        val videoEqualizes =
            outputs.all { stringToInt(it.width) == width && stringToInt(it.height) == height }
        if (videoEqualizes) hasOriginal = true

        Timber.e("AAAAAA hasOriginal = $hasOriginal")

        if (hasOriginal) {
            mergeAudioRatioList.add(
                0, MergeRatio(
                    text = "ratio_11",
                    ratioWidth = width,
                    ratioHeight = height,
                    icon = R.drawable.ratio_original
                )
            )
        }
    }

    /**
     * Sets the bar range and a label of "start/duration", then starts the ticker with the pause
     * icon showing.
     */
    private fun initSeekbar(duration: Int) {
        binding.seekbarTime.max = duration
        binding.lblTime.text = getTextFromTime(0) + "/" + getTextFromTime(duration)
        setupProgressTimer()
    }

    private fun showAlertNoSound(noSound: VideoInfo?) {
        noSound ?: return
        val title = getString(R.string.error)
        val detail = getString(
            R.string.txt_alert_merge_video, File(noSound.videoPath).name
        )
        // The only button closes the screen, because the merge cannot continue with that file.
        showAlert(
            title,
            detail,
            R.string.txt_button_ok_merger
        ) { finish() }
    }

    private fun deleteVideoInDB(videoFile: AudioFile) {
        // Deletion is refused when exactly two rows remain, so a merge always keeps at least two
        // inputs.
        if (fileVideoSelectedAdapter.itemCount == 2) {
            ToastUtil.showToast(this, getString(R.string.txt_please_keep_at_least_2_files))
            return
        }
        compositeDisposable.add(fileRepository.deleteAudioInDB(videoFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadVideo()
            }, { error ->
                Timber.e(error)
            })
        )
    }

    private fun mutePathToSdcard() {
        // Copies the bundled mute.mp3 from assets into app storage on the io scheduler. The
        // resulting path is saved as muteAudioPath, which onSaveMerger later puts into the merge
        // data.
        compositeDisposable.add(Single.fromCallable {
            val path = File(filesDir, "mute.mp3")
            assets.open("mute.mp3").use {
                it.toFile(path)
            }
            path.absolutePath
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ path ->
                appPreference.muteAudioPath = path
            }, { error -> Timber.e(error) }))
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.onPause()
    }

    /**
     * The player is released and the ticker stopped before super.onDestroy, so no tick can reach a
     * released player.
     */
    override fun onDestroy() {
        CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SAVE_DIALOG)
        binding.videoView.release()
        cancelInterval()
        super.onDestroy()
    }

    private fun setupProgressTimer() {
        binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_pause)
        intervalTimer()
    }

    /**
     * The ticker is started alongside playback, so the bar and label only move while the preview
     * is playing.
     */
    private fun resumePlayback() {
        binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_pause)
        binding.videoView.onResume()
        intervalTimer()
    }

    private fun onPausePlayback() {
        binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_play)
        // Pausing is skipped when the player is already stopped, but the ticker is always
        // cancelled and the play icon always shown.
        if (binding.videoView.isPlaying()) {
            binding.videoView.onPause()
        }
        cancelInterval()
    }

    private fun cancelInterval() {
        intervalTimer?.dispose()
        intervalTimer = null
    }

    /**
     * Only one ticker exists at a time. It fires every 100 ms and runs processingPlayer on the
     * main thread, because it touches views.
     */
    private fun intervalTimer() {
        cancelInterval()
        intervalTimer = Observable.interval(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                processingPlayer()
            }, { error ->
                Timber.e(error)
            })
    }

    /**
     * Mirrors the player position into the label and bar; when the position reaches the duration,
     * it pauses, rewinds to 0, shows the play icon and stops ticking until playback resumes.
     */
    private fun processingPlayer() {
        val currentPos = binding.videoView.getCurrentPosition()
        val contentTime = binding.videoView.getDuration().toInt()
        updateTextSeekbar(currentPos, contentTime)
        binding.seekbarTime.progress = currentPos
        if (currentPos >= binding.videoView.getDuration()) {
            binding.videoView.onPause()
            binding.videoView.seekToClosest(0)
            binding.seekbarTime.progress = 0
            binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_play)
            cancelInterval()
        }
    }

    private fun updateTextSeekbar(currentPos: Int, contentTime: Int) {
        // Formats as "current/total", using getTextFromTime for both sides.
        binding.lblTime.text = "${getTextFromTime(currentPos)}/${getTextFromTime(contentTime)}"
    }
}
