/*
 * Asks the user for a file name, shows a live preview of where the file will be saved, and passes
 * the trimmed name to onSaveWithName when Save is tapped. newInstance stores the tool type,
 * extension and default name in the arguments, and lazy properties read them back while the view
 * is built. onCreateDialog inflates the binding, fills the field, attaches a watcher that redraws
 * the preview on each edit, starts the ad view, and registers the button clicks in the base
 * class's compositeDisposable.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.spannable.styleSpans
import vn.kr.rington.common.extension.spannable.withStyleSpan
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogSaveWithNameBinding
import vn.kr.rington.maker.google.preload.CacheAd
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.isVideoType
import vn.kr.rington.maker.model.toPrefix
import vn.kr.rington.maker.ui.base.BaseDialogAdCacheFragment

class SaveWithNameDialog : BaseDialogAdCacheFragment() {

    private var _binding: DialogSaveWithNameBinding? = null
    private val binding get() = _binding!!

    /**
     * Uses the typed getSerializable overload on API 33 and later, and falls back to ToolType.ALL
     * when the arguments are missing or hold no ToolType.
     */
    private val toolType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_TOOL_TYPE, ToolType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(EXTRA_TOOL_TYPE) as? ToolType
            }
        } ?: ToolType.ALL
    }

    /**
     * An absent extension gives an empty string, so the previewed path then ends in a bare dot.
     */
    private val extension by lazy {
        arguments?.getString(EXTRA_EXTENSION) ?: ""
    }

    private val defaultName by lazy {
        arguments?.getString(EXTRA_DEFAULT_NAME) ?: ""
    }

    /**
     * Set by the caller after newInstance and not kept in the arguments, so after the fragment is
     * recreated it is null and Save only dismisses.
     */
    var onSaveWithName: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.Transparent)
            .setView(setupView())
            .create()

    /**
     * Returns null when the fragment has no activity, so the AlertDialog gets no custom view;
     * _binding must be assigned before initView and the ad call, because binding throws while it
     * is null.
     */
    private fun setupView(): View? {
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = DialogSaveWithNameBinding.inflate(inflater, null, false)
        initView()
        binding.myAdView.showAdWithBackground(
            "ca-app-pub-0000000000000000/0000000000",
            CacheAd.SCREEN.SAVE_DIALOG,
            R.color.colorBgDialogNew,
            true
        )
        iniAction()
        return binding.root
    }

    private fun initView() {
        with(binding) {
            message.setText(defaultName)
            // The watcher is attached after setText, so the first preview has to be drawn
            // explicitly here.
            updateText(defaultName)

            message.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    updateText(s.toString())
                }
            })
        }
    }

    private fun updateText(text: String) {
        with(binding) {
            // A blank name hides the preview, but the path is still built and set.
            txtOutputFolder.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
            val storageRoot = if (toolType.isVideoType()) "Movies" else "Music"
            // For a video tool type whose toPrefix() is "X", the text "song" and the extension
            // "mp4" give "Storage/Movies/vanmedia/X/song.mp4"; the text is not trimmed here,
            // unlike on save.
            val outputPath = "Storage/$storageRoot/vanmedia/${toolType.toPrefix()}/$text.$extension"
            txtOutputFolder.setTextOutputPath(outputPath)
        }
    }

    /**
     * Builds two styled runs: a fixed caption at 14sp, followed by the path at 12sp in light grey.
     */
    private fun TextView.setTextOutputPath(name: String) {
        val text = SpannableStringBuilder()
            .withStyleSpan("Output path: ", context.styleSpans {
                color(vn.kr.rington.common.R.color.colorTextView)
                size(vn.kr.rington.common.R.dimen.text_size_14sp)
            })
            .withStyleSpan(name, context.styleSpans {
                color(R.color.colorTextSubGrayLight)
                size(vn.kr.rington.common.R.dimen.text_size_12sp)
            })
        setText(text)
    }

    private fun iniAction() {
        compositeDisposable.addAll(
            binding.btnSave.click { onSaveClick() },
            binding.btnCancel.click { dismiss() }
        )
    }

    /**
     * A name that is blank after trimming shows a toast and leaves the dialog open; otherwise the
     * callback runs before dismiss.
     */
    private fun onSaveClick() {
        val name = binding.message.text.toString().trim()
        if (name.isBlank()) {
            ToastUtil.showToast(context, getString(R.string.txt_enter_new_name))
            return
        }
        onSaveWithName?.invoke(name)
        dismiss()
    }

    override fun onDestroy() {
        // Drops the binding reference so the inflated views are not kept once the fragment is
        // destroyed.
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "SaveWithNameDialog"
        private const val EXTRA_TOOL_TYPE = "EXTRA_TOOL_TYPE"
        private const val EXTRA_EXTENSION = "EXTRA_EXTENSION"
        private const val EXTRA_DEFAULT_NAME = "EXTRA_DEFAULT_NAME"

        fun newInstance(
            toolType: ToolType,
            extension: String,
            defaultName: String
        ): SaveWithNameDialog {
            return SaveWithNameDialog().apply {
                // Back presses and outside touches do not close the dialog, so only the Save and
                // Cancel buttons close it.
                isCancelable = false
                arguments = Bundle().apply {
                    putSerializable(EXTRA_TOOL_TYPE, toolType)
                    putString(EXTRA_EXTENSION, extension)
                    putString(EXTRA_DEFAULT_NAME, defaultName)
                }
            }
        }
    }
}
