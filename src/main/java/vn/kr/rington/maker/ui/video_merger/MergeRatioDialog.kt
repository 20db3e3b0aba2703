/*
 * Shows merge ratio choices from the fragment arguments in a four-column grid with single
 * selection. Tapping a cell clears `selected` on every ratio and then sets it on the tapped one.
 * Select passes the whole list, with its flags, to `onSelectRatio` and closes the dialog; Cancel
 * only closes it. The view binding lives from `setupView` until `onDestroy`.
 */
package vn.kr.rington.maker.ui.video_merger

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogMergeRatioBinding
import vn.kr.rington.maker.model.MergeRatio
import vn.kr.rington.maker.ui.base.BaseDialogFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class MergeRatioDialog : BaseDialogFragment() {
    private var _binding: DialogMergeRatioBinding? = null
    /**
     * Valid only between inflation in `setupView` and `onDestroy`; any other access throws.
     */
    private val binding: DialogMergeRatioBinding get() = _binding!!

    private val fileAdapter by lazy {
        MyAdapter()
    }

    /**
     * Loaded lazily from the arguments, using the typed overload on API 33 and higher. It falls
     * back to an empty list when the key is absent.
     */
    private val mergeAudioRatio: java.util.ArrayList<MergeRatio> by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(EXTRA_MERGE_STYLE, MergeRatio::class.java)
        } else {
            arguments?.getParcelableArrayList<MergeRatio>(EXTRA_MERGE_STYLE)
        }) ?: arrayListOf()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val style = R.style.Transparent
        val dialogBuilder = AlertDialog.Builder(requireContext(), style)
        dialogBuilder.setView(setupView())
        return dialogBuilder.create()
    }

    private fun setupView(): View? {
        // Without an activity no view is built and the row setup never runs.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogMergeRatioBinding.inflate(inflater, null, false)
        initView()
        iniAction()
        return binding.root
    }

    private fun initView() {
        binding.recyclerView.apply {
            // Four cells per row, so, for example, six ratios fill one full row and half of a
            // second.
            layoutManager = GridLayoutManager(context, 4)
            adapter = fileAdapter
            itemAnimator = null
        }
        fileAdapter.apply {
            // Clearing first keeps the grid from repeating entries if the dialog is built again.
            clearItems()
            addItems(mergeAudioRatio.toViewType())
        }
    }


    private fun List<MergeRatio>.toViewType(): List<MyViewType> {
        return map {
            MyViewType.MergeRatioType(mergeRatio = it, onSelect = Fun1Callback { t ->
                fileAdapter.updateItem(t)
            })
        }
    }

    private fun MyAdapter.updateItem(mergeRatio: MergeRatio) {
        // Every flag is reset first, so at most one ratio is selected once this runs.
        items.filterIsInstance<MyViewType.MergeRatioType>().forEach {
            it.mergeRatio.selected = false
        }
        // `sameFile` picks the target; if nothing matches, every ratio is left unselected.
        val position = items.indexOfFirst {
            it is MyViewType.MergeRatioType && it.mergeRatio.sameFile(mergeRatio)
        }
        if (position != -1) {
            (items[position] as MyViewType.MergeRatioType).mergeRatio.apply {
                this.selected = true
            }
        }
        // A full refresh is used because both the newly selected cell and the previously selected
        // one changed.
        notifyDataSetChanged()
    }


    private fun iniAction() {
        compositeDisposable.addAll(binding.btnSelect.click {
            onSelectMerge()
        }, binding.btnCancel.click {
            openLater()
        })
    }

    private fun openLater() {
        dismiss()
    }

    /**
     * The caller must set this before the user taps Select; if it is null, the dialog only closes.
     */
    var onSelectRatio: ((List<MergeRatio>) -> Unit)? = null

    private fun onSelectMerge() {
        // Returns every ratio, selected or not, in grid order, so the receiver sees which single
        // one carries `selected`.
        val mergeSelect = fileAdapter.items.filterIsInstance<MyViewType.MergeRatioType>()
            .map { it.mergeRatio }
        onSelectRatio?.invoke(mergeSelect)
        dialog?.dismiss()
    }

    override fun onDestroy() {
        // Cleared before `super` so later binding reads fail instead of touching stale views.
        _binding = null
        super.onDestroy()
    }


    companion object {
        const val TAG = "MergeRatioDialog"
        private const val EXTRA_MERGE_STYLE = "EXTRA_MERGE_STYLE"
        /**
         * Stores the ratios under the argument key so that the restored fragment rebuilds the same
         * grid.
         */
        fun newInstance(mergeAudioRatio: java.util.ArrayList<MergeRatio>): MergeRatioDialog {
            return MergeRatioDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_MERGE_STYLE, mergeAudioRatio)
                }
            }
        }
    }
}
