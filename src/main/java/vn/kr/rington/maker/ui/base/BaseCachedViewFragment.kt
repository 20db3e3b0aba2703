/*
 * Builds a fragment's view once, reuses it on later onCreateView calls, and passes navigation
 * requests to a host that implements FragmentNavigation. onAttach stores the host. onCreateView
 * then builds or reuses the cached view. onViewCreated tells subclasses through isViewCreated
 * whether this is the first setup. If the host does not implement FragmentNavigation, every
 * navigation method does nothing.
 */
package vn.kr.rington.maker.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseCachedViewFragment : BaseFragment() {

    private var fragmentNavigation: FragmentNavigation? = null
    /**
     * False only during the first onViewCreated, because it is set after onViewInitialized runs,
     * so later calls receive true.
     */
    @JvmField
    var isViewCreated: Boolean = false

    abstract fun onInitializeView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    abstract fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean)

    open fun onBackPressed(): Boolean {
        return false
    }

    private fun listenBus() {
    }

    open fun listenerFileChanged() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            this.fragmentNavigation = context
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The host is told on every restore, including when a cached view is shown again.
        fragmentNavigation?.onActivityCreated(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listenBus()
    }

    // The view is built once and reused when the fragment is shown again
    private var cachedView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If onInitializeView returns null, nothing is cached and it is called again on the next
        // onCreateView.
        return cachedView ?: onInitializeView(inflater, container, savedInstanceState)?.also {
            cachedView = it
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInitialized(view, savedInstanceState, isViewCreated)
        isViewCreated = true
    }

    override fun getView(): View? {
        // Falls back to the cached view when the fragment holds none, such as after its view is
        // destroyed.
        return super.getView() ?: cachedView
    }

    fun push(fragment: Fragment) {
        try {
            fragmentNavigation?.pushFragment(fragment)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun push(tabIndex: Int, fragment: Fragment) {
        fragmentNavigation?.pushFragment(tabIndex, fragment)
    }

    fun pop() {
        fragmentNavigation?.popFragment()
    }

    /**
     * A null tabIndex is passed to the host unchanged.
     */
    fun popToRoot(tabIndex: Int? = null) {
        fragmentNavigation?.popToRootFragment(tabIndex)
    }

    fun popAllToRoot() {
        fragmentNavigation?.popAllToRootFragment()
    }

    fun replace(fragment: Fragment) {
        fragmentNavigation?.replaceFragment(fragment)
    }

    fun switchToTab(tabIndex: Int) {
        fragmentNavigation?.switchToTab(tabIndex)
    }

    fun finish() {
        pop()
    }

    fun getCurrentNavFragment(): BaseCachedViewFragment? {
        return fragmentNavigation?.currentNavFragment
    }

}
