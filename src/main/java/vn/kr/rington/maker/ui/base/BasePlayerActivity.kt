/*
 * Plays audio for a list screen through one shared MediaPlayer, and reports play state and
 * progress back to the list through two callbacks. initMediaPlayer must run first: it stores the
 * callbacks and builds the player, and every play call goes through the player it creates.
 * onPlayAudio and onPlayRingtone reset the player and prepare it asynchronously. The prepared
 * listener then starts playback and a timer that posts progress fractions on the main thread.
 * positionPlaying records which row owns the player, so a repeat call for the same row pauses or
 * resumes instead of reloading. The MyAdapter extensions apply those callbacks to row state.
 */
package vn.kr.rington.maker.ui.base

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import java.io.File
import java.util.Timer
import java.util.TimerTask
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType.NewAudioPlayType

abstract class BasePlayerActivity : BaseActivity() {

    private var player: MediaPlayer? = null
    private var progressTimer: Timer? = null
    var onUpdateStatePlayOnline: ((Int, Boolean) -> Unit?)? = null
    var onUpdateProgressPlayingOnline: ((Int, Float) -> Unit?)? = null
    /**
     * The prepared listener reads this flag: when true, it starts playback and the progress timer.
     * After each preparation the listener sets it back to true.
     */
    private var playOnPreparation = true
    /**
     * This is the adapter row whose source is loaded. The value -1 means a ringtone or nothing,
     * and it never matches a real row, so the next onPlayAudio loads afresh.
     */
    private var positionPlaying = -1

    fun initMediaPlayer(
        onUpdateStatePlayOnline: (Int, Boolean) -> Unit?,
        onUpdateProgressPlayingOnline: (Int, Float) -> Unit?,
    ) {
        this.onUpdateStatePlayOnline = onUpdateStatePlayOnline
        this.onUpdateProgressPlayingOnline = onUpdateProgressPlayingOnline
        player = MediaPlayer().apply {
            setWakeMode(this@BasePlayerActivity, PowerManager.PARTIAL_WAKE_LOCK)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            // Cancelling the timer first stops further progress ticks, and then the row is
            // reported as no longer playing.
            setOnCompletionListener {
                progressTimer?.cancel()
                this@BasePlayerActivity.onUpdateStatePlayOnline?.invoke(positionPlaying, false)
            }
            setOnPreparedListener {
                if (playOnPreparation) {
                    setupProgressTimer()
                    player?.start()
                }
                playOnPreparation = true
            }
        }
    }

    private fun setupProgressTimer() {
        progressTimer?.cancel()
        // The first tick comes after 200 ms and the next ones every 100 ms. Cancelling the old
        // timer first keeps only one ticker running.
        progressTimer = Timer().apply { scheduleAtFixedRate(getProgressUpdateTask(), 200, 100) }
    }

    private fun getProgressUpdateTask() = object : TimerTask() {
        override fun run() {
            // TimerTask runs on the timer thread, so the tick is posted to the main looper to read
            // the player and update the UI there. The duration check avoids dividing by zero: for
            // example, a position of 30000 ms in a duration of 120000 ms gives 0.25.
            Handler(Looper.getMainLooper()).post {
                if (player?.duration.orDefault() > 0 && player?.isPlaying == true) {
                    onUpdateProgressPlayingOnline?.invoke(
                        positionPlaying,
                        player!!.currentPosition.toFloat() / player!!.duration
                    )
                }
            }
        }
    }

    fun onPlayAudio(position: Int, path: String, isPlayAudio: Boolean) {
        onUpdateStatePlayOnline?.invoke(position, isPlayAudio)
        // The same row with a live player is toggled between pause and resume; any other row
        // replaces the loaded source.
        if (position == positionPlaying && player != null) {
            if (isPlayAudio) {
                resumePlayback()
            } else {
                onPausePlayback()
            }
        } else {
            positionPlaying = position
            player?.apply {
                // reset returns the player to idle, which setDataSource requires. If loading or
                // preparing fails, the user sees a toast and the player stays unprepared, although
                // the state callback above has already fired.
                reset()
                try {
                    setDataSource(path)
                } catch (ex: Exception) {
                    ToastUtil.showToast(this@BasePlayerActivity, ex.message.orEmpty())
                    return
                }
                try {
                    prepareAsync()
                } catch (ex: Exception) {
                    ToastUtil.showToast(this@BasePlayerActivity, ex.message.orEmpty())
                    return
                }
            }
        }
    }

