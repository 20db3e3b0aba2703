package vn.kr.rington.maker.helper.database

import android.net.Uri
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.File
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.toTypeHistory

@Entity(tableName = "favorite_file" , indices = [Index("path")])
data class FavoriteEntity(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val path : String,
    val name: String,
    val size: Long,
    val duration: Long,
    val date: Long,
    val type: Int,
    val isFavorite : Int,
    val saveAt : Long = System.currentTimeMillis()
) {
    fun toAudioFile(): AudioFile {
        return AudioFile(
            contentUri = Uri.EMPTY,
            dateAdded = date,
            dateModified = date,
            duration = duration,
            size = size,
            name = name,
            path = path,
            isSelected = isFavorite == 0
        )
    }

    /**
     * Looks the stored path up on disk, so a row can outlive its file and must be checked before
     * use.
     */
    fun isFileExist() : Boolean{
        return File(path).exists()
    }

    companion object {
        val DEFAULT = FavoriteEntity(0 , "" , "" , 0 , 0 , 0 , ToolType.ALL.toTypeHistory() , 0 , System.currentTimeMillis())
    }
}
