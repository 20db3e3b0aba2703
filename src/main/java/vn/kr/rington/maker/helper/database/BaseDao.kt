package vn.kr.rington.maker.helper.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    /**
     * With IGNORE, a row that conflicts with an existing key is silently skipped and nothing is
     * thrown.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj :  T)

    /**
     * Insert an array of objects in the database.
     *
     * @param obj the objects to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg obj : T)

    /**
     * Update an object from the database.
     *
     * @param obj the object to be updated
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(obj : T)

    /**
     * Delete an object from the database
     *
     * @param obj the object to be deleted
     */
    @Delete
    fun delete(obj : T)
}
