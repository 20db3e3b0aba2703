/*
 * Adds a check for the Home index and a call that selects Home only if another tab is selected.
 */
@file:JvmName("BottomTabNavigationViewKt")

package vn.kr.rington.maker.ui.base.bottom_view

val @TabIndex Int.isHomeTab : Boolean
    get() = this == BottomTabNavigationView.TAB_HOME

fun BottomTabNavigationView.selectTabHome() {
    if (!selectedTabIndex.isHomeTab) {
        selectTab(BottomTabNavigationView.TAB_HOME)
    }
}
