/*
 * Keeps one MediaPlayer and one Surface, each replaced on its own: setVideoPath swaps the player
 * but keeps the surface, and the texture callbacks swap the surface but keep the player. Two flags
 * drive playback. prepared gates every call that needs a ready player, and playWhenPrepared
 * records the last play or pause request so the prepared listener can start playback late.
 * MediaPlayer events go to the single callback, if one is set.
 */
package vn.kr.rington.maker.ui.video_merger.video_view

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import timber.log.Timber

/**
 * A MediaPlayer drawing into a TextureView. The player is prepared as soon as a path is set and
 * gets the surface whenever the texture is available, so play() may come before either.
 */
class TextureVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Mirrors the MediaPlayer listeners; onInfo and onError return whether the event was handled,
     * and with no callback set both report false.
     */
    interface MediaPlayerCallback {
        fun onPrepared(mediaPlayer: MediaPlayer?)
        fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int)
        fun onBufferingUpdate(mp: MediaPlayer?, percent: Int)
        fun onCompletion(mp: MediaPlayer?)
        fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean
        fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean
    }

    private var callback: MediaPlayerCallback? = null
    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    /**
     * True from onPrepared until an error or a release. While it is false, position reads as 0,
     * and play, resume, seek and stop only record the request or do nothing.
     */
    private var prepared = false
    private var playWhenPrepared = false

    /**
     * True only after pause() on a prepared player; play, resume, stop and release clear it.
     */
    var isPause = false
        private set
    val isPlaying: Boolean get() = prepared && player?.isPlaying == true
    val currentPosition: Int get() = if (prepared) player?.currentPosition ?: 0 else 0

    init {
        surfaceTextureListener = this
    }

    fun setMediaPlayerCallback(callback: MediaPlayerCallback) {
        this.callback = callback
    }

    /**
     * The old player is released but the surface is kept, so the new player can draw into it at
     * once.
     */
    fun setVideoPath(path: String) {
        release(false)
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener {
            prepared = true
            callback?.onPrepared(it)
            // A play() or resume() issued before preparing finished starts playback here.
            if (playWhenPrepared) play()
        }
        mp.setOnVideoSizeChangedListener { p, w, h -> callback?.onVideoSizeChanged(p, w, h) }
        mp.setOnBufferingUpdateListener { p, percent -> callback?.onBufferingUpdate(p, percent) }
        mp.setOnCompletionListener { callback?.onCompletion(it) }
        mp.setOnInfoListener { p, what, extra -> callback?.onInfo(p, what, extra) ?: false }
        // An error clears prepared, so later calls leave the player alone until a new path is set.
        mp.setOnErrorListener { p, what, extra ->
            prepared = false
            callback?.onError(p, what, extra) ?: false
        }
        try {
            mp.setDataSource(path)
            // If the texture is not available yet, onSurfaceTextureAvailable attaches the surface
            // later.
            surface?.let { mp.setSurface(it) }
            mp.prepareAsync()
        } catch (e: Exception) {
            Timber.e(e)
            // A failing data source or prepare call is reported as an unknown IO error through the
            // same callback as async errors; the player stays set but never prepares.
            callback?.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        }
    }

    /** Plays from the start. */
    fun play() {
        playWhenPrepared = true
        if (!prepared) return
        // Every play restarts at 0, while resume goes on from the paused position.
        player?.seekTo(0)
        player?.start()
        isPause = false
    }

    fun pause() {
        playWhenPrepared = false
        if (isPlaying) player?.pause()
        // Pausing before prepare clears the request to play but leaves isPause false.
        isPause = prepared
    }

    fun resume() {
        playWhenPrepared = true
        if (!prepared) return
        player?.start()
        isPause = false
    }

    fun stop() {
        playWhenPrepared = false
        isPause = false
        // Stop pauses and rewinds but keeps the player prepared, so play or resume works without a
        // new path.
        if (prepared) {
            player?.pause()
            player?.seekTo(0)
        }
    }

    fun seekTo(ms: Int) {
        if (prepared) player?.seekTo(ms)
    }

    /** Releases the player; with [clearSurface] the surface goes too. */
    fun release(clearSurface: Boolean) {
        player?.release()
        player = null
        prepared = false
        isPause = false
        // setVideoPath passes false so the current surface is reused; true also drops the surface.
        if (clearSurface) {
            surface?.release()
            surface = null
        }
    }

    /** No frame bitmap is kept: the texture holds the last frame itself. */
    fun recycleBitmapVideo() = Unit

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        // A player that already exists gets the surface now; a later one gets it in setVideoPath.
        surface = Surface(texture).also { player?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // The player is detached before the surface is released, so it never draws into a released
        // surface. Returning true leaves the texture for the TextureView to release.
        player?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
}
