/*
 * Switches a frame layout between its own content and overlay views for loading, empty and error
 * states. Each overlay is inflated on first use, tagged with its state and added at full size;
 * later calls only toggle its visibility. Every show method sets currentState first and then calls
 * hideAllViews, which hides each overlay not matching that state, so that order matters. Content
 * children stay in place beneath the overlays, and showContent simply hides all three.
 */
package vn.kr.rington.maker.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.helper.AppException
import vn.kr.rington.common.helper.NoNetworkException
import vn.kr.rington.maker.R

class StateFrameLayout : FrameLayout, StateLayout {
    private lateinit var loadingView: View
    private lateinit var errorView: View
    private lateinit var emptyView: View

    /**
     * Starts as CONTENT; hideAllViews and the extension properties read it, and showBaseLoading
     * compares it to skip repeated loading calls.
     */
    var currentState: StateLayout.State = StateLayout.State.CONTENT

    /**
     * Resolved from errorView on first access, so it must not be read before inflateErrorView has
     * run; the !! throws if the error layout has no R.id.btnRetry.
     */
    private val btnRetry by lazy {
        errorView.findViewById<TextView>(R.id.btnRetry)!!
    }

    private val tvMessage by lazy {
        errorView.findViewById<TextView>(R.id.tvMessage)!!
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        // Milliseconds that showError waits before displaying a NoNetworkException.
        const val TIME_DELAY_NO_NETWORK = 500L
    }

    override fun showLoading() {
        showBaseLoading(R.layout.layout_loading)
    }

    fun showLoading(resLayout: Int) {
        showBaseLoading(resLayout)
    }

    /**
     * Uses the same layout as showLoading, so the two behave the same here.
     */
    override fun showSmallLoading() {
        showBaseLoading(R.layout.layout_loading)
    }

    private fun showBaseLoading(@LayoutRes layoutRes: Int) {
        // A second loading call while already loading does nothing, keeping the current view and
        // skipping another hide pass.
        if (currentState == StateLayout.State.LOADING)
            return
        currentState = StateLayout.State.LOADING
        hideAllViews()
        inflateLoadingView(layoutRes)
    }

    override fun showContent() {
        currentState = StateLayout.State.CONTENT
        hideAllViews()
    }

    override fun showEmpty(@LayoutRes layoutRes: Int): View {
        // Inflated without a parent; it is only used if no empty view exists yet, because
        // inflateEmptyView keeps the first one.
        val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
        return showEmpty(view)
    }

    override fun showEmptyDefault(@StringRes emptyTextId: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false)
        // The id containerEmpty is also the view inflateEmptyView picks as the empty overlay, so
        // the text lands on that same view; the safe call skips it if the view is missing.
        view.findViewById<TextView>(R.id.containerEmpty)?.let { it.setText(emptyTextId) }

        return showEmpty(view)
    }

    override fun showEmpty(view: View): View {
        currentState = StateLayout.State.EMPTY
        hideAllViews()
        inflateEmptyView(view)
        return emptyView
    }

    override fun showError(
        throwable: Throwable,
        @StringRes buttonText: Int,
        showButtonRetry: Boolean,
        retryListener: (() -> Unit)?
    ) {
        // The delayed branch leaves currentState unchanged for 500 ms, then passes an empty
        // message, which showBaseError replaces with its fallback text.
        if (throwable is NoNetworkException) {
            // Shown after a short delay instead of immediately
            postDelayed({
                showError("", buttonText, showButtonRetry, retryListener)
            }, TIME_DELAY_NO_NETWORK)
        } else if (throwable is AppException) {
            // An AppException with a null or blank message gets an empty string, which also ends
            // in the fallback text.
            showError(
                throwable.message?.takeIf { it.isNotBlank() } ?: "",
                buttonText, showButtonRetry, retryListener
            )
        } else {
            showError(
                "",
                buttonText,
                showButtonRetry,
                retryListener
            )
        }
    }

    override fun showError(
        message: String?,
        @StringRes buttonText: Int,
        showButtonRetry: Boolean,
        retryListener: (() -> Unit)?
    ) {
        showBaseError(R.layout.layout_error, message, buttonText, showButtonRetry, retryListener)
    }

    override fun showBaseError(
        @LayoutRes layoutRes: Int,
        message: String?,
        @StringRes buttonText: Int,
        showButtonRetry: Boolean,
        retryListener: (() -> Unit)?
    ) {
        // State is set before hideAllViews so the error overlay is left alone while the other
        // overlays are hidden.
        currentState = StateLayout.State.ERROR
        hideAllViews()
        // The error view is inflated only once, so a different layoutRes on a later call still
        // reuses the first layout.
        inflateErrorView(layoutRes)
        // A new click handler is set on each call, so only the latest retryListener runs; with
        // null the click does nothing.
        btnRetry.click {
            retryListener?.invoke()
        }
        btnRetry.text = context.getString(buttonText)

        btnRetry.visibility = if (showButtonRetry) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // A null, empty or whitespace-only message shows the fixed fallback text instead.
        tvMessage.text = if (message.isNullOrBlank()) "Error network" else message
    }

    private fun hideAllViews() {
        // Each overlay is hidden unless it belongs to currentState, and isInitialized guards skip
        // overlays never inflated. Example: with state EMPTY, the error and loading views go GONE
        // and the empty view is left for inflateEmptyView to show.
        if (currentState != StateLayout.State.ERROR) {
            if (this::errorView.isInitialized)
                errorView.visibility = View.GONE
        }

        if (currentState != StateLayout.State.LOADING) {
            if (this::loadingView.isInitialized)
                loadingView.visibility = View.GONE
        }

        if (currentState != StateLayout.State.EMPTY) {
            if (this::emptyView.isInitialized)
                emptyView.visibility = View.GONE
        }
    }

    private fun inflateLoadingView(@LayoutRes resLayout: Int) {
        // Later calls just reveal the cached view, so resLayout only matters on the first
        // inflation.
        if (this::loadingView.isInitialized) {
            loadingView.visibility = View.VISIBLE
        } else {
            val flLoading =
                LayoutInflater.from(context).inflate(resLayout, null, false)
            // The view with id containerLoading becomes the overlay; the !! throws if the layout
            // lacks it.
            loadingView = flLoading.findViewById(R.id.containerLoading)!!
            loadingView.tag = StateLayout.State.LOADING
            addStateView(loadingView)
        }
    }

    private fun inflateEmptyView(layout: View) {
        // If an empty view already exists, the passed layout is not used and the old view is shown
        // again.
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView = layout.findViewById(R.id.containerEmpty)!!
            emptyView.tag = StateLayout.State.EMPTY
            addStateView(emptyView)
        }
    }

    private fun inflateErrorView(@LayoutRes resLayout: Int) {
        if (this::errorView.isInitialized) {
            errorView.visibility = View.VISIBLE
        } else {
            val flError =
                LayoutInflater.from(context).inflate(resLayout, null, false)
            errorView = flError.findViewById(R.id.containerError)!!
            errorView.tag = StateLayout.State.ERROR
            addStateView(errorView)
        }
    }

    private fun addStateView(view: View) {
        // Overlays fill the whole frame and, being added after existing children, are drawn on top
        // of them.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Maps a boolean onto two states: true shows loading, false hides every overlay.
     */
    fun isLoading(loading: Boolean) {
        if (loading) {
            showLoading()

        } else {
            showContent()
        }
    }
}
