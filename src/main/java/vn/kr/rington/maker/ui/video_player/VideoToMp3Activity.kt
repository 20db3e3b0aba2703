/*
 * Plays a video passed in through the intent, lets the user trim a start/end range, and gathers
 * conversion settings into one VideoEditor value before converting or returning it. onCreate
 * inflates the binding, starts the video library (whose success callback checks that the video has
 * encodable audio), and then wires the player, listeners and cutter. startTime and endTime are
 * shared by the cutter callbacks, the time-picker dialog, the seek bar and the progress timer, and
 * the seek bar works in positions relative to startTime. A Timer polls the player every 100 ms and
 * posts to the main thread to move the time label, the seek bar or the cutter playhead, and it
 * pauses playback at endTime. Save either returns the editor and file to the caller
 * (multiple-convert mode) or asks for a file name, calls insertToDB and hands the editor to
 * VideoProcessingActivity through appPreference.
 */
package vn.kr.rington.maker.ui.video_player

import vn.kr.rington.maker.helper.dialog.DialogTimePicker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoEditorTag
import com.torsavia.videotomp3.VideoInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import unnamed.showPopupBitrateVideo
import unnamed.showPopupFormatVideo
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.getTextFromTime
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.loadRoundImage
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityVideoToMp3Binding
import vn.kr.rington.maker.extension.getCropFileFir
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.helper.dialog.SaveWithNameDialog
import vn.kr.rington.maker.helper.dialog.VolumeDialog
import vn.kr.rington.maker.helper.dialog.showAlert
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.text_to_audio.saveDataForVideoToMp3
import vn.kr.rington.maker.ui.video_converting.VideoProcessingActivity

class VideoToMp3Activity : BaseActivity() {

  /**
   * Copied from videoFile.duration in initVideoCutter and passed to DialogTimePicker as its upper
   * bound.
   */
  var duration: Long = 0

  /**
   * Trim range in the same unit as the player position; both are seek targets for videoView.
   * endTime stays 0 until initVideoCutter runs, and onResultData and onClickConvert substitute the
   * full duration for a 0 end.
   */
  private var startTime: Long = 0
  private var endTime: Long = 0

  /**
   * Recreated by setupProgressTimer on every resume and cancelled on pause, on cutter close and in
   * onDestroy.
   */
  private var progressTimer: Timer? = null
  /**
   * Hides the cutting controls 3 seconds after the last touch, and is restarted by each
   * onTouchContainerVideo call.
   */
  private var onShowControlCountDown: CountDownTimer? = null
  /**
   * Selection indexes passed to QualityVideoDialog when it opens, defaulting to 3 and 0.
   */
  var positionFrequency: Int = 3
  var positionChannel: Int = 0
  /**
   * Starts at 1f, is replaced when VolumeDialog applies a value, and is passed back in the next
   * time that dialog opens.
   */
  var currentVolumeValue = 1f

  lateinit var binding: ActivityVideoToMp3Binding

  /**
   * API 33+ uses the typed getParcelableExtra, and older versions use the untyped call with a safe
   * cast. A missing or wrong-typed extra falls back to AudioFile.EMPTY, so later code never sees
   * null.
   */
  val videoFile by lazy {
    val file = if (Build.VERSION.SDK_INT >= 33) {
      intent.getParcelableExtra(EXTRA_VIDEO, AudioFile::class.java)
    } else {
      @Suppress("DEPRECATION")
      intent.getParcelableExtra<Parcelable>(EXTRA_VIDEO) as? AudioFile
    }
    file ?: AudioFile.EMPTY
  }

  /**
   * True only when the intent came from createIntentFromMultipleConverter, and false when the
   * extra is absent.
   */
  private val isMultipleConvert by lazy { intent.getBooleanExtra(EXTRA_IS_MULTIPLE_CONVERTER, false) }

  /**
   * Collects every chosen setting, and each handler replaces it with a copy that changes only its
   * own fields.
   */
  var videoEditor: VideoEditor = VideoEditor.EMPTY

