/*
 * Extension helpers for menus: one recolours a menu item's title by wrapping it in an HTML font
 * tag and parsing it back into a Spanned, and the others build end-aligned popup menus with the
 * materialpopupmenu DSL. Each popup shows one section with trim and delete items and passes the
 * chosen MenuAction to the caller's listener. The merge and online menus also tint labels and
 * icons from colour resources read through the anchor view's context.
 */
package vn.kr.rington.common.extension

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.popupMenu
import java.util.Locale
import vn.kr.rington.common.R
import vn.kr.rington.common.helper.MenuAction

fun MenuItem.setTitleColor(color: Int) {
    // drop the alpha byte of the ARGB hex value
    val str = Integer.toHexString(color).uppercase(Locale.ROOT).substring(2)
    // The current title text is inserted as is, so the whole title takes the colour.
    val html = "<font color='#$str'>$title</font>"
    title = html.parseAsHtml()
}

@Suppress("DEPRECATION")
fun String.parseAsHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        /**
         * Android N and later take an explicit mode flag; older releases only have the
         * one-argument overload, which the suppression covers.
         */
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else Html.fromHtml(this)

fun showPopupMenuCompleted(anchorView: View, listener: (MenuAction) -> Unit) {
    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.END
        section {
            item {
                label = anchorView.context.getString(R.string.txt_menu_edit_name)
                icon = R.drawable.ic_menu_trim
                // Callbacks forward only the action, so the listener must already know which item
                // the anchor belongs to.
                callback = { listener(MenuAction.TRIM) }
            }
            item {
                label = anchorView.context.getString(R.string.txt_menu_delete)
                icon = R.drawable.ic_menu_delete
                callback = { listener(MenuAction.DELETE) }
            }
        }
    }

    // The menu is shown on the anchor's own context and opens from it toward the end edge.
    menu.show(anchorView.context, anchorView)
}

fun showPopupMenuMerge(anchorView: View, listener: (MenuAction) -> Unit) {
    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.END
        // Inside this block, context refers to the anchor view's context.
        with(anchorView) {
            // Colours are resolved once, before the section, so both items share the same label
            // and icon tint.
            val textColor = ContextCompat.getColor(context, R.color.colorTextMenu)
            val iconTint = ContextCompat.getColor(context, R.color.colorIconPrimary)
            section {
                item {
                    label = context.getString(R.string.txt_menu_edit_name)
                    labelColor = textColor
                    icon = R.drawable.ic_menu_trim
                    iconColor = iconTint
                    callback = { listener(MenuAction.TRIM) }
                }
                item {
                    label = context.getString(R.string.txt_menu_delete)
                    labelColor = textColor
                    icon = R.drawable.ic_menu_delete
                    iconColor = iconTint
                    callback = { listener(MenuAction.DELETE) }
                }
            }
        }
    }
    menu.show(anchorView.context, anchorView)
}

/**
 * Builds the same menu as showPopupMenuMerge: the same two items, colours and callbacks.
 */
fun showPopupMenuAudioOnline(anchorView: View, listener: (MenuAction) -> Unit) {
    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_CustomBackground
        dropdownGravity = Gravity.END
        with(anchorView) {
            val textColor = ContextCompat.getColor(context, R.color.colorTextMenu)
            val iconTint = ContextCompat.getColor(context, R.color.colorIconPrimary)
            section {
                item {
                    label = context.getString(R.string.txt_menu_edit_name)
                    labelColor = textColor
                    icon = R.drawable.ic_menu_trim
                    iconColor = iconTint
                    callback = { listener(MenuAction.TRIM) }
                }
                item {
                    label = context.getString(R.string.txt_menu_delete)
                    labelColor = textColor
                    icon = R.drawable.ic_menu_delete
                    iconColor = iconTint
                    callback = { listener(MenuAction.DELETE) }
                }
            }
        }
    }
    menu.show(anchorView.context, anchorView)
}
