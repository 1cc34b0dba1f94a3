/*
 * Keeps a local history of value/time pairs in the HistoryCache table through Room. setHistory
 * inserts or replaces one row, deleteAll empties the table, and getHistory reads every row back as
 * HistoryCache objects in ascending id order. The insert adapter and the delete statement are
 * built once in the constructor and reused on every call. The delete statement is taken with
 * acquire and handed back with release around each use.
 */
package mz.cleanmind.com.core.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mz.cleanmind.com.core.data.local.entities.HistoryCache;

/**
 * Room access to the HistoryCache table. Every method blocks the calling thread, and each write
 * runs in its own transaction.
 */
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryCache> __insertionAdapterOfHistoryCache;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryCache = new EntityInsertionAdapter<HistoryCache>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is never written with the
        // literal id 0. OR REPLACE means a row that conflicts on a unique key is overwritten
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `HistoryCache` (`id`,`value`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryCache value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getValue());
        // time may be null and is stored as SQL NULL; getHistory checks for NULL and turns it back
        // into a null String.
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryCache";
        return _query;
      }
    };
  }

  @Override
  public void setHistory(final HistoryCache historyCache) {
    // Fails fast if the caller is inside a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryCache.insert(historyCache);
      // The commit happens only when the insert returns normally; if it throws, endTransaction
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally, so
    // the next call can reuse it even when the delete throws.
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
  public List<HistoryCache> getHistory() {
    final String _sql = "SELECT * FROM HistoryCache ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<HistoryCache> _result = new ArrayList<HistoryCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryCache _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final float _tmpValue;
        // value is read back as a float although setHistory binds it as a double, so values
        // round-trip at float precision.
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item = new HistoryCache(_tmpId,_tmpValue,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup throws, so the cursor and the pooled query are always
      // freed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * HistoryCache needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
