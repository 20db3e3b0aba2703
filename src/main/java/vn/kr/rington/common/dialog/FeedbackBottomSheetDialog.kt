package vn.kr.rington.common.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import vn.kr.rington.common.databinding.BottomsheetDialogFeedbackBinding
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.setVisible

/**
 * Feedback form. An empty text shows the error; otherwise the text goes to the user's mail app and
 * the sheet closes.
 */
class FeedbackBottomSheetDialog : BottomSheetDialogFragment() {
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetDialogFeedbackBinding.inflate(inflater, container, false)
        compositeDisposable.add(binding.btnFeedback.click {
            val text = binding.txtFeedback.text?.toString().orEmpty().trim()
            binding.errorMessage.setVisible(text.isEmpty())
            if (text.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                    .putExtra(Intent.EXTRA_TEXT, text)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
                dismiss()
            }
        })
        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        fun newInstance() = FeedbackBottomSheetDialog()
    }
}
