/*
 * Maps one file the user produced or touched with a tool to one row of the Room table "history".
 * The row keeps the tool kind as an Int from ToolType.toTypeHistory and a 0/1 favorite flag.
 * toAudioFile converts a row back to AudioFile, and isFileExist checks whether the file is still
 * on disk.
 */
package vn.kr.rington.maker.helper.database

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.toTypeHistory
import java.io.File

/**
 * id 0 lets Room assign the key. isFavorite has no Kotlin default, so callers must always pass it.
 * saveAt defaults to the clock time when the object is built.
 */
@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "path", index = true) val path: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "size") val size: Long,
    @ColumnInfo(name = "duration") val duration: Long,
    @ColumnInfo(name = "date_modified") val date: Long,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "is_favorite", defaultValue = "0") val isFavorite: Int,
    @ColumnInfo(name = "save_at", defaultValue = "0") val saveAt: Long = System.currentTimeMillis()
) {
    /**
     * Only the value 1 maps to isFavorite = true, and any other stored number reads as false. Uri
     * and folder name are left empty, and the one stored date fills both date fields.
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
            duration = duration,
            isFavorite = isFavorite == 1
        )
    }

    /**
     * Checks the disk on every call, because a history row can remain after its file has been
     * deleted or moved.
     */
    fun isFileExist(): Boolean {
        return File(path).exists()
    }

    /**
     * A placeholder row with an empty path, zero sizes and times, and the ToolType.ALL type. Its
     * saveAt is fixed once, when the companion object is first loaded.
     */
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
}
