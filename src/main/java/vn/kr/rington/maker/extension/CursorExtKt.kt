/*
 * Turns MediaStore and Contacts provider queries into AudioFile and ContactFile lists, and adds a
 * few ringtone and Uri helpers. Each list reader is paired with a cursor builder. The builder
 * picks the content URI and projection for the running API level and writes the selection. The
 * reader looks up column indexes once, copies each row into a model, closes the cursor and
 * sometimes re-sorts. Builders return null when the provider throws IllegalArgumentException, and
 * readers turn that null into an empty list or AudioFile.EMPTY, so callers never get a cursor to
 * close.
 */
package vn.kr.rington.maker.extension

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import android.provider.MediaStore.Files.FileColumns
import vn.kr.rington.common.extension.getNameFromUri
import vn.kr.rington.common.extension.isAndroid10
import vn.kr.rington.common.extension.isAndroid13
import vn.kr.rington.common.extension.listMimeTypeAudio
import vn.kr.rington.common.extension.listMimeTypeVideo
import vn.kr.rington.common.extension.orEmpty
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.FolderAudio
import vn.kr.rington.maker.model.FolderAudioNew
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.isVideoType
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar

/**
 * Builds the video cursor for one tool's output folder. Only rows whose _data contains that tool's
 * folder text and whose duration is above zero are returned, newest DATE_ADDED first.
 */
