/*
 * Shows a non-cancelable bottom sheet for setting volume as a fraction and returns the result
 * through onVolumeApply. The incoming fraction is shown as a whole percent in the title, the
 * gradient view and the seek bar. A listener keeps the title and gradient in step with the seek
 * bar as it moves. On Apply, the seek bar's integer percent is turned back into a fraction.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import kotlin.math.roundToInt
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.databinding.BottomDialogVolumeBinding

class VolumeDialog: BaseBottomSheetDialogFragment() {
    private var _binding: BottomDialogVolumeBinding? = null
    private val binding get() = _binding!!
    var onVolumeApply: ((Float) -> Unit)? = null
    /**
     * Read from the arguments once, on first access in initView, and cached for the fragment's
     * lifetime.
     */
    private val value: Float by lazy {
        arguments?.getFloat(EXTRA_VALUE).orDefault()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        BottomDialogVolumeBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListener()
    }

    private fun initView() {
        // Rounds to the nearest whole percent: 0.75 gives 75 and 1.234 gives 123.
        val valuePercent = (value * 100).roundToInt()
        // Title and gradient are set by hand here because the seek bar listener is attached only
        // later, in setupListener.
        binding.lblTitleVolume.text = "Volume: $valuePercent%"
        binding.gradientVolumeView.setVolumeProgress(valuePercent)
        binding.seekBarVolume.progress = valuePercent
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnApply.click { handleApply() },
            binding.btnCancel.click { dismiss() },
        )
        binding.seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Fires for both user and programmatic changes, since fromUser is ignored.
                binding.gradientVolumeView.setVolumeProgress(progress)
                binding.lblTitleVolume.text = "Volume: $progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun handleApply() {
        // Fractions are limited to hundredths: a progress of 75 returns 0.75f, so an initial 0.756
        // comes back as 0.76f.
        val valuePercent = binding.seekBarVolume.progress.toFloat()/100
        onVolumeApply?.invoke(valuePercent)
        dismiss()
    }

    override fun onDestroy() {
        // After this, any use of binding throws.
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_VALUE = "EXTRA_VALUE"
        const val TAG = "VolumeDialog"

        fun newInstance(value: Float): VolumeDialog {
            val dialog = VolumeDialog()
            dialog.isCancelable = false
            dialog.arguments = Bundle().apply {
                putFloat(EXTRA_VALUE, value)
            }
            return dialog
        }
    }
}
