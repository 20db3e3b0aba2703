/*
 * Declares tab-based fragment navigation: pushing onto a given or the current tab, switching tabs,
 * replacing, and popping one level or back to the root of one or all tabs.
 */
package vn.kr.rington.maker.ui.base

import androidx.fragment.app.Fragment

interface FragmentNavigation {

    val currentNavFragment: BaseCachedViewFragment?
    val isRootFragment: Boolean

    fun pushFragment(tabIndex: Int, fragment: Fragment)
    fun switchToTab(tabIndex: Int)
    fun pushFragment(fragment: Fragment)
    fun replaceFragment(fragment: Fragment)
    fun popFragment()
    fun popToRootFragment(tabIndex: Int? = null)
    fun popAllToRootFragment()
    fun onActivityCreated(fragment: Fragment)
}
