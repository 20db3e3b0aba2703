/*
 * Builds a three-tab bottom bar from the layout and keeps track of the current and previous tab. A
 * click on a tab goes to selectTab, which handles a click on the current tab, asks onTabSelected
 * whether to switch, and then updates the selected state of each BottomTabView.
 */
package vn.kr.rington.maker.ui.base.bottom_view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.kr.rington.common.extension.click
import vn.kr.rington.maker.R

class BottomTabNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAB_DEFAULT = 0
        const val TAB_HOME = 0
        const val TAB_OUTPUT = 1
        const val TAB_SETTING = 2
    }

    /**
     * Returning false blocks the switch. A null listener lets it go ahead.
     */
    var onTabSelected: ((tabIndex: Int) -> Boolean)? = null
    var onTabReselected: ((tabIndex: Int) -> Unit)? = null
    @TabIndex
    @JvmField
    var prevTabIndex: Int = TAB_HOME
    @TabIndex
    @JvmField
    var selectedTabIndex: Int = TAB_HOME

    private val compositeDisposable = CompositeDisposable()

    private val tabViewIds = arrayOf(R.id.bottomTabHome, R.id.bottomTabOutput, R.id.bottomTabSetting)

    private var tabViews: Array<BottomTabView>

    init {
        inflate(context, R.layout.view_bottom_navigation, this)
        // This must run after inflate. The !! throws if an id is not in the layout.
        tabViews = Array(tabViewIds.size) { i -> findViewById<BottomTabView>(tabViewIds[i])!! }

        tabViews.forEach { tabView ->
            compositeDisposable.add(tabView.click {
                val tabIndex = when (tabView.id) {
                    R.id.bottomTabOutput -> TAB_OUTPUT
                    R.id.bottomTabSetting -> TAB_SETTING
                    else -> TAB_HOME
                }
                selectTab(tabIndex, true)
            })

        }
        // No listener is set yet during init, so this always selects Home.
        selectTab(TAB_HOME)
    }

    override fun onDetachedFromWindow() {
        // This clears the click subscriptions made in init.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    fun size() = tabViews.size

    fun selectTab(@TabIndex tabIndex: Int, handleReselectTab: Boolean = false) {
        // An index with no view gives null here, so the listener still runs. All tabs then end up
        // deselected.
        if (tabViews.getOrNull(tabIndex)?.isSelected == true) {
            if (handleReselectTab) {
                onTabReselected?.invoke(tabIndex)
            }
            return
        }

        if (!(onTabSelected?.invoke(tabIndex) ?: true)) {
            return
        }

        prevTabIndex = selectedTabIndex
        selectedTabIndex = tabIndex
        for (i in 0 until tabViews.size) {
            tabViews.getOrNull(i)?.isSelected = (i == tabIndex)
        }
    }
}
