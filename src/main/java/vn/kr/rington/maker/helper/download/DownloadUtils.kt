/*
 * Streams the body of a URL into a local file and returns that file's absolute path, or an empty
 * string if anything fails. The two functions run the same 8 KB copy loop and differ only in where
 * the file goes. Failures are not thrown: they are reported to Crashlytics and logged with Timber,
 * so callers must check for the empty result.
 */
package vn.kr.rington.maker.helper.download

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.FileOutputStream
import java.net.URL

import timber.log.Timber

import vn.kr.rington.maker.extension.folderSaveWallpaper
import vn.kr.rington.maker.extension.saveActionToFile
import vn.kr.rington.maker.model.ToolType

object DownloadUtils {
    fun download(link: String, fileName: String, progress: ((Long, Long) -> Unit)? = null): String {
        try {
            val url = URL(link)
            val connection = url.openConnection()
            connection.connect()
            // This is -1 when the server sends no length, so the progress callback's second value
            // can be -1.
            val fileLength = connection.contentLengthLong
            var total: Long = 0
            // The destination comes from saveActionToFile with ToolType.VOCAL_REMOVER and the
            // given name.
            val file = saveActionToFile(ToolType.VOCAL_REMOVER, fileName)
            connection.inputStream.use { input ->
                FileOutputStream(file).use { out ->
                    val data = ByteArray(8192)
                    var count: Int
                    // read returns -1 at end of stream. For a 20000-byte body, the chunks are
                    // 8192, 8192 and 3616, so progress reports totals of 8192, 16384 and 20000.
                    while ((input.read(data).also { count = it }) >= 0) {
                        out.write(data, 0, count)
                        total += count.toLong()
                        // Called once per chunk on the caller's thread, with the bytes so far and
                        // the reported length.
                        progress?.invoke(total, fileLength)
                    }
                }
            }
            return file.absolutePath
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Download fail = ${e.message ?: ""}"))
            Timber.e(e)
        }

        return ""
    }

    /**
     * Same copy as download, but the target comes from folderSaveWallpaper and the caller gives no
     * file name.
     */
    fun downloadWallpaper(link: String, progress: ((Long, Long) -> Unit)? = null): String {
        try {
            val url = URL(link)
            val connection = url.openConnection()
            connection.connect()
            val fileLength = connection.contentLengthLong
            var total: Long = 0
            val file = folderSaveWallpaper()
            connection.inputStream.use { input ->
                FileOutputStream(file).use { out ->
                    val data = ByteArray(8192)
                    var count: Int
                    while ((input.read(data).also { count = it }) >= 0) {
                        out.write(data, 0, count)
                        total += count.toLong()
                        progress?.invoke(total, fileLength)
                    }
                }
            }
            return file.absolutePath
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Download fail = ${e.message ?: ""}"))
            Timber.e(e)
        }
        return ""
    }
}
