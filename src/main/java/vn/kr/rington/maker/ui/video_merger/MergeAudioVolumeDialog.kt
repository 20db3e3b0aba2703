/*
 * Shows a list of merge items, passed in through the fragment arguments, where the user can switch
 * a per-item volume flag. Rows toggle `checkedToVolume` in place on the shared model objects, and
 * only items with `haveAudio` respond. Select hands every model, with its current flags, to
 * `onOkMergeAudioVolume` and dismisses; Cancel only dismisses. The view binding exists from
 * `setupView` until `onDestroy`.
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
import vn.kr.rington.maker.databinding.DialogMergeAudioVolumeBinding
import vn.kr.rington.maker.model.MergeAudioVolume
import vn.kr.rington.maker.ui.base.BaseDialogFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class MergeAudioVolumeDialog : BaseDialogFragment() {
    private var _binding: DialogMergeAudioVolumeBinding? = null
    /**
     * Throws if read before `setupView` has inflated the layout or after `onDestroy` has cleared
     * it.
     */
    private val binding: DialogMergeAudioVolumeBinding get() = _binding!!
    private val fileAdapter by lazy {
        MyAdapter()
    }

    /**
     * The caller assigns this after `newInstance`; if it is left null, Select just dismisses the
     * dialog.
     */
    var onOkMergeAudioVolume: ((List<MergeAudioVolume>) -> Unit)? = null

    /**
     * Read lazily on first use in `initView`. On API 33 and higher the class-typed overload is
     * used. A missing key gives an empty list, so the dialog shows no rows.
     */
    private val arrayList: java.util.ArrayList<MergeAudioVolume> by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(EXTRA_MERGE_STYLE, MergeAudioVolume::class.java)
        } else {
            arguments?.getParcelableArrayList<MergeAudioVolume>(EXTRA_MERGE_STYLE)
        }) ?: arrayListOf()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val style = R.style.Transparent
        val dialogBuilder = AlertDialog.Builder(requireContext(), style)
        dialogBuilder.setView(setupView())
        return dialogBuilder.create()
    }

    private fun setupView(): View? {
        // With no attached activity nothing is inflated, the init steps are skipped, and the
        // builder receives a null view.
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because `AlertDialog` attaches the root itself.
        _binding = DialogMergeAudioVolumeBinding.inflate(inflater, null, false)
        initView()
        iniAction()
        return binding.root
    }

    private fun initView() {
        binding.recyclerView.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            adapter = fileAdapter
            // With the animator off, `notifyItemChanged` redraws a toggled row in place instead of
            // cross-fading it.
            itemAnimator = null
        }
        fileAdapter.apply {
            // Clearing first keeps rows from being added twice when the dialog is created again on
            // the same adapter.
            clearItems()
            addItems(arrayList.toViewType())
        }
    }


    private fun List<MergeAudioVolume>.toViewType(): List<MyViewType> {
        return map {
            // Rows whose item has no audio ignore taps, so their flag never changes here.
            MyViewType.MergeAudioVolumeType(mergeAudioVolume = it, onCheckToVolume = Fun1Callback { t ->
                if (t.haveAudio) {
                    fileAdapter.updateItem(t)
                }
            })
        }
    }

    private fun MyAdapter.updateItem(mergeAudioVolume: MergeAudioVolume) {
        // Rows are matched by `videoPath` and only the first match counts, so with duplicate paths
        // only the earliest row toggles.
        val position = items.indexOfFirst {
            it is MyViewType.MergeAudioVolumeType && it.mergeAudioVolume.videoPath == mergeAudioVolume.videoPath
        }
        if (position != -1) {
            (items[position] as MyViewType.MergeAudioVolumeType).mergeAudioVolume.apply {
                // The flag flips on each tap: false becomes true on the first tap and goes back to
                // false on the second.
                this.checkedToVolume = !this.checkedToVolume
            }
            notifyItemChanged(position)
        }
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

    private fun onSelectMerge() {
        // Collects every row, checked or not, in adapter order.
        val mergeAudioVolume =
            fileAdapter.items.filterIsInstance<MyViewType.MergeAudioVolumeType>()
                .map { it.mergeAudioVolume }
        onOkMergeAudioVolume?.invoke(mergeAudioVolume)

        dismiss()
    }

    override fun onDestroy() {
        // Cleared before `super` so the `!!` getter fails loudly instead of holding on to
        // destroyed views.
        _binding = null
        super.onDestroy()
    }


    companion object {
        const val TAG = "MergeAudioVolumeDialog"
        private const val EXTRA_MERGE_STYLE = "EXTRA_MERGE_STYLE"
        /**
         * Stores the list in the arguments so that it is restored along with the fragment when it
         * is recreated.
         */
        fun newInstance(arrayList: java.util.ArrayList<MergeAudioVolume>): MergeAudioVolumeDialog {
            return MergeAudioVolumeDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_MERGE_STYLE, arrayList)
                }
            }
        }
    }
}
