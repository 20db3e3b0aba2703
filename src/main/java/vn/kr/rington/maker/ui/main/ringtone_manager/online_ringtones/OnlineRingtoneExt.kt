/*
 * Builds on-disk paths for online ringtones under the app's internal files directory, and patches
 * single MyAdapter rows as a download starts, finishes or is favourited. Each adapter helper casts
 * the row at the given position to AudioOnlineType and leaves the item alone if the position is
 * out of range or holds another type.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.online_ringtones

import android.content.Context

import java.io.File

import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

fun Context.getDirCollectionRingtonePath(collection: String) = "${filesDir.absolutePath}/online_music/$collection"

/**
 * Unlike the collection path helpers, this omits the collection folder and resolves directly under
 * online_music.
 */
fun Context.getOnlineRingtonePath(severFileName: String) = "${filesDir.absolutePath}/online_music/$severFileName"

/**
 * For collection "pop" and "a.mp3" this yields <filesDir>/online_music/pop/a.mp3.
 */
fun Context.getFileRingtoneLocal(collection: String, severFileName: String) =
    File(getDirCollectionRingtonePath(collection) + "/$severFileName")

fun MyAdapter.updateDownloading(position: Int) {
    val audioOnlineType = items.getOrNull(position) as? MyViewType.AudioOnlineType
    audioOnlineType?.isDownloading = true
    notifyItemChanged(position)
}

fun MyAdapter.updateDownloaded(position: Int, audioPlayerType: MyViewType.NewAudioPlayType) {
    val audioOnlineType = items.getOrNull(position) as? MyViewType.AudioOnlineType
    if (audioOnlineType != null) {
        // Replacing the row in place keeps the list size unchanged, so a single change
        // notification is enough.
        items.removeAt(position)
        items.add(position, audioPlayerType)
        notifyItemChanged(position)
    }
}

fun MyAdapter.updateFavorite(position: Int, isFavorite: Boolean) {
    val audioOnlineType = items.getOrNull(position) as? MyViewType.AudioOnlineType
    audioOnlineType?.trackInfo?.updateFavorite(isFavorite)
    notifyItemChanged(position)
}
