/*
 * Bottom sheet with two sliders for fade-in and fade-out lengths, prefilled from the newInstance
 * arguments. On OK, the combined fade is checked against the video duration. If it fits, the
 * values go to onOkClick and the sheet is dismissed. If not, a toast appears and the sheet stays
 * open. Dragging the sheet is turned off.
 */
package vn.kr.rington.maker.ui.video_player

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogFadeVideoBinding

class FadeVideoDialog : BaseBottomSheetDialogFragment() {
    private var _binding: DialogFadeVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; any access outside that window throws because
     * of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * With no arguments, or a missing key, each lazy value is 0.
     */
    private val currentFadeIn: Float by lazy {
        arguments?.getFloat(EXTRA_FADE_IN) ?: 0f
    }
    private val currentFadeOut: Float by lazy {
        arguments?.getFloat(EXTRA_FADE_OUT) ?: 0f
    }
    private val duration: Long by lazy {
        arguments?.getLong(EXTRA_DURATION) ?: 0L
    }
    /**
     * Set by the caller after newInstance. While it is null, a valid OK just dismisses the sheet.
     */
    var onOkClick: ((fadeIn: Float, fadeOut: Float) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogFadeVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast skips the drag setting if the dialog is not a BottomSheetDialog.
        val behavior = (dialog as? BottomSheetDialog)?.behavior
        if (behavior != null) {
            behavior.isDraggable = false
        }
        initView()
    }

    private fun initView() {
        // The values from the arguments must fit each slider's range and step from the layout,
        // which the Material Slider enforces.
        binding.sliderFadeIn.value = currentFadeIn
        binding.sliderFadeOut.value = currentFadeOut
        // The raw float is shown with an "s" suffix, e.g. 1.5 becomes "1.5s".
        binding.sliderFadeIn.setLabelFormatter { f -> "${f}s" }
        binding.sliderFadeOut.setLabelFormatter { f -> "${f}s" }
        setupListener()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnOk.click { getDataFadeInFadeOut() },
            binding.btnClose.click {
                dialog?.dismiss()
            },
        )
    }

    private fun getDataFadeInFadeOut() {
        val fadeIn = binding.sliderFadeIn.value
        val fadeOut = binding.sliderFadeOut.value
        // validate reads the same slider values again, so the values passed on are the ones that
        // were checked.
        if (validate()) {
            onOkClick?.invoke(fadeIn, fadeOut)
            dialog?.dismiss()
        } else {
            ToastUtil.showToast(context, getString(R.string.txt_message_validate_fade_in_fade_out))
        }
    }

    // The fade durations are in seconds, the video duration in milliseconds
    private fun validate(): Boolean {
        val fadeIn = binding.sliderFadeIn.value
        val fadeOut = binding.sliderFadeOut.value
        // Example: fade-in 2.5 and fade-out 3 give 2500 + 3000 = 5500 ms. This passes for a 6000
        // ms duration and fails for 5000. An equal total passes, and a duration of 0 allows only
        // two zero fades.
        val totalFade = (fadeIn * 1000) + (fadeOut * 1000)
        return totalFade <= duration
    }

    companion object {
        const val TAG = "FadeVideoDialog"
        private const val EXTRA_DURATION = "EXTRA_DURATION"
        private const val EXTRA_FADE_IN = "EXTRA_FADE_IN"
        private const val EXTRA_FADE_OUT = "EXTRA_FADE_OUT"
        /**
         * The values are stored in arguments rather than fields, so the framework keeps them if
         * the fragment is recreated.
         */
        fun newInstance(duration: Long, fadeIn: Float, fadeOut: Float): FadeVideoDialog {
            val dialog = FadeVideoDialog()
            val args = Bundle()
            args.putLong(EXTRA_DURATION, duration)
            args.putFloat(EXTRA_FADE_IN, fadeIn)
            args.putFloat(EXTRA_FADE_OUT, fadeOut)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
