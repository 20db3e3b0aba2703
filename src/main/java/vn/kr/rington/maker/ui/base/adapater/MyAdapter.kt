/*
 * Holds a RecyclerView list of audio-file or folder rows that the user can reorder by dragging and
 * re-sort by a chosen key and order. Drag callbacks from RecyclerRowMoveCallback move the dragged
 * row through adjacent swaps in items and then report the move, and a finished drag is passed on
 * to onMoveSuccessForScreen. sortWithType picks the audio path for SelectAudioScreen.ALL and the
 * folder path for any other screen. Each path builds a sorted copy from items, replaces items with
 * it and redraws the whole list. A top-level Int extension tells whether a position differs from
 * RecyclerView.NO_POSITION.
 */
package vn.kr.rington.maker.ui.base.adapater

import java.util.Collections
import vn.kr.rington.common.adapter.BaseAdapter
import vn.kr.rington.common.adapter.BaseViewType
import vn.kr.rington.maker.model.SelectAudioScreen
import vn.kr.rington.maker.ui.base.viewholder.SelectAudioViewHolder
import vn.kr.rington.maker.ui.sound_editor.selector.FilterAudioDialog
import vn.kr.rington.maker.widget.view.RecyclerRowMoveCallback
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

class MyAdapter: BaseAdapter<MyViewType>(), RecyclerRowMoveCallback.RecyclerViewRowTouchHelperContract {
    /**
     * When this list is non-empty, each drag swaps it at the same indices as items, so its entries
     * stay lined up with the rows they belong to.
     */
    private val listPosSwap = mutableListOf<Int>()

    /**
     * Looks the ViewType constant up by its ordinal, so viewType must be a valid index into
     * ViewType.values() or the lookup throws ArrayIndexOutOfBoundsException.
     */
    override fun toViewType(viewType: Int): BaseViewType = ViewType.values()[viewType]

    /**
     * Moves the row by a chain of adjacent swaps rather than one remove and insert. For example,
     * with from = 1 and to = 3, [a, b, c, d] becomes [a, c, b, d] and then [a, c, d, b], so b ends
     * at index 3 and the rows between shift back by one.
     */
    override fun onRowMoved(from: Int, to: Int) {
        if (from < to) {
            for (i in from..to - 1) {
                if (!listPosSwap.isEmpty()) {
                    Collections.swap(listPosSwap, i, i + 1)
                }
                Collections.swap(this.items, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                if (!listPosSwap.isEmpty()) {
                    Collections.swap(listPosSwap, i, i - 1)
                }
                Collections.swap(this.items, i, i - 1)
            }
        }

        // Called only after items is already in its new order, so the view binds the moved rows
        // from the updated list.
        notifyItemMoved(from, to)
    }
    override fun onRowSelected(myViewHolder: SelectAudioViewHolder?) {
    }

    override fun onRowClear(myViewHolder: SelectAudioViewHolder?) {
    }
    /**
     * Set by the screen that shows this list; while it is null, a finished drag does nothing.
     */
    public var onMoveSuccessForScreen: (() -> Unit)? = null

    override fun onMoveSuccess() {
        onMoveSuccessForScreen?.let {
            it()
        }
    }

    /**
     * SelectAudioScreen.ALL sorts audio rows, and every other screen value sorts folder rows.
     */
    fun sortWithType(
        selectAudioScreen: SelectAudioScreen,
        filterSortedByType: FilterAudioDialog.FilterSortedByType,
        filterSortOrderType: FilterAudioDialog.FilterSortOrderType
    ) {
        when (selectAudioScreen) {
            SelectAudioScreen.ALL -> {
                sortAudioWithType(filterSortedByType, filterSortOrderType)
            }
            else -> {
                sortFolderWithType(filterSortedByType, filterSortOrderType)
            }
        }

    }

    /**
     * Every branch keeps only AudioFileSelectType rows, so any row of another type is dropped from
     * items by the clear and addAll.
     */
    fun sortAudioWithType(
        filterSortedByType: FilterAudioDialog.FilterSortedByType,
        filterSortOrderType: FilterAudioDialog.FilterSortOrderType
    ) {
        when (filterSortedByType) {
            FilterAudioDialog.FilterSortedByType.NAME -> {
                // The sorted list is built from items before items is cleared; clearing first
                // would leave nothing to sort.
                val listSort = sortWithName(filterSortOrderType)
                this.items.clear()
                this.items.addAll(listSort)
            }
            FilterAudioDialog.FilterSortedByType.DATE -> {
                val listSort =
                    sortWithDate(this.items.filterIsInstance<MyViewType.AudioFileSelectType>(), filterSortOrderType)
                this.items.clear()
                this.items.addAll(listSort)
            }
            FilterAudioDialog.FilterSortedByType.DURATION -> {
                val listSort = sortWithDuration(
                    this.items.filterIsInstance<MyViewType.AudioFileSelectType>(),
                    filterSortOrderType
                )
                this.items.clear()
                this.items.addAll(listSort)
            }
            else -> {
                val listSort = sortWithName(filterSortOrderType)
                this.items.clear()
                this.items.addAll(listSort)
            }
        }
        // Every row may have changed position, so the whole list is redrawn instead of reporting
        // single moves.
        notifyDataSetChanged()
    }

    // Sorted case-insensitively first, which is the ascending order; the stable descending sort
    // below keeps that order for ties.
    private fun sortWithName(filterSortOrderType: FilterAudioDialog.FilterSortOrderType): List<MyViewType.AudioFileSelectType> {
        val audios: List<MyViewType.AudioFileSelectType> =
            this.items.filterIsInstance<MyViewType.AudioFileSelectType>()
                .sortedWith(compareBy((String.CASE_INSENSITIVE_ORDER)) { it.audioFile.name })
        // Both orders ignore case, so ascending puts "apple" before "Zoo".
        return if (filterSortOrderType == FilterAudioDialog.FilterSortOrderType.ASCENDING) {
            audios
        } else {
            audios.sortedWith(compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.audioFile.name })
        }
    }

