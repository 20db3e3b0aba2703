/*
 * Creates HistoryEntity rows from a disk path or an AudioFile, tagging each with a ToolType code
 * and always starting it as not favorite.
 */
package vn.kr.rington.maker.helper.database

import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.toTypeHistory
import java.io.File

/**
 * The receiver is a path and is stored in absolute form. Size and modified time come from disk,
 * and both are 0L if the file does not exist. The caller supplies the duration, and isFavorite
 * starts at 0.
 */
fun String.toHistoryEntity(duration: Long, type: ToolType): HistoryEntity {
    val file = File(this)
    val absolutePath = file.absolutePath
    val name = file.name
    val size = file.length()
    val dateModified = file.lastModified()

    return HistoryEntity(
        path = absolutePath,
        name = name,
        size = size,
        duration = duration,
        date = dateModified,
        type = type.toTypeHistory(),
        isFavorite = 0
    )
}

/**
 * Copies the AudioFile fields without reading the disk. Any favorite state already in the
 * AudioFile is dropped, because isFavorite is set to 0.
 */
fun AudioFile.toHistoryEntity(type: ToolType): HistoryEntity {
    val path = path
    val name = name
    val size = size
    val dateModified = dateModified
    val duration = duration

    return HistoryEntity(
        path = path,
        name = name,
        size = size,
        duration = duration,
        date = dateModified,
        type = type.toTypeHistory(),
        isFavorite = 0
    )
}
