/*
 * Shows a video received as an AudioFile extra, plays it, and estimates how big it will be after
 * compression. Once the video library initializes, the video's info is loaded. The user then picks
 * a target size in a dialog, and the chosen width, height, percent and type are stored in this
 * activity's fields. On compress, these fields are saved to preferences, and a processing screen
 * is opened after an ad. That screen's result is passed back to the caller. Until videoInfo has
 * loaded, the dialog and the compress button do nothing.
 */
package vn.kr.rington.maker.ui.video_compressor

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.torsavia.videotomp3.CompressVideoType
import com.torsavia.videotomp3.DataForCompressVideo
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.formatLength
import com.torsavia.videotomp3.formatVideoLength
import com.torsavia.videotomp3.stringToInt
import com.torsavia.videotomp3.stringToLong
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.setTextReduceVideoSize
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityVideoCompressorBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.CompressorSelectSizeDialog
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.text_to_audio.saveDataForCompressVideo
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class VideoCompressorActivity : BaseActivity() {
    private var videoInfo: VideoInfo? = null
    /**
     * On API 33 and above the typed getParcelableExtra is used; on older versions the untyped
     * extra is cast safely. A missing extra or one of another type falls back to AudioFile.EMPTY.
     */
    private val audioFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_FILE_PATH, AudioFile::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_FILE_PATH) as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }
    /**
     * Zero means no custom size has been picked yet, so the dialog is given the video's own width
     * and height instead.
     */
    private var customWidth: Int = 0
    private var customHeight: Int = 0
    /**
     * Starts at MEDIUM to match the default of bindSizeView and the updateText(MEDIUM) call made
     * after the info loads.
     */
    private var customPercent = CompressVideoType.MEDIUM.percentScale
    private var compressVideoType = CompressVideoType.MEDIUM
    private lateinit var binding: ActivityVideoCompressorBinding
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityVideoCompressorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        binding.myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.ALL_EDITOR,
            R.color.colorBgApp
        )
        initializePlayer()
        loadVideoLib()
    }

    private fun initView() {
        binding.toolBar.title.text = "Video Compressor"
        compositeDisposable.addAll(
            binding.layoutContentVideo.click {
                openSelectSizeDialog()
            },
            binding.toolBar.btnBack.click {
                finish()
            },
            binding.btnCompress.click {
                insertToDB(audioFile) {
                    onCompressVideo()
                }
            }
        )
    }

    private fun onCompressVideo() {
        // Returns silently until getVideoInfo has succeeded, so tapping compress early has no
        // effect.
        val videoInfo = this.videoInfo ?: return
        // The compression settings reach the processing screen through preferences, since its
        // intent carries only the tool type.
        appPreference.saveDataForCompressVideo(
            DataForCompressVideo(
                customWidth,
                customHeight,
                customPercent,
                videoInfo
            )
        )
        forceShowAd("ca-app-pub-0000000000000000/0000000001") {
            openNextScreen.launch(
                VideoProcessingActivity.createIntent(this, ToolType.VIDEO_COMPRESSOR)
            )
        }

    }

    private fun loadVideoLib() {
        binding.containerState.showLoading()
        // The content is shown whether init succeeds or fails, but info is fetched only on
        // success. After a failure, videoInfo stays null.
        VideoAction.getInstance().initLib {
            binding.containerState.showContent()
            if (it) {
                getVideoInfo()
            }
        }
    }

    private fun getVideoInfo() {
        compositeDisposable.add(
            audioRepository.getVideoInfo(audioFile.path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    videoInfo = it
                    bindSizeView()
                    // The size text uses customPercent, which still equals MEDIUM's percentScale
                    // at this point, so the label and the estimate agree.
                    updateText(CompressVideoType.MEDIUM)
                }, {
                    // A null error message becomes an empty toast text.
                    ToastUtil.showToast(this, it.message ?: "")
                    Timber.e(it)
                })
        )
    }

    private fun bindSizeView(percentScale: Int = CompressVideoType.MEDIUM.percentScale) {
        val videoInfo = this.videoInfo ?: return
        // The input size is the real length of the file on disk, while the output size is only an
        // estimate built from the scale percent, the bitrate and the duration.
        val inputSize = audioFile.file.length().formatLength()
        val outputSize = formatVideoLength(
            percentScale,
            videoInfo.bitrate,
            videoInfo.duration.stringToLong()
        )
        binding.txtReduceSize.setTextReduceVideoSize(
            inputSize,
            outputSize.formatLength()
        )
    }

    private fun updateText(compressVideoType: CompressVideoType) {
        val videoInfo = this.videoInfo ?: return
        // The label comes from the parameter, but the size comes from the customPercent field, so
        // that field must be set before calling.
        binding.titleType.text = compressVideoType.rawName
        binding.contentType.text = formatVideoLength(
            customPercent, videoInfo.bitrate,
            videoInfo.duration.stringToLong()
        ).formatLength()
    }

    private fun openSelectSizeDialog() {
        val videoInfo = this.videoInfo ?: return
        // Bitrate of the video stream alone, without the audio track
        val bitrate = videoInfo.videoOutBitrate.stringToInt() - videoInfo.audioBitrate.stringToInt()
        val videoWidth = videoInfo.width.stringToInt()
        val videoHeight = videoInfo.height.stringToInt()
        // Receives the original dimensions together with the current choices, so reopening the
        // dialog shows the last selection.
        supportFragmentManager.showOnce("CompressorSelectSizeDialog") {
            CompressorSelectSizeDialog.newInstance(
                videoInfo.width.stringToInt(),
                videoInfo.height.stringToInt(),
                bitrate,
                videoInfo.duration.stringToLong(),
                if (customWidth == 0) videoWidth else customWidth,
                if (customHeight == 0) videoHeight else customHeight,
                customPercent,
                compressVideoType
            ).apply {
                // Stores all four choices before refreshing the texts, because updateText reads
                // customPercent rather than the percent passed to it.
                okOkClick = { width, height, percentSize, compressType ->
                    customWidth = width
                    customHeight = height
                    customPercent = percentSize
                    compressVideoType = compressType
                    updateText(compressType)
                    bindSizeView(percentSize)
                }
            }
        }
    }

    private fun initializePlayer() {
        binding.videoView.initializePlayer()
        binding.videoView.setVideoPath(audioFile.path)
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.onStop()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.onPause()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy runs.
        binding.videoView.releasePlayer()
        super.onDestroy()

    }

    /**
     * When the processing screen returns, its data intent is forwarded as RESULT_OK and this
     * screen closes.
     */
    private val openNextScreen: ActivityResultLauncher<Intent> =
        startActivityForResult2({
            setResult(RESULT_OK, it)
            finish()
        })

    companion object {
        private const val EXTRA_FILE_PATH = "EXTRA_FILE_PATH"
        // Puts the file under EXTRA_FILE_PATH, the key the lazy audioFile reads back.
        fun createIntent(context: Context, audioFile: AudioFile) =
            Intent(context, VideoCompressorActivity::class.java).apply {
                putExtra(EXTRA_FILE_PATH, audioFile)
            }
    }
}
