/*
 * Holds one Android MediaPlayer at a time and applies pitch, speed, bass and volume to whichever
 * player is current. Each setup method releases the previous player before building a new one.
 * Local files and raw sounds are prepared synchronously and report to MediaPlayerListener at once.
 * Online paths prepare asynchronously and report to MediaPlayerOnlineListener from the player's
 * own callbacks. Pitch and speed share one PlaybackParams object, so each setter re-applies the
 * other's last value too. A single BassBoost is made lazily on the current player's audio session;
 * setPlayer and release drop it.
 */
package vn.kr.rington.maker.widget.mediaplayer

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.media.audiofx.BassBoost
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.model.VoiceChangeType

class MediaPlayerManager(private val context: Context) {

    /**
     * Set only by setSpeed, kept in 0.5..2; setParams leaves this and pitch untouched.
     */
    var speed: Float = 1F
        private set
    var pitch: Float = 1F
        private set
    private var bassBoost: BassBoost? = null
    private val playbackParams = PlaybackParams()
    /**
     * When false, the next synchronous setup skips starting playback; that setup then resets it to
     * true, so one call affects one load only.
     */
    private var playOnPreparation = true
    private var mediaPlayerListener: MediaPlayerListener? = null
    private var mediaPlayerOnlineListener: MediaPlayerOnlineListener? = null

    //region: --------------MediaPlayer region---------------

    fun setOnMediaPlayerListener(mediaPlayerListener: MediaPlayerListener) {
        this.mediaPlayerListener = mediaPlayerListener
    }

    fun setOnMediaPlayerOnlineListener(mediaPlayerListener: MediaPlayerOnlineListener) {
        this.mediaPlayerOnlineListener = mediaPlayerListener
    }

    private var mediaPlayer: MediaPlayer? = null

