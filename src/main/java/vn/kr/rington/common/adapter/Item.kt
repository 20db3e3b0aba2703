package vn.kr.rington.common.adapter

import java.util.UUID

/**
 * A row of BaseAdapter. The view type picks the layout and view holder the row is shown with.
 */
interface Item {
    val id: String
    val viewType: BaseViewType

    companion object {
        /**
         * A random UUID, so two rows built from equal data still differ.
         */
        fun generateId(): String = UUID.randomUUID().toString()
    }
}