    /**
     * sortedBy is stable, so files with equal dateAdded keep their current relative order.
     */
    private fun sortWithDate(
        audioFiles: List<MyViewType.AudioFileSelectType>,
        filterSortOrderType: FilterAudioDialog.FilterSortOrderType
    ): List<MyViewType.AudioFileSelectType> {
        return if (filterSortOrderType == FilterAudioDialog.FilterSortOrderType.ASCENDING) {
            audioFiles.sortedBy { it.audioFile.dateAdded }
        } else {
            audioFiles.sortedByDescending { it.audioFile.dateAdded }
        }
    }

    /**
     * Files with equal duration keep their current order, because sortedBy and sortedByDescending
     * are stable sorts.
     */
    private fun sortWithDuration(
        audioFiles: List<MyViewType.AudioFileSelectType>,
        filterSortOrderType: FilterAudioDialog.FilterSortOrderType
    ): List<MyViewType.AudioFileSelectType> {
        return if (filterSortOrderType == FilterAudioDialog.FilterSortOrderType.ASCENDING) {
            audioFiles.sortedBy { it.audioFile.duration }
        } else {
            audioFiles.sortedByDescending { it.audioFile.duration }
        }
    }

    /**
     * Like the audio path, each branch keeps only FolderAudioFileNewType rows, so rows of any
     * other type leave items.
     */
    fun sortFolderWithType(
        filterSortedByType: FilterAudioDialog.FilterSortedByType,
        filterSortOrderType: FilterAudioDialog.FilterSortOrderType
    ) {
        when (filterSortedByType) {
            FilterAudioDialog.FilterSortedByType.NAME -> {
                val listSort = sortFolderWithName(filterSortOrderType)
                this.items.clear()
                this.items.addAll(listSort)
            }
            FilterAudioDialog.FilterSortedByType.DATE -> {
                val listSort = sortFolderWithDate(
                    this.items.filterIsInstance<MyViewType.FolderAudioFileNewType>(),
                    filterSortOrderType
                )
                this.items.clear()
                this.items.addAll(listSort)
            }
            FilterAudioDialog.FilterSortedByType.COUNT_FILE -> {
                val listSort = sortFolderWithLength(
                    this.items.filterIsInstance<MyViewType.FolderAudioFileNewType>(),
                    filterSortOrderType
                )
                this.items.clear()
                this.items.addAll(listSort)
            }
            else -> {
                val listSort = sortFolderWithName(filterSortOrderType)
                this.items.clear()
                this.items.addAll(listSort)
            }

        }
        notifyDataSetChanged()
    }

    // Sorted case-insensitively first, which is the ascending order; the stable descending sort
    // below keeps that order for ties.
    private fun sortFolderWithName(filterSortOrderType: FilterAudioDialog.FilterSortOrderType): List<MyViewType.FolderAudioFileNewType> {
        val audios: List<MyViewType.FolderAudioFileNewType> =
            this.items.filterIsInstance<MyViewType.FolderAudioFileNewType>()
                .sortedWith(compareBy((String.CASE_INSENSITIVE_ORDER)) { it.folderAudio.nameFolder })
        // Both orders ignore case, so ascending puts "apple" before "Zoo".
        return if (filterSortOrderType == FilterAudioDialog.FilterSortOrderType.ASCENDING) {
            audios
        } else {
            audios.sortedWith(compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.folderAudio.nameFolder })
        }
    }

    /**
     * Sorts by the folder's length field, and folders with the same length keep their current
     * relative order.
     */
    private fun sortFolderWithLength(
        folders: List<MyViewType.FolderAudioFileNewType>,
        filterSortOrderType: FilterAudioDialog.FilterSortOrderType
    ): List<MyViewType.FolderAudioFileNewType> {
        return if (filterSortOrderType == FilterAudioDialog.FilterSortOrderType.ASCENDING) {
            folders.sortedBy { it.folderAudio.length }
        } else {
            folders.sortedByDescending { it.folderAudio.length }
        }
    }

    /**
     * Sorts by the folder's dateAdded. Folders with the same value keep their current relative
     * order, because the sort is stable.
     */
    private fun sortFolderWithDate(
        folders: List<MyViewType.FolderAudioFileNewType>,
        filterSortOrderType: FilterAudioDialog.FilterSortOrderType
    ): List<MyViewType.FolderAudioFileNewType> {
        return if (filterSortOrderType == FilterAudioDialog.FilterSortOrderType.ASCENDING) {
            folders.sortedBy { it.folderAudio.dateAdded }
        } else {
            folders.sortedByDescending { it.folderAudio.dateAdded }
        }
    }
}

/**
 * True for every position except RecyclerView.NO_POSITION (-1), the value RecyclerView returns
 * when a row has no position in the adapter.
 */
val Int.isViewTypeExist: Boolean
    get() = this != NO_POSITION
