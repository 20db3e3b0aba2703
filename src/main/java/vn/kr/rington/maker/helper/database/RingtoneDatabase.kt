/*
 * Room database holding seven entity tables at schema version 1, with one DAO accessor per area.
 * getInstance builds a single shared instance from the application context. Callers reach every
 * table through the DAOs returned here.
 */
package vn.kr.rington.maker.helper.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import vn.kr.rington.maker.helper.database.online_ringtone.CategoryInfoDao
import vn.kr.rington.maker.helper.database.online_ringtone.CategoryInfoEntity
import vn.kr.rington.maker.helper.database.online_ringtone.TrackInfoDao
import vn.kr.rington.maker.helper.database.online_ringtone.TrackInfoEntity

@Database(
    entities = [
        FileEntity::class, HistoryEntity::class, RingtoneEntity::class, FavoriteEntity::class,
        VideoToMp3Entity::class, CategoryInfoEntity::class, TrackInfoEntity::class
    ],
    version = 1
)
abstract class RingtoneDatabase : RoomDatabase() {
    abstract fun fileDao(): FileDao
    abstract fun categoryInfoDao(): CategoryInfoDao
    abstract fun trackInfoDao(): TrackInfoDao

    companion object {
        @Volatile
        private var INSTANCE: RingtoneDatabase? = null

        fun getInstance(context: Context): RingtoneDatabase {
            // Double-checked locking: the first check skips the lock once the instance exists, and
            // the second check inside synchronized stops two threads from each building one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }

        /**
         * Using applicationContext keeps the database from holding on to an Activity.
         * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
         * version changes without a migration, which erases stored history, favorites and
         * ringtones.
         */
        private fun buildDatabase(context: Context): RingtoneDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                RingtoneDatabase::class.java,
                DATABASE_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        private const val DATABASE_NAME = "ringtone_maker_korea.db"

    }

    abstract fun historyDao(): HistoryFileDao
    abstract fun videoToMp3Dao(): VideoToMp3Dao
    abstract fun favoriteDao(): FavoriteFileDao
    abstract fun ringtoneDao(): RingtoneDao
}
