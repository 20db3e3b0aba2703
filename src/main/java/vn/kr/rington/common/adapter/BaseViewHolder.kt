/*
 * Row holder for BaseAdapter, which calls onBind with each row's item and position; the default
 * binds nothing.
 */
package vn.kr.rington.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : Item>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun onBind(data: T, position: Int) {}
}