  /**
   * Kept apart from videoEditor so that the tag dialog reopens with the last confirmed values.
   */
  var videoEditorTag: VideoEditorTag = VideoEditorTag.EMPTY

  /**
   * The binding is inflated and set before anything else because every helper below reads views
   * through it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityVideoToMp3Binding.inflate(layoutInflater)
    setContentView(binding.root)
    initLib()
    binding.myAdView.showAdWithBackground(
      "YOUR_NATIVE_AD_UNIT_ID",
      CacheAd.SCREEN.VIDEO_TO_MP3,
      R.color.colorLayoutConfigConvert
    )
    CacheAd.getInstance().preloadSave(this@VideoToMp3Activity)
    initView()
  }

  /**
   * The audio check in getVideoInfo runs only when the library reports a successful init; on
   * failure the screen opens without it.
   */
  private fun initLib() {
    VideoAction.getInstance().initLib {
      if (it) {
        getVideoInfo()
      }
    }
  }

  /**
   * The result is observed on the main thread because the success handler may show an alert, and
   * the subscription is held in compositeDisposable.
   */
  private fun getVideoInfo() {
    compositeDisposable.add(
      audioRepository.getVideoInfo(videoFile.path)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(noSoundAlertAction, videoInfoErrorHandler)
    )
  }

  /**
   * When the video has no audio stream that can be encoded, an alert is shown and confirming it
   * closes the screen; otherwise nothing changes.
   */
  private val noSoundAlertAction: (VideoInfo) -> Unit = {
    Timber.e("AAAA video info = $it")
    if (!it.isAudioSupportEncode) {
      showAlert(
        getString(R.string.txt_attention),
        getString(R.string.txt_sorry_no_sound_was_detected_this_video)
      ) {
        finish()
      }
    }
  }

  /**
   * A failed info lookup is ignored, so the screen stays usable without the audio check.
   */
  private val videoInfoErrorHandler: (Throwable) -> Unit = {
  }

  /**
   * The player is set up before the cutter so that the cutter callbacks can seek and pause it.
   */
  private fun initView() {
    binding.toolBar.btnSave.text =
      if (isMultipleConvert) getString(R.string.txt_save) else getString(R.string.txt_button_convert)
    initializePlayer()
    setupListener()
    bindVideoInfo()
    initVideoCutter()
  }

  /**
   * resumePlayback also starts the progress timer, so polling begins as soon as the path is set.
   */
  private fun initializePlayer() {
    binding.videoView.initializePlayer(true)
    binding.videoView.setVideoPath(videoFile.path)
    resumePlayback()
  }

  /**
   * The range starts as the whole video, so the seek bar max first equals the full duration. With
   * an empty path the method returns early, leaving the time label, the frame strip and the drag
   * callbacks unset.
   */
  private fun initVideoCutter() {
    duration = videoFile.duration
    endTime = videoFile.duration
    binding.seekbarTime.max = endTime.toInt()
    binding.layoutCutter.videoCutterView.initTotalDuration(videoFile.duration)
    val path = videoFile.path.takeIf { it.isNotEmpty() } ?: return
    binding.lblTime.text = "${getTextFromTime(startTime)}/${getTextFromTime(endTime)}"
    binding.layoutCutter.videoCutterView.loadFramesVideo(videoFile.duration, path)
    binding.controlWhenCutting.gone()
    binding.layoutCutter.videoCutterView.apply {

      // Playback pauses while a handle is dragged. Only the left handle updates startTime live and
      // seeks the player there; the right handle's value is committed in onDragRangeBarEnd.
      onStartDragBar = { isDragLeft, time ->
        if (binding.videoView.isPlaying) {
          onPausePlayback()
        }
        if (isDragLeft) {
          startTime = time
          onUpdatePlayer()
        }
      }

      // Commits both ends, seeks to the new start, resizes the seek bar and shows the cutting
      // controls for 3 seconds.
      onDragRangeBarEnd = { startTime, endTime, _ ->
        this@VideoToMp3Activity.startTime = startTime
        this@VideoToMp3Activity.endTime = endTime
        onUpdatePlayer()
        onTouchContainerVideo()
      }

      onShowDialogTimePicker = { fromStart ->
        showDialogTimePicker(fromStart)
      }

      onTouchPausePlayer = {
        this@VideoToMp3Activity.onPausePlayback()
      }

      // A seek in the cutter's frame strip jumps the player to that position and restarts playback
      // and polling.
      onSeekByProgress = {
        binding.videoView.seekToClosest(it)
        resumePlayback()
      }
    }
  }

