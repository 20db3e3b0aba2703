/*
 * Room data access for track rows. The list reads return RxJava Singles, filtered by collection,
 * by a non-empty localFilePath or by the integer favourite flag. The update helpers first look a
 * row up by id or path and then write it, returning whether that row was found.
 */
package vn.kr.rington.maker.helper.database.online_ringtone

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Single
import vn.kr.rington.maker.helper.database.BaseDao

@Dao
abstract class TrackInfoDao : BaseDao<TrackInfoEntity> {
    @Query("SELECT COUNT(*) FROM TrackInfoEntity")
    abstract fun countAll(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(trackInfoList: List<TrackInfoEntity>)

    @Query("SELECT * FROM TrackInfoEntity")
    abstract fun findAll(): Single<List<TrackInfoEntity>>

    @Query("SELECT * FROM TrackInfoEntity WHERE collectionId = :collectionId")
    abstract fun findAllByCollection(collectionId: String): Single<List<TrackInfoEntity>>

    /**
     * A row counts as downloaded exactly when its localFilePath is not the empty string.
     */
    @Query("SELECT * FROM TrackInfoEntity WHERE localFilePath != ''")
    abstract fun findAllDownloaded(): Single<List<TrackInfoEntity>>

    /**
     * isFavorite is stored as an Int; the default 1 selects favourites, and passing 0 selects the
     * rest.
     */
    @Query("SELECT * FROM TrackInfoEntity WHERE isFavorite = :isFavorite")
    abstract fun findAllFavoriteMusic(isFavorite: Int = 1): Single<List<TrackInfoEntity>>

    @Query("SELECT * FROM TrackInfoEntity WHERE id = :id")
    abstract fun findById(id: String): TrackInfoEntity?

    @Query("SELECT * FROM TrackInfoEntity WHERE localFilePath LIKE :path")
    abstract fun findByPath(path: String): TrackInfoEntity?

    fun isExist(id: String): Boolean {
        // Reads the whole row just to test for its presence.
        return findById(id) != null
    }

    /**
     * Copies the stored row with only the path changed and writes the full row back through
     * updateTrackInfo; an unknown id writes nothing and returns false.
     */
    fun updateDownloaded(id: String, localFilePath: String): Boolean {
        val track = findById(id)
        track?.let {
            val trackUpdated = it.copy(localFilePath = localFilePath)
            updateTrackInfo(trackUpdated)
        }
        return track != null
    }

    /**
     * findByPath compares with LIKE, so '%' or '_' in the path act as wildcards and ASCII letters
     * match without regard to case.
     */
    fun updateFavoriteByPath(path: String, isFavorite: Int): Boolean {
        val track = findByPath(path)
        track?.let { updateFavorite(it.id, isFavorite) }
        return track != null
    }

    @Query("UPDATE TrackInfoEntity SET isFavorite = :isFavorite WHERE id = :id")
    abstract fun updateFavorite(id: String, isFavorite: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateTrackInfo(vararg trackInfoEntity: TrackInfoEntity)
}