fun Context.videoFileCursorWithToolType(toolType: ToolType): Cursor? {
    // On Android 10 and later only the primary external volume is queried. Older releases use the
    // legacy external URI, which has no per-volume split.
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    // BUCKET_DISPLAY_NAME is requested only on Android 10 and later. Below that the readers get -1
    // from getColumnIndex for it, which is why they test columnFolder < 0 before reading the
    // folder.
    val projection = if (isAndroid10()) {
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA
        )
    } else {
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATA
        )
    }
    // Only the four video tools have their own folder. Any other ToolType, including the audio
    // tools, falls back to RELATIVE_PATH_VIDEO_ALL.
    val pathFolder = when (toolType) {
        ToolType.VIDEO_CONVERTER -> Constants.RELATIVE_PATH_VIDEO_CONVERTER
        ToolType.VIDEO_COMPRESSOR -> Constants.RELATIVE_PATH_VIDEO_COMPRESSOR
        ToolType.VIDEO_SPEED -> Constants.RELATIVE_PATH_VIDEO_SPEED
        ToolType.VIDEO_CUTTER -> Constants.RELATIVE_PATH_VIDEO_CUTTER
        else -> Constants.RELATIVE_PATH_VIDEO_ALL
    }
    // The folder constant is written into the SQL text between % wildcards, so any _data path that
    // contains it anywhere matches, including files in subfolders below it.
    val selectionFolder = "${MediaStore.MediaColumns.DATA} LIKE '%$pathFolder%'"

    // Rows whose duration is NULL also drop out, because NULL>0 is not true in SQLite.
    val selection = "${MediaStore.Video.Media.DURATION}>0 AND $selectionFolder"
    // Only IllegalArgumentException is turned into null. Other provider exceptions reach the
    // caller, and query itself may also return null.
    return try {
        contentResolver.query(
            uri,
            projection,
            selection,
            null,
            MediaStore.Video.VideoColumns.DATE_ADDED + "  DESC"
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Audio counterpart of videoFileCursorWithToolType. It uses the same URI choice, projection split,
 * duration>0 rule and newest-added-first order, but it runs against the audio table with a folder
 * chosen per audio or video tool.
 */
fun Context.audioFileCursorWithToolType(toolType: ToolType): Cursor? {
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    val projection = if (isAndroid10()) {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Audio.Media.DATA
        )
    } else {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DATA
        )
    }
    // Every ToolType listed here maps to its own output folder. Any value not listed is treated
    // the same as ToolType.ALL.
    val pathFolder = when (toolType) {
        ToolType.ALL -> Constants.RELATIVE_PATH_ALL
        ToolType.CUTTER -> Constants.RELATIVE_PATH_CUTTER
        ToolType.MERGER -> Constants.RELATIVE_PATH_MERGER
        ToolType.MIXER -> Constants.RELATIVE_PATH_MIXER
        ToolType.RECORDER -> Constants.RELATIVE_PATH_RECORDER
        ToolType.VIDEO_TO_MP3 -> Constants.RELATIVE_PATH_VIDEO_TO_MP3
        ToolType.VIDEO_CONVERTER -> Constants.RELATIVE_PATH_VIDEO_CONVERTER
        ToolType.VIDEO_COMPRESSOR -> Constants.RELATIVE_PATH_VIDEO_COMPRESSOR
        ToolType.VIDEO_SPEED -> Constants.RELATIVE_PATH_VIDEO_SPEED
        ToolType.VIDEO_CUTTER -> Constants.RELATIVE_PATH_VIDEO_CUTTER
        ToolType.TEXT_TO_AUDIO -> Constants.RELATIVE_PATH_TEXT_TO_SPEECH
        ToolType.VOICE_CHANGER -> Constants.RELATIVE_PATH_VOICE_CHANGER
        ToolType.VOCAL_REMOVER -> Constants.RELATIVE_PATH_VOCAL_REMOVER
        else -> Constants.RELATIVE_PATH_ALL
    }
    val selectionFolder = "${MediaStore.MediaColumns.DATA} LIKE '%$pathFolder%'"

    // Produces for example "duration>0 AND _data LIKE '%<folder>%'". Both parts must hold.
    val selection = "${MediaStore.Audio.Media.DURATION}>0 AND $selectionFolder"
    return try {
        contentResolver.query(
            uri,
            projection,
            selection,
            null,
            MediaStore.Audio.AudioColumns.DATE_ADDED + "  DESC"
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Builds the audio cursor used by the general audio picker. Three things are combined: a minimum
 * duration chosen by tool, an optional folder filter bound as a parameter, and for non-AUDIO types
 * a 14-day recency cutoff.
 */
fun Context.audioFileCursor(
    audioType: AudioType,
    toolType: ToolType,
    folderAudio: FolderAudio
): Cursor? {
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    val projection = if (isAndroid10()) {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Audio.Media.DATA
        )
    } else {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DATA
        )
    }
    // For AudioType.AUDIO no date filter is added. For every other type the selection also gets a
    // comparison of DATE_MODIFIED against a cutoff 14 days back, in seconds since the
    // epoch. For example, a clock reading of 1,700,000,000,000 ms gives a cutoff of
    // (1,700,000,000,000 − 1,209,600,000) / 1000 = 1,698,790,400.
    val recentSelection = if (audioType == AudioType.AUDIO) {
        ""
    } else {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -14)// 14 days recent
        " AND ${MediaStore.Audio.AudioColumns.DATE_MODIFIED} >=" + calendar.time.time / 1000
    }
    // Rows come back newest DATE_ADDED first. getAllAudioFile re-sorts by dateModified afterwards,
    // so this order only settles ties.
    val sortOrder = MediaStore.Audio.AudioColumns.DATE_ADDED + "  DESC"

    //Selection durationCutter
    val durationCutter =
        if (toolType == ToolType.CUTTER) "${MediaStore.Audio.Media.DURATION}>1000" else "${MediaStore.Audio.Media.DURATION}>200"
    // When isAllVideo is true neither the LIKE clause nor its argument is added. Otherwise
    // parentName is wrapped in % and bound through "?", so quotes in a folder name do not alter
    // the SQL.
    val selectionFolder = if (folderAudio.isAllVideo) "" else "AND ${MediaStore.MediaColumns.DATA} LIKE ?"
    val selectionArgs = if (folderAudio.isAllVideo) null else arrayOf("%${folderAudio.parentName}%")

    // Relies on the space after durationCutter because selectionFolder starts with "AND". A CUTTER
    // query for a RECENT folder reads "duration>1000 AND _data LIKE ? AND date_modified
    // >=<cutoff>". With isAllVideo it reads "duration>1000  AND date_modified >=<cutoff>".
    val selection = "$durationCutter $selectionFolder$recentSelection"
    return try {
        contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Copies the result of getAllAudioFileWithToolType into a new mutable list and returns it typed as
 * List.
 */
fun Context.getAllAudioFileWithToolType2(toolType: ToolType): List<AudioFile> = mutableListOf<AudioFile>().apply {
    addAll(getAllAudioFileWithToolType(toolType))
}

/**
 * Chooses the sources by audioType and concatenates their results into one mutable list. Any type
 * not handled in the when yields an empty list.
 */
fun Context.getAllAudioAndRingtone(
    audioType: AudioType,
    toolType: ToolType,
    folderAudio: FolderAudio
): List<AudioFile> =
    mutableListOf<AudioFile>().apply {
        when (audioType) {
            // Audio files come first and the entries from getAllRingtone are appended after them.
            // The combined list is not re-sorted.
            AudioType.ALL -> {
                addAll(getAllAudioFile(audioType, toolType, folderAudio))
                addAll(getAllRingtone(audioType))
            }
            AudioType.AUDIO -> {
                addAll(getAllAudioFile(audioType, toolType, folderAudio))
            }
            AudioType.RINGTONE, AudioType.NOTIFICATION, AudioType.ALARM -> {
                addAll(getAllRingtone(audioType))
            }
            AudioType.RECENT -> {
                addAll(getAllAudioFile(audioType, toolType, folderAudio))
            }
            // Ignores the passed toolType and folderAudio. It always reads the recorder folder,
            // which gives a list sorted by dateModified.
            AudioType.RECORDED -> {
                addAll(getAllAudioFileWithToolType(ToolType.RECORDER))
            }
            else -> {
            }
        }
    }

/**
 * Reads audioFileCursor into AudioFile objects tagged AUDIO and returns them sorted by
 * dateModified, newest first. It returns an empty list when the cursor could not be obtained.
 */
fun Context.getAllAudioFile(
    audioType: AudioType,
    toolType: ToolType,
    folderAudio: FolderAudio
): List<AudioFile> {
    val cursor = audioFileCursor(audioType, toolType, folderAudio) ?: return emptyList()
    val listAudioFile = arrayListOf<AudioFile>()
    // Indexes are resolved once by name, so the order of the projection does not matter to the
    // loop.
    val columnId = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    // count is checked on every pass. An empty cursor ends the loop before moveToNext is tried.
    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        // When the bucket name is missing, the folder falls back to the full parent path of _data.
        // For "/storage/emulated/0/Music/a.mp3" that gives "/storage/emulated/0/Music".
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        // The content URI is always MediaStore.Audio.Media.EXTERNAL_CONTENT_URI plus the row id,
        // whichever volume URI the query used.
        val uriAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        listAudioFile.add(
            AudioFile(
                contentUri = uriAudio,
                path = data.orEmpty(),
                name = displayName.orEmpty(),
                folderName = folderName.orEmpty().ifEmpty { File(data.orEmpty()).parent.orEmpty() },
                dateAdded = dataAdded.orEmpty(),
                dateModified = dataModified.orEmpty(),
                size = size.orEmpty(),
                duration = duration.orEmpty(),
                type = AudioType.AUDIO
            )
        )
    }
    // The cursor is closed only after every row has been copied, so the returned list holds no
    // reference to it.
    cursor.close()
    // sortedByDescending is stable, so files with the same dateModified keep the cursor's
    // newest-added-first order.
    return listAudioFile.sortedByDescending {
        it.dateModified
    }
}

/**
 * Reads audioFileCursorNew. With the defaults, AUDIO type and FolderAudioNew.ALL, it returns every
 * audio row with a positive duration. Results are sorted by dateAdded, newest first, rather than
 * by dateModified.
 */
fun Context.getAllAudioFileNew(
    audioType: AudioType = AudioType.AUDIO,
    folderAudio: FolderAudioNew = FolderAudioNew.ALL
): List<AudioFile> {
    val cursor = audioFileCursorNew(audioType, folderAudio) ?: return emptyList()
    val listAudioFile = arrayListOf<AudioFile>()
    val columnId = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    // Same row mapping as getAllAudioFile. Only the folder fallback and the final sort key differ.
    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        val uriAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        listAudioFile.add(
            AudioFile(
                contentUri = uriAudio,
                path = data.orEmpty(),
                name = displayName.orEmpty(),
                folderName = folderName.orEmpty().ifEmpty {
                    // Unlike the other readers, only the parent directory's own name is used here,
                    // so "/storage/emulated/0/My.Songs/a.mp3" gives "My.Songs". The full folder
                    // name is kept, dots included.
                    File(data.orEmpty()).parentFile?.name.orEmpty()
                },
                dateAdded = dataAdded.orEmpty(),
                dateModified = dataModified.orEmpty(),
                size = size.orEmpty(),
                duration = duration.orEmpty(),
                type = AudioType.AUDIO
            )
        )
    }
    cursor.close()
    // Re-sorting by dateAdded keeps the order the cursor already gave, because the query also
    // sorts by DATE_ADDED descending.
    return listAudioFile.sortedByDescending {
        it.dateAdded
    }
}
/**
 * Builds the audio cursor for getAllAudioFileNew. The folder filter is driven by a FolderAudioNew,
 * and the minimum duration is a flat >0 that does not depend on any tool.
 */
