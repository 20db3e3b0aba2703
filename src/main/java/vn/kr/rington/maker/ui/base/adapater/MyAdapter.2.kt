package vn.kr.rington.maker.ui.base.adapater

import androidx.recyclerview.widget.RecyclerView.NO_POSITION

/**
 * True for every value except NO_POSITION (-1).
 */
val Int.isViewTypeExist: Boolean
    get() = this != NO_POSITION
