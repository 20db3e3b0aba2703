/*
 * Limits tab index values to the companion constants so that lint can flag other ints.
 */
package vn.kr.rington.maker.ui.base.bottom_view

import androidx.annotation.IntDef
import vn.kr.rington.maker.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_DEFAULT
import vn.kr.rington.maker.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_HOME
import vn.kr.rington.maker.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_OUTPUT
import vn.kr.rington.maker.ui.base.bottom_view.BottomTabNavigationView.Companion.TAB_SETTING

/**
 * TAB_DEFAULT and TAB_HOME are both 0. SOURCE retention means this is only checked at compile time
 * and does not exist at runtime.
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.PROPERTY,AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@IntDef(TAB_DEFAULT,TAB_HOME,TAB_OUTPUT,TAB_SETTING)
annotation class TabIndex