fun Context.audioFileCursorNew(
    audioType: AudioType,
    folderAudio: FolderAudioNew
): Cursor? {
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }
    // Only the presence of BUCKET_DISPLAY_NAME varies by API level. Its position at the front is
    // harmless because readers find columns by name.
    val projection = arrayListOf<String>().apply {
        if (isAndroid10()) {
            add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
        }
        addAll(
            arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.DATA
            )
        )
    }
    // Same split as in audioFileCursor. AUDIO adds no date filter, and any other type adds a
    // DATE_MODIFIED comparison against a 14-day cutoff in seconds to the selection. Rows are
    // ordered newest-first.
    val recentSelection = if (audioType == AudioType.AUDIO) {
        ""
    } else {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -14)// 14 days recent
        " AND ${MediaStore.Audio.AudioColumns.DATE_MODIFIED} >=" + calendar.time.time / 1000
    }
    val sortOrder = MediaStore.Audio.AudioColumns.DATE_ADDED + "  DESC"

    // The folder filter is applied only when nameFolder is non-empty. The pattern itself is built
    // from pathNameFolder, not from nameFolder.
    val selectionFolder = when {
        folderAudio.nameFolder.isNotEmpty() -> "${MediaStore.MediaColumns.DATA} LIKE ?"
        else -> null
    }
    // The argument is bound only when a placeholder exists. Passing arguments without a matching
    // "?" would make the provider reject the query.
    val selectionArgs = if (selectionFolder == null) null else arrayOf("%${folderAudio.pathNameFolder}%")

    // Gives "duration>0", plus the recent cutoff for non-AUDIO types, optionally followed by
    // " AND _data LIKE ?".
    val selection = "${MediaStore.Audio.Media.DURATION}>0$recentSelection" + if (selectionFolder == null) "" else " AND $selectionFolder"
    // The projection list is turned into the String array that ContentResolver.query expects.
    return try {
        contentResolver.query(uri, projection.toTypedArray(), selection, selectionArgs, sortOrder)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Reads videoFileCursorWithToolType into AudioFile objects with content URIs on the video table.
 * Each entry is still tagged AudioType.AUDIO, and the list is sorted by dateModified, newest
 * first.
 */
fun Context.getAllVideoFileWithToolType(toolType: ToolType): List<AudioFile> {
    val listVideoFile = arrayListOf<AudioFile>()
    val cursor = videoFileCursorWithToolType(toolType) ?: return emptyList()
    val columnId = cursor.getColumnIndex(MediaStore.Video.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        // The URI points into the video table, so opening it gives the video row, not an audio
        // entry.
        val uriAudio = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        listVideoFile.add(
            AudioFile(
                contentUri = uriAudio,
                path = data.orEmpty(),
                name = displayName.orEmpty(),
                folderName = folderName.orEmpty().ifEmpty { File(data.orEmpty()).parent.orEmpty() },
                dateAdded = dataAdded.orEmpty(),
                dateModified = dataModified.orEmpty(),
                size = size.orEmpty(),
                duration = duration.orEmpty(),
                type = AudioType.AUDIO
            )
        )
    }
    cursor.close()
    // The sort is stable, so ties on dateModified keep the cursor's newest-added-first order.
    return listVideoFile.sortedByDescending {
        it.dateModified
    }
}

/**
 * Single entry point for a tool's saved files. When isVideoType reports true, the video table is
 * read instead of the audio table.
 */
fun Context.getAllAudioFileWithToolType(toolType: ToolType): List<AudioFile> {
    // Returns early so video tools never reach the audio cursor and its folder mapping.
    if (toolType.isVideoType()) return getAllVideoFileWithToolType(toolType)
    val listAudioFile = arrayListOf<AudioFile>()
    val cursor = audioFileCursorWithToolType(toolType) ?: return emptyList()
    val columnId = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        val uriAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        listAudioFile.add(
            AudioFile(
                contentUri = uriAudio,
                path = data.orEmpty(),
                name = displayName.orEmpty(),
                folderName = folderName.orEmpty().ifEmpty { File(data.orEmpty()).parent.orEmpty() },
                dateAdded = dataAdded.orEmpty(),
                dateModified = dataModified.orEmpty(),
                size = size.orEmpty(),
                duration = duration.orEmpty(),
                type = AudioType.AUDIO
            )
        )
    }
    cursor.close()
    return listAudioFile.sortedByDescending {
        it.dateModified
    }
}

