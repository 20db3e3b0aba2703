/*
 * Connects the app's AudioFile model to the system ringtone settings. getAllRingtone lists the
 * sounds of one AudioType from a RingtoneManager cursor, and getActualDefaultRingtoneUri reads the
 * current default. setDefaultRingtone makes an AudioFile the default for a RingtoneManager type. A
 * file without a content URI is first registered in MediaStore, as a byte copy on Android Q and
 * later or as a DATA-path row before that, and the new row's URI becomes the default. getMIMEType
 * supplies the MIME type for that row.
 */
package vn.kr.rington.maker.extension

import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import timber.log.Timber
import vn.kr.rington.common.extension.getMimeType
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType

fun Context.getActualDefaultRingtoneUri(ringtoneType: Int = RingtoneManager.TYPE_RINGTONE): Uri {
    // Returns Uri.EMPTY instead of null when no default is set, so callers compare against
    // Uri.EMPTY.
    return RingtoneManager.getActualDefaultRingtoneUri(this, ringtoneType) ?: Uri.EMPTY
}

fun Context.getAllRingtone(audioType: AudioType): List<AudioFile> {
    val ringList = mutableListOf<AudioFile>()
    val manager = RingtoneManager(this)
    val type = when (audioType) {
        AudioType.RINGTONE -> RingtoneManager.TYPE_RINGTONE
        AudioType.NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
        AudioType.ALARM -> RingtoneManager.TYPE_ALARM
        else -> RingtoneManager.TYPE_ALL
    }
    manager.setType(type)
    val cursor = manager.cursor ?: return emptyList()
    // Each cursor row becomes one AudioFile, and an empty cursor leaves the list empty.
    while (cursor.count > 0 && cursor.moveToNext()) {
        val title = if (cursor.isNull(RingtoneManager.TITLE_COLUMN_INDEX)) {
            ""
        } else cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
        val id = if (cursor.isNull(RingtoneManager.ID_COLUMN_INDEX)) {
            null
        } else {
            cursor.getString(RingtoneManager.ID_COLUMN_INDEX)
        }
        val uri = if (cursor.isNull(RingtoneManager.URI_COLUMN_INDEX)) {
            null
        } else cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
        val contentUri = "${uri}/${id}"
        val audioFile = AudioFile.EMPTY.copy(
            contentUri = Uri.parse(contentUri),
            path = contentUri,
            name = title,
            type = audioType
        )
        ringList.add(audioFile)
    }
    cursor.close()
    return ringList
}

private fun Context.setDefaultRingtone(uri: Uri, type: Int) {
    RingtoneManager.setActualDefaultRingtoneUri(this, type, uri)
}

fun Context.setDefaultRingtone(audioFile: AudioFile, type: Int): Boolean {
    val uriSetDefault = if (audioFile.contentUri != Uri.EMPTY) {
        audioFile.contentUri
    } else Uri.EMPTY

    // A MediaStore row's URI becomes the default directly; a plain file is added to MediaStore below.
    if (uriSetDefault != Uri.EMPTY) {
        setDefaultRingtone(uriSetDefault, type)
        return true
    }

    val filePathInternal = audioFile.getCorrectPath(this)
    val file = File(filePathInternal)

    Timber.e("AAAAA Path = $filePathInternal")
    //Create Values content
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.TITLE, audioFile.name)
        put(MediaStore.MediaColumns.DISPLAY_NAME, audioFile.name)
        put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(filePathInternal))

        // Only the flag matching the requested type is set, and any other type value adds no flag.
        when (type) {
            RingtoneManager.TYPE_RINGTONE -> {
                put(MediaStore.Audio.Media.IS_RINGTONE, true)
            }
            RingtoneManager.TYPE_NOTIFICATION -> {
                put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
            }
            RingtoneManager.TYPE_ALARM -> {
                put(MediaStore.Audio.Media.IS_ALARM, true)
            }
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val uri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
        try {
            contentResolver.openOutputStream(uri!!).use {
                // The whole file is read into one array sized from its length before it is written
                // to the new row's stream.
                val bytes = ByteArray(file.length().toInt())
                try {
                    val buf = BufferedInputStream(FileInputStream(file))
                    buf.read(bytes, 0, bytes.size)
                    buf.close()
                    it!!.write(bytes)
                    it.close()
                    it.flush()
                } catch (e: IOException) {
                    Timber.e("AAAA set error = $e")
                    // Deleting the row inserted above keeps a failed copy from leaving an empty
                    // MediaStore entry.
                    uri?.let { u -> contentResolver.delete(u, null, null) }
                    return false
                }
            }
        } catch (e: Exception) {
            Timber.e("AAAA set error = $e")
            uri?.let { u -> contentResolver.delete(u, null, null) }
            return false
        }

        // This is reached only after the copy succeeded, and the inserted row's URI becomes the
        // default.
        RingtoneManager.setActualDefaultRingtoneUri(this, type, uri)
    } else {
        // Before Q, the row points at the file through the DATA column instead of receiving a copy
        // of its bytes.
        values.put(MediaStore.MediaColumns.DATA, filePathInternal)
        val uri = MediaStore.Audio.Media.getContentUriForPath(filePathInternal)!!

        // Rows already registered for the same path are removed first, so the insert below leaves
        // one entry for the file.
        contentResolver.delete(
            uri,
            MediaStore.MediaColumns.DATA + "=?",
            arrayOf(filePathInternal)
        )

        val newUri = contentResolver.insert(uri, values)
        RingtoneManager.setActualDefaultRingtoneUri(this, type, newUri)
        val uriFile = MediaStore.Audio.Media.getContentUriForPath(filePathInternal)
        if (uriFile != null) {
            contentResolver.insert(uriFile, values)
        }
    }

    return true
}

fun getMIMEType(url: String): String {
    // The type comes from the path's extension, e.g. song.mp3 gives mp3 and then audio/mpeg. If
    // the map has no entry, an existing file is checked with getMimeType, and otherwise the result
    // is an empty string.
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    val type = if (extension != null) {
        MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension)
    } else {
        null
    }

    if (type.isNullOrEmpty()) {
        return if (File(url).exists()) File(url).getMimeType().orEmpty() else ""
    } else {
        return type.orEmpty()
    }
}
