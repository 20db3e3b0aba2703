/*
 * Shows a non-cancelable dialog with a transparent style whose single allow button runs the
 * openPermission callback and then closes the dialog after a short delay. onCreateDialog builds
 * the content through setupView, which inflates the layout and wires the button before the dialog
 * is created.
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
import vn.kr.rington.maker.databinding.DialogStoragePermissionAppBinding
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class StoragePermissionDialog : BaseDialogFragment() {
    private lateinit var binding: DialogStoragePermissionAppBinding
    var openPermission: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        // Without an attached activity the dialog gets no content view, and binding is never
        // assigned.
        val activity = activity ?: return null
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DialogStoragePermissionAppBinding.inflate(inflater, null, false)
        initData()
        setupListener()
        return binding.root
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnAllow.click {
                handleAllowPermission()
            }
        )
    }

    private fun handleAllowPermission() {
        // The callback runs first, and dismissal is posted afterwards rather than done at once.
        openPermission?.invoke()
        dismissDialog()
    }

    private fun dismissDialog() {
        // Dismisses after a delay of 100 through postDelay. The safe call does nothing if the
        // dialog is already gone.
        postDelay(100) {
            dialog?.dismiss()
        }
    }

    private fun initData() {

    }

    companion object {
        const val TAG = "RateAppDialog"

        fun getInstance(): StoragePermissionDialog {
            val dialog = StoragePermissionDialog()
            dialog.isCancelable = false
            // The bundle is empty, and nothing here reads from it.
            dialog.arguments = Bundle()
            return dialog
        }
    }
}