/**
 * Queries every contact, with no selection and no sort order, for id, name, photo, phone flag and
 * custom ringtone.
 */
fun Context.contactCursor(): Cursor? {
    val projection = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.PHOTO_URI,
        ContactsContract.Contacts.HAS_PHONE_NUMBER,
        ContactsContract.Contacts.CUSTOM_RINGTONE
    )
    return try {
        contentResolver.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, null)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * On Android 10 and later this reads all external volumes, not just the primary one. It applies
 * only the duration>0 filter, with no folder restriction.
 */
fun Context.videoFileCursor(): Cursor? {
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    val projection = if (isAndroid10()) {
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED
        )
    } else {
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_MODIFIED
        )
    }
    // Rows with a zero or NULL duration are left out.
    val selection = "${MediaStore.Video.Media.DURATION}>0"
    return try {
        contentResolver.query(
            uri,
            projection,
            selection,
            null,
            MediaStore.Video.VideoColumns.DATE_ADDED + "  DESC"
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Builds one ContactFile per phone number for every contact that has one, so a contact with two
 * numbers appears twice with the same id, name, photo and ringtone. The result is sorted by name.
 */
fun Context.getAllContact(): List<ContactFile> {
    val cursor = contactCursor() ?: return emptyList()
    val listContact = arrayListOf<ContactFile>()
    val columnId = cursor.getColumnIndex(ContactsContract.Contacts._ID)
    val columnDisplayName = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
    val columnPhotoURL = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
    val columnHasPhoneNumber = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
    val columnRingtoneURI = cursor.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE)
    while (cursor.count > 0 && cursor.moveToNext()) {
        // The contact id is read as a String because it is used both as a selection argument and
        // as a URI path segment.
        val id = if (cursor.isNull(columnId)) null else cursor.getString(
            columnId
        )
        val ringtoneUri = (if (cursor.isNull(columnRingtoneURI)) null else cursor.getString(
            columnRingtoneURI
        )).orEmpty()
        // A contact with no custom ringtone gets an empty title. Otherwise the title is whatever
        // getNameFromUri returns for the stored ringtone URI.
        val title = if (ringtoneUri.isEmpty()) "" else {
            getNameFromUri(Uri.parse(ringtoneUri))
        }
        val nameContact = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val photoUrl = if (cursor.isNull(columnPhotoURL)) null else cursor.getString(
            columnPhotoURL
        )
        val hasPhoneNumber = if (cursor.isNull(columnHasPhoneNumber)) null else cursor.getInt(
            columnHasPhoneNumber
        )
        // A NULL HAS_PHONE_NUMBER counts as 0, so such contacts are skipped and produce no entry.
        if ((hasPhoneNumber ?: 0) > 0) {
            // A null projection returns every phone-data column for this contact. Only NUMBER is
            // read from it.
            val phoneCursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(id),
                null
            )
            // For example, id "42" gives the Contacts content URI with "/42" appended.
            // setRingtoneToContact later updates this URI.
            val contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id)
            phoneCursor?.apply {
                // The NUMBER index is looked up again for each phone row, by name.
                while (phoneCursor.moveToNext()) {
                    val columnPhoneNumber = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val phoneNumber = if (phoneCursor.isNull(columnPhoneNumber)) null else phoneCursor.getString(
                        columnPhoneNumber
                    )
                    // Uri.parse("") is stored when there is no custom ringtone, so the field is a
                    // non-null, empty Uri rather than null.
                    listContact.add(
                        ContactFile(
                            contactUri,
                            id.orEmpty(),
                            nameContact.orEmpty(),
                            photoUrl.orEmpty(),
                            phoneNumber.orEmpty(),
                            Uri.parse(ringtoneUri),
                            title
                        )
                    )
                }
            }
            // Each contact's phone cursor is closed before moving on to the next contact row.
            phoneCursor?.close()
        }
    }
    cursor.close()
    // Names compare by String.compareTo, which is case-sensitive, so "Zed" sorts before "adam". A
    // missing name became "" and sorts first.
    return listContact.sortedBy {
        it.name
    }
}

