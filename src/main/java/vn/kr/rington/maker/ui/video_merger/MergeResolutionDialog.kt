/*
 * Shows a dialog listing the MergeResolution entries passed in through the fragment arguments and
 * lets the user mark one as selected. newInstance stores the list in a Bundle, and the lazy
 * mergeResolutionList reads it back. onCreateDialog inflates the binding, wires the buttons and
 * fills the RecyclerView. Each row carries a callback that clears every selected flag and sets it
 * again on the matching entry. On Select, the whole list with its current flags goes to
 * onSelectRatio and the dialog closes; Cancel only closes it.
 */
package vn.kr.rington.maker.ui.video_merger

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogMergeResolutionBinding
import vn.kr.rington.maker.model.MergeResolution
import vn.kr.rington.maker.ui.base.BaseDialogFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class MergeResolutionDialog: BaseDialogFragment() {

    private var _binding: DialogMergeResolutionBinding? = null
    /**
     * Throws if read before setupView has inflated the layout or after onDestroy has cleared it.
     */
    private val binding get() = _binding!!

    /**
     * Uses the typed getter on API 33 and later and the older untyped one below that; with no
     * arguments or a missing key it falls back to an empty list, so the dialog shows no rows.
     */
    private val mergeResolutionList : ArrayList<MergeResolution> by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(EXTRA_MERGE_STYLE, MergeResolution::class.java)
            } else {
                it.getParcelableArrayList<MergeResolution>(EXTRA_MERGE_STYLE)
            }
        } ?: arrayListOf()
    }

    private val fileAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    /**
     * Receives every resolution entry, not only the chosen one, so callers must find the choice by
     * its selected flag.
     */
    var onSelectRatio: ((List<MergeResolution>)->Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.Transparent)
            .apply {
                setView(setupView())
            }
            .create()
    }

    private fun setupView(): View? {
        // Returns null when the fragment has no activity, so no binding is created and initView
        // and iniAction are skipped.
        activity?.let { fa ->
            (fa.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also { li ->
                _binding = DialogMergeResolutionBinding.inflate(li, null, false)

                initView()
                iniAction()

                return binding.root
            }
        } ?: run {
            return null
        }
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = fileAdapter
            this.itemAnimator = null
        }
        fileAdapter.clearItems()
        fileAdapter.addItems(mergeResolutionList.toViewType())
    }
    private fun List<MergeResolution>.toViewType(): List<MyViewType> {
        return map {
            // Each row's callback hands the tapped entry to updateItem, which makes the selection
            // exclusive across all rows.
            MyViewType.ResolutionMergeType(mergeResolution = it, onSelect = Fun1Callback {
                fileAdapter.updateItem(it)
            })
        }
    }
    private fun MyAdapter.updateItem(mergeRatio: MergeResolution) {
        items.filterIsInstance<MyViewType.ResolutionMergeType>().forEach {
            it.mergeResolution.selected = false
        }
        // The full refresh redraws the rows whose flag was just cleared; the matched row then gets
        // its own notifyItemChanged after its flag is set.
        notifyDataSetChanged()
        // Only the first matching item gets selected
        val index = items.indexOfFirst {
            it is MyViewType.ResolutionMergeType && it.mergeResolution.sameFile(mergeRatio)
        }
        if (index != -1) {
            (items[index] as MyViewType.ResolutionMergeType).mergeResolution.selected = true
            notifyItemChanged(index)
        }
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
        val item = fileAdapter.items.filterIsInstance<MyViewType.ResolutionMergeType>().map { it.mergeResolution }
        // With no callback set, the selection is dropped but the dialog still closes.
        onSelectRatio?.invoke(item)
        dismiss()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "MergeResolutionDialog"

        private const val EXTRA_MERGE_STYLE = "EXTRA_MERGE_STYLE"

        fun newInstance(list:ArrayList<MergeResolution>) = MergeResolutionDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(EXTRA_MERGE_STYLE, list)
            }
        }
    }
}
