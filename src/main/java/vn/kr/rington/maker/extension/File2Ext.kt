/*
 * Turns directory contents into lists for the pickers. getListAudioFileInFolder collects audio
 * files from a folder and its direct subfolders, newest first. getListFile lists the visible
 * direct children, folders included, in FileSorter's default order. getListFiles walks the tree at
 * every depth and returns only regular files.
 */
package vn.kr.rington.maker.extension

import android.net.Uri

import java.io.File

import vn.kr.rington.common.extension.listMimeTypeAudio
import vn.kr.rington.common.extension.getMimeType
import vn.kr.rington.common.extension.orDefault
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType

fun getListAudioFileInFolder(path: String): List<AudioFile> {
    val files = mutableListOf<AudioFile>()
    val songsDir = File(path)
    // A missing path or a plain file yields an empty list.
    if (songsDir.exists() && songsDir.isDirectory) {
        // listFiles returns null on an I/O error, and orEmpty turns that into zero iterations.
        for (file in songsDir.listFiles().orEmpty()) {
            // An entry counts as audio only if it is a regular file and its MIME type from
            // getMimeType is in listMimeTypeAudio.
            if (file.getMimeType().let { file.isFile && listMimeTypeAudio().contains(it) }) {
                // Millisecond timestamps become seconds, e.g. 5123 ms becomes 5; both date fields
                // receive the same value.
                files.add(
                    AudioFile(
                        Uri.EMPTY,
                        file.absolutePath,
                        file.name,
                        "",
                        file.lastModified() / 1000,
                        file.lastModified() / 1000,
                        file.length(),
                        0L,
                        AudioType.AUDIO,
                    ),
                )
            } else if (file.isDirectory) {
                // Subfolders are scanned exactly one level deep, so audio inside nested folders
                // below them is not found.
                for (song in file.listFiles().orEmpty()) {
                    if (song.getMimeType().let { song.isFile && listMimeTypeAudio().contains(it) }) {
                        files.add(
                            AudioFile(
                                Uri.EMPTY,
                                song.absolutePath,
                                song.name,
                                "",
                                song.lastModified() / 1000,
                                song.lastModified() / 1000,
                                song.length(),
                                0L,
                                AudioType.AUDIO,
                            ),
                        )
                    }
                }
            }
        }
    }
    // Sorting on dateModified puts the newest first; sortedByDescending is stable, so ties keep
    // their scan order.
    return files.sortedByDescending { it.dateModified }
}

fun getListFile(path: String): MutableList<AudioFile> {
    val fileItems = mutableListOf<AudioFile>()
    val file = File(path)

    if (file.exists() && file.isDirectory) {
        fileItems.addAll(
            file.listFiles().orEmpty().map { file ->
                val childrenCount = if (!file.isDirectory) file.length() else file.listFiles()?.size.orDefault().toLong()
                // Hidden entries become AudioFile.EMPTY and are then dropped by the isEmpty
                // filter.
                if (!file.isHidden) {
                    AudioFile(
                        Uri.EMPTY,
                        file.path,
                        file.name,
                        "",
                        file.lastModified() / 1000,
                        file.lastModified() / 1000,
                        childrenCount,
                        0L,
                    )
                } else AudioFile.EMPTY
            }.filter { !it.isEmpty },
        )
    }
    // FileSorter's defaults put directories first, then sort by name, ignoring case, in ascending
    // order.
    fileItems.sortWith(FileSorter())
    return fileItems
}

/**
 * Recurses depth-first, so files from a subfolder follow in place of that subfolder; directories
 * themselves are never added.
 */
fun getListFiles(parentDir: File): List<File> {
    val inFiles = mutableListOf<File>()
    if (!parentDir.exists()) return inFiles
    val files = parentDir.listFiles().orEmpty()
    for (file in files) {
        if (file.isDirectory) {
            inFiles.addAll(getListFiles(file))
        } else {
            inFiles.add(file)
        }
    }
    return inFiles
}
