/*
 * Alert and confirm helpers for activities and fragments all pass their arguments to
 * showDialogFragment, which builds a non-cancelable AlertDialogFragment and shows it on a
 * FragmentManager under a tag. Activities use their support fragment manager and fragments their
 * child fragment manager, so the tag check only sees dialogs in that one manager. Alerts pass a
 * null cancel id so no negative button is added. Confirms default to R.string.cancel. While a
 * fragment with the tag is still in the manager, new requests return null and their listeners are
 * never attached.
 */
package vn.kr.rington.maker.helper.dialog

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import vn.kr.rington.maker.R

/**
 * Passing btnCancelId as null skips the negative button, but cancelListener is still forwarded to
 * show.
 */
fun AppCompatActivity.showAlert(
    title: String = "",
    message: String = "",
    @StringRes btnOkId: Int = R.string.ok,
    cancelListener: (() -> Unit)? = null,
    okListener: (() -> Unit)? = null
) {
    showDialogFragment(
        fm = this.supportFragmentManager,
        title = title,
        message = message,
        btnOkId = btnOkId,
        btnCancelId = null,
        cancelListener = cancelListener,
        okListener = okListener,
    )
}

/**
 * A dialog under the same tag in the parent activity's manager does not block this one, because
 * only childFragmentManager is searched.
 */
fun Fragment.showAlert(
    title: String = "",
    message: String = "",
    @StringRes btnOkId: Int = R.string.ok,
    cancelListener: (() -> Unit)? = null,
    okListener: (() -> Unit)? = null
) {
    showDialogFragment(
        fm = this.childFragmentManager,
        title = title,
        message = message,
        btnOkId = btnOkId,
        btnCancelId = null,
        cancelListener = cancelListener,
        okListener = okListener,
    )
}

fun AppCompatActivity.showConfirm(
    title: String = "",
    message: String = "",
    @StringRes btnOkId: Int = R.string.ok,
    @StringRes btnCancelId: Int? = R.string.cancel,
    cancelListener: (() -> Unit)? = null,
    okListener: (() -> Unit)? = null
) {
    showDialogFragment(
        fm = this.supportFragmentManager,
        title = title,
        message = message,
        btnOkId = btnOkId,
        btnCancelId = btnCancelId,
        cancelListener = cancelListener,
        okListener = okListener
    )
}

/**
 * A caller may pass btnCancelId = null, which makes this behave like showAlert.
 */
fun Fragment.showConfirm(
    title: String = "",
    message: String = "",
    @StringRes btnOkId: Int = R.string.ok,
    @StringRes btnCancelId: Int? = R.string.cancel,
    cancelListener: (() -> Unit)? = null,
    okListener: (() -> Unit)? = null
) {
    showDialogFragment(
        fm = this.childFragmentManager,
        title = title,
        message = message,
        btnOkId = btnOkId,
        btnCancelId = btnCancelId,
        cancelListener = cancelListener,
        okListener = okListener
    )
}

/**
 * All four helpers use the default tag, so within one manager they block each other. The result is
 * the shown fragment, or null when the tag is taken.
 */
fun showDialogFragment(
    fm: FragmentManager,
    tag: String = "DIALOG_TAG",
    title: String = "",
    message: String = "",
    @StringRes btnCancelId: Int? = R.string.cancel,
    @StringRes btnOkId: Int = R.string.ok,
    cancelListener: (() -> Unit)? = null,
    okListener: (() -> Unit)? = null
): AlertDialogFragment? {
    // Only one Dialog is displayed at a time
    val existingFragment = fm.findFragmentByTag(tag)
    // Returning before the builder runs means this call's okListener and cancelListener are
    // dropped, not queued.
    if (existingFragment != null) return null

    val builder = AlertDialogFragment.Builder()
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(btnOkId)
        .setCancelable(false)
    // The negative button is added only for a non-null id, which is how alerts end up with a
    // single button.
    if (btnCancelId != null) builder.setNegativeButton(btnCancelId)
    val dialogFragment = builder.create()

    dialogFragment.show(fm, tag, cancelListener = cancelListener, okListener = okListener)

    return dialogFragment
}
