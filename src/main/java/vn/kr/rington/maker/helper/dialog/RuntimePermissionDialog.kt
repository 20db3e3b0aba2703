/*
 * Shows a dialog that explains why a runtime permission is needed. One button runs openSettingApp
 * and the other only closes the dialog; both paths end in dismiss. The note text depends on
 * isAndroid13(), and onDestroy clears the binding.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import vn.kr.rington.common.dialog.BaseDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogRuntimePermissionBinding

class RuntimePermissionDialog : BaseDialogFragment() {


    private var _binding: DialogRuntimePermissionBinding? = null
    private val binding get() = _binding!!

    var openSettingApp: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        val alertDialog = builder.create()

        return alertDialog
    }


    /**
     * Returns null when no activity is attached, which leaves the dialog without its layout.
     * initView and iniAction read binding, so they must run after inflation.
     */
    private fun setupView(): View? {
        activity ?: return null
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogRuntimePermissionBinding.inflate(inflater, null, false)
        initView()
        iniAction()
        return binding.root
    }

    private fun initView() {
        binding.lblRateConfirm.text =
            if (isAndroid13()) getString(R.string.txt_note_permission_android13) else getString(R.string.txt_note_permission_android12)
    }

    private fun iniAction() {
        val disposable = compositeDisposable
        disposable.addAll(
            binding.btnGotoRate.click {
                onRateApp()
            },
            binding.btnCancel.click {
                openLater()
            })
    }

    private fun openLater() {
        dismiss()
    }

    /**
     * openSettingApp is invoked before dismiss. When it is null, the dialog still closes.
     */
    private fun onRateApp() {
        openSettingApp?.invoke()
        dismiss()
    }

    /**
     * Drops the reference to the inflated views. Any later read of binding throws.
     */
    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "RuntimePermissionDialog"

        fun newInstance(): RuntimePermissionDialog {
            return RuntimePermissionDialog()
        }
    }

}
