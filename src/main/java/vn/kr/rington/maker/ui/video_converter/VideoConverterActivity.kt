/*
 * Lets the user pick one target video format for the files already marked as selected, then starts
 * the conversion screen. onCreate must inflate the binding before initView and updateState, since
 * both touch its views; loadData is passed as the callback to loadVideoLib. Buttons call
 * updateState, which highlights one format and stores it in videoFormatType; onConvertVideo later
 * saves that format's extension and opens the processing screen. When that screen returns OK, its
 * result intent is passed back and this screen closes.
 */
package vn.kr.rington.maker.ui.video_converter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.rington.common.extension.call
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityVideoConverterBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.VideoFormatType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.text_to_audio.saveDataForConvertVideo
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class VideoConverterActivity : BaseActivity() {

    /**
     * Must stay equal to the literal key written in createIntent, or isFromResult always reads
     * false.
     */
    private val EXTRA_FROM_RESULT = "EXTRA_FROM_RESULT"

    companion object {

        /**
         * isFromResult defaults to false, so callers that omit it never trigger the selection
         * cleanup in onDestroy.
         */
        fun createIntent(context: Context, isFromResult: Boolean = false): Intent {
            return Intent(context, VideoConverterActivity::class.java)
                .apply { putExtra("EXTRA_FROM_RESULT", isFromResult) }
        }
    }

    /**
     * Resolves to false when the intent is null or carries no such extra.
     */
    private val isFromResult by lazy {
        intent?.getBooleanExtra(EXTRA_FROM_RESULT, false) ?: false
    }

    private val fileAdapter by lazy { MyAdapter() }

    /**
     * Holds the last chosen format; MP4 until a button is clicked, and onConvertVideo reads it.
     */
    private var videoFormatType = VideoFormatType.MP4

    private lateinit var binding: ActivityVideoConverterBinding

    /**
     * On a returned result, the intent from the processing screen becomes this screen's RESULT_OK
     * payload and the activity finishes.
     */
    private val openNextScreen = startActivityForResult2({
        setResult(RESULT_OK, it)
        finish()
    }, {

    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoConverterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        binding.myAdView.showAd("YOUR_NATIVE_AD_UNIT_ID", CacheAd.SCREEN.ALL_EDITOR)
        // Highlights the button for the initial MP4 value, since no click has happened yet.
        updateState(videoFormatType)

        loadVideoLib { loadData() }
    }

    private fun initView() {
        initToolbar()
        setupRecycler()
        setupListener()
    }

    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            adapter = fileAdapter
            // Without an animator, removals through notifyItemRemoved show at once.
            itemAnimator = null
        }
    }

    private fun initToolbar() {

        binding.toolBar.apply {
            title.text = getString(R.string.txt_video_converter)
        }

        // The add-file button only closes this screen, returning to whatever opened it.
        binding.toolBar.btnAddFile.click {
            finish()
        }

        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                finish()
            }
        )
    }

    private fun setupListener() {

        compositeDisposable.addAll(
            binding.layoutConfigConvert.btnMP4.click { updateState(VideoFormatType.MP4) },
            binding.layoutConfigConvert.btn3GB.click { updateState(VideoFormatType.GB3) },
            binding.layoutConfigConvert.btnMOV.click { updateState(VideoFormatType.MOV) },
            binding.layoutConfigConvert.btnFLV.click { updateState(VideoFormatType.FLV) },
            binding.layoutConfigConvert.btnMKV.click { updateState(VideoFormatType.MKV) },
            binding.layoutConfigConvert.btnAVI.click { updateState(VideoFormatType.AVI) },
            binding.layoutConfigConvert.btnM4V.click { updateState(VideoFormatType.M4V) },
            binding.layoutConfigConvert.btnMTS.click { updateState(VideoFormatType.MTS) },
            binding.layoutConfigConvert.btnM2TS.click { updateState(VideoFormatType.M2TS) },
            binding.layoutConfigConvert.btnTS.click { updateState(VideoFormatType.TS) },
            binding.layoutConfigConvert.btnConvert.click { onConvertVideo() }
        )
    }

    /**
     * Each button's selected flag is set from a comparison, so exactly one format is highlighted;
     * e.g. passing MOV sets btnMOV true and the other nine false.
     */
    private fun updateState(videoFormatType: VideoFormatType) {
        binding.layoutConfigConvert.apply {
            btnMP4.isSelected = videoFormatType == VideoFormatType.MP4
            btn3GB.isSelected = videoFormatType == VideoFormatType.GB3
            btnMOV.isSelected = videoFormatType == VideoFormatType.MOV
            btnFLV.isSelected = videoFormatType == VideoFormatType.FLV
            btnMKV.isSelected = videoFormatType == VideoFormatType.MKV
            btnAVI.isSelected = videoFormatType == VideoFormatType.AVI
            btnM4V.isSelected = videoFormatType == VideoFormatType.M4V
            btnMTS.isSelected = videoFormatType == VideoFormatType.MTS
            btnM2TS.isSelected = videoFormatType == VideoFormatType.M2TS
            btnTS.isSelected = videoFormatType == VideoFormatType.TS
        }
        this.videoFormatType = videoFormatType
    }

    /**
     * Observes on the main thread so the map and the adapter changes run there; each emission
     * replaces the whole list, and errors are only logged.
     */
    private fun loadData() {
        compositeDisposable.add(
            fileRepository.getAllAudioFileSelected()
                .observeOn(AndroidSchedulers.mainThread())
                .map { data -> convert(data) }
                .subscribe(
                    {
                        with(fileAdapter) {
                            clearItems()
                            addItems(it)
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Wraps each file for the list; the remove callback ignores the position it gets and removes
     * by path instead.
     */
    private fun convert(it: List<AudioFile>): List<MyViewType> {
        return it.map {
            MyViewType.VideoMultipleFileSelectedType(
                videoFile = it,
                onRemoveFile = Fun2Callback { position, data ->
                    with(fileAdapter) { removeItem(this, data) }
                }
            )
        }
    }

    /**
     * Matches the first row whose file path equals data.path; e.g. with rows a, b, c, removing b
     * finds index 1, deletes it and notifies index 1. No match (-1) changes nothing, and only the
     * adapter list is touched, not the repository.
     */
    private fun removeItem(adpater: MyAdapter, data: AudioFile) {
        val position = adpater.items
            .indexOfFirst { it is MyViewType.VideoMultipleFileSelectedType && it.videoFile.path == data.path }
        if (position != -1) {
            adpater.items.removeAt(position)
            adpater.notifyItemRemoved(position)
        }
    }

    /**
     * The extension is stored before the ad; the processing screen is launched with the
     * VIDEO_CONVERTER tool type from the ad's callback.
     */
    private fun onConvertVideo() {
        appPreference.saveDataForConvertVideo(videoFormatType.extension)
        forceShowAd("YOUR_INTERSTITIAL_AD_UNIT_ID") { openNextScreen.launch(VideoProcessingActivity.createIntent(this, ToolType.VIDEO_CONVERTER)) }
    }

    /**
     * isFinishing keeps a configuration-change recreation from clearing the selection.
     */
    override fun onDestroy() {
        // Opened from a result screen: clear the selection it handed over
        if (isFromResult && isFinishing) {
            fileRepository.deleteAllAudioFileSelected().call()
        }
        super.onDestroy()
    }
}
