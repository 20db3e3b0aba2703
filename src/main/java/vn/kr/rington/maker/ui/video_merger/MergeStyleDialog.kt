/*
 * Shows a radio-button dialog for choosing how videos are merged, with the MergeType passed in
 * checked first. newInstance puts the type and the video count into the arguments, and both are
 * read back lazily with fallbacks. On Select, the checked button is mapped back to a MergeType.
 * Left-right and top-bottom are refused with a toast when more than two videos are involved, and
 * the dialog stays open. Otherwise onSelectMergeStyle receives the type and the dialog closes.
 */
package vn.kr.rington.maker.ui.video_merger

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogMergeStyleBinding
import vn.kr.rington.maker.model.MergeType
import vn.kr.rington.maker.ui.base.BaseDialogFragment

class MergeStyleDialog: BaseDialogFragment() {

    private var _binding: DialogMergeStyleBinding? = null
    private val binding get() = _binding!!

    private val size by lazy {
        // The fallback of 2 applies only when there are no arguments; if arguments exist without
        // the key, Bundle.getInt yields 0.
        arguments?.getInt(EXTRA_MERGE_SIZE) ?: 2
    }
    /**
     * Below API 33 the safe cast turns a value of another type into null, which then falls back to
     * SEQUENCE.
     */
    private val mergeType : MergeType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_MERGE_STYLE, MergeType::class.java)
            } else {
                it.getSerializable(EXTRA_MERGE_STYLE) as? MergeType
            }
        } ?: MergeType.SEQUENCE
    }

    var onSelectMergeStyle: ((MergeType)->Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.Transparent)
            .apply {
                setView(setupView())
            }
            .create()
    }

    private fun setupView(): View? {
        activity?.let { fa ->
            (fa.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also { li ->
                _binding = DialogMergeStyleBinding.inflate(li, null, false)

                initView()
                iniAction()

                return binding.root
            }
        } ?: run {
            return null
        }
    }

    private fun initView() {
        // The when over the enum has no else branch, so a new MergeType value will not compile
        // until it gets a button here.
        val btnID = when (mergeType) {
            MergeType.SEQUENCE -> {
                R.id.btnSequence
            }
            MergeType.LEFT_RIGHT -> {
                R.id.btnLeftRight
            }
            MergeType.TOP_BOTTOM -> {
                R.id.btnTopBottom
            }
        }
        binding.radioGroup.check(btnID)
    }

    private fun iniAction() {
        compositeDisposable.addAll(
            binding.btnSelect.click {
                onSelectMerge()
            },
            binding.btnCancel.click {
                openLater()
            }
        )
    }

    private fun openLater() {
        dismiss()
    }

    private fun onSelectMerge() {
        val checkedRadioButtonId = binding.radioGroup.checkedRadioButtonId
        val id = when (checkedRadioButtonId) {
            R.id.btnSequence -> {
                MergeType.SEQUENCE
            }
            R.id.btnLeftRight -> {
                MergeType.LEFT_RIGHT
            }
            R.id.btnTopBottom -> {
                MergeType.TOP_BOTTOM
            }
            else -> {
                MergeType.SEQUENCE
            }
        }
        // Example: with size 3 and btnLeftRight checked, the toast shows and the method returns
        // early; with size 2, or with SEQUENCE checked, the choice goes through.
        if (id != MergeType.SEQUENCE && size > 2) {
            ToastUtil.showToast(context, "This style only supports 2 videos")
            return
        }
        onSelectMergeStyle?.invoke(id)
        dismiss()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "MergeStyleDialog"

        private const val EXTRA_MERGE_STYLE = "EXTRA_MERGE_STYLE"
        private const val EXTRA_MERGE_SIZE = "EXTRA_MERGE_SIZE"

        fun newInstance(type: MergeType, size: Int) = MergeStyleDialog().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_MERGE_STYLE, type)
                putInt(EXTRA_MERGE_SIZE, size)
            }
        }
    }
}
