/*
 * Callback that reports a progress value from a WaveformMixView and whether the user caused it.
 */
package vn.kr.rington.maker.widget.mixer

interface SeekBarOnProgressChanged {
    fun onProgressChanged(
        waveformSeekBar: WaveformMixView,
        progress: Float,
        fromUser: Boolean
    )
}
