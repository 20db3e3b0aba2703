/*
 * Implements RingtoneDao on top of Room for the `ringtone_selected` and `file_selected` tables.
 * The constructor builds the insert, delete and update adapters and the shared SQL statements
 * once, and every method reuses them. Write methods open a transaction, run one adapter or
 * statement, mark success and end the transaction in `finally`, so a thrown error rolls the work
 * back. Read methods acquire a pooled query, bind its arguments, map cursor rows to RingtoneEntity
 * by column index, then close and release. `isExist`, `isExistWithType` and `insertOrUpdate` run
 * the superclass logic inside one transaction.
 */
package vn.kr.rington.maker.helper.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RingtoneDao_Impl extends RingtoneDao {
  /**
   * The database that every adapter and statement is bound to; all transactions begin and end on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter used by the single-entity `insert`: a row that conflicts, for
   * example one with the same id, is replaced rather than causing an error.
   */
  private final EntityInsertionAdapter<RingtoneEntity> __insertionAdapterOfRingtoneEntity;

  /**
   * Same columns as the adapter above, but OR ABORT, used by the varargs `insert`. A conflict
   * throws, so `setTransactionSuccessful` is skipped and the whole batch rolls back.
   */
  private final EntityInsertionAdapter<RingtoneEntity> __insertionAdapterOfRingtoneEntity_1;

  private final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity;

  private final EntityDeletionOrUpdateAdapter<RingtoneEntity> __deletionAdapterOfRingtoneEntity;

  private final EntityDeletionOrUpdateAdapter<RingtoneEntity> __updateAdapterOfRingtoneEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRingtoneSet;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSaveAt;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RingtoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRingtoneEntity = new EntityInsertionAdapter<RingtoneEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores an id of 0 as NULL, so 0 means that no id was given. For example,
        // getId()==0 inserts without an explicit key, while getId()==5 writes (or replaces) id 5.
        return "INSERT OR REPLACE INTO `ringtone_selected` (`id`,`contentUri`,`type`,`saveAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneEntity value) {
        stmt.bindLong(1, value.getId());
        // Nullable strings go through `bindNull`, because `bindString` does not accept null. The
        // bind indices follow the column order in the SQL above.
        if (value.getContentUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentUri());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getSaveAt());
      }
    };
    this.__insertionAdapterOfRingtoneEntity_1 = new EntityInsertionAdapter<RingtoneEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ringtone_selected` (`id`,`contentUri`,`type`,`saveAt`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getContentUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentUri());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getSaveAt());
      }
    };
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // Adapter for `file_selected`, used only by `insertAll`. It applies the same
        // zero-id-to-NULL rule and replace-on-conflict behaviour as the first ringtone adapter.
        return "INSERT OR REPLACE INTO `file_selected` (`id`,`path`,`name`,`size`,`duration`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        stmt.bindLong(1, value.getId());
        // Only `path` and `name` can be null. The numeric fields are bound as longs without a null
        // check.
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getSize());
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getDate());
        stmt.bindLong(7, value.getSaveAt());
      }
    };
    this.__deletionAdapterOfRingtoneEntity = new EntityDeletionOrUpdateAdapter<RingtoneEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone and ignores the other fields, so an entity whose id is not stored
        // deletes nothing.
        return "DELETE FROM `ringtone_selected` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRingtoneEntity = new EntityDeletionOrUpdateAdapter<RingtoneEntity>(__db) {
      @Override
      public String createQuery() {
        // Writes every column and takes the key from getId() at both index 1 and index 5, so an
        // update rewrites a row in place and cannot change its id.
        return "UPDATE OR ABORT `ringtone_selected` SET `id` = ?,`contentUri` = ?,`type` = ?,`saveAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getContentUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentUri());
        }
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getSaveAt());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteRingtoneSet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null argument the condition becomes `contentUri = NULL`, which SQL never treats
        // as true, so a null URI deletes nothing.
        final String _query = "DELETE FROM ringtone_selected WHERE contentUri = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // saveAt is the first placeholder and contentUri the second; `updateSaveAt` binds them at
        // indices 1 and 2 in that order.
        final String _query = "UPDATE ringtone_selected SET saveAt=? WHERE contentUri = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears only `ringtone_selected`; rows in `file_selected` are left untouched.
        final String _query = "DELETE FROM ringtone_selected";
        return _query;
      }
    };
  }

  @Override
  public void insert(final RingtoneEntity obj) {
    // Refuses to run this blocking write inside a suspending transaction. `endTransaction` commits
    // only if `setTransactionSuccessful` was reached; otherwise it rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRingtoneEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the single-entity overload, this uses the ABORT adapter, so one conflicting entity
   * fails the whole call. An empty array inserts nothing and still commits.
   */
  @Override
  public void insert(final RingtoneEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRingtoneEntity_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replace-on-conflict, so two entities with the same non-zero id leave only the later one. An
   * empty list commits with no change.
   */
  @Override
  public void insertAll(final List<FileEntity> historyEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileEntity.insert(historyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RingtoneEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of affected rows, which is discarded here, so the caller
      // cannot tell whether a row was actually removed.
      __deletionAdapterOfRingtoneEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RingtoneEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so updating an id that is not stored passes silently.
      __updateAdapterOfRingtoneEntity.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isExist(final String path) {
    // Has no suspending-transaction assertion, unlike the plain writes. Running the superclass
    // check inside a transaction keeps all of its reads consistent with each other.
    __db.beginTransaction();
    try {
      boolean _result = super.isExist(path);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isExistWithType(final int type) {
    __db.beginTransaction();
    try {
      boolean _result = super.isExistWithType(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean insertOrUpdate(final RingtoneEntity file) {
    // If the superclass logic throws, `setTransactionSuccessful` is skipped and its writes are
    // rolled back together.
    __db.beginTransaction();
    try {
      boolean _result = super.insertOrUpdate(file);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRingtoneSet(final String contentUri) {
    __db.assertNotSuspendingTransaction();
    // `acquire` hands out the shared compiled statement. It is released in `finally` after the
    // transaction so later calls can reuse it, even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRingtoneSet.acquire();
    int _argIndex = 1;
    if (contentUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentUri);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRingtoneSet.release(_stmt);
    }
  }

  @Override
  public void updateSaveAt(final String contentUri, final long saveAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveAt.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens; only execution needs to run inside it.
    _stmt.bindLong(_argIndex, saveAt);
    _argIndex = 2;
    if (contentUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentUri);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveAt.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement has no parameters, so it is executed as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<RingtoneEntity>> findAll() {
    // Oldest first: rows with saveAt 100 and 50 come back as 50, then 100.
    final String _sql = "SELECT * FROM ringtone_selected ORDER BY saveAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the Single is subscribed, not when `findAll` is called, and each
    // subscription reads the table again.
    return RxRoom.createSingle(new Callable<List<RingtoneEntity>>() {
      @Override
      public List<RingtoneEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSaveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAt");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<RingtoneEntity> _result = new ArrayList<RingtoneEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RingtoneEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContentUri;
            if (_cursor.isNull(_cursorIndexOfContentUri)) {
              _tmpContentUri = null;
            } else {
              _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpSaveAt;
            _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt);
            _item = new RingtoneEntity(_tmpId,_tmpContentUri,_tmpType,_tmpSaveAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage-collected, because several
      // subscriptions may run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countAll() {
    // COUNT(id) counts only rows whose id is not NULL.
    final String _sql = "SELECT COUNT(id) FROM ringtone_selected";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns one row, so the fallback to 0 covers only a cursor that
      // comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RingtoneEntity findByPath(final String contentUri) {
    // LIMIT 1 with no ORDER BY, so when several rows share a URI, which one is returned is not
    // fixed. A null URI never matches and yields null.
    final String _sql = "SELECT * FROM ringtone_selected WHERE contentUri = ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contentUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentUri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSaveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAt");
      final RingtoneEntity _result;
      // Returns null when nothing matches, so callers must check for null before using the result.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContentUri;
        if (_cursor.isNull(_cursorIndexOfContentUri)) {
          _tmpContentUri = null;
        } else {
          _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSaveAt;
        _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt);
        _result = new RingtoneEntity(_tmpId,_tmpContentUri,_tmpType,_tmpSaveAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RingtoneEntity findByType(final int type) {
    // First row of the given type, in no defined order; null when none has that type.
    final String _sql = "SELECT * FROM ringtone_selected WHERE type = ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSaveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAt");
      final RingtoneEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContentUri;
        if (_cursor.isNull(_cursorIndexOfContentUri)) {
          _tmpContentUri = null;
        } else {
          _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpSaveAt;
        _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt);
        _result = new RingtoneEntity(_tmpId,_tmpContentUri,_tmpType,_tmpSaveAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to a primitive or a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
