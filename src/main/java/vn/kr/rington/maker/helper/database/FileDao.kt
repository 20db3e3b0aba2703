/*
 * Room DAO over the file table, where rows with favorite = 0 form the history. findAll, countAll
 * and deleteHistories touch only those rows, while path lookups and deletes cover every row.
 */
package vn.kr.rington.maker.helper.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import vn.kr.rington.maker.model.AudioFile

@Dao
abstract class FileDao : BaseDao<FileEntity> {

    @Query("SELECT * FROM file WHERE favorite = 0 ORDER BY saveAt DESC")
    abstract fun findAll(): Single<List<FileEntity>>

    @Query("SELECT * FROM file WHERE path = :path Limit 1")
    abstract fun findByPath(path: String): FileEntity?

    @Query("SELECT Count(id) FROM file WHERE favorite = 0")
    abstract fun countAll(): Int

    @Query("DELETE FROM file where favorite = 0")
    abstract fun deleteHistories()

    @Query("UPDATE file SET saveAt = :saveAt WHERE path = :path")
    abstract fun updateSaveAt(path: String, saveAt: Long = System.currentTimeMillis())

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(historyEntity: List<FileEntity>)

    @Query("DELETE FROM file WHERE path = :path")
    abstract fun deleteAudioFile(path: String)

    open fun isExist(path: String): Boolean {
        return findByPath(path) != null
    }

    /**
     * Returns the state before the call: if the path is new it is inserted and false returned,
     * otherwise every row with that path is deleted and true returned.
     */
    open fun insertOrDeleteAudioFile(file: FileEntity): Boolean {
        val exist = isExist(file.path)
        if (!exist) {
            insert(file)
        } else {
            deleteAudioFile(file.path)
        }
        return exist
    }

    open fun insertAudioFile(file: FileEntity) {
        this.insert(file)
    }

    open fun deleteAudioFile(file: FileEntity) {
        deleteAudioFile(file.path)
    }

    /**
     * Removes only the first row found for the path, through the entity-based delete, and does
     * nothing when none matches.
     */
    open fun deleteAudioFileWithLimit(audioFile: AudioFile) {
        val fileEntity = this.findByPath(audioFile.path)
        if (fileEntity != null) {
            this.delete(fileEntity)
        }
    }
}
