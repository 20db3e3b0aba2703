/*
 * Declares the state enum and the show calls a state-switching layout must provide. Defaults live
 * on the interface, so overriding implementations inherit them: calling showError(e) uses the
 * retry string, shows the retry button and passes no listener.
 */
package vn.kr.rington.maker.widget.view

import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import vn.kr.rington.maker.R

interface StateLayout {
    /**
     * CONTENT means no overlay is shown; each of the other three has its own overlay view.
     */
    enum class State {
        CONTENT, LOADING, EMPTY, ERROR
    }

    fun showLoading()
    fun showSmallLoading()
    fun showContent()
    fun showEmpty(@LayoutRes layoutRes: Int): View
    fun showEmptyDefault(@StringRes emptyTextId: Int): View
    fun showEmpty(view: View): View
    fun showError(
        throwable: Throwable,
        @StringRes buttonText: Int = R.string.common_btn_retry,
        showButtonRetry: Boolean = true,
        retryListener: (() -> Unit)? = null
    )

    fun showError(
        message: String? = null,
        @StringRes buttonText: Int = R.string.common_btn_retry,
        showButtonRetry: Boolean = true,
        retryListener: (() -> Unit)? = null
    )

    fun showBaseError(
        @LayoutRes layoutRes: Int,
        message: String? = null,
        @StringRes buttonText: Int = R.string.common_btn_retry,
        showButtonRetry: Boolean = true,
        retryListener: (() -> Unit)? = null
    )
}
