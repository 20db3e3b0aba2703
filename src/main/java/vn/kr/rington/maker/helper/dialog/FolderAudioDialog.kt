/*
 * Shows a bottom sheet that cannot be dragged, lists the FolderAudio entries passed in through the
 * fragment arguments, and reports the tapped folder to the caller. newInstance puts the list into
 * the arguments bundle, and the lazy list property reads it back. setupRecycler, run from
 * onViewCreated, wires the close button and fills the adapter. Each folder is wrapped in a row
 * type whose click calls onFolderClick and then dismisses the sheet. The caller must assign
 * onFolderClick itself, because it is a plain property and is not kept in the bundle.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog

import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.databinding.FolderVideoDialogBinding
import vn.kr.rington.maker.model.FolderAudio
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class FolderAudioDialog : BaseBottomSheetDialogFragment() {
    private var _binding: FolderVideoDialogBinding? = null
    /**
     * Called with the chosen folder; when it is null, a tap only dismisses the sheet.
     */
    var onFolderClick: ((FolderAudio) -> Unit)? = null
    private val fileAdapter by lazy {
        MyAdapter()
    }

    /**
     * Read once, on first access. The typed getter is used on API 33 and later, the deprecated one
     * below that; missing arguments or a missing key give an empty list, so no rows are shown.
     */
    private val list by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    EXTRA_DATA,
                    FolderAudio::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<FolderAudio>(EXTRA_DATA)
            }
        } ?: arrayListOf()
    }

    /**
     * Non-null assertion: only valid from onCreateView until onDestroy resets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FolderVideoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        setupRecycler()
    }

    private fun setupRecycler() = with(binding) {
        btnClose.click {
            dialog?.dismiss()
        }

        val mLayoutManager = LinearLayoutManager(context)
        recyclerView.apply {
            layoutManager = mLayoutManager
            adapter = fileAdapter
            // Turns off the RecyclerView's default add and change animations.
            itemAnimator = null
        }
        // Clearing first keeps rows from being duplicated if the view is created again for the
        // same fragment.
        fileAdapter.clearItems()
        fileAdapter.addItems(list.convert())
    }


    /**
     * Maps each folder to one row, so the adapter gets exactly as many rows as the list has
     * entries.
     */
    private fun List<FolderAudio>.convert(): List<MyViewType> {
        return map {
            MyViewType.FolderAudioFileType(folderAudio = it,
                onItemClick = Fun2Callback { position, item ->
                    onFolderClick?.invoke(item)
                    // Runs after the callback, so the listener gets the folder before the sheet
                    // closes.
                    dialog?.dismiss()
                })
        }
    }


    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "FolderVideoDialog"
        private const val EXTRA_DATA = "EXTRA_DATA"
        /**
         * The list is stored under EXTRA_DATA, which is the key the lazy list property reads.
         */
        fun newInstance(list: ArrayList<FolderAudio>): FolderAudioDialog {
            val fragment = FolderAudioDialog()
            val args = Bundle()
            args.putParcelableArrayList(EXTRA_DATA, list)
            fragment.arguments = args
            return fragment
        }
    }
}
