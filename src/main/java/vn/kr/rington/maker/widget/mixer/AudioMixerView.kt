/*
 * Keeps per-id state for the tracks: the views, each track's end in ms, and which one is selected.
 * Times and pixels convert through pxPerMs. A track's leftMargin is startX plus its start in
 * pixels, and its width is its duration in pixels. Playback is driven from outside: each onScroll
 * call moves positionMs on by 100 ms, scrolls the seek bar and reports the position, until the
 * furthest track end is passed. A user drag of the seek bar sets positionMs directly, and dragging
 * a track reports its new start through onUpdateValueByDrag.
 */
package vn.kr.rington.maker.widget.mixer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import vn.kr.rington.maker.databinding.ViewAudioMixerBinding
import vn.kr.rington.maker.ui.sound_editor.mixer.MixerPlayer
import vn.kr.rington.maker.widget.cutter.dpToPx

/**
 * Tracks of the mixer on one timeline: each track is a WaveformMixView placed at its start
 * offset (8dp a second, like the timeline ticks), dragged sideways to move it, tapped to select
 * it. The playhead is the scroll position of the seek bar.
 */
class AudioMixerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewAudioMixerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * 8dp per second turned into pixels per ms. At density 2 that is 16 px/s, so 0.016 px/ms, and
     * a 5000 ms clip is 80 px wide.
     */
    private val pxPerMs = dpToPx(context, 8f) / 1000f
    private val widthPixels = context.resources.displayMetrics.widthPixels
    /** x of time 0, where TimelineView and AudioMixSeekBar put it. */
    private val startX = (widthPixels / 2 - dpToPx(context, 64f)).toInt()
    /**
     * Insertion order matters: after a delete, the last-added remaining track becomes selected.
     */
    private val tracks = linkedMapOf<Int, WaveformMixView>()
    /**
     * End in ms of each track; the largest one is where onScroll stops.
     */
    private val ends = mutableMapOf<Int, Long>()
    /**
     * -1 means no track is selected.
     */
    private var selectedId = -1
    private var positionMs = 0L
    private var onAddNewAudio: (() -> Unit)? = null
    private var onScrollToEnd: (() -> Unit)? = null
    private var onScrolling: ((positionPixel: Long, isNewStart: Boolean) -> Unit)? = null
    private var onUpdateValueByDrag: ((id: Int, pointStart: Long) -> Unit)? = null

    fun initAudioMixerView() {
        binding.lnlAudioContent.orientation = LinearLayoutCompat.VERTICAL
        binding.lnlAudioContent.setPadding(0, 0, widthPixels, 0)
        binding.audioMixSeekBarView.setScale(pxPerMs)
        binding.audioMixSeekBarView.setPlayerSeekDragListener(object : AudioMixSeekBar.PlayerSeekDragListener {
            override fun onScrollChanged(scrollX: Int, isFromUser: Boolean) {
                if (!isFromUser) return
                // Only user scrolls set the position, and these report isNewStart true. For
                // example, scrollX 160 at 0.016 px/ms gives 10000 ms.
                positionMs = (scrollX / pxPerMs).toLong()
                onScrolling?.invoke(positionMs, true)
            }
        })
        binding.btnAddAudio.setOnClickListener { onAddNewAudio?.invoke() }
        binding.lblEmpty.visibility = View.VISIBLE
    }

    fun setOnAddNewAudio(listener: () -> Unit) {
        onAddNewAudio = listener
    }

    fun setOnScrollToEnd(listener: () -> Unit) {
        onScrollToEnd = listener
    }

    fun setOnScrolling(listener: (positionPixel: Long, isNewStart: Boolean) -> Unit) {
        onScrolling = listener
    }

    fun setOnUpdateValueByDrag(listener: (id: Int, pointStart: Long) -> Unit) {
        onUpdateValueByDrag = listener
    }

    fun getIdViewSelected(): Int = selectedId

    fun addListAudioView(list: List<MixerPlayer>) = list.forEach { addOrReplaceView(true, it) }

    fun addOrReplaceView(isAddNew: Boolean, mPlayer: MixerPlayer) {
        // With isAddNew a new view is always made. Otherwise the view for the id is reused, or a
        // new one is made if none exists.
        val track = tracks[mPlayer.id]?.takeIf { !isAddNew } ?: newTrack(mPlayer.id)
        track.markerText = mPlayer.name
        track.layoutParams = (track.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            // Width is at least 1 px, so a zero-length clip still gets a view. The margin places
            // the start: 2000 ms at 0.016 px/ms sits 32 px right of startX.
            width = (mPlayer.duration * pxPerMs).toInt().coerceAtLeast(1)
            leftMargin = startX + (mPlayer.durationRange.first * pxPerMs).toInt()
        }
        ends[mPlayer.id] = mPlayer.durationRange.last
        select(mPlayer.id)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun newTrack(id: Int): WaveformMixView {
        val track = WaveformMixView(context)
        // Width starts at 0 until addOrReplaceView sets it from the duration.
        val params = LinearLayoutCompat.LayoutParams(0, dpToPx(context, 56f).toInt())
        params.topMargin = dpToPx(context, 4f).toInt()
        binding.lnlAudioContent.addView(track, params)
        tracks[id] = track
        binding.lblEmpty.visibility = View.GONE
        var downX = 0f
        var downMargin = 0
        track.setOnTouchListener { v, event ->
            val lp = v.layoutParams as LinearLayoutCompat.LayoutParams
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    select(id)
                    // Keeps the scrolling parent from taking over the drag.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // Raw screen x is used because the view itself moves while it is dragged.
                    downX = event.rawX
                    downMargin = lp.leftMargin
                }
                MotionEvent.ACTION_MOVE -> {
                    // Clamped at startX so no track starts before time 0.
                    lp.leftMargin = (downMargin + (event.rawX - downX).toInt()).coerceAtLeast(startX)
                    v.requestLayout()
                }
                // A tap without movement only selects. A drag 80 px right of startX at 0.016 px/ms
                // gives a start of 5000 ms, and the end adds the width in ms.
                MotionEvent.ACTION_UP -> if (lp.leftMargin != downMargin) {
                    val start = ((lp.leftMargin - startX) / pxPerMs).toLong()
                    ends[id] = start + (v.width / pxPerMs).toLong()
                    onUpdateValueByDrag?.invoke(id, start)
                }
            }
            // Every event is consumed, so the track handles the whole gesture itself.
            true
        }
        return track
    }

    private fun select(id: Int) {
        selectedId = id
        // Repaints every track; with id -1 none is highlighted.
        tracks.forEach { (trackId, view) -> view.setBackgroundColor(if (trackId == id) SELECTED else TRACK) }
    }

    fun onDeleteAudio(onDeleted: (id: Int) -> Unit) {
        // With nothing selected this does nothing.
        val track = tracks.remove(selectedId) ?: return
        binding.lnlAudioContent.removeView(track)
        ends.remove(selectedId)
        // The callback gets the removed id before the selection moves on.
        onDeleted(selectedId)
        select(tracks.keys.lastOrNull() ?: -1)
        if (tracks.isEmpty()) binding.lblEmpty.visibility = View.VISIBLE
    }

    fun updateWaveFormView(id: Int, samples: List<Int>) {
        tracks[id]?.setSampleFrom(samples.toIntArray())
    }

    fun updateWaveFormView(id: Int, volume: Float) {
        tracks[id]?.volume = volume
    }

    /** One 100 ms tick of playback: the playhead moves on, or the end is reported. */
    fun onScroll() {
        positionMs += TICK
        // Past the furthest end, only onScrollToEnd runs, and the seek bar and onScrolling are
        // left alone. With no tracks that end is 0, so the first tick already ends.
        if (positionMs > (ends.values.maxOrNull() ?: 0L)) return onScrollToEnd?.invoke() ?: Unit
        binding.audioMixSeekBarView.scrollTo((positionMs * pxPerMs).toInt(), 0)
        // isNewStart false marks a playback tick, unlike the true sent for a user drag.
        onScrolling?.invoke(positionMs, false)
    }

    fun onScrollToStart() {
        // Resets the playhead without calling onScrolling.
        positionMs = 0
        binding.audioMixSeekBarView.scrollTo(0, 0)
    }

    private companion object {
        const val TICK = 100L
        val SELECTED = Color.argb(90, 63, 81, 181)
        val TRACK = Color.argb(40, 128, 128, 128)
    }
}
