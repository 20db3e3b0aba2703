/*
 * Room DAO over favorite_file. List queries return RxJava Singles with the newest saveAt first,
 * while single-row lookups and writes run synchronously on the calling thread. The open helpers
 * combine findByPath with insert, updateSaveAt or deleteFile.
 */
package vn.kr.rington.maker.helper.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.rxjava3.core.Single

@Dao
abstract class FavoriteFileDao : BaseDao<FavoriteEntity> {

    @Query("SELECT * FROM favorite_file ORDER BY saveAt DESC")
    abstract fun findAll(): Single<List<FavoriteEntity>>

    @Transaction
    @Query("SELECT * FROM favorite_file WHERE type = :type ORDER BY saveAt DESC")
    abstract fun findAllByType(type: Int): Single<List<FavoriteEntity>>

    @Query("DELETE FROM favorite_file WHERE path = :path")
    abstract fun deleteFavorite(path: String)

    @Transaction
    @Query("SELECT * FROM favorite_file WHERE path = :path Limit 1")
    abstract fun findByPath(path: String): FavoriteEntity?

    @Query("SELECT Count(id) FROM favorite_file")
    abstract fun countAll(): Int

    /**
     * saveAt defaults to the time of the call, which moves the row to the top of the
     * saveAt-ordered lists.
     */
    @Query("UPDATE favorite_file SET saveAt = :saveAt WHERE path = :path")
    abstract fun updateSaveAt(path: String, saveAt: Long = System.currentTimeMillis())

    /**
     * IGNORE skips rows whose id conflicts; the path index is not unique, so rows sharing a path
     * are still accepted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(favorite: List<FavoriteEntity>)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateFavorite(vararg favoriteEntity: FavoriteEntity)

    @Query("DELETE FROM favorite_file WHERE path = :path")
    abstract fun deleteFile(path: String)

    open fun isExist(path: String): Boolean {
        return findByPath(path) != null
    }

    /**
     * A path already stored only has its saveAt bumped to now instead of being inserted again.
     * Returns true if it already existed and false if it was inserted.
     */
    open fun insertFavorite(file: FavoriteEntity): Boolean {
        val exist = isExist(file.path)
        if (!exist) {
            insert(file)
        } else {
            updateSaveAt(file.path)
        }
        return exist
    }

    /**
     * Add to favorite
     * @return false if has favorite
     */
    open fun favoriteOrDelete(file: FavoriteEntity): Boolean {
        // Toggles the favorite state: a missing path is inserted and true returned, while an
        // existing one has all its rows deleted and false returned.
        val favoriteEntity = findByPath(file.path)
        val isFavorite = favoriteEntity == null
        if (isFavorite) {
            insert(file)
        } else {
            deleteFile(file.path)
        }
        return isFavorite
    }
}