/**
 * Writes ringtonePath as the contact's CUSTOM_RINGTONE through an update on the contact's own URI.
 * The count of updated rows is not checked, and exceptions from the provider reach the caller.
 */
fun Context.setRingtoneToContact(contactFile: ContactFile, ringtonePath: String) {
    val values = ContentValues()
    // The contact id is stored under the RAW_CONTACT_ID key in the same ContentValues as the
    // ringtone.
    values.put(ContactsContract.Data.RAW_CONTACT_ID, contactFile.id)
    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtonePath)
    contentResolver.update(contactFile.contactUri, values, null, null)
}

/**
 * Returns the byte length behind this Uri. It first tries the asset file descriptor, then the SIZE
 * column for content URIs, and returns -1 when neither gives a value.
 */
fun Uri.length(contentResolver: ContentResolver): Long {
    var assetFileDescriptor: AssetFileDescriptor? = null
    try {
        // Only FileNotFoundException is caught. Other exceptions from opening the descriptor are
        // thrown to the caller.
        assetFileDescriptor = contentResolver.openAssetFileDescriptor(this, "r")
    } catch (e: FileNotFoundException) {
        // Swallow the exception: it's "ok" if the file doesn't exist
    }
    // use closes the descriptor. Because use and also are inline, the return inside the lambda
    // exits length itself. A length of -1 means unknown and falls through to the column lookup.
    assetFileDescriptor?.use { assetFileDescriptor.length }?.also { knownFileLength ->
        if (knownFileLength != -1L) return knownFileLength
    }

    // Fall back to the size column for content URIs
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        // Only content URIs can be asked for the SIZE column. A file: URI whose descriptor gave no
        // length goes straight to -1.
        contentResolver.query(this, arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)
            ?.use { cursor ->
                val sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)

                if (sizeColumn != -1) {
                    // The result of moveToFirst is ignored. On an empty cursor getLong throws, and
                    // runCatching turns that into -1.
                    cursor.moveToFirst()
                    // A NULL size or a failed read becomes -1 instead of an exception. use closes
                    // the cursor on this non-local return.
                    val result = kotlin.runCatching { cursor.getLong(sizeColumn) }
                    return result.getOrDefault(defaultValue = -1)
                }
            }
    }


    // We didn't get a file size
    return -1
}

/**
 * Looks up the _data path for a media Uri. It returns null only when the query itself returns
 * null. A missing row or a NULL path gives "".
 */
fun getFilePathFromContentUri(
    selectedVideoUri: Uri,
    contentResolver: ContentResolver
): String? {
    val filePath: String?
    val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
    val cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null)
        ?: return null
    // The short-circuit in the next check means isNull is never called when there is no row.
    val hasRow = cursor.moveToFirst()
    val columnIndex = cursor.getColumnIndex(filePathColumn.firstOrNull())
    filePath = if (!hasRow || cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
    cursor.close()
    // Turns a null path into "", so callers can tell "no cursor" (null) apart from "row without
    // path" ("").
    return if (filePath != null) {
        filePath
    } else {
        ""
    }
}

/**
 * type is a RingtoneManager TYPE_* value. The title of the current default sound for that type is
 * returned, or "ringtone" when there is no default URI, no Ringtone, or an empty title.
 */
fun Context.getDefaultRingtoneSystemName(type: Int): String {
    val uri = RingtoneManager.getActualDefaultRingtoneUri(this, type) ?: return "ringtone"
    val ringtone = RingtoneManager.getRingtone(this, uri)
    // A null Ringtone and an empty title both end in the same "ringtone" fallback.
    return ringtone?.getTitle(this).orEmpty().ifEmpty { "ringtone" }
}

/**
 * Passes the actual default URI for type straight to RingtoneManager.isDefault and returns its
 * answer.
 */
fun Context.isRingtoneDefault(type: Int): Boolean {
    return RingtoneManager.isDefault(RingtoneManager.getActualDefaultRingtoneUri(this, type))
}

/**
 * Reads every video with a positive duration, from all external volumes on Android 10 and later.
 * The list keeps the cursor's newest-added-first order, and type is left at AudioFile's default.
 */
