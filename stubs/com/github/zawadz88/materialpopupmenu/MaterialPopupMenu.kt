// Stand-in for com.github.zawadz88.materialpopupmenu (not served by any registry here): the
// popupMenu { section { item { ... } } } builder, shown as a ListPopupWindow whose rows call the
// items' callbacks.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

class PopupMenuItemBuilder {
    var label: CharSequence? = null
    var labelColor: Int = 0
    var icon: Int = 0
    var iconColor: Int = 0
    var callback: () -> Unit = {}
}

class PopupMenuSectionBuilder {
    internal val items = mutableListOf<PopupMenuItemBuilder>()
    fun item(init: PopupMenuItemBuilder.() -> Unit) {
        items += PopupMenuItemBuilder().apply(init)
    }
}

class MaterialPopupMenuBuilder {
    var style: Int = 0
    var dropdownGravity: Int = 0
    var dropDownVerticalOffset: Int = 0
    var dropDownHorizontalOffset: Int = 0
    internal val sections = mutableListOf<PopupMenuSectionBuilder>()
    fun section(init: PopupMenuSectionBuilder.() -> Unit) {
        sections += PopupMenuSectionBuilder().apply(init)
    }
}

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit) =
    MaterialPopupMenu(MaterialPopupMenuBuilder().apply(init))

class MaterialPopupMenu internal constructor(private val spec: MaterialPopupMenuBuilder) {
    fun show(context: Context, anchor: View) {
        val ctx = if (spec.style != 0) ContextThemeWrapper(context, spec.style) else context
        // Sections are merged into one flat list with no divider between them, whereas the library
        // separates sections visually.
        val items = spec.sections.flatMap { it.items }
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        val window = ListPopupWindow(ctx)
        val adapter = object : BaseAdapter() {
            override fun getCount() = items.size
            override fun getItem(position: Int) = items[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val item = items[position]
                return TextView(ctx).apply {
                    text = item.label
                    setPadding(pad, pad / 2, pad, pad / 2)
                    compoundDrawablePadding = pad
                    if (item.labelColor != 0) setTextColor(item.labelColor)
                    if (item.icon != 0) {
                        val d = ContextCompat.getDrawable(ctx, item.icon)?.mutate()
                        if (d != null && item.iconColor != 0) d.setTint(item.iconColor)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
                    }
                }
            }
        }
        window.setAdapter(adapter)
        window.anchorView = anchor
        window.isModal = true
        window.setDropDownGravity(spec.dropdownGravity)
        window.verticalOffset = spec.dropDownVerticalOffset
        window.horizontalOffset = spec.dropDownHorizontalOffset
        window.width = (0 until adapter.count).maxOfOrNull { i ->
            adapter.getView(i, null, null).apply { measure(0, 0) }.measuredWidth
        } ?: ListPopupWindow.WRAP_CONTENT
        window.setOnItemClickListener { _, _, position, _ ->
            window.dismiss()
            items[position].callback()
        }
        window.show()
    }
}
