/*
 * Keeps one list of fragments per tab and mirrors it in the fragment manager. setupNav builds the
 * roots; a push hides the current top and adds the new fragment; a pop removes the top and shows
 * the one below; switching tabs hides one top and shows another. Every change commits with
 * commitNow, so the lists and the manager agree before onToolbarChanged runs. setupNav must run
 * first: until then stacks is empty and the stack calls return without effect.
 */
package vn.kr.rington.maker.ui.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Tab host: one fragment stack per root tab in one container; the current tab's top fragment is
 * shown, every other one hidden.
 */
abstract class BaseFragNavActivity : BaseActivity(), FragmentNavigation {

    /**
     * Called once per index in setupNav; each returned fragment becomes the root of its tab.
     */
    abstract fun getRootFragment(index: Int): Fragment
    abstract fun getNumberOfRootFragments(): Int
    open fun onToolbarChanged(navFragment: Fragment) {}

    @IdRes
    private var containerId = 0
    private var currentTab = 0
    private val stacks = mutableListOf<MutableList<Fragment>>()

    /**
     * Null before setupNav or when the top fragment is not a BaseCachedViewFragment.
     */
    override val currentNavFragment: BaseCachedViewFragment?
        get() = stacks.getOrNull(currentTab)?.lastOrNull() as? BaseCachedViewFragment

    /**
     * Also true before setupNav, when the size reads as 0.
     */
    override val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentTab)?.size ?: 0) <= 1

    fun setupNav(@IdRes containerId: Int, savedInstanceState: Bundle?) {
        this.containerId = containerId
        // Only the tab index survives recreation; each stack restarts at its root.
        currentTab = savedInstanceState?.getInt(KEY_TAB) ?: 0
        stacks.clear()
        // getRootFragment is called for every tab on each setupNav.
        repeat(getNumberOfRootFragments()) { stacks.add(mutableListOf(getRootFragment(it))) }
        val roots = stacks.map { it[0] }
        val tx = supportFragmentManager.beginTransaction()
        // Fragments pushed before a recreation are not part of the rebuilt stacks.
        supportFragmentManager.fragments.filter { it.id == containerId && it !in roots }.forEach { tx.remove(it) }
        // Roots already in the manager are kept; the others are added, tagged with their class
        // name. Example: three tabs with saved tab 1 leaves roots 0 and 2 hidden and root 1 shown.
        roots.forEachIndexed { i, f ->
            if (!f.isAdded) tx.add(containerId, f, f::class.java.simpleName)
            if (i == currentTab) tx.show(f) else tx.hide(f)
        }
        // commitNow, so the roots are attached before the toolbar callback runs.
        tx.commitNow()
        onToolbarChanged(roots[currentTab])
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    fun switchToTabFragment(tabIndex: Int) {
        // Ignored for out-of-range tabs and after the state is saved, where commitNow would throw.
        if (tabIndex !in stacks.indices || supportFragmentManager.isStateSaved) return
        val tx = supportFragmentManager.beginTransaction()
        stacks[currentTab].lastOrNull()?.let { tx.hide(it) }
        currentTab = tabIndex
        // Shows the tab's top, not its root, so each tab keeps its own depth.
        val top = stacks[tabIndex].last()
        tx.show(top).commitNow()
        onToolbarChanged(top)
    }

    override fun switchToTab(tabIndex: Int) = switchToTabFragment(tabIndex)

    override fun pushFragment(tabIndex: Int, fragment: Fragment) {
        // If the switch is refused, currentTab is unchanged and the fragment goes onto the current
        // tab.
        if (tabIndex != currentTab) switchToTabFragment(tabIndex)
        pushFragment(fragment)
    }

    override fun pushFragment(fragment: Fragment) {
        val stack = stacks.getOrNull(currentTab) ?: return
        supportFragmentManager.beginTransaction().apply {
            stack.lastOrNull()?.let { hide(it) }
            // Added, not replaced: the fragments below stay alive but hidden.
            add(containerId, fragment, fragment::class.java.simpleName)
        }.commitNow()
        stack.add(fragment)
        onToolbarChanged(fragment)
    }

    override fun replaceFragment(fragment: Fragment) {
        val stack = stacks.getOrNull(currentTab) ?: return
        // On a stack holding only the root, replace becomes a push, so the root is never removed.
        if (stack.size <= 1) return pushFragment(fragment)
        supportFragmentManager.beginTransaction().remove(stack.removeAt(stack.lastIndex)).commitNow()
        pushFragment(fragment)
    }

    override fun popFragment() {
        val stack = stacks.getOrNull(currentTab) ?: return
        // The root is never popped.
        if (stack.size <= 1) return
        val top = stack.removeAt(stack.lastIndex)
        supportFragmentManager.beginTransaction().remove(top).show(stack.last()).commitNow()
        onToolbarChanged(stack.last())
    }

    override fun popToRootFragment(tabIndex: Int?) {
        val stack = stacks.getOrNull(tabIndex ?: currentTab) ?: return
        if (stack.size <= 1) return
        val tx = supportFragmentManager.beginTransaction()
        while (stack.size > 1) tx.remove(stack.removeAt(stack.lastIndex))
        // Another tab's root stays hidden; only the current tab is shown and gets the toolbar
        // update.
        if ((tabIndex ?: currentTab) == currentTab) tx.show(stack[0])
        tx.commitNow()
        if ((tabIndex ?: currentTab) == currentTab) onToolbarChanged(stack[0])
    }

    override fun popAllToRootFragment() {
        // Every tab is reset, each in its own commit.
        stacks.indices.forEach { popToRootFragment(it) }
    }

    override fun onActivityCreated(fragment: Fragment) {}

    companion object {
        private const val KEY_TAB = "BaseFragNavActivity.tab"
    }
}
