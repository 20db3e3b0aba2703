package vn.kr.rington.maker.extension

import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import vn.kr.rington.common.extension.getPathFromUriData
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.wallpaper.WallPaperApplyType

/**
 * Picks the folder with the same tool-to-folder mapping as saveActionToFile, but always tests the
 * name with ".mp3" appended and never creates the folder. A file saved there with another
 * formatType is not found, and a missing folder just yields false.
 */
fun checkExistFileName(toolType: ToolType, fileName: String): Boolean {
    val dest =
        when (toolType) {
            ToolType.CUTTER -> Constants.RINGTON_CUTTER_PATH
            ToolType.MERGER -> Constants.RINGTON_MERGER_PATH
            ToolType.VIDEO_TO_MP3 -> Constants.RINGTON_CONVERT_PATH
            ToolType.RECORDER -> Constants.RECORDER_PATH
            ToolType.MIXER -> Constants.RINGTON_MIXER_PATH
            ToolType.VOICE_CHANGER -> Constants.RINGTON_AUDIO_CHANGE_PATH
            ToolType.TEXT_TO_AUDIO -> Constants.TEXT_TO_SPEECH_PATH
            ToolType.VOCAL_REMOVER -> Constants.VOCAL_REMOVER_PATH
            else -> Constants.RINGTONE_ALL
        }
    val file = File(dest, fileName + ".mp3")
    return file.exists()
}

/**
 * The result is always an .mp4 in the shared video folder, named from the given name plus the
 * current milliseconds, so repeated calls with one name give distinct files. Only the folder is
 * created, not the file.
 */
fun finalOutputFileWithNameForConvertVideo(name: String, extension: String): File {
    val dest = Constants.RINGTONE_VIDEO_ALL
    val destDir = File(dest)
    if (!destDir.exists()) {
        destDir.mkdirs()
    }
    val fileNameOutput: String = name

    val outputFileMp4 =
        File(
            destDir,
            "${fileNameOutput}_${System.currentTimeMillis()}.mp4",
        )
    return outputFileMp4
}

fun Context.finalOutputFileWithNameForConvertMultipleVideo(audioFormat: String): File {
    val outputDir = File(Constants.RINGTON_CONVERT_PATH)
    if (!outputDir.exists()) {
        outputDir.mkdirs()
    }
    // For example, audioFormat "aac" gives "convert_<millis>.aac" inside the convert folder.
    val outputFile = File(outputDir, "convert_${System.currentTimeMillis()}.$audioFormat")
    return outputFile
}

/**
 * Maps the tool to its output folder, creates the folder if needed and returns the path without
 * creating or checking the file. For example, CUTTER with "song" and "m4a" gives "<cutter
 * folder>/song.m4a". A file already at that path is returned as is.
 */
fun saveActionToFile(
    toolType: ToolType,
    fileName: String,
    formatType: String = "mp3",
): File {
    val dest =
        when (toolType) {
            ToolType.CUTTER -> Constants.RINGTON_CUTTER_PATH
            ToolType.MERGER -> Constants.RINGTON_MERGER_PATH
            ToolType.VIDEO_TO_MP3 -> Constants.RINGTON_CONVERT_PATH
            ToolType.RECORDER -> Constants.RECORDER_PATH
            ToolType.MIXER -> Constants.RINGTON_MIXER_PATH
            ToolType.VOICE_CHANGER -> Constants.RINGTON_AUDIO_CHANGE_PATH
            ToolType.TEXT_TO_AUDIO -> Constants.TEXT_TO_SPEECH_PATH
            ToolType.VOCAL_REMOVER -> Constants.VOCAL_REMOVER_PATH
            else -> Constants.RINGTONE_ALL
        }
    val destDir = File(dest)
    if (!destDir.exists()) {
        destDir.mkdirs()
    }
    val outputFile = File(destDir, "$fileName.$formatType")
    return outputFile
}

fun Context.finalOutputFileWithName(
    toolType: ToolType,
    formatType: String = "mp3",
): File {
    val prefers = AppPreference(this)
    var fileNameOutput: String = prefers.fileNameOutput
    // A blank preference, whether empty or only spaces, is replaced by a timestamped default so
    // the file never has an empty name.
    if (fileNameOutput.isBlank()) {
        fileNameOutput = "FileTest1_${System.currentTimeMillis()}"
    }
    val outputFile = saveActionToFile(toolType, fileNameOutput, formatType)
    return outputFile
}

fun folderSaveWallpaper(): File {
    val destDir = File(Constants.RINGTONE_WALLPAPER)
    if (!destDir.exists()) {
        destDir.mkdirs()
    }
    // The name has millisecond resolution, so two calls in the same millisecond return the same
    // path.
    val outputFile = File(destDir, "IMG_${System.currentTimeMillis()}.jpg")
    return outputFile
}

/**
 * reads all lines of the cached json into one string, or returns an empty string on failure
 */
