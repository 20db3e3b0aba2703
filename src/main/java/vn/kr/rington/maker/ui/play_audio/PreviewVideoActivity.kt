/*
 * Previews one video passed in through an intent and plays it in an embedded view. It also offers
 * buttons that open cutter, audio extraction, compressor and converter screens. The file and an
 * action-visibility flag are read lazily from intent extras written by createIntent, so the extra
 * keys must match on both sides. Pause, stop and destroy events are forwarded to the video view.
 * When a launched tool screen reports success, its result is passed back to this screen's caller
 * and the preview closes.
 */
package vn.kr.rington.maker.ui.play_audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.shareMultipleFile
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityPreviewVideoBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.video_compressor.VideoCompressorActivity
import vn.kr.rington.maker.ui.video_converter.VideoConverterActivity
import vn.kr.rington.maker.ui.video_cutter.VideoCutterActivity
import vn.kr.rington.maker.ui.video_player.VideoToMp3Activity

class PreviewVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityPreviewVideoBinding
    /**
     * On API 33 and later this uses the typed getParcelableExtra, and on older versions the
     * untyped call with a safe cast. A missing or wrongly typed extra falls back to
     * AudioFile.EMPTY instead of throwing.
     */
    private val videoFile: AudioFile by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(EXTRA_FILE_PATH, AudioFile::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(EXTRA_FILE_PATH) as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }

    /**
     * A missing extra yields false, which hides the action row in initView.
     */
    private val canShowAction: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_SHOW_ACTION, false) ?: false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding
        binding = ActivityPreviewVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView writes to views of the inflated binding and starts the player, so it must run
        // after setContentView.
        initView()

        binding.myAdView.showAdWithBackground(
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            CacheAd.SCREEN.PREVIEW,
            color = R.color.colorBgApp
        )

        setupListener()
        updateDataView()

    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { finish() },
            binding.btnVideoCutter.click {
                openNextScreen.launch(VideoCutterActivity.createIntent(this, videoFile))
            },
            binding.btnVideoToAudio.click {
                openNextScreen.launch(VideoToMp3Activity.createIntent(this, videoFile))
            },
            binding.btnVideoCompressor.click {
                openNextScreen.launch(VideoCompressorActivity.createIntent(this, videoFile))
            },
            binding.btnVideoConverter.click {
                // The converter's intent carries no file; the video is handed to insertToDB
                // instead, and the screen is launched from its callback.
                insertToDB(videoFile){
                    openNextScreen.launch(VideoConverterActivity.createIntent(this))
                }
            },
            binding.toolBar.btnShare.click {
                shareFile(this, videoFile.path)
            })
    }

    private fun shareFile(activity: Activity, filePath: String) {
        // An empty or whitespace-only path shows a toast instead of starting a share.
        if (filePath.isNullOrBlank()) {
            ToastUtil.showToast(activity, "Cannot share this file")
        } else {
            val appPackageName = activity.packageName
            activity.shareMultipleFile(appPackageName, filePath)
        }
    }

    private fun initView() {
        binding.toolBar.title.text = getString(R.string.preview)
        binding.llVideoAction.isVisible = canShowAction
        binding.videoName.text = videoFile.name
        binding.videoInfo.text = videoFile.durationText

        loadVideo()
    }

    private fun loadVideo() {
        initializePlayer()
    }

    private fun initializePlayer() {
        binding.videoView.initializePlayer()
        binding.videoView.setVideoPath(videoFile.path)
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
        binding.videoView.releasePlayer()
        super.onDestroy()
    }

    private fun updateDataView() {

    }

    /**
     * This is a property initializer, so it is created during construction, before onCreate runs.
     * A successful result is forwarded with RESULT_OK to this screen's caller and the preview
     * finishes, while a failed one is ignored.
     */
    private val openNextScreen = this.startActivityForResult2(onSuccess = {
        setResult(RESULT_OK, it)
        finish()
    }, onFail = {})

    companion object {
        private const val EXTRA_FILE_PATH = "EXTRA_FILE_PATH"
        private const val EXTRA_SHOW_ACTION = "EXTRA_SHOW_ACTION"

        // Builds the intent that videoFile and canShowAction read back; showAction decides whether
        // the tool buttons are visible.
        fun createIntent(
            context: Context,
            audioFile: AudioFile,
            showAction: Boolean
        ): Intent {
            return Intent(context, PreviewVideoActivity::class.java).apply {
                putExtra(EXTRA_FILE_PATH, audioFile)
                putExtra(EXTRA_SHOW_ACTION, showAction)
            }
        }
    }

}
