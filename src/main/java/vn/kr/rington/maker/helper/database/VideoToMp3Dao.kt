/*
 * Room DAO for history_table, where rows are looked up and removed by input path rather than by
 * id. isExist builds on findByPath, and remove(entity) runs that check before deleting every row
 * sharing the entity's input path. findAll returns an RxJava Single ordered newest save_at first,
 * and insertVideoToMp3 passes straight to the inherited insert.
 */
package vn.kr.rington.maker.helper.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torsavia.videotomp3.VideoEditor
import io.reactivex.rxjava3.core.Single

@Dao
abstract class VideoToMp3Dao : BaseDao<VideoToMp3Entity> {
    @Query("SELECT * FROM history_table WHERE input_path = :path LIMIT 1")
    abstract fun findByPath(path: String): VideoToMp3Entity?


    @Query("DELETE FROM history_table WHERE input_path = :path")
    abstract fun remove(path: String)

    @Query("SELECT * FROM history_table ORDER BY save_at DESC")
    abstract fun findAll(): Single<List<VideoToMp3Entity>>

    fun isExist(path: String) = findByPath(path) != null
    fun isExist(videoEditor: VideoEditor) = isExist(videoEditor.inputPath)

    /**
     * The delete matches on input_path alone, so all rows with that path go, not just the one
     * whose id matches the argument.
     */
    fun remove(file: VideoToMp3Entity) {
        if (isExist(file.inputPath)) {
            remove(file.inputPath)
        }
    }

    fun insertVideoToMp3(file: VideoToMp3Entity) {
        insert(file)
    }

    @Query("DELETE FROM history_table")
    abstract fun deleteAll()


    /**
     * With REPLACE, an incoming row whose id already exists overwrites the stored row instead of
     * failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(historyEntity: List<VideoToMp3Entity>)

    @Query("SELECT COUNT(*) FROM history_table")
    abstract fun countAll(): Int
}
