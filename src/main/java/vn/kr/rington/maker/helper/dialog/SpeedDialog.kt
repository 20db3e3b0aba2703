/*
 * Shows a non-cancelable bottom sheet where the user picks a playback speed, either from a row of
 * preset SelectorView children or from a custom seek bar, and passes the result to onSpeedApply.
 * The starting speed comes from the arguments bundle written by newInstance. initView reads it
 * into value before the listener setup marks the matching preset. Tapping a preset overwrites
 * value. Tapping the custom button swaps the preset row for the seek bar panel, and from then on
 * Apply reads the seek bar instead of value.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.setVisible
import vn.kr.rington.common.extension.setVisibleOrInvisible
import vn.kr.rington.maker.databinding.BottomDialogSpeedBinding
import vn.kr.rington.maker.widget.view.SelectorView

class SpeedDialog : BaseBottomSheetDialogFragment() {
    private var value = 1.0f
    private var _binding: BottomDialogSpeedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!
    var onSpeedApply: ((Float) -> Unit)? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        BottomDialogSpeedBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListener()
    }

    private fun initView() {
        // Must run before setListenerSpeedAction, whose selection loop and seek bar setup both use
        // this value.
        value = arguments?.getFloat(EXTRA_VALUE).orDefault()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnApply.click { handleApply() },
            binding.btnCancel.click { dismiss() },
        )
        setListenerSpeedAction()
    }

    private fun setListenerSpeedAction() {
        compositeDisposable.addAll(
            binding.btnSpeedDown.click {
                binding.speedSeekBar.onTouchSpeedDown()
            },
            binding.btnSpeedUp.click {
                binding.speedSeekBar.onTouchSpeedUp()
            }
        )
        binding.llAudioSpeed.children.filterIsInstance<SelectorView>().also { setButtonGroup ->
            var haveValue = false
            setButtonGroup.forEach { itemSpeedView ->
                val isMatch = itemSpeedView.value == value
                itemSpeedView.isSelected = isMatch
                if (isMatch) haveValue = true
                // No preset matched so far: the custom button takes the current value
                if (!haveValue && itemSpeedView.isCustom()) {
                    itemSpeedView.isSelected = true
                    itemSpeedView.value = value
                }
                compositeDisposable.add(
                    itemSpeedView.click {
                        onSelectButtonGroup(itemSpeedView)
                        if (itemSpeedView.isCustom())
                            onTouchCustom()
                    })
            }
        }
        // The seek bar starts at the incoming speed, and each later change is copied onto the
        // custom button's value.
        binding.speedSeekBar.customProgress = value
        binding.speedSeekBar.setOnProgressChanged {
            binding.btnSpeedCustom.value = it
        }
    }

    private fun onSelectButtonGroup(selectorView: SelectorView) {
        onSelectSpeed(selectorView.value)
        binding.llAudioSpeed.children.forEach {
            // Compares ids across every child, including non-SelectorView ones, so only the tapped
            // view stays selected.
            it.isSelected = it.id == selectorView.id
        }
    }

    private fun onSelectSpeed(valueSelected: Float) {
        this.value = valueSelected
    }

    private fun onTouchCustom() {
        binding.lnlSpeedCustom.setVisible(true)
        // Once the preset row is hidden, nothing here shows it again or hides the custom panel, so
        // the choice stays on the custom path.
        binding.llAudioSpeed.setVisibleOrInvisible(false)
    }

    private fun handleApply() {
        // Panel visibility decides the source: if it is visible, the seek bar's progress wins,
        // otherwise the last preset picked or the initial value is used.
        value = if (binding.lnlSpeedCustom.visibility == View.VISIBLE) {
            binding.speedSeekBar.customProgress
        } else {
            value
        }
        this.onSpeedApply?.invoke(value)
        dismiss()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_VALUE = "EXTRA_VALUE"
        const val TAG = "SpeedDialog"

        fun newInstance(value: Float): SpeedDialog {
            val dialog = SpeedDialog()
            // Not cancelable, so only Apply or Cancel closes the sheet.
            dialog.isCancelable = false
            dialog.arguments = Bundle().apply {
                putFloat(EXTRA_VALUE, value)
            }
            return dialog
        }
    }
}
