/*
 * A bottom-sheet dialog lets the user pick a fade-in or fade-out amount on a seek bar and returns
 * it through a callback. newInstance packs the mode and the start and upper values into arguments,
 * which lazy properties read when the view is built. initView turns those floats into integer
 * tenths on the seek bar. The title and step buttons follow the progress, and Apply converts it
 * back to a float before invoking onApplyExtension and dismissing. The dialog is marked
 * non-cancelable, so back presses and outside taps do not close it.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.BottomDialogAudioExtensionBinding

class FadeInOutDialog : BaseBottomSheetDialogFragment() {

    private var _binding: BottomDialogAudioExtensionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, since _binding is non-null only
     * between them.
     */
    private val binding: BottomDialogAudioExtensionBinding
        get() = _binding!!
    private val isFadeIn: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_FADE_IN).orDefault()
    }
    private val value: Float by lazy {
        arguments?.getFloat(EXTRA_VALUE).orDefault()
    }
    private val valueTo: Float by lazy {
        arguments?.getFloat(EXTRA_VALUE_TO).orDefault()
    }
    /**
     * Set by the caller before showing; if it is still null, Apply only dismisses.
     */
    var onApplyExtension: ((isFadeIn: Boolean, value: Float) -> Unit)? = null

    companion object {
        const val TAG = "FadeInOutDialog"

        private const val EXTRA_IS_FADE_IN = "EXTRA_IS_FADE_IN"
        private const val EXTRA_VALUE = "EXTRA_VALUE"
        private const val EXTRA_VALUE_TO = "EXTRA_VALUE_TO"
        private const val EXTRA_CURRENT_VALUE = "EXTRA_CURRENT_VALUE"

        /**
         * value is the starting amount and valueTo the seek bar's upper end; currentValue defaults
         * to 1f and is stored with the others.
         */
        fun newInstance(isFadeIn: Boolean, value: Float, valueTo: Float, currentValue: Float = 1f): FadeInOutDialog {
            val fragment = FadeInOutDialog()
            fragment.isCancelable = false
            val arg = Bundle()
            arg.putBoolean(EXTRA_IS_FADE_IN, isFadeIn)
            arg.putFloat(EXTRA_VALUE, value)
            arg.putFloat(EXTRA_VALUE_TO, valueTo)
            arg.putFloat(EXTRA_CURRENT_VALUE, currentValue)
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomDialogAudioExtensionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListener()
    }

    private fun initView() {
        binding.lblTitleSelect.text = fadeInToTitle(isFadeIn, value)
        // Seek bar works in tenths of the value
        binding.seekBarVolume.max = (valueTo * 10).toInt()
        // For example, value 2.5 and valueTo 5 give progress 25 of max 50. toInt drops anything
        // finer than a tenth, so 2.57 starts at 25.
        binding.seekBarVolume.progress = (value * 10).toInt()
    }

    private fun fadeInToTitle(fadeIn: Boolean, amount: Float): String {
        val string = if (fadeIn) {
            context?.getString(R.string.txt_fade_in) ?: "Fade in"
        } else {
            context?.getString(R.string.txt_fade_out) ?: "Fade Out"
        }
        // The amount prints as a Float, so 3 shows as "Fade in - 3.0". Fixed English text is used
        // when no context is attached.
        return "$string - $amount"
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnApply.click {
                handleApply()
            },
            binding.btnCancel.click {
                dismiss()
            },
            binding.btnSpeedUp.click {
                // Each tap moves one tenth. SeekBar clamps progress to 0..max, and the change
                // fires onProgressChanged, which refreshes the title.
                binding.seekBarVolume.progress += 1
            },
            binding.btnSpeedDown.click {
                binding.seekBarVolume.progress -= 1
            }
        )
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Fires for button taps and programmatic changes as well as drags, so the title
                // always matches the bar.
                binding.lblTitleSelect.text = fadeInToTitle(isFadeIn, progress / 10f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
    }

    private fun handleApply() {
        // Reads the bar instead of the lazy value, so edits are included; progress 37 gives 3.7.
        val value = binding.seekBarVolume.progress / 10f
        onApplyExtension?.invoke(isFadeIn, value)
        dismiss()
    }

    override fun onDestroy() {
        // Drops the view binding so the destroyed dialog no longer holds the views.
        _binding = null
        super.onDestroy()
    }

}
