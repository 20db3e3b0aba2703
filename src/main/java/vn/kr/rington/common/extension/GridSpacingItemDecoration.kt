package vn.kr.rington.common.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps between the cells of a GridLayoutManager (span count read from it). With includeEdge
 * the outer edges get the same gap as the inner ones.
 */
class GridSpacingItemDecoration private constructor(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            if (position >= spanCount) outRect.top = verticalSpacing
        }
    }

    class Builder {
        private val horizontalSpacing = 8.toPx()
        private var verticalSpacing = 8.toPx()
        private var includeEdge = false

        fun verticalSpacing(px: Int) = apply { verticalSpacing = px }
        fun includeEdge(include: Boolean) = apply { includeEdge = include }
        fun build() = GridSpacingItemDecoration(horizontalSpacing, verticalSpacing, includeEdge)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
