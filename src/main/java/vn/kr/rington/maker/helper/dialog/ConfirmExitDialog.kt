/*
 * Shows a bottom-sheet confirmation with a title, a message, an optional exit ad and two buttons.
 * Cancel only dismisses, while the confirm button runs onTapToExit and then dismisses. The text
 * and the ad flag come from the arguments written by newInstance and are read lazily on first use.
 * The view binding exists from onCreateView until onDestroy clears it.
 */
package vn.kr.rington.maker.helper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.kr.rington.common.dialog.BaseBottomSheetDialogFragment
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.visible
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.DialogConfirmExitBinding

class ConfirmExitDialog : BaseBottomSheetDialogFragment() {
    private var _binding: DialogConfirmExitBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroy.
     */
    private val binding: DialogConfirmExitBinding get() = _binding!!

    var onTapToExit: (() -> Unit)? = null

    /**
     * Without arguments the ad is shown; an empty or missing title or content falls back to the
     * default string resources, so newInstance's empty defaults give the stock text.
     */
    private val showAd by lazy { arguments?.getBoolean(SHOW_AD) ?: true }
    private val title by lazy { (arguments?.getString(TITLE) ?: "").ifEmpty { getString(R.string.txt_confirm_title) } }
    private val content by lazy { (arguments?.getString(CONTENT) ?: "").ifEmpty { getString(R.string.txt_confirm_content) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets the ad's visibility before iniAction fills the text and subscribes the
        // clicks into compositeDisposable.
        initView()
        iniAction()
    }

    private fun iniAction() {
        binding.title.setText(title)
        binding.content.setText(content)

        compositeDisposable.addAll(
            binding.btnCancel.click {
                dismiss()
            },
            binding.btnDelete.click {
                // The callback runs before dismiss; when it is unset, the button only dismisses.
                onTapToExit?.invoke()
                dismiss()
            }
        )

    }

    private fun initView() {
        if (showAd) {
            binding.myAdView.visible()
            binding.myAdView.showAdExit()
        } else {
            binding.myAdView.gone()
        }
    }

    companion object {
        const val TAG = "ConfirmExitDialog"
        private const val TITLE = "TITLE"
        private const val CONTENT = "CONTENT"
        private const val SHOW_AD = "SHOW_AD"

        fun newInstance(title: String = "", content: String = "", showAd: Boolean = true): ConfirmExitDialog {
            val bottomSheetDialog = ConfirmExitDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(CONTENT, content)
                    putBoolean(SHOW_AD, showAd)
                }
            }
            return bottomSheetDialog
        }
    }

    override fun onDestroy() {
        // Cleared before the superclass call, so the fragment no longer holds the view tree; any
        // later read of binding throws.
        _binding = null
        super.onDestroy()
    }

}
