/*
 * Shows a star-rating dialog that sends ratings of 4 or more to a rate action and lower ratings to
 * a feedback bottom sheet. The flag stored by getInstance sets the starting stars and button
 * label, and picks which rate action runs: the openRateInAppEvent callback or the store page.
 * onCreateDialog builds the view, which fills the binding, sets initial data and then wires the
 * button click into compositeDisposable.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import vn.kr.rington.common.dialog.FeedbackBottomSheetDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.openOnCHPlay
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.extension.productPackageName
import vn.kr.rington.common.extension.showOnce
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogRateAppBinding
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class RateAppDialog : BaseDialogFragment() {
    private lateinit var binding: DialogRateAppBinding

    /**
     * Read lazily from arguments, so it reflects whatever getInstance stored once the fragment
     * needs it.
     */
    private val openRateInApp by lazy { arguments?.getBoolean(OPEN_RATE_IN_APP).orDefault()}

    var openRateInAppEvent: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.Transparent)
        alertDialog.setView(setupView())
        return alertDialog.create()
    }

    private fun setupView(): View? {
        // With no activity, no view is inflated and binding stays unassigned.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogRateAppBinding.inflate(inflater, null, false)
        initData()
        setupListener()
        return binding.root
    }

    private fun initData() {
        // A true flag starts at 5 stars with the rate-now label, so an immediate tap takes the
        // rate path; false starts at 0 and leads to feedback.
        binding.ratingBar.rating = if (openRateInApp) 5f else 0f
        binding.btnRateApp.text =
            if (openRateInApp) context?.getString(R.string.txt_rate_now).orEmpty() else context?.getString(R.string.txt_feedback).orEmpty()
        // Uses the same 4-star threshold as handleRateApp, so the label matches the action; 3.5
        // stars shows feedback.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.btnRateApp.text =
                if (rating >= 4f) context?.getString(R.string.txt_rate_now)
                    .orEmpty() else context?.getString(R.string.txt_feedback).orEmpty()
        }
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnRateApp.click { handleRateApp() }
        )
    }

    private fun handleRateApp() {
        // Below 4 the dialog stays open and feedback opens as a child over it.
        if (binding.ratingBar.rating >= 4f) {
            if (openRateInApp) {
                openRateInAppEvent?.invoke()
            } else {
                context?.openOnCHPlay(productPackageName)
                // Only the store path updates the rate delay preference.
                appPreference.updateShowRateDelay()
            }
            dismissDialog()
        } else {
            openFeedback()
        }
    }


    private fun openFeedback() {
        childFragmentManager.showOnce("FeedbackBottomSheetDialog") {
            FeedbackBottomSheetDialog.newInstance()
        }
    }

    private fun dismissDialog() {
        // Closes after a 100 ms delay rather than at once.
        postDelay(100) {
            dialog?.dismiss()
        }
    }

    companion object {
        const val TAG = "RateAppDialog"
        private const val OPEN_RATE_IN_APP = "OPEN_RATE_IN_APP"

        fun getInstance(openRateInApp: Boolean): RateAppDialog {
            val dialog = RateAppDialog()
            dialog.arguments = bundleOf(OPEN_RATE_IN_APP to openRateInApp)
            return dialog
        }
    }
}
