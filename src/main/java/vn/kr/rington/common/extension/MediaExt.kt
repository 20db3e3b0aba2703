package vn.kr.rington.common.extension

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The default extension of audio written by the app.
 */
const val extension = "mp3"

private const val SCAN_TIMEOUT_SECONDS = 2L

/**
 * Asks the media scanner to index paths; done runs once, with the last path's content Uri, when
 * the last scan ends. A host may never answer (no media scanner, storage gone): done then runs
 * after SCAN_TIMEOUT_SECONDS with null, so a caller waiting on it can't hang. done runs on the
 * scanner's or a timer thread.
 */
private fun Context.scan(paths: List<String>, done: (Uri?) -> Unit) {
    val fired = AtomicBoolean(false)
    val finish = { uri: Uri? -> if (fired.compareAndSet(false, true)) done(uri) }
    if (paths.isEmpty()) return finish(null)
    val left = AtomicInteger(paths.size)
    MediaScannerConnection.scanFile(this, paths.toTypedArray(), null) { _, uri ->
        if (left.decrementAndGet() == 0) finish(uri)
    }
    Schedulers.computation().scheduleDirect({ finish(null) }, SCAN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
}

fun Context.rescanPath(path: String, callback: (() -> Unit)? = null) = scan(listOf(path)) { callback?.invoke() }

/**
 * callback gets the file's MediaStore Uri, or its file Uri when the scanner gives none.
 */
fun Context.rescanPathWithUri(path: String, callback: (Uri) -> Unit) =
    scan(listOf(path)) { callback(it ?: Uri.fromFile(File(path))) }

/**
 * callback runs once, after the last path is scanned (at once for an empty list).
 */
fun Context.rescanPaths(paths: List<String>, callback: (() -> Unit)? = null) = scan(paths) { callback?.invoke() }

/**
 * Deletes the file and its MediaStore row. A SecurityException (media the app doesn't own) reaches
 * the caller, which can ask the user for consent.
 */
fun Context.deleteAudioFile(path: String, contentUri: Uri, onDeleted: () -> Unit) {
    File(path).delete()
    if (contentUri.scheme == ContentResolver.SCHEME_CONTENT) contentResolver.delete(contentUri, null, null)
    onDeleted()
}

fun Context.deleteVideoFile(path: String, contentUri: Uri, onDeleted: () -> Unit) =
    deleteAudioFile(path, contentUri, onDeleted)

/**
 * Renames through MediaStore: the new display name is the last segment of newNameOrPath. A
 * SecurityException reaches the caller, as for deleteAudioFile.
 */
fun Context.renameAudioFile(contentUri: Uri, newNameOrPath: String, onSuccess: () -> Unit) {
    val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, File(newNameOrPath).name) }
    contentResolver.update(contentUri, values, null, null)
    onSuccess()
}

private fun Context.queryString(uri: Uri, column: String): String? =
    runCatching {
        contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }.getOrNull()

/**
 * The file path MediaStore holds for uri, or null.
 */
@Suppress("DEPRECATION")
fun Context.getPathFromUriData(uri: Uri): String? = queryString(uri, MediaStore.MediaColumns.DATA)

/**
 * The display name of a content Uri, or "" when it can't be read.
 */
fun Context.getNameFromUri(uri: Uri): String = queryString(uri, OpenableColumns.DISPLAY_NAME).orEmpty()

/**
 * From the extension, ignoring case; "" when unknown.
 */
fun File.getMimeType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension.lowercase(Locale.ROOT)).orEmpty()

fun listMimeTypeAudio(): List<String> = listOf(
    "audio/mpeg", "audio/mp4", "audio/x-wav", "audio/wav", "audio/aac", "audio/flac",
    "audio/ogg", "audio/amr", "audio/x-ms-wma", "audio/opus", "audio/3gpp"
)

fun listMimeTypeVideo(): List<String> = listOf(
    "video/mp4", "video/3gpp", "video/x-matroska", "video/webm", "video/quicktime",
    "video/avi", "video/x-msvideo", "video/mpeg", "video/x-flv"
)

/**
 * A new file in folder (created if missing) named "<prefix>_<name>.<extension>"; when that exists,
 * "_1", "_2" ... is added before the extension.
 */
fun Context.fileOutput(folder: String, prefix: String, name: String, extension: String = "mp3"): File {
    val dir = File(folder).apply { mkdirs() }
    var file = File(dir, "${prefix}_$name.$extension")
    var index = 1
    while (file.exists()) file = File(dir, "${prefix}_${name}_${index++}.$extension")
    return file
}

/**
 * Temporary text-to-speech and voice-change output, cleared when the app starts.
 */
val Context.textToSpeechDir: File
    get() = File(cacheDir, "text_to_speech").apply { mkdirs() }

fun Context.textToSpeechDirFile(): File = File(textToSpeechDir, "tts_${System.nanoTime()}.$extension")

fun InputStream.toFile(file: File) {
    file.parentFile?.mkdirs()
    file.outputStream().use { copyTo(it) }
}

/**
 * Used and total space of the volume holding path, e.g. "12.5 GB / 64.0 GB" (1 GB = 10^9 bytes).
 */
fun getInfoStorage(path: File = Environment.getExternalStorageDirectory()): String {
    val stat = StatFs(path.path)
    val gb = { bytes: Long -> String.format(Locale.ENGLISH, "%.1f GB", bytes / 1e9) }
    return "${gb(stat.totalBytes - stat.availableBytes)} / ${gb(stat.totalBytes)}"
}

/**
 * Used space of the volume holding path, in whole percent (0 for an empty volume).
 */
fun getPercentStore(path: File = Environment.getExternalStorageDirectory()): Int {
    val stat = StatFs(path.path)
    if (stat.totalBytes == 0L) return 0
    return ((stat.totalBytes - stat.availableBytes) * 100 / stat.totalBytes).toInt()
}
