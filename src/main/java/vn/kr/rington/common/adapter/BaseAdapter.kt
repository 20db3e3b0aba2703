package vn.kr.rington.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of several kinds: each row's view type gives the layout to inflate and the view holder that
 * binds it. Subclasses map a view type int back to its BaseViewType.
 */
abstract class BaseAdapter<T : Item> : RecyclerView.Adapter<BaseViewHolder<*>>() {
    val items: MutableList<T> = mutableListOf()

    abstract fun toViewType(viewType: Int): BaseViewType

    /**
     * Appends after the current rows and reports only the inserted range.
     */
    fun addItems(list: List<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val type = toViewType(viewType)
        val view = LayoutInflater.from(parent.context).inflate(type.layoutRes, parent, false)
        return type.viewHolderFactory(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<T>).onBind(items[position], position)
    }
}