  /**
   * The dialog opens on the current value of the end being edited and is bounded by duration. Its
   * selection goes through onApplyDialogPicker for validation.
   */
  private fun showDialogTimePicker(fromStart: Boolean) {
    val currentValue = if (fromStart) {
      startTime
    } else {
      endTime
    }

    supportFragmentManager.showOnce("DialogTimePicker", {
      DialogTimePicker.getInstance(fromStart, duration, currentValue)
        .apply { onSelected = { onApplyDialogPicker(it, fromStart) } }
    })
  }

  /**
   * Example with startTime 2000 and endTime 8000: start 7999 passes and start 8000 fails; end 2000
   * fails and end 2001 passes.
   */
  private fun isValidateTimePickerSelected(value: Long, fromStart: Boolean): Boolean {
    return if (fromStart) {
      // A start value is accepted only if it is below endTime. An end value must be strictly
      // greater than startTime.
      value < endTime
    } else {
      value > startTime
    }
  }

  /**
   * A valid value updates the field, moves the matching handle in the cutter view, and re-seeks
   * and resizes the seek bar. An invalid value only shows a toast and leaves the range unchanged.
   */
  fun onApplyDialogPicker(value: Long, fromStart: Boolean) {
    if (isValidateTimePickerSelected(value, fromStart)) {
      if (fromStart) {
        startTime = value
      } else {
        endTime = value
      }

      binding.layoutCutter.videoCutterView.setValueFromDialogPicker(value, fromStart)
      onUpdatePlayer()
    } else {
      val errorMsg = if (fromStart)
        getString(R.string.txt_validate_start_time)
      else
        getString(R.string.txt_validate_end_time)

      ToastUtil.showToast(this, errorMsg)

    }
  }

  /**
   * Toggles playback and then refreshes the cutting-controls timeout, which has no effect unless
   * the cutter is visible.
   */
  private fun onTouchVideo() {
    if (binding.videoView.isPlaying) {
      onPausePlayback()
    } else {
      resumePlayback()
    }
    onTouchContainerVideo()
  }

  /**
   * Each click subscription goes into compositeDisposable. In single mode, Save runs the name
   * dialog, then insertToDB, then onClickConvert, in that order.
   */
  private fun setupListener() {
    binding.toolBar.title.text = "Video to Mp3"
    compositeDisposable.addAll(
      binding.toolBar.btnBack.click { finish() },
      binding.layoutToolVideo.btnCover.click { openImageStorage() },
      binding.layoutToolVideo.btnEditTag.click { openEditTag() },
      binding.layoutToolVideo.btnFade.click { openFadeVideo() },
      binding.layoutToolVideo.btnQuality.click { openQuality() },
      binding.layoutToolVideo.btnSetVolume.click { onShowVolume() },
      binding.layoutConfigConvert.txtBitrate.click { openPopupBitrate() },
      binding.layoutConfigConvert.txtFormat.click { openPopupFormat() },
      binding.toolBar.btnSave.click {
        if (isMultipleConvert) {
          onResultData()
        } else {
          showSaveWithNameDialog {
            insertToDB(videoFile) { onClickConvert() }
          }
        }
      },
      binding.layoutToolVideo.btnCut.click { onShowCutter() }
    )
    setupCutterListener()
  }

