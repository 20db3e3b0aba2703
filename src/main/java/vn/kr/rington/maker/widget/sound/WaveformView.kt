package vn.kr.rington.maker.widget.sound

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Waveform area of the old sound cutter layout; nothing draws into it. */
class WaveformView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
