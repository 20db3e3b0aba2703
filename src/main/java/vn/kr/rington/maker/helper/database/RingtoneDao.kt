/*
 * Room DAO for the ringtone table, whose rows are looked up by content_uri or by an Int type.
 * insertOrUpdate keeps at most one insert per type by checking findByType before inserting.
 */
package vn.kr.rington.maker.helper.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single

@Dao
abstract class RingtoneDao : BaseDao<RingtoneEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(historyEntity: List<FileEntity>)

    @Query("SELECT * FROM ringtone")
    abstract fun findAll(): Single<List<RingtoneEntity>>

    /**
     * Despite its name, this matches the content_uri column. It returns null when there is no
     * match.
     */
    @Query("SELECT * FROM ringtone WHERE content_uri = :contentUri LIMIT 1")
    abstract fun findByPath(contentUri: String): RingtoneEntity?

    @Query("SELECT * FROM ringtone WHERE type = :type LIMIT 1")
    abstract fun findByType(type: Int): RingtoneEntity?

    @Query("SELECT count(id) FROM ringtone")
    abstract fun countAll(): Int

    /**
     * Empties the whole ringtone table.
     */
    @Query("DELETE FROM ringtone")
    abstract fun deleteAll()

    @Query("DELETE FROM ringtone WHERE content_uri = :contentUri")
    abstract fun deleteRingtoneSet(contentUri: String)

    /**
     * The argument is compared with content_uri, not with a file path.
     */
    open fun isExist(path: String): Boolean {
        val resultDelete = findByPath(path)
        return resultDelete != null
    }

    /**
     * True when any row has this type.
     */
    open fun isExistWithType(type: Int): Boolean {
        val resultDelete = findByType(type)
        return resultDelete != null
    }

    /**
     * Only changes rows whose content_uri equals the argument exactly.
     */
    @Query("UPDATE ringtone SET save_at = :saveAt WHERE content_uri = :contentUri")
    abstract fun updateSaveAt(contentUri: String, saveAt: Long = System.currentTimeMillis())

    // Insert, or only refresh save_at if an entry of this type is already stored
    open fun insertOrUpdate(file: RingtoneEntity): Boolean {
        // Existence is decided by type, but the save_at update targets the new entity's
        // contentUri. The result is false after an insert and true otherwise.
        return if (!isExistWithType(file.type)) {
            insert(file)
            false
        } else {
            updateSaveAt(file.contentUri)
            true
        }
    }
}
