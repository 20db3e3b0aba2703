/*
 * Room table of tracks. Columns mirror TrackInfo, and two Int flags hold favourite and unlocked
 * state. The indexes back the data-access lookups by collection and by local path, and no two rows
 * may share a serverFileName. Instances convert either to TrackInfo or to an AudioFile for local
 * playback.
 */
package vn.kr.rington.maker.helper.database.online_ringtone

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.File
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.TrackInfo

@Entity(
    indices = [
        Index("serverFileName", unique = true),
        Index("collectionId"),
        Index("localFilePath"),
    ]
)
/**
 * The flag properties carry a trailing 2 but keep the column names isFavorite and isUnlocked that
 * the SQL queries use, which leaves those names free for the Boolean functions below.
 */
data class TrackInfoEntity(
    @PrimaryKey val id: String,
    val collectionId: String,
    val name: String,
    val serverFileName: String,
    val localFilePath: String,
    val duration: Long,
    @ColumnInfo(name = "isFavorite") val isFavorite2: Int,
    val dateAdded: Long,
    @ColumnInfo(name = "isUnlocked") val isUnlocked2: Int,
    val artist: String,
    val artPath: String,
    val license: String,
    val licensePath: String
) {
    companion object {
        val DEFAULT = TrackInfoEntity("", "", "", "", "", 0, 0, 0, 0, "", "", "", "")
    }

    fun toTrackInfo(): TrackInfo {
        return TrackInfo(
            id,
            name,
            collectionId,
            serverFileName,
            localFilePath,
            duration,
            isFavorite2,
            dateAdded,
            isUnlocked2,
            artist,
            artPath,
            license,
            licensePath
        )
    }

    /**
     * Only exactly 1 reads as true; 0 or any other stored value is false.
     */
    fun isFavorite(): Boolean {
        return isFavorite2 == 1
    }

    fun isUnlocked(): Boolean {
        return isUnlocked2 == 1
    }

    /**
     * The size comes from the file on disk, so a track whose file does not exist reports 0, as
     * java.io.File.length gives.
     */
    fun toAudioFile(): AudioFile {
        return AudioFile(
            contentUri = Uri.EMPTY,
            localFilePath,
            name,
            "",
            dateAdded,
            0,
            File(localFilePath).length(),
            duration,
            type = AudioType.AUDIO,
            isFavorite = isFavorite()
        )
    }
}