  /**
   * Snapshots the range and the delete checkbox into videoEditor, returns it together with the
   * original file as the result, and closes the screen.
   */
  private fun onResultData() {
    val isDeleteAfterConvert = binding.layoutConfigConvert.checkBox.isChecked
    videoEditor = videoEditor.copy(
      inputPath = videoFile.path,
      startTime = startTime,
      endTime = if (endTime != 0L) endTime else videoFile.duration,
      isDeleteAfterConvert = isDeleteAfterConvert
    )
    setResult(
      RESULT_OK,
      Intent().apply {
        putExtra(EXTRA_VIDEO_DATA, videoEditor)
        putExtra(EXTRA_VIDEO, videoFile)
      }
    )
    finish()
  }

  /**
   * The suggested extension is the chosen output format, or the source file's extension if none
   * was picked. The name is stored in videoEditor before the callback, so the copy in
   * onClickConvert keeps it.
   */
  private fun showSaveWithNameDialog(callback: () -> Unit) {
    supportFragmentManager.showOnce("SaveWithNameDialog", {
      SaveWithNameDialog.newInstance(
        ToolType.VIDEO_TO_MP3,
        videoEditor.formatExtension.ifEmpty { videoFile.file.extension },
        ""
      ).apply {
        onSaveWithName = { fileName ->
          videoEditor = videoEditor.copy(fileName = fileName)
          callback.invoke()
        }
      }
    })
  }

  /**
   * A tap on the video container acts only in cutting mode, while btnTouchPlay toggles playback in
   * either mode.
   */
  private fun setupCutterListener() {
    compositeDisposable.addAll(
      binding.layoutCutter.btnCutApply.click {
        onCloseCuter(true)
      },
      binding.layoutCutter.btnCutClose.click {
        onCloseCuter(false)
      },
      binding.containerVideoState.click {
        if (binding.layoutCutter.root.visibility == View.VISIBLE) {
          onTouchVideo()
        }
      },
      binding.btnTouchPlay.click {
        onTouchVideo()
      }
    )

    binding.seekbarTime.setOnSeekBarChangeListener(object :
      SeekBar.OnSeekBarChangeListener {
      // Progress is an offset from startTime: with start 2000, progress 1500 seeks to 3500. Only
      // user drags seek, so the progress that processingPlayer sets does not feed back into the
      // player.
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, touchFromUser: Boolean) {
        if (touchFromUser) {
          binding.videoView.seekToClosest(startTime + progress)
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {

      }

      override fun onStopTrackingTouch(seekBar: SeekBar?) {

      }

    })
  }

  /**
   * Seeks to the range start and sets the seek bar length to the range width; for example, start
   * 2000 and end 8000 give a max of 6000. abs keeps the max non-negative if the ends cross.
   */
  private fun onUpdatePlayer() {
    binding.videoView.seekToClosest(startTime)
    binding.seekbarTime.max = abs((endTime - startTime)).toInt()
  }

  /**
   * Does nothing outside cutting mode. Each call cancels the previous countdown and starts a new
   * one, so repeated taps keep the controls visible. onTick is intentionally empty.
   */
  private fun onTouchContainerVideo() {
    if (binding.layoutCutter.root.visibility == View.GONE) {
      return
    }
    if (binding.controlWhenCutting.visibility == View.GONE) {
      binding.controlWhenCutting.visible()
    }
    onShowControlCountDown?.cancel()
    onShowControlCountDown = object : CountDownTimer(3000, 1000) {
      override fun onFinish() {
        binding.controlWhenCutting.gone()
      }

      override fun onTick(millisUntilFinished: Long) {

      }

    }
    onShowControlCountDown?.start()
  }

  /**
   * Apply records the current range as the cutter view's baseline. Close has the view restore its
   * baseline through the callback, which resets both fields and the player. Either way, the screen
   * then returns to normal controls, resets the seek bar and resumes playback.
   */
  private fun onCloseCuter(isApply: Boolean) {
    if (isApply) {
      binding.layoutCutter.videoCutterView.setOldStartTimeEndTime(startTime, endTime)
    } else {
      binding.layoutCutter.videoCutterView.cancelApplyCutter { startTime, endTime ->
        this@VideoToMp3Activity.startTime = startTime
        this@VideoToMp3Activity.endTime = endTime
        this@VideoToMp3Activity.onUpdatePlayer()
      }
    }
    val videoCutterView = binding.layoutCutter.videoCutterView
    binding.controlWhenCutting.gone()
    binding.controlNormal.visible()
    binding.layoutCutter.root.gone()
    binding.seekbarTime.progress = 0
    progressTimer?.cancel()
    resumePlayback()
  }

  /**
   * Entering cutting mode pauses playback, so the progress timer stops until the user plays again.
   */
  private fun onShowCutter() {
    binding.controlNormal.gone()
    binding.layoutCutter.root.visible()
    onPausePlayback()
  }

  /**
   * The intent to VideoProcessingActivity carries only the tool type, so the editor (range, delete
   * flag and all other settings) is saved to appPreference first. The processing screen starts
   * from the forceShowAd callback.
   */
  fun onClickConvert() {
    val isDeleteAfterConvert = binding.layoutConfigConvert.checkBox.isChecked
    videoEditor = videoEditor.copy(
      startTime = startTime,
      endTime = if (endTime != 0L) endTime else videoFile.duration,
      isDeleteAfterConvert = isDeleteAfterConvert
    )
    appPreference.saveDataForVideoToMp3(videoEditor)
    forceShowAd("YOUR_INTERSTITIAL_AD_UNIT_ID") {
      startActivity(
        VideoProcessingActivity.createIntent(
          this@VideoToMp3Activity,
          ToolType.VIDEO_TO_MP3
        )
      )
    }
  }

  private fun bindVideoInfo() {
    binding.videoName.text = videoFile.name
    binding.videoInfo.text = videoFile.durationText
  }

  // region open image storage
  private val openNextScreen = startActivityForResult2({
    setResult(Activity.RESULT_OK, it)
    finish()
  })

  /**
   * On a result carrying a Uri, its image file path is resolved. On both result and cancel,
   * isOpenedStorage is cleared after a delay.
   */
  private val openSelectImage = startActivityForResult2(
    {
      it?.data?.let {
        getImageRealPathFromUri(it)
      }
      postDelay { openSelectImageResultDelay() }
    },
    {
      postDelay { openSelectImageCancelDelay() }
    }
  )

  private val openSelectImageResultDelay: () -> Unit = {
    appPreference.isOpenedStorage = false
  }

  private val openSelectImageCancelDelay: () -> Unit = {
    appPreference.isOpenedStorage = false
  }

  /**
   * Opens the document picker for images with read and persistable grants. isOpenedStorage is set
   * before launch and cleared by the launcher's callbacks.
   */
  private fun openImageStorage() {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
      type = "image/*"
    }
    appPreference.isOpenedStorage = true
    openSelectImage.launch(intent)
  }