    fun setPlayerWithOnlinePath(context: Context?, pathAudio: String) {
        if (context == null) return
        mediaPlayer?.release()
        mediaPlayer = null
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setDataSource(pathAudio)

            setOnBufferingUpdateListener { _, percent ->
                mediaPlayerOnlineListener?.onBufferingUpdateListener(percent)
            }
            setOnPreparedListener { player ->
                mediaPlayerOnlineListener?.onPreparedListener(player.duration)
            }
            // Returns at once; the duration arrives later through the prepared callback, so
            // seeking or starting must wait for it.
            prepareAsync()
        }
        // Unlike the local paths, this fires before preparation has finished.
        mediaPlayerOnlineListener?.onSetupWatcher()
    }

    fun setPlayOnPreparation(value: Boolean) {
        playOnPreparation = value
    }

    fun setPlayer(context: Context?, pathAudio: String) {
        if (context == null) return
        mediaPlayer?.release()
        mediaPlayer = null
        // The bass effect belongs to the old player's session; setBass makes one for the new player.
        bassBoost?.release()
        bassBoost = null
        mediaPlayer = MediaPlayer().apply {
            setDataSource(pathAudio)
            // Blocks until ready; if it throws, mediaPlayer stays null because it was cleared
            // above.
            prepare()
            setOnCompletionListener {
                // on complete
            }
            // prepare() has already returned, so the prepared state is handled at once.
            let {
                if (playOnPreparation) {
                    this.start()
                    this.isLooping = true
                }
                playOnPreparation = true
                mediaPlayerListener?.onPreparedListener(it.duration)
                mediaPlayerListener?.onSetupWatcher()
            }
        }
    }

    fun setAmbientPlayer(context: Context?, rawSound: Int) {
        if (context == null) return
        mediaPlayer?.release()
        mediaPlayer = null
        mediaPlayer = MediaPlayer.create(context, rawSound).apply {
            setOnCompletionListener {
                // on complete
            }
            // MediaPlayer.create returns a prepared player, so the prepared state is handled at once.
            let {
                if (playOnPreparation) {
                    this.start()
                    this.isLooping = true
                    // Only the ambient path lowers the player's own volume.
                    setAmbientVolume()
                }
                playOnPreparation = true
                mediaPlayerListener?.onPreparedListener(it.duration)
            }
        }
        mediaPlayerListener?.onSetupWatcher()
    }

    //endregion: --------------MediaPlayer region---------------

    fun setVolume(volume: Int) {
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /**
     * Plays about one tenth of the stream maximum below the current stream volume. For example,
     * max 15 and volume 10 give 10 - 1.5 = 8.5, and 8.5 / 15 ≈ 0.57 on both channels. A volume of
     * 1 goes below zero, is clamped to 0 and plays silently.
     */
    private fun setAmbientVolume() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        var volumeAmbient = (volume - 0.1 * maxVolume).coerceAtLeast(0.0)
        val volumePercent = volumeAmbient.toFloat() / maxVolume
        volumePercent.let {
            mediaPlayer?.setVolume(it, it)
        }
    }

    fun setPitch(value: Int) {
        // Maps 0 to 0.5, 50 to 1.0 and 100 to 1.5; the checks below clamp inputs outside 0..100.
        pitch = (value / 100F) * 1F + 0.5F
        pitch = if (pitch < 0.5) {
            0.5F
        } else if (pitch > 1.5) {
            1.5F
        } else {
            pitch
        }
        playbackParams.pitch = pitch
        mediaPlayer?.playbackParams = playbackParams
    }

    /**
     * value: [0..100]
     */
    fun setSpeed(value: Int) {
        // Maps 0 to 0.5, 50 to 1.25 and 100 to 2.0, so 50 here is not normal speed, unlike in
        // setParams.
        speed = (value / 100F) * 1.5F + 0.5F
        speed = if (speed > 2F) {
            2F
        } else if (speed < 0.5) {
            0.5F
        } else {
            speed
        }
        playbackParams.speed = speed
        mediaPlayer?.playbackParams = playbackParams
    }

    fun setBass(bass: Int) {
        // Built only when a player exists; with no player it stays null and the two calls below do
        // nothing.
        if (bassBoost == null) bassBoost = mediaPlayer?.let { BassBoost(0, it.audioSessionId) }
        bassBoost?.enabled = (bass != 0)
        // The value goes through unscaled as the effect strength; 0 also disables the effect
        // above.
        bassBoost?.setStrength(bass.toShort())
    }

    /**
     * Applies the pitch, bass and speed of the given voice change type; 50 means unchanged.
     */
    @SuppressLint("NewApi")
    fun setParams(voiceChangeType: VoiceChangeType) {
        // 50 gives exactly 1; other values follow setPitch's line without clamping, e.g. 80 gives
        // 1.3.
        val pitch = if (voiceChangeType.pitch == 50) {
            1F
        } else (voiceChangeType.pitch / 100F) * 1F + 0.5F

        if (voiceChangeType.bass != 50) {
            // No type has a bass of 0, so setBass enables the effect.
            setBass(voiceChangeType.bass)
        } else {
            // A bass value of 50 drops the effect. A later bass call makes a new one.
            bassBoost?.release()
            bassBoost = null
        }

        // 50 gives exactly 1; otherwise e.g. 20 gives 0.8, with no clamping.
        val speed = if (voiceChangeType.speed == 50) {
            1F
        } else (voiceChangeType.speed / 100F) * 1.5F + 0.5F

        // Resolves to the Float overload.
        setParams(pitch, speed)
    }

    /**
     * Work with new APIs (from Api 23/M/6)
     */
    @SuppressLint("NewApi")
    fun setParams(pitch: Float, speed: Float) {
        playbackParams.pitch = pitch
        playbackParams.speed = speed
        mediaPlayer?.playbackParams = playbackParams
    }

    fun getCurrentPosition(): Int {
        return mediaPlayer?.currentPosition.orDefault() as Int
    }

    fun seekTo(msec: Int) {
        mediaPlayer?.seekTo(msec)
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    /**
     * The callback gets the new state: false after pausing, true after starting.
     */
    fun toggle(callBack: ((Boolean) -> Unit)? = null) {
        if (mediaPlayer?.isPlaying == true) {
            pause()
            callBack?.invoke(false)
        } else {
            this.start()
            callBack?.invoke(true)
        }
    }

    fun stop() {
        mediaPlayer?.stop()
    }

    fun start() {
        mediaPlayer?.start()
    }

    fun release() {
        if (mediaPlayer != null) {
            // Stopped before release; the field is then cleared so later calls do nothing.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }

        // Done even when no player exists, so the effect never outlives this manager.
        bassBoost?.release()
        bassBoost = null
    }

}
