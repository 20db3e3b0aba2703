/*
 * Shows a premium-purchase prompt as an AlertDialog whose view is inflated from
 * DialogPremiumBinding. The price given to getInstance travels through the fragment arguments and
 * is read lazily into price. That price is formatted into both the content text and the buy button
 * label. onCreateDialog builds the view, fills the texts, then wires both buttons, and each button
 * runs its optional callback before the dialog is dismissed.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogPremiumBinding
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class PremiumDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "PremiumDialog"
        private const val KEY_PRICE = "KEY_PRICE"
        /**
         * The price goes into the arguments Bundle rather than a field, so the framework restores
         * it when it recreates the fragment.
         */
        fun getInstance(price: String): PremiumDialog {
            val dialog = PremiumDialog()
            val bundle = Bundle()
            bundle.putString(KEY_PRICE, price)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogPremiumBinding
    /**
     * A missing Bundle or key yields an empty string, so the string resources still format without
     * a null.
     */
    private val price by lazy {
        arguments?.getString(KEY_PRICE).orEmpty()
    }
    var onBuyNow: (() -> Unit)? = null
    var onRestorePurchase: (() -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    /**
     * Returns null when the fragment has no activity, before binding is assigned, so initData and
     * setupListener are skipped.
     */
    private fun setupView(): View? {
        val inflater = (activity ?: return null)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogPremiumBinding.inflate(inflater, null, false)
        initData()
        setupListener()
        return binding.root
    }

    private fun initData() {
        val context = context ?: return
        binding.content.text = context.getString(R.string.txt_price_premium, price)
        binding.btnBuyNow.text = context.getString(R.string.txt_buy_now, price)
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnBuyNow.click {
                onBuyNow?.invoke()
                dismissDialog()
            },
            binding.btnRestorePurchase.click {
                onRestorePurchase?.invoke()
                dismissDialog()
            })
    }

    /**
     * The dismissal is deferred through postDelay instead of happening at once, and the button's
     * callback has already run by then.
     */
    private fun dismissDialog() {
        postDelay(100) {
            dialog?.dismiss()
        }
    }
}
