/*
 * Builds an AppCompat alert from fragment arguments. Builder packs the title, message, button text
 * resources and cancelable flag into a Bundle, create() attaches it, and onCreateDialog reads it
 * back. The click listeners live only in fields set by show(fm, tag, ...), not in the arguments,
 * so after the fragment is recreated they are null and the buttons only close the dialog.
 */
package vn.kr.rington.maker.helper.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A plain alert: title, message, an OK button and an optional negative button. Built by Builder;
 * the listeners come with show().
 */
class AlertDialogFragment : DialogFragment() {
    private var cancelListener: (() -> Unit)? = null
    private var okListener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Defaults to cancelable when the Builder never set the flag.
        isCancelable = args.getBoolean(CANCELABLE, true)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(args.getInt(POSITIVE)) { _, _ -> okListener?.invoke() }
        // getInt returns 0 when no negative button was set; 0 is never a resource id, so it marks
        // the button as absent.
        val negative = args.getInt(NEGATIVE)
        if (negative != 0) builder.setNegativeButton(negative) { _, _ -> cancelListener?.invoke() }
        return builder.create()
    }

    /**
     * The listeners are stored before show so that the buttons built later in onCreateDialog call
     * them.
     */
    fun show(fm: FragmentManager, tag: String, cancelListener: (() -> Unit)?, okListener: (() -> Unit)?) {
        this.cancelListener = cancelListener
        this.okListener = okListener
        show(fm, tag)
    }

    class Builder {
        private val args = Bundle()

        fun setTitle(title: String) = apply { args.putString(TITLE, title) }
        fun setMessage(message: String) = apply { args.putString(MESSAGE, message) }
        fun setPositiveButton(@StringRes textId: Int) = apply { args.putInt(POSITIVE, textId) }
        fun setNegativeButton(@StringRes textId: Int) = apply { args.putInt(NEGATIVE, textId) }
        fun setCancelable(cancelable: Boolean) = apply { args.putBoolean(CANCELABLE, cancelable) }
        fun create() = AlertDialogFragment().apply { arguments = args }
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val MESSAGE = "MESSAGE"
        private const val POSITIVE = "POSITIVE"
        private const val NEGATIVE = "NEGATIVE"
        private const val CANCELABLE = "CANCELABLE"
    }
}
