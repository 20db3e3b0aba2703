/*
 * Shows a list of RadioData items as rows in a RecyclerView inside a transparent AlertDialog, and
 * reports the row the user picks. getInstance stores the list in the arguments bundle;
 * onCreateDialog then builds the view through setupView, and initView fills the adapter with one
 * row per item. Tapping a row calls onSelect, then closes the dialog after a short delay.
 */
package vn.kr.rington.maker.ui.main.recorder.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import vn.kr.rington.common.extension.postDelay
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogRadioButtonBinding
import vn.kr.rington.maker.model.RadioData
import vn.kr.rington.maker.ui.base.BaseDialogFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class RadioGroupDialog : BaseDialogFragment() {

    private lateinit var binding: DialogRadioButtonBinding

    /**
     * Set this before the user can tap a row; if it is null, a tap still closes the dialog but
     * reports nothing.
     */
    var onSelect: ((audio: RadioData) -> Unit)? = null

    private val myAdapter by lazy {
        MyAdapter()
    }

    private val listRadioData: ArrayList<RadioData> by lazy {
        // Read once, on first use in initView; with no arguments or no stored list it is empty and
        // the dialog shows no rows.
        arguments?.getParcelableArrayList(ARGS_AUDIO) ?: arrayListOf()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }


    private fun setupView(): View? {
        // With no attached activity this returns null, so binding is never set and initView does
        // not run.
        return activity?.let {
            val layoutInflater =
                    it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DialogRadioButtonBinding.inflate(layoutInflater, null, false)
            initView()
            binding.root
        }
    }

    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = myAdapter
        // Clearing first keeps rows from being added twice if initView runs again on the same
        // adapter.
        myAdapter.clearItems()
        myAdapter.addItems(convert(listRadioData))
    }

    private fun convert(list: ArrayList<RadioData>): List<MyViewType> {
        return list.map { rd ->
            MyViewType.RadioType(
                    radioData = rd,
                    onItemClick = Fun1Callback { selected: RadioData ->
                        onSelect?.invoke(selected)
                        dismissDialog()
                    }
            )
        }
    }

    // Dismiss slightly later so the selection feedback is visible
    private fun dismissDialog() {
        postDelay(100) {
            // The null check means nothing happens if the dialog is already gone when the delay
            // ends.
            dialog?.dismiss()
        }
    }

    companion object {
        private const val ARGS_AUDIO = "ARGS_AUDIO"
        const val TAG = "RadioGroupDialog"

        fun getInstance(listRadioData: List<RadioData>): RadioGroupDialog {
            val dialog = RadioGroupDialog()
            val bundle = Bundle()
            // The caller must pass an actual ArrayList, because the list is cast rather than
            // copied.
            bundle.putParcelableArrayList(ARGS_AUDIO, listRadioData as ArrayList<RadioData>)
            dialog.arguments = bundle
            return dialog
        }
    }
}
