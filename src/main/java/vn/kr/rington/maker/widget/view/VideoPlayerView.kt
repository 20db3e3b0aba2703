package vn.kr.rington.maker.widget.view

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.util.AttributeSet
import android.widget.FrameLayout
import vn.kr.rington.maker.ui.video_merger.video_view.TextureVideoView

/**
 * Video preview of the video screens: a TextureVideoView with volume, speed and seeking. Unless
 * the screen drives it (initializePlayer(true)), a tap plays or pauses.
 */
class VideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureVideoView.MediaPlayerCallback {

    private val video = TextureVideoView(context).also { addView(it, LayoutParams(-1, -1)) }
    private var player: MediaPlayer? = null
    private var volume = 1f
    private var speed = 1f

    val isPlaying: Boolean get() = video.isPlaying
    val currentPosition: Long get() = video.currentPosition.toLong()
    val duration: Long get() = player?.duration?.toLong() ?: 0L

    fun initializePlayer(isControlledByScreen: Boolean = false) {
        video.setMediaPlayerCallback(this)
        setOnClickListener(if (isControlledByScreen) null else OnClickListener { if (isPlaying) onPause() else onResume() })
    }

    fun setVideoPath(path: String) {
        player = null
        video.setVideoPath(path)
    }

    fun seekToClosest(ms: Long) {
        player?.seekTo(ms, MediaPlayer.SEEK_CLOSEST)
    }

    fun setVolume(volume: Float) {
        this.volume = volume
        player?.setVolume(volume, volume)
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        if (isPlaying) applySpeed()
    }

    // Playback params start a paused player, so speed is set only while playing.
    private fun applySpeed() {
        player?.playbackParams = PlaybackParams().setSpeed(speed)
    }

    fun onResume() {
        video.resume()
        if (isPlaying) applySpeed()
    }

    fun onPause() = video.pause()

    fun onStop() = video.pause()

    fun releasePlayer() {
        player = null
        video.release(true)
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        player = mediaPlayer
        mediaPlayer?.setVolume(volume, volume)
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) = Unit
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) = Unit
    override fun onCompletion(mp: MediaPlayer?) = Unit
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int) = false
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        player = null
        return true
    }
}
