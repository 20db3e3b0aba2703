/*
 * Shows a message dialog whose texts and Cancel visibility travel in the arguments bundle.
 * newInstance stores them, and onCreateView reads them back and wires the buttons. The OK callback
 * is set separately through setOnOkListener.
 */
package vn.kr.rington.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import vn.kr.rington.common.databinding.CommonDialogBinding
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.setVisible

/**
 * A message with an OK button and, when enabled, a Cancel button. Both buttons close the dialog;
 * only OK calls the listener.
 */
class CommonDialog : BaseDialogFragment() {
    /**
     * Held only in this instance, not in the arguments. A dialog the system recreates has no
     * listener until one is set again, and OK then only closes it.
     */
    private var onOk: (() -> Unit)? = null

    fun setOnOkListener(listener: () -> Unit) {
        onOk = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val binding = CommonDialogBinding.inflate(inflater, container, false)
        binding.title.text = args.getString(TITLE)
        binding.message.text = args.getString(CONTENT)
        binding.btnOK.text = args.getString(LABEL_OK)
        binding.btnCancel.text = args.getString(LABEL_CANCEL)
        // ENABLE_CANCEL defaults to false in newInstance, so Cancel stays hidden unless the caller
        // asks for it.
        binding.btnCancel.setVisible(args.getBoolean(ENABLE_CANCEL))
        compositeDisposable.addAll(
            binding.btnOK.click {
                // dismiss comes before the listener, so the callback runs while the dialog is
                // already closing.
                dismiss()
                onOk?.invoke()
            },
            binding.btnCancel.click { dismiss() }
        )
        return binding.root
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val CONTENT = "CONTENT"
        private const val LABEL_OK = "LABEL_OK"
        private const val LABEL_CANCEL = "LABEL_CANCEL"
        private const val ENABLE_CANCEL = "ENABLE_CANCEL"

        fun newInstance(
            title: String,
            content: String,
            labelOK: String,
            enableCancel: Boolean = false,
            labelCancel: String = ""
        ) = CommonDialog().apply {
            arguments = bundleOf(
                TITLE to title, CONTENT to content, LABEL_OK to labelOK,
                LABEL_CANCEL to labelCancel, ENABLE_CANCEL to enableCancel
            )
        }
    }
}
