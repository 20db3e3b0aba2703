/*
 * Keeps the app's working copies of picked media in two fixed folders and can wipe them.
 * copyToDirForUse builds the target folder and name from the tool type and the current time, then
 * delegates the byte copy to copyToCacheForUse. toAudioFile turns a File into an AudioFile record.
 */
package vn.kr.rington.maker.extension

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import vn.kr.rington.common.extension.formatDateTime
import vn.kr.rington.common.extension.rescanPaths
import vn.kr.rington.common.extension.toFile
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType

fun Context.removeFileDirCopied() {
    val dir = File(Constants.RINGTONE_COPIED_PATH)
    val dirVideo = File(Constants.RINGTONE_VIDEO_COPIED_PATH)
    dir.deleteRecursively()
    dirVideo.deleteRecursively()

    // This branch runs only if the folder still exists after deletion, for example when some entry
    // could not be removed, and it passes the remaining paths to rescanPaths.
    if (dir.isDirectory) {
        rescanPaths((dir.listFiles() ?: arrayOf()).map { it.path })
    }
    if (dirVideo.isDirectory) {
        rescanPaths((dirVideo.listFiles() ?: arrayOf()).map { it.path })
    }
}

val File.toAudioFile: AudioFile
    get() = AudioFile.EMPTY.copy(
        path = absolutePath,
        name = name,
        size = length(),
        dateModified = lastModified() / 1000,
        dateAdded = lastModified() / 1000
    )

@Throws(IOException::class)
fun Context.copyToDirForUse(uri: Uri, toolType: ToolType): File {
    val prefixName = when (toolType) {
        ToolType.CUTTER -> "cutter"
        ToolType.MERGER -> "merger"
        ToolType.MIXER -> "mixer"
        ToolType.RECORDER -> "recorder"
        ToolType.VOICE_CHANGER -> "audio_change"
        ToolType.TEXT_TO_AUDIO -> "text_to_speed"
        ToolType.VOCAL_REMOVER -> "ai_vocal_remover"
        ToolType.VIDEO_TO_MP3 -> "converter"
        else -> "Storage"
    }

    val folder: File
    val fileType: String
    // Video-to-MP3 input keeps an mp4 name in the video folder, and every other tool gets an mp3
    // name in the audio folder, e.g. cutter_<formatted time>.mp3.
    when (toolType) {
        ToolType.VIDEO_TO_MP3 -> {
            folder = File(Constants.RINGTONE_VIDEO_COPIED_PATH)
            fileType = "mp4"
        }
        else -> {
            folder = File(Constants.RINGTONE_COPIED_PATH)
            fileType = "mp3"
        }
    }

    if (!folder.exists()) {
        folder.mkdirs()
    }
    val fileOut =
        File(folder,"${prefixName}_${formatDateTime(System.currentTimeMillis())}.${fileType}")

    copyToCacheForUse(uri, fileOut)

    return fileOut
}

@Throws(IOException::class)
fun Context.copyToCacheForUse(uri: Uri, outputFile: File) {
    // use closes the input stream even when the copy throws, and if the resolver returns null,
    // nothing is written.
    contentResolver.openInputStream(uri)?.use {
        it.toFile(outputFile)
    }
}
