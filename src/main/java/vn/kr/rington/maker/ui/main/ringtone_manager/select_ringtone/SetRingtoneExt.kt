/*
 * Extension functions on MyAdapter that change flags on AudioRadioButtonType rows in its items
 * list, then call notifyItemChanged for every row they touch. Each one finds the first row that
 * holds a flag, clears that flag and sets it on the target position.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone

import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

/**
 * Clears the first selected row, even when it is position, then gives position the new value, so
 * passing false leaves no row selected.
 */
fun MyAdapter.updateSelectAudio(isSelected: Boolean, position: Int) {
    val firstSelectedPosition =
            this.items.indexOfFirst { it is MyViewType.AudioRadioButtonType && it.isSelected }
    if (firstSelectedPosition >= 0) {
        (this.items.getOrNull(firstSelectedPosition) as? MyViewType.AudioRadioButtonType)?.isSelected =
                false
        notifyItemChanged(firstSelectedPosition)
    }
    (this.items.getOrNull(position) as? MyViewType.AudioRadioButtonType)?.isSelected = isSelected
    notifyItemChanged(position)
}

fun MyAdapter.updateStatePlayAudio(position: Int, isPlayAudio: Boolean) {
    // A row counts as active if it is playing or has progress above zero.
    val firstSelectedPosition = this.items.indexOfFirst {
        (it is MyViewType.AudioRadioButtonType && it.isPlayAudio) ||
                (it is MyViewType.AudioRadioButtonType && it.progress.orDefault() > 0)
    }
    // The active row is reset only when it differs from position, so toggling play on the same row
    // keeps its progress.
    if (firstSelectedPosition != position) {
        (this.items.getOrNull(firstSelectedPosition) as? MyViewType.AudioRadioButtonType)?.also {
            it.isPlayAudio = false
            it.progress = 0F
        }
        notifyItemChanged(firstSelectedPosition)
    }
    (this.items.getOrNull(position) as? MyViewType.AudioRadioButtonType)?.isPlayAudio =
            isPlayAudio
    notifyItemChanged(position)
}

fun MyAdapter.updateProgressPlayingAudio(position: Int, progress: Float) {
    val firstSelectedPosition =
            this.items.indexOfFirst { it is MyViewType.AudioRadioButtonType && it.isPlayAudio }
    // If another row is marked playing, the playing flag moves to position before its progress is
    // set.
    if (firstSelectedPosition != position) {
        (this.items.getOrNull(firstSelectedPosition) as? MyViewType.AudioRadioButtonType)?.also {
            it.isPlayAudio = false
        }
        (this.items.getOrNull(position) as? MyViewType.AudioRadioButtonType)?.also {
            it.isPlayAudio = true
        }
        notifyItemChanged(firstSelectedPosition)
    }
    (this.items.getOrNull(position) as? MyViewType.AudioRadioButtonType)?.progress = progress
    notifyItemChanged(position)
}
