/*
 * Maps one audio file to one row of the Room table "file", holding its path, name, size, duration
 * and modified date, plus a save time, note and favorite flag. toAudioFile turns a row back into
 * the app's AudioFile model, and getContent builds a one-line text of duration and date. Rows are
 * usually made by the toFileEntity helpers, which leave the id at 0 so Room assigns it on insert.
 */
package vn.kr.rington.maker.helper.database

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import vn.kr.rington.common.extension.formatDateTime2
import vn.kr.rington.common.extension.formatVideoTime
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.toTypeHistory

/**
 * The path column gets a plain index, not a unique one, so two rows may share a path. saveAt takes
 * the clock time when the object is built, while defaultValue "0" is only the SQL default for rows
 * that lack the column.
 */
@Entity(tableName = "file")
data class FileEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "path", index = true) val path: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "size") val size: Long,
    @ColumnInfo(name = "duration") val duration: Long,
    @ColumnInfo(name = "date_modified") val date: Long,
    @ColumnInfo(name = "saveAt", defaultValue = "0") val saveAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "note", defaultValue = "") val note: String = "",
    @ColumnInfo(name = "favorite", defaultValue = "0") val favorite: Int = 0
) {
    companion object {
        val DEFAULT = HistoryEntity(
            0,
            "",
            "",
            0L,
            0L,
            0L,
            ToolType.ALL.toTypeHistory(),
            0
        )
    }

    /**
     * Joins the duration, formatted by formatVideoTime, and the modified date, formatted by
     * formatDateTime2, with " | " between them.
     */
    fun getContent(): String {
        return "${duration.formatVideoTime()} | ${date.formatDateTime2()}"
    }

    /**
     * No content Uri or folder is stored, so Uri.EMPTY and "" are used. The single stored date
     * fills both dateAdded and dateModified. id, saveAt, note and favorite are not carried over.
     */
    fun toAudioFile(): AudioFile {
        val uri = Uri.EMPTY
        val date = date
        val duration = duration
        val size = size
        val name = name
        val path = path
        return AudioFile(
            contentUri = uri,
            path = path,
            name = name,
            folderName = "",
            dateAdded = date,
            dateModified = date,
            size = size,
            duration = duration
        )
    }
}
