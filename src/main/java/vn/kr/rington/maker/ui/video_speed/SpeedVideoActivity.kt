/*
 * Lets the user pick a playback speed for a video, preview it, and hand the chosen settings to the
 * processing screen. The video path arrives as an AudioFile extra, and the same file feeds the
 * player and the metadata lookup. Once the video library has initialised, the metadata gives the
 * duration that the seek bar uses to show the speed-adjusted length. Convert stores mute, speed
 * and info in preferences, then opens VideoProcessingActivity. That screen's result is passed
 * straight back to this screen's caller.
 */
package vn.kr.rington.maker.ui.video_speed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.torsavia.videotomp3.DataForSpeedVideo
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.formatDurationVideo
import com.torsavia.videotomp3.stringToLong
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.setTextDurationVideo
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivitySpeedVideoBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.text_to_audio.saveDataForSpeedVideo
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity
import kotlin.math.roundToLong

class SpeedVideoActivity : BaseActivity() {
    private lateinit var binding: ActivitySpeedVideoBinding

    private var videoInfo: VideoInfo? = null

    /**
     * Reads the extra with the typed getter on API 33 and up and a cast below that. A missing or
     * wrong-typed extra falls back to AudioFile.EMPTY, so later code never sees null.
     */
    private val audioFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_FILE_PATH, AudioFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_FILE_PATH) as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }

    /**
     * Original duration as parsed from the video info; it stays 0 until getVideoInfo succeeds.
     */
    private var duration = 0L

    var currentSpeed = 1f

    private var videoDurationText = ""

    /**
     * Whatever the processing screen returns is forwarded with RESULT_OK, and this screen then
     * closes.
     */
    private val openNextScreen = startActivityForResult2({ data ->
        setResult(RESULT_OK, data)
        finish()
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Views and click handlers are bound before the player and slider touch the same binding.
        initView()
        //ads
        val myAdView = binding.myAdView
        myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/NATIVE_AD_UNIT_ID",
            CacheAd.SCREEN.ALL_EDITOR,
            R.color.colorBgApp
        )
        //end ads

        initializePlayer()
        setupSeekBar()
        // Runs last; the duration text only fills in after the library init and info lookup
        // finish.
        loadVideoLib()
    }

    private fun initView() {
        binding.toolBar.title.text = "Video Speed"
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click {
                finish()
            },
            binding.btnConvert.click {
                // Records the file first; the speed action runs only from insertToDB's callback.
                insertToDB(audioFile) {
                    onSpeedVideoAction()
                }
            }

        )
    }

    fun onSpeedVideoAction() {
        // Does nothing if the info is still loading or failed to load, so Convert has no effect in
        // those cases.
        val videoInfo = videoInfo ?: return
        appPreference.saveDataForSpeedVideo(
            DataForSpeedVideo(
                binding.muteVideo.isChecked,
                currentSpeed,
                videoInfo
            )
        )

        forceShowAd("ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID") {
            openNextScreen.launch(VideoProcessingActivity.createIntent(this, ToolType.VIDEO_SPEED))
        }
    }

    private fun loadVideoLib() {
        binding.containerState.showLoading()
        VideoAction.getInstance().initLib {
            // The loading state clears whether or not init succeeded, but only a successful init
            // fetches the video info.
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
                    duration = it.duration.stringToLong()
                    videoDurationText = duration.formatDurationVideo(true)
                    bindView()
                }, {
                    ToastUtil.showToast(this, it.message ?: "")
                    Timber.e(it)
                })
        )
    }

    fun bindView(speed: Float = 1f) {
        // The edited length is the original divided by the speed, e.g. 60000 at 2.0x becomes 30000
        // and at 0.5x becomes 120000.
        val editDuration = (duration.toDouble() / speed).roundToLong().formatDurationVideo(true)
        binding.txtDurationVideo.setTextDurationVideo(videoDurationText, editDuration)
    }

    private fun setupSeekBar() {
        binding.speedVideo.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                currentSpeed = value
                // Deferred so the label and player update after the slider value has settled.
                postDelay {
                    bindView(currentSpeed)
                    setSpeed()
                }
            }
        }
        binding.speedVideo.setLabelFormatter { value: Float ->
            "${value}x"
        }
    }

    private fun checkValue(valueSlider: Float) {
        currentSpeed = (valueSlider + 0.5f) / 10
    }

    fun setSpeed() {
        binding.videoView.setSpeed(currentSpeed)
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
        // Frees the player before the base class tears down the activity.
        binding.videoView.releasePlayer()
        super.onDestroy()
    }


    companion object {
        private const val EXTRA_FILE_PATH = "EXTRA_FILE_PATH"
        /**
         * Sends the AudioFile as a Parcelable under the same key the lazy audioFile reads.
         */
        fun createIntent(
            context: Context, audioFile: AudioFile
        ): Intent {
            return Intent(context, SpeedVideoActivity::class.java).apply {
                putExtra(EXTRA_FILE_PATH, audioFile)
            }
        }
    }
}
