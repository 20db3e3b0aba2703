/*
 * Bottom sheet that lets the user pick a sample-rate index (0–4) and a channel index (1 mono, 0
 * stereo), then returns both through onOkClick. newInstance stores the starting indices and an OGG
 * flag in the arguments. initView turns them into checked radio buttons, and getDataQuality maps
 * the checked buttons back to indices when OK is tapped. With the OGG flag set, the mono button is
 * hidden and stereo is checked.
 */
package vn.kr.rington.maker.ui.video_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialog

import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogQualityVideoBinding

class QualityVideoDialog : BaseBottomSheetDialogFragment() {
    private val isOgg: Boolean by lazy {
        arguments?.getBoolean(EXTRA_OGG, false) ?: false
    }

    /**
     * When arguments exist but lack this key, Bundle.getInt returns 0, so the fallback of 3
     * applies only when arguments are null.
     */
    private val positionFrequency: Int by lazy {
        arguments?.getInt(EXTRA_POSITION_FREQUENCY) ?: 3
    }

    private val positionChannel: Int by lazy {
        arguments?.getInt(EXTRA_POSITION_CHANNEL) ?: 0
    }

    private var _binding: DialogQualityVideoBinding? = null
    /**
     * Usable only between onCreateView and onDestroy, because the non-null assertion throws
     * whenever _binding is null.
     */
    private val binding get() = _binding!!

    var onOkClick: ((mFrequency: Int, mChannel: Int) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogQualityVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        initView()
    }

    private fun initView() {
        binding.groupFrequency.check(
            when (positionFrequency) {
                0 -> R.id.btn8000
                1 -> R.id.btn16000
                2 -> R.id.btn22050
                4 -> R.id.btn48000
                else -> R.id.btn41000
            }
        )

        binding.btnMono.isVisible = isOgg.not()
        // With OGG, a requested mono (1) still checks stereo, because the mono button is hidden.
        when (positionChannel) {
            1 -> {
                binding.groupChannel.check(
                    if (isOgg) R.id.btnStereo else R.id.btnMono
                )
            }

            else -> binding.groupChannel.check(R.id.btnStereo)
        }
        setupListener()
    }

    private fun setupListener() {
        // Both click subscriptions are added to the base class's compositeDisposable.
        compositeDisposable.addAll(binding.btnOk.click { getDataQuality() },
            binding.btnClose.click { dialog?.dismiss() })
    }

    private fun getDataQuality() {
        val mFrequencySelectedId = binding.groupFrequency.checkedRadioButtonId
        // If no frequency button is checked, index 3 is reported.
        val mFrequency = when (mFrequencySelectedId) {
            R.id.btn8000 -> 0
            R.id.btn16000 -> 1
            R.id.btn22050 -> 2
            R.id.btn41000 -> 3
            R.id.btn48000 -> 4
            else -> 3
        }

        val mChannelSelectedId = binding.groupChannel.checkedRadioButtonId
        // If neither channel button is checked, 1 (mono) is reported.
        val mChannel = when (mChannelSelectedId) {
            R.id.btnMono -> 1
            R.id.btnStereo -> 0
            else -> 1
        }
        // The callback runs before the dismiss, so the caller receives the values first.
        onOkClick?.invoke(mFrequency, mChannel)
        dialog?.dismiss()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_OGG = "EXTRA_OGG"
        private const val EXTRA_POSITION_FREQUENCY = "EXTRA_POSITION_FREQUENCY"
        private const val EXTRA_POSITION_CHANNEL = "EXTRA_POSITION_CHANNEL"

        const val TAG = "QualityVideoDialog"

        fun newInstance(ogg: Boolean, positionFrequency: Int, positionChannel: Int) =
            QualityVideoDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_OGG, ogg)
                    putInt(EXTRA_POSITION_CHANNEL, positionChannel)
                    putInt(EXTRA_POSITION_FREQUENCY, positionFrequency)
                }
            }
    }
}