    fun onPlayRingtone(uri: Uri) {
        // The index -1 marks ringtone playback, so a later onPlayAudio for any row reloads its
        // source.
        onUpdateStatePlayOnline?.invoke(-1, true)
        positionPlaying = -1
        player?.apply {
            reset()
            try {
                setDataSource(this@BasePlayerActivity, uri)
            } catch (ex: Exception) {
                ToastUtil.showToast(this@BasePlayerActivity, ex.message.orEmpty())
                return
            }

            try {
                prepareAsync()
            } catch (ex: Exception) {
                ToastUtil.showToast(this@BasePlayerActivity, ex.message.orEmpty())
                return
            }
        }
    }

    private fun resumePlayback() {
        player?.start()
        setupProgressTimer()
    }

    fun onPausePlayback() {
        player?.pause()
        progressTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The list is told the row stopped before playback is paused and the timer is cancelled.
        onUpdateStatePlayOnline?.invoke(positionPlaying, false)
        onPausePlayback()
    }

    override fun onDestroy() {
        // The timer is stopped before release, and the player is then set to null, so later ticks
        // and play calls find null and do nothing.
        progressTimer?.cancel()
        progressTimer = null
        player?.apply {
            stop()
            release()
        }
        player = null
        super.onDestroy()
    }

    internal fun MyAdapter.updateDelete(position: Int) {
        // The position must be in range, or removeAt throws before any notification is sent.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    internal fun MyAdapter.updateFavorite(position: Int, isFavorite: Boolean) {
        (items.getOrNull(position) as? NewAudioPlayType)?.audioFile?.apply {
            this.isFavorite = isFavorite
        }
        notifyItemChanged(position)
    }

    internal fun MyAdapter.updateFileName(position: Int, outputPath: String) {
        val file = File(outputPath)
        (items.getOrNull(position) as? NewAudioPlayType)?.audioFile?.apply {
            name = file.name
            path = outputPath
        }
        notifyItemChanged(position)
    }

    internal fun MyAdapter.updateStatePlayOnline(position: Int, isPlayAudio: Boolean) {
        // The previously active item is the one playing or holding some progress
        val indexPlaying =
            items.indexOfFirst {
                (it as? NewAudioPlayType)?.isPlayAudio == true || ((it as? NewAudioPlayType)?.progress.orDefault() > 0f)
            }
        // indexOfFirst gives -1 when no row is active, and getOrNull then leaves every item
        // untouched. Otherwise the previous row is cleared: for example, with row 2 at progress
        // 0.4, playing row 5 resets row 2 to 0 and not playing.
        if (indexPlaying != position) {
            (items.getOrNull(indexPlaying) as? NewAudioPlayType)?.isPlayAudio = false
            (items.getOrNull(indexPlaying) as? NewAudioPlayType)?.progress = 0f

            notifyItemChanged(indexPlaying)
        }

        (items.getOrNull(position) as? NewAudioPlayType)?.isPlayAudio = isPlayAudio
        notifyItemChanged(position)
    }

    internal fun MyAdapter.updateProgressPlayingOnline(position: Int, progress: Float) {

        val indexPlaying = items.indexOfFirst {
            (it as? NewAudioPlayType)?.isPlayAudio == true
        }

        // Only the isPlayAudio flag is checked here. If another row holds the flag, it moves to
        // position so that a single row shows as playing.
        if (indexPlaying != position) {
            (items.getOrNull(indexPlaying) as? NewAudioPlayType)?.isPlayAudio = false
            (items.getOrNull(position) as? NewAudioPlayType)?.isPlayAudio = true
            notifyItemChanged(indexPlaying)
        }

        (items.getOrNull(position) as? NewAudioPlayType)?.progress = progress
        notifyItemChanged(position)
    }

}
