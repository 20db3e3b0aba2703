/*
 * Room table of categories in which a unique index allows only one row per collectionId, plus a
 * mapping to the CategoryInfo model.
 */
package vn.kr.rington.maker.helper.database.online_ringtone

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.CategoryInfo

@Entity(indices = [Index("collectionId", unique = true)])
data class CategoryInfoEntity(
    @PrimaryKey val id: String,
    val versionOnlineRingtone: String,
    val collectionId: String,
    val count: Int,
    val displayName: String,
    val coverUrl: String,
    val languageId: String
) {
    companion object {
        val DEFAULT = CategoryInfoEntity("", "", "", 0, "", "", "")
    }

    fun toCategoryInfo(): CategoryInfo {
        // Only five fields pass into CategoryInfo, by position, in the order id, count,
        // displayName, collectionId, coverUrl; versionOnlineRingtone and languageId are left out.
        return CategoryInfo(
            id,
            count,
            displayName,
            collectionId,
            coverUrl,
        )
    }

    fun toAudioFile(): AudioFile {
        return AudioFile.EMPTY
    }
}
