/*
 * Extension functions on MyAdapter that track selection and playback state on its items, matching
 * select-audio items by file path and merger items by content URI. Toggling and playback updates
 * change a flag on the matched item in place and then refresh only that row, while removals and
 * colour updates refresh more of the list.
 */
package vn.kr.rington.maker.ui.sound_editor

import android.net.Uri
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

/**
 * Toggles the first select-audio item whose path equals the given file's path, and does nothing
 * when no item matches.
 */
fun MyAdapter.onSelectAudio(audioFile: AudioFile) {
    val index = items.indexOfFirst {
        val audio = it as? MyViewType.SelectAudioType
        audio?.audioFile?.path == audioFile.path
    }
    if (index >= 0) {
        val currentItem = items[index] as? MyViewType.SelectAudioType ?: return
        currentItem.isSelected = !currentItem.isSelected
        notifyItemChanged(index)
    }
}

fun MyAdapter.countAudioSelected() = items.count {
    val audio = it as? MyViewType.SelectAudioType
    audio?.isSelected == true
}

fun MyAdapter.getAllSelectedAudio() = items.mapNotNull {
    val audio = it as? MyViewType.SelectAudioType
    if (audio?.isSelected.orDefault()) audio?.audioFile
    else null
}

fun MyAdapter.unselectItem(audioFile: AudioFile) {
    val index = items.indexOfFirst {
        val audio = it as? MyViewType.SelectAudioType
        audio?.audioFile?.path == audioFile.path
    }
    if (index >= 0) {
        (items[index] as? MyViewType.SelectAudioType)?.isSelected = false
        notifyItemChanged(index)
    }
}

/**
 * The position must be in range or removeAt throws, and the whole list is then rebound.
 */
fun MyAdapter.removeSelectedAudio(position: Int) {
    items.removeAt(position)
    notifyDataSetChanged()
}

fun MyAdapter.updateProgressPlaying(uri: Uri) {
    // Clears the current playing item before marking the new one, so a URI with no matching item
    // leaves nothing marked as playing.
    val indexOld = items.indexOfFirst {
        val audio = it as? MyViewType.AudioMergerType
        audio?.isPlaying == true
    }
    if (indexOld >= 0) {
        (items[indexOld] as? MyViewType.AudioMergerType)?.isPlaying = false
        notifyItemChanged(indexOld)
    }
    val index = items.indexOfFirst {
        val audio = it as? MyViewType.AudioMergerType
        audio?.audioFile?.contentUri == uri
    }
    if (index >= 0) {
        (items[index] as? MyViewType.AudioMergerType)?.isPlaying = true
        notifyItemChanged(index)
    }
}

fun MyAdapter.getPositionPlaying() = items.indexOfFirst {
    val audio = it as? MyViewType.AudioMergerType
    audio?.isPlaying == true
}

fun MyAdapter.getAudiosMerger() = items.filterIsInstance<MyViewType.AudioMergerType>()
    .map { it.audioFile }

fun MyAdapter.removeItemMerger(position: Int) {
    items.removeAt(position)
    notifyItemRemoved(position)
}

/**
 * Colours are assigned by order among merger items, not by adapter position, so with three merger
 * items and two colours the third item gets the default.
 */
fun MyAdapter.updateColorMoveSuccess(colors: List<String>) {
    items.filterIsInstance<MyViewType.AudioMergerType>()
        .forEachIndexed { index, audioMergerType ->
            audioMergerType.colorBg = colors.getOrNull(index) ?: "#AD1457"
        }
    // Every row is refreshed because the recoloured items can be anywhere in the list.
    notifyItemRangeChanged(0, itemCount)
}
