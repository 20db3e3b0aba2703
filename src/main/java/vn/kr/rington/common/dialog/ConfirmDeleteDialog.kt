/*
 * Delete confirmation built from one message argument. The caller assigns onDeleteOkClick on the
 * instance getInstance returns, and it is read only when Delete is tapped.
 */
package vn.kr.rington.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import vn.kr.rington.common.databinding.DialogConfirmDeleteBinding
import vn.kr.rington.common.extension.click

/**
 * Asks before deleting. Delete calls onDeleteOkClick, then closes; Cancel only closes.
 */
class ConfirmDeleteDialog : BaseDialogFragment() {
    var onDeleteOkClick: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogConfirmDeleteBinding.inflate(inflater, container, false)
        binding.lblDeleteMessage.text = requireArguments().getString(MESSAGE)
        compositeDisposable.addAll(
            binding.btnDelete.click {
                // The callback runs before the dialog closes. dismissAllowingStateLoss does not
                // throw if the host's state was already saved, as it may be after the callback's
                // work.
                onDeleteOkClick?.invoke()
                dismissAllowingStateLoss()
            },
            binding.btnCancel.click { dismiss() }
        )
        return binding.root
    }

    companion object {
        private const val MESSAGE = "MESSAGE"

        fun getInstance(message: String) = ConfirmDeleteDialog().apply { arguments = bundleOf(MESSAGE to message) }
    }
}
