/*
 * Models one media item and derives its display texts, file paths and edit checks from the stored
 * fields. Each method that takes a Context goes through getCorrectPath, so each such call may run
 * its own MediaStore query when the stored path is not a readable file. The list extensions below
 * group items by parentName into folder rows for the pickers. They emit one row per distinct
 * parent name, in order of first appearance, because groupBy keeps insertion order.
 */
package vn.kr.rington.maker.model

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import vn.kr.rington.maker.model.video_editor.listFormatExtensionVideo

/**
 * One audio or video item of the device (MediaStore row, file on disk, ringtone or stored entity).
 * Dates are in seconds, duration in milliseconds; a directory listed by getListFile keeps its child
 * count in size. A null type reads as AUDIO. sizeSelected counts how often the picker holds it.
 */
@Parcelize
data class AudioFile(
    val contentUri: Uri = Uri.EMPTY,
    var path: String,
    var name: String,
    val folderName: String = "",
    val dateAdded: Long = 0L,
    val dateModified: Long = 0L,
    val size: Long = 0L,
    var duration: Long = 0L,
    val type: AudioType? = null,
    var isFavorite: Boolean = false,
    var isSelected: Boolean = false,
    val id: Long = 0L,
    val outPutPath: String = "",
    var sizeSelected: Int = 0
) : Parcelable {
    companion object {
        /**
         * Its path is empty, so isEmpty is true for this instance.
         */
        val EMPTY = AudioFile(path = "", name = "")
    }

    val file: File get() = File(path)
    val isEmpty: Boolean get() = path.isEmpty()
    val typeAudioType: AudioType get() = type ?: AudioType.AUDIO
    val isRingtone: Boolean
        get() = typeAudioType == AudioType.RINGTONE || typeAudioType == AudioType.NOTIFICATION || typeAudioType == AudioType.ALARM
    val isDirectory: Boolean get() = file.isDirectory
    fun isVideo(): Boolean = file.extension.lowercase() in listFormatExtensionVideo
    /**
     * A set folderName wins over the parent directory path, and only the last segment is kept:
     * "/storage/Music/a.mp3" with no folderName gives "Music".
     */
    val parentName: String get() = folderName.ifEmpty { file.parent.orEmpty() }.substringAfterLast('/')
    val pathFolder: String get() = file.parent.orEmpty()
    val folderParent: String get() = pathFolder
    val coverAudio: String get() = path
    /**
     * Zero or negative durations show a placeholder; 65_000 ms gives "01:05" and 3_725_000 ms
     * gives "1:02:05".
     */
    val durationText: String get() = if (duration <= 0L) "--:--" else formatDuration(duration)
    val fileInfoText: String get() = "$durationText | ${getSizeInfo()}"
    val contentInPLayVideo: String get() = "$durationText | ${getSizeInfo()} | ${getDateInfo()}"
    val countInFile: String get() = "$size items"

    /** The path a file API can open: the stored path when it is a file, else the DATA column of contentUri. */
    fun getCorrectPath(context: Context): String {
        // No query runs when there is no content uri or the stored path already names a file.
        if (contentUri == Uri.EMPTY || File(path).isFile) return path
        // runCatching turns a failing query into null, and so do a null cursor or an empty result.
        // Each of these cases falls back to path below.
        val data = runCatching {
            context.contentResolver.query(contentUri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
        // An empty DATA value also falls back to the stored path.
        return data.orEmpty().ifEmpty { path }
    }

    fun toFile(context: Context): File = File(getCorrectPath(context))
    fun isFileExist(context: Context): Boolean = toFile(context).exists()

    /**
     * Without a context, the name comes from the stored path and no lookup is made.
     */
    fun nameWithoutExtension(context: Context?): String =
        if (context == null) file.nameWithoutExtension else toFile(context).nameWithoutExtension

    fun getFolderName(context: Context): String = toFile(context).parentFile?.name.orEmpty()

    fun getTypeFile(context: Context): String = toFile(context).extension.uppercase()

    fun isApkFile(context: Context): Boolean = toFile(context).extension.equals("apk", true)

    fun getImageThumbnail(context: Context): File = toFile(context)

    /**
     * Units are binary with two decimals: 1_572_864 bytes gives "1.50 MB", while 1023 gives "1023
     * B".
     */
    fun getSizeInfo(): String = when {
        size >= 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2f GB", size / (1024.0 * 1024 * 1024))
        size >= 1024L * 1024 -> String.format(Locale.US, "%.2f MB", size / (1024.0 * 1024))
        size >= 1024L -> String.format(Locale.US, "%.2f KB", size / 1024.0)
        else -> "$size B"
    }

    /**
     * dateModified holds seconds and Date wants milliseconds, hence the factor 1000; the text uses
     * the default time zone.
     */
    fun getDateInfo(): String =
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date(dateModified * 1000))

    /** A file of the device that this app may change (system ringtones and missing files are not). */
    fun canEditFile(): Boolean = !isRingtone && file.isFile

    /** The cutter needs an editable file longer than one second, as its picker asks. */
    fun canCutter(): Boolean = canEditFile() && duration > 1000L

    /** The path without a file:// scheme, as File and the delete/rename commands take it. */
    fun correctForDeletePath(): String = path.removePrefix("file://")

    /**
     * Integer division drops leftover milliseconds, so 59_999 ms shows as "00:59"; the hours field
     * appears only from one hour up.
     */
    private fun formatDuration(ms: Long): String {
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}

/**
 * Empty input gives no rows. Otherwise the first row carries the first item's path, the textAll
 * label, the total count and flag true, followed by one row per parent name with its first item's
 * path, its count and flag false.
 */
fun List<AudioFile>.toFolderAudio(textAll : String): List<FolderAudio> {
    if (this.isEmpty()) return emptyList()

    val folderAudio = ArrayList<FolderAudio>()
    folderAudio.add(FolderAudio(firstOrNull()?.path?:"",textAll,size,true))

    val groupedByParentName: Map<String, List<AudioFile>> = this.groupBy { it.parentName }

    groupedByParentName.forEach { parentName, audios ->
        folderAudio.add(FolderAudio(audios.firstOrNull()?.path?:"",parentName,audios.size,false))
    }
    return folderAudio
}

/**
 * Empty input is not short-circuited here: the fixed "Internal Storage" row with count 0 and the
 * textAll row always come first, so an empty list still yields two rows.
 */
fun List<AudioFile>.toFolderVideo(textAll : String): List<FolderAudio> {
    val folderAudio = ArrayList<FolderAudio>()
    folderAudio.add(FolderAudio("","Internal Storage",0,true))

    folderAudio.add(FolderAudio(firstOrNull()?.path?:"",textAll,size,true))

    val groupedByParentName: Map<String, List<AudioFile>> = this.groupBy { it.parentName }

    groupedByParentName.forEach { parentName, audios ->
        folderAudio.add(FolderAudio(audios.firstOrNull()?.path?:"", parentName,audios.size,false))
    }
    return folderAudio
}

/**
 * Each row takes its directory and dateAdded from the first item of its group; first() cannot
 * throw because groupBy never yields an empty group.
 */
fun List<AudioFile>.toFolderAudio(): List<FolderAudioNew> {
    if (this.isEmpty()) return emptyList()

    val folderAudio = ArrayList<FolderAudioNew>()

    val groupedByParentName: Map<String, List<AudioFile>> = this.groupBy { it.parentName }

    groupedByParentName.forEach { parentName, audios ->
        folderAudio.add(
            FolderAudioNew(
                parentName,
                audios.first().pathFolder,
                audios.size,
                audios.first().dateAdded))
    }
    return folderAudio
}

fun List<AudioFile>.toFolderAudioWithSearchKey(searchKey : String): List<FolderAudioNew> {
    if (this.isEmpty()) return emptyList()

    val folderAudio = ArrayList<FolderAudioNew>()

    // The match is a case-insensitive substring test on parentName, so an empty searchKey keeps
    // every item, and no match gives an empty list.
    val filteredAudio = this.filter { it.parentName.lowercase().contains(searchKey.lowercase()) }

    val groupedByParentName: Map<String, List<AudioFile>> = filteredAudio.groupBy { it.parentName }

    groupedByParentName.forEach { parentName, audios ->
        folderAudio.add(
            FolderAudioNew(
                parentName,
                audios.first().pathFolder,
                audios.size,
                audios.first().dateAdded))
    }
    return folderAudio
}
