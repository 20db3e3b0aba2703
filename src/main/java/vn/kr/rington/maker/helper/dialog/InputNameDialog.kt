/*
 * Asks the user for an output file name, checks it, and returns it to the caller. newInstance
 * stores a ToolType in the arguments, and toolType reads it when checking whether the name already
 * exists. The OK and Cancel click subscriptions are held in a CompositeDisposable, which onDestroy
 * clears along with the binding. A valid name is saved to AppPreference, then passed to
 * onOkListener, and then the dialog closes.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.InputNameDialogBinding
import vn.kr.rington.maker.extension.checkExistFileName
import vn.kr.rington.maker.model.ToolType

class InputNameDialog : DialogFragment() {

    private var _binding: InputNameDialogBinding? = null
    /**
     * Throws IllegalStateException if read before setupView inflates the binding or after
     * onDestroy clears it.
     */
    private val binding get() = checkNotNull(_binding)

    private val compositeDisposable = CompositeDisposable()
    var onOkListener: ((String) -> Unit)? = null

    private val appPreference: AppPreference by inject()

    /**
     * Falls back to ToolType.ALL when the arguments are missing or hold no ToolType, for example
     * when the dialog is built without newInstance.
     */
    private val toolType: ToolType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_TOOL_TYPE, ToolType::class.java)
            } else {
                it.getSerializable(EXTRA_TOOL_TYPE) as? ToolType
            }
        } ?: ToolType.ALL
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())

        return builder.create()
    }

    private fun setupView(): View? {
        // With no attached activity, the dialog gets no view and no clicks are wired.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater
        _binding = InputNameDialogBinding.inflate(inflater, null, false)
        initData()
        binding.myAdView.showAdNativeOnlyWhite()
        return binding.root
    }

    private fun initData() {
        compositeDisposable.addAll(
            binding.btnOK.click {
                handleInputName()
            },
            binding.btnCancel.click {
                this.dialog?.dismiss()
            }
        )
    }

    private fun handleInputName() {
        val txtMessageError = binding.txtMessageError
        txtMessageError.visibility = View.GONE

        // A name like "  song " is checked and saved as "song", and input made only of spaces
        // counts as empty.
        binding.message.text.toString().trim().also {
            if (it.isEmpty()) {
                ToastUtil.showToast(context, "Please input name!")
                txtMessageError.visibility = View.VISIBLE
                binding.txtMessageError.text = "Please input name!"

                return
            }

            // A name that already exists for the current toolType keeps the dialog open and shows
            // an error.
            if (checkExistFileName(toolType, it)) {
                ToastUtil.showToast(context, "Filename already exists!")
                txtMessageError.visibility = View.VISIBLE
                binding.txtMessageError.text = "Filename already exists!"

                return
            }

            txtMessageError.visibility = View.GONE
            // The name is stored before the listener runs, so the listener can read it back from
            // the preference.
            appPreference.fileNameOutput = it
            // onOkListener is not kept in the arguments, so it must be set again on every new
            // instance.
            onOkListener?.invoke(it)
            dialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // Disposing the click subscriptions here stops handleInputName from running after the
        // binding is nulled.
        compositeDisposable.clear()
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        const val TAG = "InputNameDialog"

        fun newInstance(toolType: ToolType): InputNameDialog {
            return InputNameDialog().apply {
                this.arguments = bundleOf(EXTRA_TOOL_TYPE to toolType)
            }
        }
    }
}