  /**
   * Results are observed on the main thread, so the crop screen launches from there; failures are
   * logged and shown as a toast.
   */
  private fun getImageRealPathFromUri(uri: Uri) {
    compositeDisposable.add(
      fileRepository.getImageFileFromUri(uri)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::openCropImageScreen, imagePathErrorHandler)
    )
  }

  private val imagePathErrorHandler: (Throwable) -> Unit = {
    Timber.e(it)
    ToastUtil.showToast(this@VideoToMp3Activity, it.localizedMessage ?: it.toString())
  }

  // endregion

  // region crop image
  private fun openCropImageScreen(path: String) {
    openCropImage.launch(CropImageActivity.createIntent(this@VideoToMp3Activity, path))
  }

  private val cropImageCancelled: () -> Unit = {

  }

  /**
   * A crop result goes to updateCover, and a cancelled crop does nothing.
   */
  private val openCropImage = startActivityForResult2(
    {
      updateCover(it)
    },
    cropImageCancelled
  )

  /**
   * The cover is applied only when the returned path names an existing file; otherwise videoEditor
   * and the thumbnail stay unchanged.
   */
  private fun updateCover(intent: Intent?) {
    val coverPath = intent?.getStringExtra("EXTRA_COVER") ?: ""
    val file = File(coverPath)
    if (file.exists()) {
      videoEditor = videoEditor.copy(coverPath = coverPath)
      binding.layoutToolVideo.imgCover.loadRoundImage(
        coverPath,
        vn.kr.rington.common.R.dimen.space_8dp
      )
    }
  }

  // endregion

  // region open edit tag
  private fun openEditTag() {
    supportFragmentManager.showOnce("TagVideoDialog", {
      TagVideoDialog.newInstance(videoEditorTag).apply {
        onOkClick = tagVideoOkHandler
      }
    })
  }

  /**
   * Stores the tag in both fields: in videoEditor for conversion and in videoEditorTag to seed the
   * dialog next time.
   */
  private val tagVideoOkHandler: (VideoEditorTag) -> Unit = {
    videoEditorTag = it
    videoEditor = videoEditor.copy(videoEditorTag = it)
  }

  // endregion

  // region open fade
  private fun openFadeVideo() {
    // The dialog is given the full video duration and the current fade values.
    supportFragmentManager.showOnce("FadeVideoDialog", {
      FadeVideoDialog.newInstance(
        videoFile.duration,
        videoEditor.fadeInt,
        videoEditor.fadeOut
      ).apply {
        onOkClick = fadeVideoOkHandler
      }
    })
  }

  private val fadeVideoOkHandler: (fadeInt: Float, fadeOut: Float) -> Unit = { fadeIn, fadeOut ->
    videoEditor = videoEditor.copy(
      fadeInt = fadeIn,
      fadeOut = fadeOut
    )
  }

  // endregion

  // region open quality
  private fun openQuality() {
    // The dialog opens with the current format flag and the saved indexes, and its confirmation
    // goes to a QualityChangeListener built with this activity.
    supportFragmentManager.showOnce("QualityVideoDialog", {
      QualityVideoDialog.newInstance(
        videoEditor.isOgg,
        positionFrequency,
        positionChannel
      ).apply {
        onOkClick = QualityChangeListener(this@VideoToMp3Activity)
      }
    })
  }

  private val qualityOkHandler: (frequency: Int, channel: Int) -> Unit =
    { frequency, channel ->
      positionFrequency = frequency
      positionChannel = channel
    }

  // endregion

  // region open popup bitrate
  private fun openPopupBitrate() {
    // The label shows the display value, while videoEditor stores the bitrate value.
    showPopupBitrateVideo(binding.layoutConfigConvert.txtBitrate) { value, bitrate ->
      binding.layoutConfigConvert.txtBitrate.text = value
      videoEditor = videoEditor.copy(bitrate = bitrate)
    }
  }
  // endregion

  // region open popup format
  private fun openPopupFormat() {
    // The cover button's visibility is read from the updated videoEditor, so choosing a format can
    // hide or show it immediately.
    showPopupFormatVideo(binding.layoutConfigConvert.txtFormat) { value, extension, formatConfig ->
      binding.layoutConfigConvert.txtFormat.text = value
      videoEditor =
        videoEditor.copy(formatValue = formatConfig, formatExtension = extension)
      binding.layoutToolVideo.btnCover.visibility =
        if (videoEditor.isShowCover) View.VISIBLE else View.GONE
    }
  }
  // endregion

  // region open volume
  private fun onShowVolume() {
    // The dialog can be dismissed without applying, in which case the volume stays unchanged.
    supportFragmentManager.showOnce("VolumeDialog", {
      VolumeDialog.newInstance(currentVolumeValue)
        .apply {
          isCancelable = true
          onVolumeApply = {
            currentVolumeValue = it
            videoEditor = videoEditor.copy(volume = it)
          }
        }
    })
  }
  // endregion

  // region setup player
  private fun setupProgressTimer() {
    progressTimer?.cancel()
    progressTimer = Timer()
    progressTimer?.scheduleAtFixedRate(getProgressUpdateTask(), 200, 100)
  }

  /**
   * In cutting mode the absolute position moves the cutter playhead; otherwise the label and seek
   * bar show time relative to the range. For example, start 2000, end 8000 and position 5000 give
   * progress 3000 out of 6000. At or past endTime, playback pauses and rewinds to startTime.
   */
  private fun processingPlayer() {
    val timeMillis = binding.videoView.currentPosition
    if (binding.layoutCutter.root.visibility == View.VISIBLE) {
      binding.layoutCutter.videoCutterView.onMoveFromAudioPlay(timeMillis.toFloat())
    } else {

      val playerTime = (timeMillis - startTime).toInt()
      binding.lblTime.text = "${getTextFromTime(playerTime)}/${getTextFromTime(endTime - startTime)}"
      binding.seekbarTime.progress = playerTime
    }
    if (timeMillis >= endTime) {
      onPausePlayback()
      binding.videoView.seekToClosest(startTime)
    }
  }

  /**
   * Timer tasks run on a background thread, so the work is posted to the main looper before any
   * view is touched. It is skipped until the player reports a duration and while it is not
   * playing.
   */
  private fun getProgressUpdateTask(): TimerTask {
    return object : TimerTask() {
      override fun run() {
        Handler(Looper.getMainLooper()).post {
          if (binding.videoView.duration > 0) {
            if (binding.videoView.isPlaying) {
              processingPlayer()
            }
          }
        }
      }
    }
  }

  private fun seekToClosest(mediaPlayer: MediaPlayer, msec: Long) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      mediaPlayer.seekTo(msec, MediaPlayer.SEEK_CLOSEST)
    } else {
      mediaPlayer.seekTo(msec.toInt())
    }
  }

  /**
   * Switches both buttons to the pause icon, resumes the player and restarts polling.
   */
  private fun resumePlayback() {
    binding.btnVideoState.setImageResource(R.drawable.ic_video_cut_pause)
    binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_pause)
    binding.videoView.onResume()
    setupProgressTimer()
  }

  /**
   * The player is paused only if it is playing, but the timer is cancelled either way.
   */
  private fun onPausePlayback() {
    binding.btnVideoState.setImageResource(R.drawable.ic_video_cut_play)
    binding.btnTouchPlay.setImageResource(R.drawable.ic_video_cut_play)
    if (binding.videoView.isPlaying) {
      binding.videoView.onPause()
    }
    progressTimer?.cancel()
  }

  // endregion

  override fun onResume() {
    super.onResume()
  }

  /**
   * Stops playback and polling whenever the screen leaves the foreground.
   */
  override fun onPause() {
    onPausePlayback()
    super.onPause()
  }

  /**
   * Releases the player and cancels both timers so that no callback touches views after destroy.
   * The crop file is only marked for deletion at VM exit, not deleted now.
   */
  override fun onDestroy() {
    CacheAd.getInstance().destroyAd(CacheAd.SCREEN.SAVE_DIALOG)
    binding.videoView.releasePlayer()
    progressTimer?.cancel()
    progressTimer = null
    onShowControlCountDown?.cancel()
    onShowControlCountDown = null
    getCropFileFir().deleteOnExit()
    super.onDestroy()
  }

  /**
   * The default back behavior runs only from the callback of showWarningExitEditing.
   */
  override fun onBackPressed() {
    showWarningExitEditing {
      super.onBackPressed()
    }
  }

  /**
   * The two factories differ only in the multiple-convert flag, which switches Save from
   * converting to returning a result.
   */
  companion object {
    const val EXTRA_VIDEO = "EXTRA_VIDEO"
    const val EXTRA_VIDEO_DATA = "EXTRA_VIDEO_DATA"
    private const val EXTRA_IS_MULTIPLE_CONVERTER = "EXTRA_IS_MULTIPLE_CONVERTER"
    fun createIntent(context: Context, videoFile: AudioFile): Intent {
      return Intent(context, VideoToMp3Activity::class.java).apply {
        putExtra(EXTRA_VIDEO, videoFile)
      }
    }

    fun createIntentFromMultipleConverter(context: Context, videoFile: AudioFile): Intent {
      return Intent(context, VideoToMp3Activity::class.java).apply {
        putExtra(EXTRA_VIDEO, videoFile)
        putExtra(EXTRA_IS_MULTIPLE_CONVERTER, true)
      }
    }
  }
}
