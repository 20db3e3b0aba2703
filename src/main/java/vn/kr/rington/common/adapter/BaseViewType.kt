package vn.kr.rington.common.adapter

import android.view.View

interface BaseViewType {
    val layoutRes: Int
    val viewHolderFactory: (View) -> BaseViewHolder<*>

    /**
     * The RecyclerView view type; toViewType must map it back to this value.
     */
    val type: Int
}
