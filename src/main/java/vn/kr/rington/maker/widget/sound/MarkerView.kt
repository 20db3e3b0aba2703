package vn.kr.rington.maker.widget.sound

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Start/end marker image of the old sound cutter layout. */
class MarkerView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
