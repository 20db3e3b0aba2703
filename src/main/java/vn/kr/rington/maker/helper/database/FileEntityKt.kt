/*
 * Builds FileEntity rows either from a file path on disk or from an AudioFile, leaving id, saveAt,
 * note and favorite at their defaults.
 */
package vn.kr.rington.maker.helper.database

import vn.kr.rington.maker.model.AudioFile
import java.io.File

/**
 * The receiver is a file path and is stored in absolute form. Size and date are read from disk at
 * call time, and java.io.File returns 0L for both when the file is missing. Duration must come
 * from the caller because it is not read from the file.
 */
fun String.toFileEntity(duration: Long): FileEntity {
    val file = File(this)
    val absolutePath = file.absolutePath
    val name = file.name
    val size = file.length()
    val dateModified = file.lastModified()

    return FileEntity(
        path = absolutePath,
        name = name,
        size = size,
        duration = duration,
        date = dateModified
    )
}

/**
 * Copies the AudioFile fields as they stand, without touching the disk. saveAt becomes the current
 * time.
 */
fun AudioFile.toFileEntity(): FileEntity {
    val path = path
    val name = name
    val size = size
    val dateModified = dateModified
    val duration = duration

    return FileEntity(
        path = path,
        name = name,
        size = size,
        duration = duration,
        date = dateModified
    )
}