fun File.readJson(): String {
    try {
        val stringBuilder = StringBuilder()
        val inputStream: InputStream = this.inputStream()

        // Lines are appended without separators, so a file holding "a" and "b" on two lines yields
        // "ab". useLines closes the reader when done.
        inputStream.bufferedReader().useLines { lines -> lines.forEach { stringBuilder.append(it) } }
        return stringBuilder.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Any read error gives the same empty string as an empty file, so callers cannot tell the two
    // apart.
    return ""
}

fun Context.localFileRingtoneOnline(isCategory: Boolean): File {
    // Cache lives in app-private storage. The boolean only chooses between the category file and
    // the detail file in the same folder.
    val fileFolder = File(this.filesDir, "w_ringtone_online")
    if (!fileFolder.exists()) {
        fileFolder.mkdirs()
    }

    return if (isCategory) File(fileFolder, "online_ringtone_category.json") else File(fileFolder, "online_ringtone_detail.json")
}

fun Context.getLocalFileCategoryRingtoneOnline(): File = localFileRingtoneOnline(true)

fun Context.getLocalFileRingtoneOnlineDetail(): File = localFileRingtoneOnline(false)

// hàm tạo thư mục và file để lưu trữ thông tin nguồn
fun Context.localFileWallpaper(isCategory: Boolean): File {
    // Same pattern as localFileRingtoneOnline, in a separate "wallpaper" folder.
    val fileFolder = File(this.filesDir, "wallpaper")
    if (!fileFolder.exists()) {
        fileFolder.mkdirs()
    }

    return if (isCategory) File(fileFolder, "category_wallpaper.json") else File(fileFolder, "wallpaper_detail.json")
}

fun Context.getLocalFileCategory(): File = localFileWallpaper(true)

fun Context.getLocalFileWallpaper(): File = localFileWallpaper(false)

/**
 * apply wallpaper
 */
fun Context.applyWallpaper(
    link: String,
    wallPaperApplyType: WallPaperApplyType,
    callBack: (isSuccess: Boolean) -> Unit,
) {
    var manager = WallpaperManager.getInstance(this)
    // When the system forbids setting wallpapers, the callback gets false without any download.
    if (manager.isSetWallpaperAllowed) {
        try {
            // openStream blocks on the network. On the main thread Android throws there, and the
            // catch below reports false. use closes the stream after setStream has read it.
            URL(link).openStream().use { connection ->
                if (wallPaperApplyType == WallPaperApplyType.BOTH) {
                    // 3 = system and lock screen
                    WallpaperManager.getInstance(this).setStream(connection, null, true, 3)
                } else {
                    // rawValue is passed directly as the WallpaperManager which-flags for the
                    // single-screen cases.
                    WallpaperManager.getInstance(this).setStream(connection, null, true, wallPaperApplyType.rawValue)
                }
                callBack(true)
            }
        } catch (e: Exception) {
            callBack(false)
        }
        return
    }
    callBack(false)
}

/**
 * The folder is not created here. File.write creates it through createFileAndDirs on first save.
 */
fun Context.getCropFileFir(): File = File(this.filesDir, "Cropped")

fun Context.cropImageWithSaveToFile(bitmap: Bitmap): File {
    val cropFile = File("${getCropFileFir()}/${System.currentTimeMillis()}.png")
    val outputPath = cropFile.absolutePath
    // Uses write's defaults, so the crop is stored as a PNG at quality 100.
    return File(outputPath).write(bitmap)
}

/**
 * write bitmap to file with format and quality
 */
fun File.write(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100,
): File {
    // Parent folders must exist before outputStream opens. An existing file at this path is
    // truncated and overwritten.
    this.createFileAndDirs()
    this.outputStream().use {
        // For PNG the quality value has no effect, since PNG is lossless.
        bitmap.compress(format, quality, it)
        it.flush()
    }

    return this
}

fun File.createFileAndDirs(): File {
    this.parentFile?.mkdirs()
    // createNewFile returns false when the file already exists. It throws IOException if the
    // parent could not be created.
    this.createNewFile()
    return this
}

fun Context.bitmapToFile(bitmap: Bitmap): File {
    val uri =
        saveBitmapAndroidQ(bitmap)
    // The path comes from the MediaStore uri of the image just saved to DCIM.
    val path = getPathFromUriData(uri)
    return File(path)
}

fun Context.saveBitmapAndroidQ(bitmap: Bitmap): Uri {
    val fileName: String =
        "cropped_image_${System.currentTimeMillis().formatDateTimeFFMpeg()}.png"
    val values =
        ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // RELATIVE_PATH is only honoured from Android 10 (API 29), which the function name
            // reflects.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }

    val resolver = contentResolver
    var uri: Uri? = Uri.EMPTY
    try {
        // insert can return null. The uri then stays null and the function returns Uri.EMPTY with
        // nothing written.
        uri =
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            resolver.openOutputStream(it)?.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 95, stream)
            }
        }
        return uri ?: Uri.EMPTY
    } catch (e: IOException) {
        // Only IOException is handled. The row inserted above is removed so no empty image entry
        // remains.
        uri?.let { orphanUri ->
            // Don't leave an orphan entry in the MediaStore
            resolver.delete(orphanUri, null, null)
        }
    }

    return Uri.EMPTY
}

fun Long.formatDateTimeFFMpeg(): String {
    // A zero timestamp gives an empty string, and the file name then reads "cropped_image_.png".
    if (this == 0L) return ""
    // use SimpleDateFormat for format output
    val formatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    val date = Date(this)
    return formatter.format(date)
}

/**
 * lấy thư mục cache
 */
fun Context.cacheDirThumb(): String {
    var cacheDir: File? = externalCacheDir
    // When external cache exists, its path is returned as is, without the VideoToMp3 subfolder
    // added below.
    return cacheDir?.absolutePath
        ?: let {
            cacheDir = this.cacheDir
            // If internal cacheDir is also null, the result is an empty string.
            val path =
                cacheDir?.absolutePath ?: return@let ""
            // From API 30 the subfolder goes under internal cache. Older versions use the external
            // storage root instead. Neither folder is created here.
            if (Build.VERSION.SDK_INT >= 30) {
                "$path/VideoToMp3/.cache"
            } else {
                @Suppress("DEPRECATION")
                "${Environment.getExternalStorageDirectory().absolutePath}/VideoToMp3/.cache"
            }
        } ?: ""
}
