/*
 * Shows a picker with hour, minute, second and tenth-of-a-second columns for choosing a time in
 * milliseconds. The duration and the starting position are read from fragment arguments.
 * onCreateDialog inflates the view, then initData sets column ranges from the duration before
 * setting values from the position, and initAction wires the buttons and scroll listeners. Each
 * scroll of a higher column reruns processTime, which lowers the caps of the columns below it
 * while the columns above sit at their max. Next converts the columns back to milliseconds, passes
 * them to onSelected, then dismisses.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogTimePickerBinding
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class DialogTimePicker : BaseDialogFragment() {

    companion object {
        const val TAG = "DialogTimePicker"

        private const val EXTRA_FROM_START = "EXTRA_FROM_START"
        private const val EXTRA_DURATION = "EXTRA_DURATION"
        private const val EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION"
        /**
         * Arguments go into a Bundle so they are kept when the fragment is recreated. onSelected
         * is a plain field and is not stored there.
         */
        fun getInstance(fromStart: Boolean, duration: Long, currentPosition: Long) = DialogTimePicker().apply {
            this.arguments = Bundle().apply {
                this.putBoolean(EXTRA_FROM_START, fromStart)
                this.putLong(EXTRA_DURATION, duration)
                this.putLong(EXTRA_CURRENT_POSITION, currentPosition)
            }
        }
    }

    private var _binding: DialogTimePickerBinding? = null

    /**
     * Receives the picked time in milliseconds. If it is unset, Next only dismisses.
     */
    var onSelected: ((Long) -> Unit)? = null

    /**
     * Read once, on first access, which happens in initData.
     */
    private val fromStart by lazy { arguments?.getBoolean(EXTRA_FROM_START).orDefault() }

    private val duration by lazy { arguments?.getLong(EXTRA_DURATION).orDefault() }

    private val currentTimeSelected by lazy { arguments?.getLong(EXTRA_CURRENT_POSITION).orDefault() }

    /**
     * Throws if it is read before setupView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Holds the duration's leftover minutes, seconds and tenths after whole hours, used as caps
     * when the higher columns are at max. It stays (0, 0, 0) until setupTimeDuration runs.
     */
    private var timeFlagTriple: Triple<Int, Int, Int> = Triple(0, 0, 0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.Transparent).apply {
            setView(setupView())
        }.create()
    }

    private fun setupView(): View? {

        // If the fragment has no activity, no view is built and the dialog gets a null view.
        val activity = activity ?: return null
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        _binding = DialogTimePickerBinding.inflate(layoutInflater, null, false)

        initData()

        initAction()

        return binding.root
    }

    private fun initData() {
        binding.lblTitle.text = if (fromStart) getString(R.string.txt_start) else getString(R.string.txt_end)
        // Hour column aligned to one side, second column to the other
        binding.numberHour.setTextAlign(0)
        binding.numberHour.setSelectedTextAlign(0)
        binding.numberSecond.setTextAlign(2)
        binding.numberSecond.setSelectedTextAlign(2)
        // Ranges are set first, so the starting values are assigned against the final max values.
        setupTimeDuration()
        setupTimeDefault()
    }

    private fun initAction() {
        compositeDisposable.addAll(
            binding.btnNext.click {
                // onNext runs before dismiss, so the column values are read while the binding is
                // still set.
                onNext()

                dismiss()
            },
            binding.btnCancel.click {
                dismiss()
            }
        )

        // The tenths column has no listener because no other column's cap depends on it.
        binding.numberHour.setOnScrollListener { _, _ -> processTime() }
        binding.numberMinus.setOnScrollListener { _, _ -> processTime() }
        binding.numberSecond.setOnScrollListener { _, _ -> processTime() }
    }

    private fun onNext() {
        // Example: 1 h, 2 min, 3 s and 4 tenths give (3600 + 120 + 3) * 1000 + 400 = 3,723,400 ms.
        val time = (binding.numberHour.value * 3600L + binding.numberMinus.value * 60L + binding.numberSecond.value) * 1000L +
                +binding.numberMillisecond.value * 100L

        onSelected?.invoke(time)
    }

    private fun onCheckResetMillisecond() {
        val isChange = (binding.numberHour.value == binding.numberHour.maxValue) &&
                (binding.numberMinus.value == binding.numberMinus.maxValue) &&
                (binding.numberSecond.value == binding.numberSecond.maxValue)

        // Only when hour, minute and second all sit at their caps is the tenths column limited to
        // the duration's leftover tenths; otherwise it allows 0 to 9.
        binding.numberMillisecond.maxValue = if (isChange) {
            timeFlagTriple.third
        } else {
            9
        }
    }

    private fun onCheckResetSecond() {
        val isChange = (binding.numberHour.value == binding.numberHour.maxValue) &&
                (binding.numberMinus.value == binding.numberMinus.maxValue)

        binding.numberSecond.maxValue = if (isChange) {
            timeFlagTriple.second
        } else {
            59
        }
    }

    private fun onCheckResetMinus() {
        val isChange = binding.numberHour.value == binding.numberHour.maxValue

        binding.numberMinus.maxValue = if (isChange) {
            timeFlagTriple.first
        } else {
            59
        }
    }

    private fun processTime() {
        // Order matters: each check compares values against maxValue set by the check before it.
        // For a duration of 125,700 ms, the hour cap is 0, so the minute cap is 2. At minute 2 the
        // second cap is 5, and at second 5 the tenths cap is 7.
        onCheckResetMinus()
        onCheckResetSecond()
        onCheckResetMillisecond()
    }

    private fun setupTimeDefault() {
        // Example: 3,723,400 ms gives 3723 s, so 3 s, 62 % 60 = 2 min, 1 h and 400 / 100 = 4
        // tenths.
        val totalSeconds: Long = currentTimeSelected / 1000
        val seconds: Long = totalSeconds % 60
        val minutes: Long = totalSeconds / 60 % 60
        val hours: Long = totalSeconds / 3600
        val secondsTransfer: Long = currentTimeSelected % 1000 / 100
        binding.numberHour.value = hours.toInt()
        binding.numberMinus.value = minutes.toInt()
        binding.numberSecond.value = seconds.toInt()
        binding.numberMillisecond.value = secondsTransfer.toInt()
    }

    private fun setupTimeDuration() {
        // Example: 125,700 ms gives 0 h, 2 min, 5 s and 7 tenths, so the triple is (2, 5, 7).
        val totalSeconds: Long = duration / 1000
        val seconds: Long = totalSeconds % 60
        val minutes: Long = totalSeconds / 60 % 60
        val hours: Long = totalSeconds / 3600
        val secondsTransfer: Long = duration % 1000 / 100
        // With no whole hours, the hour column and its divider are hidden. Its max of 0 keeps it
        // at its cap, so the minute cap applies.
        binding.numberHour.isVisible = hours > 0
        binding.lblDiv.isVisible = hours > 0
        timeFlagTriple = Triple(minutes.toInt(), seconds.toInt(), secondsTransfer.toInt())
        binding.numberHour.maxValue = hours.toInt()
        binding.numberMinus.maxValue = 59
        binding.numberSecond.maxValue = 59
        // Minutes, seconds and tenths start unrestricted, so the starting value is kept, until the
        // first scroll runs processTime.
        binding.numberMillisecond.maxValue = 9
    }

}
