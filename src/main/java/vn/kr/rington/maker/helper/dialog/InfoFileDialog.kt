/*
 * Shows a dialog with the folder, size, modified date and path of one AudioFile passed in through
 * the fragment arguments. newInstance puts the file into the arguments bundle, and the lazy
 * audioFile property reads it back. onCreateDialog builds an AlertDialog whose view comes from
 * setupView. setupView inflates the binding, registers the cancel button and fills the text
 * fields. onDestroy disposes the tracked click subscriptions and releases the binding.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.InfoFileDialogBinding
import vn.kr.rington.maker.model.AudioFile

class InfoFileDialog : DialogFragment() {
    private var _binding: InfoFileDialogBinding? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Falls back to AudioFile.EMPTY when there are no arguments, the key is absent, or the stored
     * value is not an AudioFile, so the fields below always get something to show.
     */
    private val audioFile by lazy {
        arguments?.let { bundle ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(EXTRA_TOOL_TYPE, AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(EXTRA_TOOL_TYPE)
            } as? AudioFile)
        } ?: AudioFile.EMPTY
    }

    /**
     * Non-null assertion: only valid after setupView has inflated the binding and before onDestroy
     * clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext(), R.style.Transparent).apply {
            setView(setupView())
        }.create()
    }

    private fun setupView(): View? {
        // If the fragment has no activity, this returns null, so the dialog is built with no
        // content view and the binding is never inflated.
        val mActivity = activity ?: return null
        val mInflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        _binding = InfoFileDialogBinding.inflate(
            mInflater as LayoutInflater,
            null, false
        )
        initData()
        return binding.root
    }

    private fun initData() {
        // Adding the click subscription here lets compositeDisposable.clear in onDestroy dispose
        // it.
        compositeDisposable.addAll(
            binding.btnCancel.click { dialog?.dismiss() }
        )
        bindView()
    }

    private fun bindView() {
        binding.btnCancel.click { dismiss() }
        binding.folderName.setText(audioFile.folderParent)
        binding.sizeFile.setText(audioFile.getSizeInfo())
        binding.modifiedFile.setText(audioFile.getDateInfo())
        binding.pathFile.setText(audioFile.path)
    }

    override fun onDestroy() {
        // clear disposes every tracked subscription but leaves the container usable.
        compositeDisposable.clear()
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "InfoFileDialog"
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        fun newInstance(audioFile: AudioFile): InfoFileDialog {
            val fragment = InfoFileDialog()
            val args = Bundle()
            // Stored under EXTRA_TOOL_TYPE, which is the key the lazy audioFile property reads.
            args.putParcelable(EXTRA_TOOL_TYPE, audioFile)
            fragment.arguments = args
            return fragment
        }
    }
}
