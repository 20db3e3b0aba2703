/*
 * Wraps a play/pause button, a seek bar and two time labels around a MediaPlayerManager and
 * registers itself as that manager's listener. When the manager reports preparation, the view sets
 * the seek bar's max and the total-duration label. When it asks for a watcher, the view polls the
 * current position every 600 ms to move the bar and the current-time label. User drags on the bar
 * go back to the manager as seeks, and the button toggles playback and swaps its icon through a
 * callback.
 */
package vn.kr.rington.maker.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.toSeconds
import vn.kr.rington.common.extension.toTime
import vn.kr.rington.common.extension.toTimeFormatLabel
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.LayoutPlayAudioViewBinding
import vn.kr.rington.maker.widget.mediaplayer.MediaPlayerListener
import vn.kr.rington.maker.widget.mediaplayer.MediaPlayerManager

class PlayAudioView : FrameLayout, MediaPlayerListener {

    private var mediaPlayerManager: MediaPlayerManager
    /**
     * Holds the click subscription; its size tells onAttachedToWindow whether the listeners must
     * be rebuilt after a detach cleared them.
     */
    private val compositeDisposable: CompositeDisposable

    /**
     * Position poller, kept apart from the container so each onSetupWatcher call can replace it
     * alone.
     */
    private var disposable: Disposable? = null
    private var binding: LayoutPlayAudioViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mediaPlayerManager = MediaPlayerManager(context)
        compositeDisposable = CompositeDisposable()
        // Views must be inflated before setupListener runs, since it reads them from the binding.
        binding = LayoutPlayAudioViewBinding.inflate(LayoutInflater.from(context), this)
        mediaPlayerManager.setOnMediaPlayerListener(this)
        setupListener()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.playPauseBtn.click {
                // The manager reports the resulting state through this callback, so the icon
                // follows the player rather than a local flag.
                mediaPlayerManager.toggle(this@PlayAudioView::updateStateButton)
            }
        )
        binding.sebDuration.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Skips changes made by the poller's own progress writes, which would otherwise
                // seek the player back to where it already is.
                if (fromUser) {
                    mediaPlayerManager.seekTo(progress.toTime())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    internal fun updateStateButton(playing: Boolean) {
        // True shows the pause icon, false shows the play icon.
        if (playing) {
            binding.playPauseBtn.setImageResource(R.drawable.ic_pause_vector)
        } else {
            binding.playPauseBtn.setImageResource(R.drawable.ic_play_vector)
        }
    }

    fun setPlayOnPreparation(value: Boolean) {
        mediaPlayerManager.setPlayOnPreparation(value)
    }

    fun setPlayerOnline(audioPath: String) {
        mediaPlayerManager.setPlayerWithOnlinePath(context, audioPath)
    }

    fun setPlayer(audioPath: String) {
        mediaPlayerManager.setPlayer(context, audioPath)
    }

    override fun onPreparedListener(duration: Int) {
        // Max uses the same toSeconds units the poller writes into progress, so the bar's scale
        // matches.
        val totalDuration = duration.toSeconds()
        binding.sebDuration.max = totalDuration
        binding.lblDuration.text = duration.toTimeFormatLabel()
    }

    override fun onSetupWatcher() {
        // Stops any earlier poller so repeated calls never stack several timers.
        dispose()
        disposable = Observable.interval(600L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { mediaPlayerManager.getCurrentPosition() }
            .subscribe({
                binding.sebDuration.progress = it.toSeconds()
                binding.lblCurrentTime.text = it.toTimeFormatLabel()
            }, { Timber.e(it) })
    }

    private fun dispose() {
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-subscribes only after a detach emptied the container, so the first attach after
        // construction adds no second click handler.
        if (compositeDisposable.size() == 0) {
            setupListener()
        }
    }

    override fun onDetachedFromWindow() {
        // clear() keeps the container reusable, unlike dispose(); the poller is stopped so it no
        // longer writes to detached views, and the player is released with the view.
        compositeDisposable.clear()
        dispose()
        mediaPlayerManager.release()
        super.onDetachedFromWindow()
    }
}
