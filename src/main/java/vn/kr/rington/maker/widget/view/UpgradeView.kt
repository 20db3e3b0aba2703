/*
 * Shows an upgrade button, or, while sale time remains, a flash-sale row with a countdown updated
 * each second. One CountDownTimer is held at a time: startTimeDiscount cancels any earlier one
 * before starting a new one, and onCleanDiscount stops it and drops the reference so no further
 * tick or finish runs.
 */
package vn.kr.rington.maker.widget.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import vn.kr.rington.common.extension.getTimeDiscount
import vn.kr.rington.maker.databinding.ViewUpgradeBinding

class UpgradeView : LinearLayoutCompat {
    private val binding: ViewUpgradeBinding
    private var countDownTimer: CountDownTimer? = null

    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        set,
        defStyleAttr
    ) {
        // Inflating with this as parent places the binding's views inside this layout.
        binding = ViewUpgradeBinding.inflate(LayoutInflater.from(context), this)
    }

    fun startTimeDiscount(timeSaleOff: Long) {
        countDownTimer?.cancel()
        // Zero or negative time skips the timer and shows the plain button at once.
        if (timeSaleOff > 0) {
            binding.btnUpgradePro.isVisible = false
            binding.llFlashSale.isVisible = true
            // Ticks every 1000 ms with the remaining milliseconds; for 3000 that is roughly 3000,
            // 2000, 1000, then onFinish.
            countDownTimer = object : CountDownTimer(timeSaleOff, 1000) {
                override fun onTick(time: Long) {
                    binding.btnUpgradeProFlashSale.text = time.getTimeDiscount()
                }

                // When time runs out the layout returns to the plain button with fixed text and
                // hides the sale row.
                override fun onFinish() {
                    binding.btnUpgradePro.text = "Upgrade Pro"
                    binding.btnUpgradePro.isVisible = true
                    binding.llFlashSale.isVisible = false
                }
            }
            countDownTimer?.start()
        } else {
            binding.btnUpgradePro.isVisible = true
            binding.llFlashSale.isVisible = false

        }
    }

    fun onCleanDiscount() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
