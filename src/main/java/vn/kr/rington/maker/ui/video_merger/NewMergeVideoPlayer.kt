/*
 * A custom view previews two videos merged in one of three layouts: side by side, stacked, or one
 * after the other. The caller sets both VideoInfo values with setVideoPath and picks a layout with
 * changeMergeVideoType. It then calls addLib with the target frame size, which computes each
 * video's preview size into listVideoSize and applies those sizes to the child views.
 * openVideoView then loads the paths and starts playback. In the two-video layouts, the playing
 * state, position and duration all come from the player holding the longer video, as recorded in
 * videoGreatestDuration.
 */
package vn.kr.rington.maker.ui.video_merger

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.VideoSize
import com.torsavia.videotomp3.inSteps
import com.torsavia.videotomp3.stringToInt
import com.torsavia.videotomp3.stringToLong

import timber.log.Timber

import unnamed.MergePreviewSize

import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.extension.gone
import vn.kr.rington.maker.databinding.LayoutNewMergeVideoPlayerBinding
import vn.kr.rington.maker.model.MergeType
import vn.kr.rington.maker.model.MergeType.LEFT_RIGHT
import vn.kr.rington.maker.model.MergeType.SEQUENCE
import vn.kr.rington.maker.model.MergeType.TOP_BOTTOM
import vn.kr.rington.maker.ui.video_merger.video_view.TextureVideoView

class NewMergeVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutNewMergeVideoPlayerBinding

    /**
     * Defaults to SEQUENCE, so until changeMergeVideoType is called only the first video is sized
     * and played.
     */
    private var mergeVideoType: MergeType = MergeType.SEQUENCE
    /**
     * Both infos start as EMPTY, and addLib reads their sizeVideo, so setVideoPath has to run
     * before addLib for the sizes to mean anything.
     */
    private var videoInfo1: VideoInfo = VideoInfo.EMPTY
    private var videoInfo2: VideoInfo = VideoInfo.EMPTY
    // 1 when the first video is at least as long as the second, otherwise 2
    private var videoGreatestDuration = 0
    private var sameDuration = false
    /**
     * Filled by addLib. changeSizeWithRatio reads index 0 in every layout and also index 1 in
     * TOP_BOTTOM and LEFT_RIGHT, so those two layouts rely on MergePreviewSize returning at least
     * two entries.
     */
    private val listVideoSize = mutableListOf<VideoSize>()

    init {
        // Passing this as the parent attaches the inflated layout directly to this FrameLayout.
        binding = LayoutNewMergeVideoPlayerBinding.inflate(LayoutInflater.from(context), this)

        binding.a3x.setMediaPlayerCallback(object :
            TextureVideoView.MediaPlayerCallback {
            // The volume is read from videoInfo1 when the player finishes preparing, so it
            // reflects whatever info was set before openVideoView loaded the path.
            override fun onPrepared(mediaPlayer: MediaPlayer?) {
                mediaPlayer?.setVolume(videoInfo1.volume, videoInfo1.volume)
            }

            override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
            }

            override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            }

            override fun onCompletion(mp: MediaPlayer?) {
            }

            override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                return true
            }

            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                return false
            }

        })
        binding.a3y.setMediaPlayerCallback(object :
            TextureVideoView.MediaPlayerCallback {
            // Same as the first callback, but it applies videoInfo2's volume to the second player.
            override fun onPrepared(mediaPlayer: MediaPlayer?) {
                mediaPlayer?.setVolume(videoInfo2.volume, videoInfo2.volume)
            }

            override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
            }

            override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            }

            override fun onCompletion(mp: MediaPlayer?) {
            }

            override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                return true
            }

            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                return false
            }

        })
    }

    private fun stopVideo() {
        binding.a3x.stop()
        binding.a3y.stop()
    }

    private fun recyclerBitmap() {
        binding.a3x.recycleBitmapVideo()
        binding.a3y.recycleBitmapVideo()
    }

    /**
     * Shows the progress bar, rebuilds listVideoSize for the current layout, rewinds any running
     * player, then resizes the views. The two-video branches convert sizes to Int before calling
     * MergePreviewSize, while the SEQUENCE branch passes the first video's sizes unchanged and
     * ignores the second video.
     */
    fun addLib(finalWidth: Int, finalHeight: Int) {
        showLoading()
        listVideoSize.clear()
        // The else branch covers SEQUENCE, the only remaining MergeType here.
        when (mergeVideoType) {
            LEFT_RIGHT -> {
                listVideoSize.addAll(
                    MergePreviewSize.sideBySide(
                        videoInfo1.sizeVideo.first.toInt(),
                        videoInfo1.sizeVideo.second.toInt(),
                        videoInfo2.sizeVideo.first.toInt(),
                        videoInfo2.sizeVideo.second.toInt(),
                        finalWidth,
                        finalHeight
                    )
                )
            }
            TOP_BOTTOM -> {
                listVideoSize.addAll(
                    MergePreviewSize.stacked(
                        videoInfo1.sizeVideo.first.toInt(),
                        videoInfo1.sizeVideo.second.toInt(),
                        videoInfo2.sizeVideo.first.toInt(),
                        videoInfo2.sizeVideo.second.toInt(),
                        finalWidth,
                        finalHeight
                    )
                )
            }
            else -> {
                val videoSize = MergePreviewSize.fit(
                    videoInfo1.sizeVideo.first,
                    videoInfo1.sizeVideo.second,
                    finalWidth,
                    finalHeight
                )
                listVideoSize.add(videoSize)
            }
        }
        // Playback is only paused and rewound here, not restarted. The caller has to call
        // openVideoView or a seek method to get video moving again.
        updateTextureVideo()
        changeSizeWithRatio(finalWidth, finalHeight)
    }

    private fun showLoading() {
        binding.progressBar.visible()
    }

    private fun hideLoading() {
        // The bar stays visible for 500 ms after the layout requests are queued, then is hidden
        // from the posted runnable.
        postDelayed({
            binding.progressBar.gone()
        }, 500)
    }

    private fun stopAll() {
        stopVideo()
    }

    private fun updateTextureVideo() {
        // Only a player that is currently playing is rewound to 0. A paused player keeps its
        // position.
        if (binding.a3x.isPlaying) {
            binding.a3x.pause()
            binding.a3x.seekTo(0)
        }
        if (binding.a3y.isPlaying) {
            binding.a3y.pause()
            binding.a3y.seekTo(0)
        }
    }

    /**
     * pointX and density receive the frame width and height from addLib. Both are written to p0's
     * layout params before any per-video sizing.
     */
    private fun changeSizeWithRatio(pointX: Int, density: Int) {
        binding.p0.layoutParams = binding.p0.layoutParams.apply {
            this.width = pointX
            this.height = density
        }
        binding.p0.requestLayout()
        // With no computed sizes, only p0 is resized, the child views keep their old sizes, and
        // loading is still hidden so the spinner does not stay up.
        if (listVideoSize.isEmpty()) {
            hideLoading()
            return
        }
        when (mergeVideoType) {
            // TOP_BOTTOM and LEFT_RIGHT differ only in orientation. Both size a3k from entry 0 and
            // a3l from entry 1, and both make a3l visible again in case SEQUENCE hid it earlier.
            TOP_BOTTOM -> {
                binding.p0.orientation = LinearLayout.VERTICAL
                binding.a3k.layoutParams = binding.a3k.layoutParams.apply {
                    width = listVideoSize.first().width
                    height = listVideoSize.first().height
                }
                binding.a3k.requestLayout()
                binding.a3l.layoutParams = binding.a3l.layoutParams.apply {
                    width = listVideoSize[1].width
                    height = listVideoSize[1].height
                }
                binding.a3l.requestLayout()
                binding.a3l.visible()
            }
            LEFT_RIGHT -> {
                binding.p0.orientation = LinearLayout.HORIZONTAL
                binding.a3k.layoutParams = binding.a3k.layoutParams.apply {
                    width = listVideoSize.first().width
                    height = listVideoSize.first().height
                }
                binding.a3k.requestLayout()
                binding.a3l.layoutParams = binding.a3l.layoutParams.apply {
                    width = listVideoSize[1].width
                    height = listVideoSize[1].height
                }
                binding.a3l.requestLayout()
                binding.a3l.visible()
            }
            SEQUENCE -> {
                // SEQUENCE shows only the first video, so a3l is hidden and only a3k is sized.
                binding.a3l.gone()
                binding.p0.orientation = LinearLayout.HORIZONTAL
                binding.a3k.layoutParams = binding.a3k.layoutParams.apply {
                    this.width = listVideoSize[0].width
                    this.height = listVideoSize[0].height
                }
                binding.a3k.requestLayout()
            }
        }
        // This view is invalidated and relaid out after its children's sizes change, and only then
        // is loading hidden.
        invalidate()
        requestLayout()
        hideLoading()
    }

    /**
     * In the two-video layouts both players are loaded and started one after the other. Nothing
     * beyond call order keeps them in step.
     */
    fun openVideoView() {
        when (mergeVideoType) {
            SEQUENCE -> {
                binding.a3x.setVideoPath(videoInfo1.videoPath)
                Timber.e("AAAAAA volume = ${videoInfo1.volume}")
                binding.a3x.play()
            }
            else -> {
                binding.a3x.setVideoPath(videoInfo1.videoPath)
                binding.a3x.play()
                binding.a3y.setVideoPath(videoInfo2.videoPath)
                binding.a3y.play()
            }
        }
    }

    /**
     * In the two-video layouts this reports the longer video's player, so it still returns true
     * after the shorter video has stopped.
     */
    fun isPlaying(): Boolean {
        return when (mergeVideoType) {
            SEQUENCE -> {
                binding.a3x.isPlaying
            }
            else -> {
                if (videoGreatestDuration == 1) {
                    binding.a3x.isPlaying
                } else {
                    binding.a3y.isPlaying
                }
            }
        }
    }

    /**
     * Durations are strings parsed with stringToLong. For example, durations of "8000" and "5000"
     * give videoGreatestDuration 1, so this returns 8000.
     */
    fun getDuration(): Long {
        return if (mergeVideoType == SEQUENCE) {
            videoInfo1.duration.stringToLong()
        } else {
            if (videoGreatestDuration == 1) {
                videoInfo1.duration.stringToLong()
            } else {
                videoInfo2.duration.stringToLong()
            }
        }
    }

    fun changeMergeVideoType(mergeVideoType: MergeType) {
        this.mergeVideoType = mergeVideoType
        updateStyleView()
    }

    fun getCurrentPosition(): Int {
        return when (mergeVideoType) {
            SEQUENCE -> {
                binding.a3x.currentPosition
            }
            else -> {
                if (videoGreatestDuration == 1) {
                    binding.a3x.currentPosition
                } else {
                    binding.a3y.currentPosition
                }
            }
        }
    }

    /**
     * The Long position is narrowed to Int before seeking both players.
     */
    fun seekToClosest(msg: Long) = seekTo(msg.toInt())

    /**
     * If the leading player (a3x in SEQUENCE, otherwise the one with the longer video) is neither
     * playing nor paused, playback is restarted and progress is ignored. Otherwise only the
     * leading player is resumed if paused, and then seeked. In the two-video layouts, if progress
     * falls inside the shorter video but that player has stopped, both players restart instead of
     * seeking. For example, with durations 10000 and 6000, progress 3000 and the second player
     * stopped, both call play(). With progress 8000, both are seeked to 8000.
     */
    fun seekToWithSeekbar(progress: Int) {
        if (mergeVideoType == SEQUENCE) {
            if (!binding.a3x.isPlaying && !binding.a3x.isPause) {
                binding.a3x.play()
            } else {
                if (binding.a3x.isPause) {
                    binding.a3x.resume()
                }
                binding.a3x.seekTo(progress)
            }
        } else {
            if (videoGreatestDuration == 1) {
                if (!binding.a3x.isPlaying && !binding.a3x.isPause) {
                    binding.a3x.play()
                    binding.a3y.play()
                } else {
                    if (progress < videoInfo2.duration.stringToInt() && !binding.a3y.isPlaying) {
                        binding.a3x.play()
                        binding.a3y.play()
                    } else {
                        if (binding.a3x.isPause) {
                            binding.a3x.resume()
                        }
                        binding.a3x.seekTo(progress)
                        binding.a3y.seekTo(progress)
                    }
                }
            } else {
                if (!binding.a3y.isPlaying && !binding.a3y.isPause) {
                    binding.a3x.play()
                    binding.a3y.play()
                } else {
                    if (progress < videoInfo1.duration.stringToInt() && !binding.a3x.isPlaying) {
                        binding.a3x.play()
                        binding.a3y.play()
                    } else {
                        if (binding.a3y.isPause) {
                            binding.a3y.resume()
                        }
                        binding.a3x.seekTo(progress)
                        binding.a3y.seekTo(progress)
                    }
                }
            }
        }
    }

    /**
     * Only records the infos and picks the leading player; nothing is loaded here. Equal durations
     * give 1, so the first player leads on ties.
     */
    fun setVideoPath(videoInfo1: VideoInfo, videoInfo2: VideoInfo) {
        this.videoInfo1 = videoInfo1
        this.videoInfo2 = videoInfo2
        videoGreatestDuration =
            if (videoInfo1.duration.stringToLong() >= videoInfo2.duration.stringToLong()) 1 else 2
    }

    /**
     * Replaces only the first info and leaves videoGreatestDuration as the last setVideoPath
     * computed it.
     */
    fun setVideoPath1(videoInfo1: VideoInfo) {
        this.videoInfo1 = videoInfo1
    }

    /**
     * Calls resume on every relevant player that is not playing, without checking whether it was
     * ever started or paused. SEQUENCE touches only a3x.
     */
    fun onResume() {
        if (mergeVideoType == SEQUENCE) {
            if (!binding.a3x.isPlaying) {
                binding.a3x.resume()
            }
        } else {
            if (!binding.a3x.isPlaying) {
                binding.a3x.resume()
            }
            if (!binding.a3y.isPlaying) {
                binding.a3y.resume()
            }
        }
    }

    /**
     * Pauses whichever players are playing, whatever the layout, so it also covers a3y in
     * SEQUENCE.
     */
    fun onPause() {
        if (binding.a3x.isPlaying) {
            binding.a3x.pause()
        }
        if (binding.a3y.isPlaying) {
            binding.a3y.pause()
        }
    }

    fun initPlayer() {
    }

    /**
     * Seeks both players whatever the layout, and does not play or resume either one.
     */
    fun seekTo(ms: Int) {
        binding.a3x.seekTo(ms)
        binding.a3y.seekTo(ms)
    }

    /**
     * Releases both players with the same true argument, whether or not they were ever loaded.
     */
    fun release() {
        binding.a3x.release(true)
        binding.a3y.release(true)
    }

    private fun checkSameDuration(duration1: Long, duration2: Long): Boolean {
        return duration1.inSteps(100f) == duration2.inSteps(100f)
    }

    private fun updateStyleView() {
        when (mergeVideoType) {
            TOP_BOTTOM -> {
            }
            LEFT_RIGHT -> {
            }
            SEQUENCE -> {
            }
        }
    }
}
