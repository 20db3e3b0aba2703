package vn.kr.rington.maker.widget.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import vn.kr.rington.maker.ui.base.viewholder.SelectAudioViewHolder

/** Long-press drag to reorder rows; the contract moves the rows and hears when a drag ends. */
class RecyclerRowMoveCallback(
    private val contract: RecyclerViewRowTouchHelperContract
) : ItemTouchHelper.Callback() {

    interface RecyclerViewRowTouchHelperContract {
        fun onRowMoved(from: Int, to: Int)
        fun onRowSelected(myViewHolder: SelectAudioViewHolder?)
        fun onRowClear(myViewHolder: SelectAudioViewHolder?)
        fun onMoveSuccess()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        contract.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) contract.onRowSelected(viewHolder as? SelectAudioViewHolder)
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        contract.onRowClear(viewHolder as? SelectAudioViewHolder)
        contract.onMoveSuccess()
    }
}
