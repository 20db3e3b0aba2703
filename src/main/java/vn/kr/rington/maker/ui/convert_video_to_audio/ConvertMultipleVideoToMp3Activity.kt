/*
 * Shows the queue of videos waiting for batch conversion to audio, applies one output format to
 * every entry, lets single entries be edited on the cutter screen, and then starts the processing
 * screen. Rows come from fileRepository through loadFile into fileAdapter as
 * MultipleVideoToMp3Type items. A format button rewrites every row's VideoEditor and replaces the
 * stored VideoToMp3 records. Convert first checks the selected count, then saves the records to
 * preferences, shows an ad and opens processing, whose OK result is passed back to this screen's
 * caller. Every subscription is kept in compositeDisposable, and isChangedDB records whether a
 * removal happened so onBackPressed can report it.
 */
package vn.kr.rington.maker.ui.convert_video_to_audio

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityConvertMultipleVideoBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.VideoToMp3FormatType
import vn.kr.rington.maker.model.VideoToMp3More
import vn.kr.rington.maker.model.video_editor.VideoToMp3Data
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.text_to_audio.saveDataForMultipleVideoToMp3
import vn.kr.rington.maker.ui.video_player.VideoToMp3Activity
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class ConvertMultipleVideoToMp3Activity : BaseActivity() {

    private lateinit var binding: ActivityConvertMultipleVideoBinding

    /**
     * Set only by removeFileInDB and read only by onBackPressed, which uses it to tell the caller
     * that queued entries changed.
     */
    private var isChangedDB = false
    private var loadedAd = false
    private val fileAdapter by lazy { MyAdapter() }

    /**
     * The one format shared by all rows; it starts as MP3 and is read by updateItems,
     * insertAllVideoToMp3 and updateStateButton.
     */
    private var audioFormatType: VideoToMp3FormatType = VideoToMp3FormatType.MP3

    /**
     * Handles the result from the cutter screen. The edited VideoEditor and the video it belongs
     * to are read from the extras, and a missing extra becomes EMPTY. The matching row is then
     * updated in place and its stored record is replaced.
     */
    private val openVideoToMp3Screen = startActivityForResult2(
        onSuccess = {
            val videoEditor = (if (Build.VERSION.SDK_INT >= 33) {
                it?.getParcelableExtra("EXTRA_VIDEO_DATA", VideoEditor::class.java)
            } else {
                @Suppress("DEPRECATION")
                it?.getParcelableExtra<Parcelable>("EXTRA_VIDEO_DATA") as? VideoEditor
            }) ?: VideoEditor.EMPTY

            val videoFile = (if (Build.VERSION.SDK_INT >= 33) {
                it?.getParcelableExtra("EXTRA_VIDEO", AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it?.getParcelableExtra<Parcelable>("EXTRA_VIDEO") as? AudioFile
            }) ?: AudioFile.EMPTY

            updateItem(fileAdapter, videoEditor, videoFile)
            updateVideoToMp3DB(videoEditor)
        },
        onFail = {}
    )

    /**
     * An OK result from the processing screen is forwarded unchanged to this screen's caller and
     * the screen closes; a failed result leaves the user here.
     */
    private val openNextScreen = startActivityForResult2(
        onSuccess = {
            setResult(RESULT_OK, it)
            finish()
        },
        onFail = {}
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConvertMultipleVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVideoLib()
        initView()

        binding.myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.VIDEO_TO_MP3,
            R.color.colorLayoutConfigConvert
        )
    }

    private fun initVideoLib() {
        // The cancel flag is set only when the library reports that it initialised successfully.
        VideoAction.instance.initLib {
            if (it) {
                VideoAction.instance.setCancelFlag()
            }
        }
    }

    private fun initView() {
        setupListener()
        setupRecycler()
        // Marks the default MP3 button as selected before the user picks anything.
        updateStateButton(audioFormatType)
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = fileAdapter
            // With no item animator, the in-place notifyItemChanged calls redraw rows without
            // change animations.
            itemAnimator = null
        }
        // The adapter is attached before loading starts, so the loaded rows are shown as soon as
        // they arrive.
        loadFile()
    }

    private fun setupListener() {
        // Both back and add-file leave through onBackPressed, so the isChangedDB result reaches
        // the caller either way.
        compositeDisposable.addAll(
            binding.btnBack.click { onBackPressed() },
            binding.btnAddFile.click { onBackPressed() },
            binding.llConfigConvert.btnMP3.click { convertWithFormat(VideoToMp3FormatType.MP3) },
            binding.llConfigConvert.btnAAC.click { convertWithFormat(VideoToMp3FormatType.AAC) },
            binding.llConfigConvert.btnWMA.click { convertWithFormat(VideoToMp3FormatType.WMA) },
            binding.llConfigConvert.btnFLAC.click { convertWithFormat(VideoToMp3FormatType.FLAC) },
            binding.llConfigConvert.btnWAV.click { convertWithFormat(VideoToMp3FormatType.WAV) },
            binding.llConfigConvert.btnAC3.click { convertWithFormat(VideoToMp3FormatType.AC3) },
            binding.llConfigConvert.btnOGG.click { convertWithFormat(VideoToMp3FormatType.OGG) },
            binding.llConfigConvert.btnConvert.click { onConvertAction() },
        )
    }

    /**
     * Clears the adapter before adding, so each reload, including the one after a removal,
     * replaces the list instead of appending to it. The mapping to rows runs on the main thread
     * after observeOn.
     */
    private fun loadFile() {
        val disposable =
            fileRepository.getAllFileInDBForVideoToMp3()
                .observeOn(AndroidSchedulers.mainThread())
                .map { convert(it) }
                .subscribe({ p ->
                    fileAdapter.clearItems()
                    fileAdapter.addItems(p)
                }, { e -> Timber.e(e) })

        compositeDisposable.add(disposable)
    }

    /**
     * Rebuilds one record per row from EMPTY, covering the whole file (endTime = duration) in the
     * current format, so a trim made earlier on the cutter screen is dropped. Because of flatMap,
     * the insert runs only after removeAllVideoToMp3 succeeds. For example, three rows become
     * three stored records with the same format.
     */
    private fun insertAllVideoToMp3() {
        val list = fileAdapter.items.filterIsInstance<MyViewType.MultipleVideoToMp3Type>()
        val listVideoEditor =
            list.map {
                VideoEditor.EMPTY.copy(
                    fileName = it.audioFile.file.nameWithoutExtension,
                    inputPath = it.audioFile.path,
                    endTime = it.audioFile.duration,
                    formatExtension = audioFormatType.extension,
                    formatValue = audioFormatType.value,
                    formatText = audioFormatType.rawName
                )
            }

        val disposable =
            fileRepository.removeAllVideoToMp3().flatMap { fileRepository.insertAllVideoToMp3(listVideoEditor) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.e("Inserted all video to mp3")
                }, { e ->
                    Timber.e(e)
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Each row's onMoreAction callback sends its item menu choice back to onItemClickAction.
     */
    private fun convert(list: List<VideoToMp3Data>): List<MyViewType> =
        list.map {
            MyViewType.MultipleVideoToMp3Type(
                audioFile = it.audioFile,
                audioFormatText = it.audioFormatText,
                videoEditor = it.videoEditor,
                onMoreAction = Fun3Callback { action, audioFile, videoEditor ->
                    onItemClickAction(action, audioFile, videoEditor)
                })
        }

    private fun onItemClickAction(action: VideoToMp3More, audioFile: AudioFile, videoEditor: VideoEditor) {
        // Only REMOVE and CUTTER are handled; any other action is ignored.
        when (action) {
            VideoToMp3More.REMOVE -> removeFileInDB(audioFile, videoEditor)
            // The edited result comes back through openVideoToMp3Screen.
            VideoToMp3More.CUTTER -> openVideoToMp3Screen.launch(
                VideoToMp3Activity.createIntentFromMultipleConverter(
                    this,
                    audioFile
                )
            )

            else -> {}
        }
    }

    private fun removeFileInDB(audioFile: AudioFile, videoEditor: VideoEditor) {
        // The flag is set before the deletes run, so it stays true even if they fail. Each step
        // runs in the previous step's callback: editor record, then audio entry, then reload.
        isChangedDB = true
        deleteVideoToMp3Edit(videoEditor) {
            deleteAudioInDB(audioFile) {
                loadFile()
            }
        }
    }

    private fun convertWithFormat(audioFormatType: VideoToMp3FormatType) {
        // The field must be assigned first, because updateItems and insertAllVideoToMp3 read
        // this.audioFormatType and not the parameter.
        this.audioFormatType = audioFormatType
        fileAdapter.updateItems()
        insertAllVideoToMp3()
        updateStateButton(audioFormatType)
    }

    /**
     * Exactly one of the seven buttons ends up selected, the one matching audioFormatType.
     */
    private fun updateStateButton(audioFormatType: VideoToMp3FormatType) {
        binding.llConfigConvert.btnMP3.isSelected =
            (audioFormatType == VideoToMp3FormatType.MP3)
        binding.llConfigConvert.btnAAC.isSelected =
            (audioFormatType == VideoToMp3FormatType.AAC)
        binding.llConfigConvert.btnWMA.isSelected =
            (audioFormatType == VideoToMp3FormatType.WMA)
        binding.llConfigConvert.btnFLAC.isSelected =
            (audioFormatType == VideoToMp3FormatType.FLAC)
        binding.llConfigConvert.btnWAV.isSelected =
            (audioFormatType == VideoToMp3FormatType.WAV)
        binding.llConfigConvert.btnAC3.isSelected =
            (audioFormatType == VideoToMp3FormatType.AC3)
        binding.llConfigConvert.btnOGG.isSelected =
            (audioFormatType == VideoToMp3FormatType.OGG)

    }

    private fun onConvertAction() {
        checkCountBeforeConvert()
    }

    private fun checkCountBeforeConvert() {
        val disposable = fileRepository.getCountAudioSelected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Converting goes ahead only when the repository reports at least one selected
                // entry; a count of zero shows an alert.
                if (it.toInt() > 0) {
                    openConvertScreen()
                } else {
                    showAlert()
                }
            }, { e -> Timber.e(e) })

        compositeDisposable.add(disposable)
    }

    private fun openConvertScreen() {
        // The steps are chained through callbacks: save the records, show the ad, then launch
        // processing. If findAllVideoToMp3 fails, the error is only logged and no screen opens.
        saveDataToSharePref {
            forceShowAd("ca-app-pub-0000000000000000/1111111111") {
                openNextScreen.launch(
                    VideoProcessingActivity.createIntent(this, ToolType.MULTIPLE_VIDEO_TO_MP3)
                )
            }
        }
    }

    private fun saveDataToSharePref(callback: () -> Unit) {
        val disposable = fileRepository.findAllVideoToMp3()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A snapshot of the stored records is written to preferences before the processing
                // screen is launched.
                appPreference.saveDataForMultipleVideoToMp3(it)
                callback.invoke()
            }, { e -> Timber.e(e) })

        compositeDisposable.add(disposable)
    }

    private fun updateVideoToMp3DB(videoEditor: VideoEditor) {
        // Replaces the stored record for the edited entry; only a failure is logged.
        val disposable = fileRepository.removeAndInsertVideoToMp3(videoEditor)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { e -> Timber.e(e) })

        compositeDisposable.add(disposable)
    }

    private fun showAlert() {
        val title = getString(R.string.txt_alert)
        val message = getString(R.string.txt_alert_config_convert_message)

        showAlert(title, message) {}
    }

    private fun updateItem(adapter: MyAdapter, videoEditor: VideoEditor, videoFile: AudioFile) {
        // Rows are matched by the video path. If no row matches, the method does nothing.
        val position = adapter.items.indexOfFirst {
            it is MyViewType.MultipleVideoToMp3Type && it.audioFile.path == videoFile.path
        }

        if (position != -1) {
            val viewType = adapter.items[position] as MyViewType.MultipleVideoToMp3Type
            viewType.videoEditor = videoEditor
            // Unknown extensions fall back to the MP3 label
            viewType.audioFormatText = VideoToMp3FormatType.values()
                .firstOrNull {it.extension == videoEditor.formatExtension }
                ?.rawName.orEmpty()
                .ifEmpty { VideoToMp3FormatType.MP3.rawName }

            // The row object was changed in place, so the adapter has to be told which position to
            // rebind.
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Gives every row a new VideoEditor that carries only the chosen format, which discards
     * per-row edits, then rebinds all positions.
     */
    private fun MyAdapter.updateItems() {
        val list = items.filterIsInstance<MyViewType.MultipleVideoToMp3Type>()
        list.forEach {
            it.videoEditor = VideoEditor.EMPTY.copy(
                formatExtension = audioFormatType.extension,
                formatValue = audioFormatType.value,
                formatText = audioFormatType.rawName
            )
            it.audioFormatText = audioFormatType.rawName
        }
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onBackPressed() {
        // The result is set only after a removal; otherwise no result is set here.
        if (isChangedDB) {
            val data = Intent().apply {
                putExtra(IS_CHANGED_DB, isChangedDB)
            }

            setResult(RESULT_OK, data)
        }

        super.onBackPressed()
    }


    companion object {
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"

        /**
         * Public key so the calling screen can read the changed flag from the result.
         */
        const val IS_CHANGED_DB = "IS_CHANGED_DB"

        fun createIntentFromNotification(context: Context): Intent {
            return Intent(context, ConvertMultipleVideoToMp3Activity::class.java)
        }

        fun createIntent(context: Context, toolType: ToolType): Intent {
            return Intent(context, ConvertMultipleVideoToMp3Activity::class.java).apply {
                putExtra(EXTRA_TOOL_TYPE, toolType)
            }
        }
    }
}
