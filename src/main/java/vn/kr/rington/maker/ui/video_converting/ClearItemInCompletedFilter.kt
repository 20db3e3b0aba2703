package vn.kr.rington.maker.ui.video_converting

import vn.kr.rington.maker.ui.base.adapater.MyViewType

// Keeps every item except the ad row of the completed list.
internal object ClearItemInCompletedFilter : Function1<MyViewType, Boolean> {
    /**
     * Filter predicate: true keeps the item, false drops it.
     */
    override fun invoke(it: MyViewType): Boolean = it !is MyViewType.AdInCompletedType
}
