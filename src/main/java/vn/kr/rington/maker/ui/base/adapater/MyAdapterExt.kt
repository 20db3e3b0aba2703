/*
 * Keeps track of the selected and playing audio rows in a MyAdapter by reading and changing the
 * flags on its items. Changes are shown through notifyItemChanged for single rows or
 * notifyDataSetChanged when every row may change. The list and select-screen helpers each work
 * only on their own item type.
 */
package vn.kr.rington.maker.ui.base.adapater

import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.model.AudioFile

fun MyAdapter.getFirstAudio(): AudioFile? {
    return items.filterIsInstance<MyViewType.AudioPlayType>().firstOrNull()?.data
}

/**
 * The index is found in the full items list but then used in the list of AudioPlayType items only.
 * When nothing is selected, indexOfFirst gives -1, so this returns the first audio.
 */
fun MyAdapter.getNextAudio(): AudioFile? {
    return items.indexOfFirst { it is MyViewType.AudioPlayType && it.isSelected }
        .run { items.filterIsInstance<MyViewType.AudioPlayType>().getOrNull(this + 1)?.data }
}

/**
 * When nothing is selected, -1 - 1 = -2, so getOrNull returns null.
 */
fun MyAdapter.getPreAudio(): AudioFile? {
    return items.indexOfFirst { it is MyViewType.AudioPlayType && it.isSelected }
        .run { items.filterIsInstance<MyViewType.AudioPlayType>().getOrNull(this - 1)?.data }
}

fun MyAdapter.isAudioSelected(): Boolean {
    return items.filterIsInstance<MyViewType.AudioPlayType>().any { it.isSelected }
}

/**
 * Every flag is cleared before the match is set, so at most one item stays selected. If no path
 * matches, index is -1 and getOrNull(-1) leaves every item unselected.
 */
fun MyAdapter.updateStateAudioSelected(audioFile: AudioFile) {
    val index =
        items.indexOfFirst { it is MyViewType.AudioPlayType && it.data.path == audioFile.path }
    items.filterIsInstance<MyViewType.AudioPlayType>().forEach { it.isSelected = false }
    (items.getOrNull(index) as? MyViewType.AudioPlayType)?.isSelected = true
    // A full refresh is used because any row may have lost its selection.
    notifyDataSetChanged()
}

fun MyAdapter.updateStatePlayAudioInSelectScreen(position: Int, isPlayAudio: Boolean) {
    // Item that is currently playing or has playback progress
    val index =
        items.indexOfFirst { (it is MyViewType.SelectAudioType && it.isPlayAudio) || (it as? MyViewType.SelectAudioType)?.progress.orDefault() > 0f }
    // When the item found is the one being toggled, its progress is kept rather than reset to 0.
    if (index != position) {
        (items.getOrNull(index) as? MyViewType.SelectAudioType)?.apply {
            this.isPlayAudio = false
            this.progress = 0f
        }
        notifyItemChanged(index)
    }
    (items.getOrNull(position) as? MyViewType.SelectAudioType)?.apply {
        this.isPlayAudio = isPlayAudio
    }
    notifyItemChanged(position)
}

fun MyAdapter.updateStatePlayAudioInSelectScreenNew(position: Int, isPlayAudio: Boolean) {
    // Item that is currently playing or has playback progress
    val index =
        items.indexOfFirst { (it is MyViewType.AudioFileSelectType && it.isPlaying()) || (it as? MyViewType.AudioFileSelectType)?.progress.orDefault() > 0f }
    // Same steps as the SelectAudioType version, but for AudioFileSelectType, which uses playing
    // and isPlaying().
    if (index != position) {
        (items.getOrNull(index) as? MyViewType.AudioFileSelectType)?.apply {
            this.playing = false
            this.progress = 0f
        }
        notifyItemChanged(index)
    }
    (items.getOrNull(position) as? MyViewType.AudioFileSelectType)?.apply {
        this.playing = isPlayAudio
    }
    notifyItemChanged(position)
}

fun MyAdapter.updateStateItemAudioInSelectScreen() {
    val index = items.indexOfFirst { it is MyViewType.SelectAudioType && it.isPlayAudio }
    if (index != -1) {
        (items[index] as MyViewType.SelectAudioType).apply {

        }
    }
}
