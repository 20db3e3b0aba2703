/*
 * Rate prompt with three buttons. The rate button calls the listener in showRateInAppReview and
 * then closes; the other two only close. The listener can be assigned directly or through
 * setShowRateInAppReview.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.kr.rington.common.dialog.BaseDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.databinding.DialogDoneActionRateBinding

/**
 * Asks for a rating once an action is done; "rate" runs showRateInAppReview (the in-app review).
 */
class DoneActionRateDialog : BaseDialogFragment() {
    var showRateInAppReview: (() -> Unit)? = null

    /**
     * The property's generated setter has the same JVM signature, because nullability is erased;
     * without a different JVM name the two methods would clash.
     */
    @JvmName("setShowRateInAppReviewListener")
    fun setShowRateInAppReview(listener: () -> Unit) {
        showRateInAppReview = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDoneActionRateBinding.inflate(inflater, container, false)
        // Every button closes with dismissAllowingStateLoss, so no click throws after the state is
        // saved.
        compositeDisposable.addAll(
            binding.btnGotoRate.click {
                showRateInAppReview?.invoke()
                dismissAllowingStateLoss()
            },
            binding.btnNotReally.click { dismissAllowingStateLoss() },
            binding.btnCancel.click { dismissAllowingStateLoss() }
        )
        return binding.root
    }

    companion object {
        fun newInstance() = DoneActionRateDialog()
    }
}
