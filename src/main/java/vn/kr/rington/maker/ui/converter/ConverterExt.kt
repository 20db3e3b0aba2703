package vn.kr.rington.maker.ui.converter

import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType.VideoType

/** The videos whose tiles are marked in the grid, in grid order. */
fun getAllVideoSelected(adapter: MyAdapter): List<AudioFile> =
    adapter.items.filterIsInstance<VideoType>().filter { it.isSelected }.map { it.audioFile }

/** Flips the mark of the tile at position (multi-select grid). */
fun updateSelectMultipleVideo(adapter: MyAdapter, position: Int) {
    val item = adapter.items.getOrNull(position) as? VideoType ?: return
    item.isSelected = !item.isSelected
    adapter.notifyItemChanged(position)
}

/** Flips the mark of the tile showing audioFile. */
fun updateSelectVideo(adapter: MyAdapter, audioFile: AudioFile) {
    val position = adapter.items.indexOfFirst { it is VideoType && it.audioFile.path == audioFile.path }
    if (position >= 0) updateSelectMultipleVideo(adapter, position)
}
