/*
 * Shows a transparent dialog that counts down to a stored sale end time and sends the user to one
 * of two purchase screens. onCreateDialog builds the view through setupView, which starts the
 * timer before wiring the click listeners. The timer is kept in a field so that onDestroy can
 * cancel it. Click subscriptions go into the base class's compositeDisposable.
 */
package vn.kr.rington.maker.ui.main.flash_sale

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.getTimeDiscount
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogFlashSaleBinding
import vn.kr.rington.maker.ui.base.BaseDialogFragment
import vn.kr.rington.maker.ui.pro.Super20kProActivity
import vn.kr.rington.maker.ui.pro.SuperProActivity

class FlashSaleDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "FlashSaleDialog"

        fun getInstance(): FlashSaleDialog {
            return FlashSaleDialog().apply {
                arguments = Bundle()
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null

    lateinit var binding: DialogFlashSaleBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // When the fragment is not attached, null is returned before the binding is inflated, so
        // the timer and listeners are never set up and the builder gets no view.
        val activity = activity ?: return null
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogFlashSaleBinding.inflate(layoutInflater, null, false)

        // This passes the time left in milliseconds: an end time 60 000 ms from now gives a
        // 60-second countdown, while a past end time gives zero or less and no timer starts.
        startTimeDiscount(appPreference.timeSaleOff - System.currentTimeMillis())
        setupListener()
        return binding.root
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnClose.click {
                dialog?.dismiss()
            },
            binding.btnBuy.click {
                // The preference flag picks which purchase activity opens, and the dialog stays
                // open behind it.
                if (appPreference.showFollowSub) {
                    startActivity(Super20kProActivity.createIntent(requireContext()))
                } else {
                    startActivity(SuperProActivity.createIntent(requireContext()))
                }
            }
        )
    }

    /***
     * @param timeSaleOff new date of sale off - current time
     */
    private fun startTimeDiscount(timeSaleOff: Long) {
        if (timeSaleOff <= 0) return
        // The timer ticks every 1000 ms, and each tick writes the milliseconds left, formatted by
        // getTimeDiscount, under a fixed heading line.
        countDownTimer = object : CountDownTimer(timeSaleOff, 1000) {
            override fun onTick(p0: Long) {
                binding.timeSale.text = String.format(StringBuilder()
                    .append("FLASH SALE\n")
                    .append(p0.getTimeDiscount()).toString())
            }

            override fun onFinish() {
                // The dialog closes itself when the countdown reaches the stored end time.
                dialog?.dismiss()
            }

        }
        countDownTimer?.start()

    }

    override fun onDestroy() {
        // Cancelling here stops further ticks from writing into the binding after the fragment is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
