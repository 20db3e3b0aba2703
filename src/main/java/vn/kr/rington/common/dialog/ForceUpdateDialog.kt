package vn.kr.rington.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.kr.rington.common.databinding.ForceUpdateDialogBinding
import vn.kr.rington.common.extension.click

/**
 * Tells the user a new version is out. OK closes the dialog and calls the listener, which opens
 * the store.
 */
class ForceUpdateDialog : BaseDialogFragment() {
    private var onOk: (() -> Unit)? = null

    fun setOnOkListener(listener: () -> Unit) {
        onOk = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ForceUpdateDialogBinding.inflate(inflater, container, false)
        compositeDisposable.add(binding.btnOK.click {
            dismiss()
            onOk?.invoke()
        })
        return binding.root
    }

    companion object {
        fun newInstance() = ForceUpdateDialog()
    }
}
