// Stand-in for androidx.room:room-rxjava3 (not served by any registry here): the RxRoom members
// that the committed RingtoneDao_Impl and room-compiler 2.8's generated DAOs call (the DAOs return
// only Single), on RxJava 3.
package androidx.room.rxjava3

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

object RxRoom {
    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<out T>): Single<T> = Single.fromCallable(callable)

    @JvmStatic
    fun <T : Any> createSingle(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> T?
    ): Single<T> = Single.fromCallable {
        performBlocking(db, isReadOnly, inTransaction, block) ?: throw NoSuchElementException("Query returned empty result set")
    }
}
