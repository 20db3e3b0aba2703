/*
 * Room data access for category rows, each keyed by id and unique per collectionId. Inserts are
 * bulk upserts, findAll is deferred as an RxJava Single, and the other queries run synchronously
 * on the caller's thread. isNewVersionCollection reads one row by collectionId and compares its
 * stored version with the version the caller passes in.
 */
package vn.kr.rington.maker.helper.database.online_ringtone

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import vn.kr.rington.maker.helper.database.BaseDao

@Dao
abstract class CategoryInfoDao : BaseDao<CategoryInfoEntity> {
    @Query("SELECT COUNT(*) FROM CategoryInfoEntity")
    abstract fun countAll(): Int

    /**
     * With REPLACE, an incoming row whose id or collectionId clashes with an existing row replaces
     * that row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(categories: List<CategoryInfoEntity>)

    @Query("SELECT * FROM CategoryInfoEntity")
    abstract fun findAll(): Single<List<CategoryInfoEntity>>

    /**
     * Returns true when no row exists for the collection, because null never equals a String, or
     * when the versions differ; for example, stored "3" against current "4" gives true, and stored
     * "4" gives false.
     */
    fun isNewVersionCollection(collectionId: String, currentVersion: String): Boolean {
        val entity = findByCollectionId(collectionId)
        return entity?.versionOnlineRingtone != currentVersion
    }

    @Query("SELECT * FROM CategoryInfoEntity WHERE collectionId = :collectionId")
    abstract fun findByCollectionId(collectionId: String): CategoryInfoEntity?

    @Query("UPDATE CategoryInfoEntity SET versionOnlineRingtone = :versionOnlineRingtone WHERE id = :id")
    abstract fun updateVersionOnlineMusic(id: String, versionOnlineRingtone: String)
}