fun Context.getAllMediaVideoFile(): List<AudioFile> {
    val cursor = videoFileCursor() ?: return emptyList()
    val listVideoFile = arrayListOf<AudioFile>()
    val columnId = cursor.getColumnIndex(MediaStore.Video.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
    // Same copy loop as the other video reader, except that no AudioType is passed to AudioFile.
    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        val uriAudio = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        listVideoFile.add(
            AudioFile(
                contentUri = uriAudio,
                path = data.orEmpty(),
                name = displayName.orEmpty(),
                folderName = folderName.orEmpty().ifEmpty { File(data.orEmpty()).parent.orEmpty() },
                dateAdded = dataAdded.orEmpty(),
                dateModified = dataModified.orEmpty(),
                size = size.orEmpty(),
                duration = duration.orEmpty()
            )
        )
    }
    cursor.close()
    // There is no re-sort, so the order is the query's DATE_ADDED descending.
    return listVideoFile
}

/**
 * Looks up video rows whose _data equals path exactly, bound as a parameter. A path that differs
 * in any character, including case or a trailing slash, matches nothing.
 */
fun Context.videoFileCursor(path: String): Cursor? {
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    val projection = if (isAndroid10()) {
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATA
        )
    } else {
        arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATA
        )
    }
    // "==" is SQLite equality, not a LIKE pattern, so % and _ in the path have no special meaning.
    val selection = "${MediaStore.Video.Media.DATA} == ?"

    return try {
        contentResolver.query(
            uri,
            projection,
            selection,
            arrayOf(path),
            MediaStore.Video.VideoColumns.DATE_ADDED + "  DESC"
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Audio counterpart of videoFileCursor(path). It does an exact _data match on the primary external
 * audio table.
 */
fun Context.audioFileCursor(path: String): Cursor? {
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    val projection = if (isAndroid10()) {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Audio.Media.DATA
        )
    } else {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DATA
        )
    }
    // Exact match on _data. Several rows can share a path, and readers take only the first, which
    // is the newest by DATE_ADDED.
    val selection = "${MediaStore.MediaColumns.DATA} == ?"
    return try {
        contentResolver.query(
            uri, projection, selection, arrayOf(path), MediaStore.Audio.AudioColumns.DATE_ADDED + "  DESC"
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Resolves a filesystem path to its MediaStore video entry. It returns AudioFile.EMPTY for a blank
 * path, a path that is not an existing regular file, a failed query, or a file not yet indexed.
 */
fun Context.getVideoFileFromPath(originPath: String): AudioFile {
    if (originPath.isBlank()) return AudioFile.EMPTY
    val file = File(originPath)
    // The isFile check runs before the provider query, so directories and deleted files never
    // reach MediaStore.
    if (!file.isFile) return AudioFile.EMPTY

    val cursor = videoFileCursor(originPath) ?: return AudioFile.EMPTY
    val columnId = cursor.getColumnIndex(MediaStore.Video.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
    // Only the first row is read. When a path has duplicate rows, the newest-added one wins.
    if (cursor.count > 0 && cursor.moveToFirst()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        val uriAudio = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
        // The cursor is closed before the AudioFile is built, since every value has already been
        // copied out.
        cursor.close()
        // folderName gets no path fallback here, so it is empty below Android 10. id is set to 0,
        // while the row id appears only inside contentUri.
        return AudioFile(
            contentUri = uriAudio,
            path = data.orEmpty(),
            name = displayName.orEmpty(),
            folderName = folderName.orEmpty(),
            dateAdded = dataAdded.orEmpty(),
            dateModified = dataModified.orEmpty(),
            size = size.orEmpty(),
            duration = duration.orEmpty(),
            type = AudioType.AUDIO,
            id = 0L
        )
    } else {
        cursor.close()
        return AudioFile.EMPTY
    }
}

/**
 * Audio counterpart of getVideoFileFromPath with the same EMPTY cases. Unlike the video version,
 * the MediaStore row id is also passed as the AudioFile id.
 */
fun Context.getAudioFileFromPath(originPath: String): AudioFile {
    if (originPath.isBlank()) return AudioFile.EMPTY
    val file = File(originPath)
    if (!file.isFile) return AudioFile.EMPTY

    val cursor = audioFileCursor(originPath) ?: return AudioFile.EMPTY
    val columnId = cursor.getColumnIndex(AudioColumns._ID)
    val columnDisplayName = cursor.getColumnIndex(AudioColumns.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(AudioColumns.DURATION)
    val columnSize = cursor.getColumnIndex(AudioColumns.SIZE)
    val columnDataAdded = cursor.getColumnIndex(AudioColumns.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(AudioColumns.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(AudioColumns.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
    if (cursor.count > 0 && cursor.moveToFirst()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded =
            if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified =
            if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        val uriAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        cursor.close()
        // Below Android 10 the folder column is absent, so folderName is empty. There is no
        // fallback to the parent directory.
        return AudioFile(
            contentUri = uriAudio,
            path = data.orEmpty(),
            name = displayName.orEmpty(),
            folderName = folderName.orEmpty(),
            dateAdded = dataAdded.orEmpty(),
            dateModified = dataModified.orEmpty(),
            size = size.orEmpty(),
            duration = duration.orEmpty(),
            type = AudioType.AUDIO,
            id = id,
        )
    } else {
        cursor.close()
        return AudioFile.EMPTY
    }
}

/**
 * Re-reads an AudioFile from MediaStore by its path and returns the stored values. It returns
 * AudioFile.EMPTY when the path is not indexed or the query fails.
 */
fun Context.getAudioFileForMerge(audioFile: AudioFile): AudioFile {
    // There is no blank-path or file-exists check before the query. An empty path just finds no
    // row.
    val cursor = audioFileCursor(audioFile.path) ?: return AudioFile.EMPTY
    val columnId = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    if (cursor.count > 0 && cursor.moveToFirst()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        val uriAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        cursor.close()
        return AudioFile(
            contentUri = uriAudio,
            path = data.orEmpty(),
            name = displayName.orEmpty(),
            folderName = folderName.orEmpty(),
            dateAdded = dataAdded.orEmpty(),
            dateModified = dataModified.orEmpty(),
            size = size.orEmpty(),
            duration = duration.orEmpty(),
            type = AudioType.AUDIO
        )
    } else {
        cursor.close()
        return AudioFile.EMPTY
    }
}

/**
 * Fills in an AudioFile that has no duration yet by re-reading it by path. Any file with a
 * non-zero duration is returned unchanged.
 */
fun Context.getAudioFileFromSelectAudio(audioFile: AudioFile): AudioFile {
    // A duration of 0 is taken to mean the file still needs a MediaStore lookup. Any other value,
    // including a negative one, skips the query.
    if (audioFile.duration != 0L) {
        return audioFile
    }
    val cursor = audioFileCursor(audioFile.path) ?: return AudioFile.EMPTY
    val columnId = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    if (cursor.count > 0 && cursor.moveToFirst()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        val uriAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        cursor.close()
        return AudioFile(
            contentUri = uriAudio,
            path = data.orEmpty(),
            name = displayName.orEmpty(),
            folderName = folderName.orEmpty(),
            dateAdded = dataAdded.orEmpty(),
            dateModified = dataModified.orEmpty(),
            size = size.orEmpty(),
            duration = duration.orEmpty(),
            type = AudioType.AUDIO
        )
    } else {
        cursor.close()
        return AudioFile.EMPTY
    }
}

/**
 * Reads searchFileCursor into AudioFile objects. An empty list is returned when the cursor is
 * null, and the cursor's order of most recently modified first is kept.
 */
fun Context.searchFile(searchText: String, toolType: ToolType): List<AudioFile> {
    val cursor = searchFileCursor(searchText, toolType)
    val listAudioFile = arrayListOf<AudioFile>()
    // The list is created first, so a null cursor returns that empty mutable list.
    if (cursor == null) return listAudioFile

    val columnId = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
    val columnDisplayName = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
    val columnSize = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)
    val columnDataAdded = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)
    val columnDataModified = cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(MediaStore.Audio.Media.DATA)
    val columnFolder = cursor.getColumnIndex(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        val duration = if (cursor.isNull(columnDuration)) null else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) null else cursor.getLong(columnSize)
        val dataAdded = if (cursor.isNull(columnDataAdded)) null else cursor.getLong(columnDataAdded)
        val dataModified = if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)
        val folderName = if (columnFolder < 0 || cursor.isNull(columnFolder)) null else cursor.getString(columnFolder)

        val uriAudio = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
        listAudioFile.add(
            AudioFile(
                contentUri = uriAudio,
                path = data.orEmpty(),
                name = displayName.orEmpty(),
                folderName = folderName.orEmpty(),
                dateAdded = dataAdded.orEmpty(),
                dateModified = dataModified.orEmpty(),
                size = size.orEmpty(),
                duration = duration.orEmpty(),
                type = AudioType.AUDIO
            )
        )
    }
    // There is no re-sort after closing. The DATE_MODIFIED descending order of the query is the
    // final order.
    cursor.close()
    return listAudioFile
}

/**
 * Finds audio whose DISPLAY_NAME contains searchText and that meets the tool's minimum duration.
 * The cutter needs more than 1000 ms and every other tool more than 200 ms.
 */
fun Context.searchFileCursor(searchText: String, toolType: ToolType): Cursor? {
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    val projection = if (isAndroid10()) {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Audio.Media.DATA
        )
    } else {
        arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DATA
        )
    }

    //Selection durationCutter
    val durationCutter =
        if (toolType == ToolType.CUTTER) "${MediaStore.Audio.Media.DURATION}>1000" else "${MediaStore.Audio.Media.DURATION}>200"
    // searchText is bound as "%text%", so "rock" matches "Rock Song.mp3" since SQLite LIKE ignores
    // ASCII case. An empty text matches every name, and a % or _ typed by the user acts as a
    // wildcard.
    val selectionFolder = "${MediaStore.MediaColumns.DISPLAY_NAME} LIKE ?"
    val selection = "$durationCutter AND $selectionFolder"
    // Unlike the other audio cursors, this one orders by DATE_MODIFIED descending.
    return try {
        contentResolver.query(
            uri, projection, selection, arrayOf("%$searchText%"),
            MediaStore.Audio.AudioColumns.DATE_MODIFIED + " DESC"
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Builds the home screen's recent list from the generic Files table, covering both audio and video
 * MIME types. Every entry is tagged AUDIO, has an empty folderName, and the list is sorted
 * newest-modified first.
 */
fun Context.getAllRecentFileHome(): List<AudioFile> {
    val cursor = recentFileCursor() ?: return emptyList()
    val listAudioFile = arrayListOf<AudioFile>()
    val columnId = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
    val columnDisplayName = cursor.getColumnIndex(FileColumns.DISPLAY_NAME)
    val columnDuration = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
    val columnSize = cursor.getColumnIndex(FileColumns.SIZE)
    val columnMimeType = cursor.getColumnIndex(FileColumns.MIME_TYPE)
    val columnDataModified = cursor.getColumnIndex(FileColumns.DATE_MODIFIED)
    val columnData = cursor.getColumnIndex(FileColumns.DATA)
    while (cursor.count > 0 && cursor.moveToNext()) {
        val id = cursor.getLong(columnId)
        val displayName = if (cursor.isNull(columnDisplayName)) null else cursor.getString(
            columnDisplayName
        )
        // A NULL duration or size becomes 0L here, while the other readers keep null until
        // orEmpty.
        val duration =
            if (cursor.isNull(columnDuration)) 0L else cursor.getLong(columnDuration)
        val size = if (cursor.isNull(columnSize)) 0L else cursor.getLong(columnSize)
        val dataModified =
            if (cursor.isNull(columnDataModified)) null else cursor.getLong(columnDataModified)
        val data = if (cursor.isNull(columnData)) null else cursor.getString(columnData)

        val pathFile = data.orEmpty()
        // The URI is built on the Files table for all external volumes, not on the audio or video
        // table.
        val uriAudio = ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), id)
        // dateAdded is filled from DATE_MODIFIED, so the later sort on dateAdded actually orders
        // by modification time.
        listAudioFile.add(
            AudioFile(
                contentUri = uriAudio,
                path = pathFile,
                name = displayName.orEmpty(),
                folderName = "",
                dateAdded = dataModified.orEmpty(),
                dateModified = dataModified.orEmpty(),
                size = size.orEmpty(),
                duration = duration.orEmpty(),
                type = AudioType.AUDIO,
                id = id
            )
        )
    }
    cursor.close()
    return listAudioFile.sortedByDescending {
        it.dateAdded
    }
}

/**
 * Selects audio and video files modified within the last 15 days. It excludes anything under an
 * Android/data/ path and anything with no positive duration, and on Android 13 and later it also
 * excludes names that start with a dot.
 */
fun Context.recentFileCursor(): Cursor? {
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID, FileColumns.DISPLAY_NAME,
        FileColumns.SIZE, FileColumns.DATE_MODIFIED, FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DURATION, FileColumns.DATA
    )

    // calendar.add moves back 15 calendar days while keeping the local time of day, so across a
    // daylight-saving change the window can be an hour longer or shorter than 360 hours.
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, -15)// 15 days recent
    val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
    // Seconds since the epoch, matching the date_modified column. A clock reading of
    // 1,700,000,000,000 ms gives (1,700,000,000,000 − 1,296,000,000) / 1000 = 1,698,704,000.
    val last30Day = (calendar.time.time / 1000)

    // Video types come first, then audio types. The same order is used for the placeholders and
    // the bound arguments, which must have equal counts.
    val listMimeType = arrayListOf<String>().apply {
        addAll(listMimeTypeVideo())
        addAll(listMimeTypeAudio())
    }

    // Emits one "?" per MIME type. For three types this gives " IN(?,?,?)", which is appended
    // right after the mime_type column name.
    val mimeTypeSelect = listMimeType.joinToString(",", " IN(", ")") { "?" }

    // Drops any path that contains "Android/data/" anywhere, including app-private folders on
    // every volume.
    val selectionFolderAndroidData = FileColumns.DATA + " NOT LIKE '%" + "Android/data/" + "%'"

    // LIKE '.%' matches names that begin with a dot, so NOT LIKE keeps only names without a
    // leading dot.
    val selectionFileHidden = FileColumns.DISPLAY_NAME + " NOT LIKE '" + "." + "%'"

    // The column name is written literally, and the cutoff number goes straight into the SQL text
    // rather than through an argument.
    val selectionDate = "date_modified >=" + last30Day.toString()

    // Resulting form: "_data NOT LIKE '%Android/data/%' AND mime_type IN(?,…) AND date_modified
    // >=<cutoff> AND duration>0".
    val selection = "$selectionFolderAndroidData AND ${FileColumns.MIME_TYPE}" +
        mimeTypeSelect + " AND " + selectionDate + " AND duration>0"

    // Same clauses as selection, with the hidden-name exclusion inserted before the duration test.
    val selectionWithFileHidden = "$selectionFolderAndroidData AND ${FileColumns.MIME_TYPE}" +
        mimeTypeSelect + " AND " + selectionDate + " AND $selectionFileHidden" + " AND duration>0"

    // The hidden-file filter is applied only on Android 13 and later. On older versions names
    // starting with a dot can appear in the recent list.
    return try {
        contentResolver.query(
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), projection,
            if (isAndroid13()) selectionWithFileHidden else selection, listMimeType.toTypedArray(), sortOrder
        )
    } catch (e: IllegalArgumentException) {
        null
    }
}
