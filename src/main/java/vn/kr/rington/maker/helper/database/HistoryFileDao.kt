/*
 * Room DAO for the history table. Path-based helpers such as insertHistory, updateRenameHistory,
 * updateFavorite and favoriteOrDelete all start with findByPath and then insert, update or delete,
 * which lets the table act as if it were keyed by path. Each helper runs its lookup and its write
 * as separate calls.
 */
package vn.kr.rington.maker.helper.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Single

@Dao
abstract class HistoryFileDao : BaseDao<HistoryEntity> {
    /**
     * REPLACE only resolves conflicts on the primary key id. Rows with id 0 get new ids, so this
     * can add duplicate paths.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(historyEntity: List<HistoryEntity>)

    @Query("SELECT * FROM history")
    abstract fun findAll(): Single<List<HistoryEntity>>

    /**
     * Returns null when no row has this path. If several do, it returns whichever one SQLite
     * yields first.
     */
    @Query("SELECT * FROM history WHERE path = :path LIMIT 1")
    abstract fun findByPath(path: String): HistoryEntity?

    @Query("SELECT * FROM history WHERE type = :type ORDER BY save_at DESC")
    abstract fun findAllByType(type: Int): Single<List<HistoryEntity>>

    @Query("SELECT count(id) FROM history")
    abstract fun countAll(): Int

    /**
     * Room matches rows by primary key id, so the entity's id must be that of a stored row.
     */
    @Update
    abstract fun updateHistory(vararg historyEntity: HistoryEntity)

    // Insert, or only refresh save_at if the path is already stored
    open fun insertHistory(file: HistoryEntity): Boolean {
        // The result is false when a new row was inserted and true when the path already existed
        // and only save_at was updated.
        return if (!isExist(file.path)) {
            insert(file)
            false
        } else {
            updateSaveAt(file.path)
            true
        }
    }

    /**
     * Removes every row with this path, favorites included.
     */
    @Query("DELETE FROM history WHERE path = :path")
    abstract fun deleteHistory(path: String)

    /**
     * Favorited rows survive this delete.
     */
    @Query("DELETE FROM history WHERE path = :path AND is_favorite = 0")
    abstract fun deleteFile(path: String)

    /**
     * Only tells whether at least one row has this path.
     */
    open fun isExist(path: String): Boolean {
        val resultDelete = findByPath(path)
        return resultDelete != null
    }

    @Query("UPDATE history SET save_at = :saveAt WHERE path = :path")
    abstract fun updateSaveAt(path: String, saveAt: Long = System.currentTimeMillis())

    open fun updateRenameHistory(
        currentPath: String,
        newPath: String,
        name: String,
        saveAt: Long = System.currentTimeMillis()
    ): Boolean {
        findByPath(currentPath)?.let { resultDelete ->
            val newValues = resultDelete.copy(
                id = resultDelete.id,
                path = newPath,
                name = name,
                size = resultDelete.size,
                date = resultDelete.date,
                type = resultDelete.type,
                isFavorite = resultDelete.isFavorite,
                saveAt = saveAt
            )
            updateHistory(newValues)
            return true
        }
        return false
    }

    /**
     * Sets is_favorite to the given Int, which toAudioFile treats as true only when it is 1, and
     * refreshes save_at. The result is false when the path is not stored.
     */
    open fun updateFavorite(
        path: String,
        isFavorite: Int,
        saveAt: Long = System.currentTimeMillis()
    ): Boolean {
        findByPath(path)?.let { resultDelete ->
            val newValues = resultDelete.copy(
                id = resultDelete.id,
                path = resultDelete.path,
                name = resultDelete.name,
                size = resultDelete.size,
                date = resultDelete.date,
                type = resultDelete.type,
                isFavorite = isFavorite,
                saveAt = saveAt
            )
            updateHistory(newValues)
            return true
        }
        return false
    }

    /**
     * Toggles presence. A missing path is inserted and returns true. An existing one goes through
     * deleteFile, which returns false but leaves the row in place when it is favorited.
     */
    open fun favoriteOrDelete(file: HistoryEntity): Boolean {
        val resultDelete = findByPath(file.path)
        return if (resultDelete == null) {
            //Add to Favorite
            insert(file)
            true
        } else {
            //Delete
            deleteFile(file.path)
            false
        }
    }
}
