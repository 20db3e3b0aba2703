/*
 * Combines a labelled checkbox and a Material Slider into one view, configured once from the
 * VoiceEffectSliderView XML attributes. The typed array is read in init and recycled in a finally
 * block. After construction, callers read the checked state and the current slider value, which
 * come live from the widgets, along with the parentType given in XML. The slider's floating label
 * appears only while the user is dragging.
 */
package vn.kr.rington.maker.ui.voice_change_fmod

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.LayoutVoiceEffectSliderViewBinding

class VoiceEffectSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutVoiceEffectSliderViewBinding =
        LayoutVoiceEffectSliderViewBinding.inflate(LayoutInflater.from(context), this)


    private var type = 0
    /**
     * Set only from the parentType attribute during construction. It stays 0 when the attribute is
     * absent.
     */
    var parentType = 0
        private set

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.VoiceEffectSliderView,
            defStyleAttr,
            0
        )
        try {
            // Khởi tạo và thiết lập các thuộc tính của checkbox và slider
            type = typedArray.getInt(R.styleable.VoiceEffectSliderView_type, 0)
            parentType = typedArray.getInt(R.styleable.VoiceEffectSliderView_parentType, 0)

            // Thiết lập checkbox
            if (typedArray.getBoolean(
                    R.styleable.VoiceEffectSliderView_hasCheckBox, true
                )
            ) {
                binding.checkBox.buttonDrawable = ContextCompat.getDrawable(
                    context, R.drawable.selector_icon_voice_effect_checkbox
                )
            } else {
                binding.checkBox.buttonDrawable = ColorDrawable(Color.TRANSPARENT)
            }

            val name =
                typedArray.getString(R.styleable.VoiceEffectSliderView_name)
            binding.checkBox.text = name

            // Without attributes the slider spans 0 to 10, starts at 5 and moves in steps of 1.
            // Material Slider rejects a value outside from..to or off the step grid, so these
            // attributes must agree with each other.
            val fromValue =
                typedArray.getFloat(R.styleable.VoiceEffectSliderView_from, 0f)
            val toValue = typedArray.getFloat(
                R.styleable.VoiceEffectSliderView_to, 10f
            )
            val currentValue =
                typedArray.getFloat(
                    R.styleable.VoiceEffectSliderView_currentValue, 5f
                )

            // The end labels use Float.toString, so the defaults display as 0.0 and 10.0.
            binding.txtMinValue.text = fromValue.toString()
            binding.txtMaxValue.text = toValue.toString()

            val stepSize = typedArray.getFloat(
                R.styleable.VoiceEffectSliderView_stepSize,
                1f
            )
            binding.slider.apply {
                valueFrom = fromValue
                valueTo = toValue
                value = currentValue
                this.stepSize = stepSize
                addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {
                        // The value bubble is visible only between the start and the stop of a
                        // touch.
                        binding.slider.labelBehavior = LabelFormatter.LABEL_FLOATING
                    }

                    override fun onStopTrackingTouch(slider: Slider) {
                        binding.slider.labelBehavior = LabelFormatter.LABEL_GONE
                    }
                })
            }
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    val isChecked: Boolean
        get() = binding.checkBox.isChecked

    val value: Float
        get() = binding.slider.value


}
