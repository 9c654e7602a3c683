/*
 * Room's implementation of KeyDao for the Key table. The constructor prepares an insert adapter
 * and a reusable DELETE statement on the given database, and the three methods run against that
 * database. Writes run inside a transaction, and reads map each cursor row onto a new Key.
 */
package app.support;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belronex.forzeguest.entities.Key;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyDaoImpl implements KeyDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Key> __insertionAdapterOfKey;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public KeyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds each Key to the six placeholders in the order the query lists the columns, 1 = id
    // through 6 = endDate. Reordering either side would put values in the wrong columns.
    this.__insertionAdapterOfKey = new EntityInsertionAdapter<Key>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate key raise an error. insertAll then rethrows before marking
        // success, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `Key` (`id`,`lockAlias`,`lockData`,`lockMac`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Key value) {
        // Every nullable field becomes SQL NULL instead of a default value, so a null id is stored
        // as NULL and not as 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLockAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLockAlias());
        }
        if (value.getLockData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLockData());
        }
        if (value.getLockMac() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLockMac());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getEndDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `Key`";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Key> keys) {
    // The call must not come from inside a suspending transaction; the check throws before any
    // work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKey.insert(keys);
      // Marked successful only after the whole list is inserted. If any row fails, endTransaction
      // rolls back all the rows from this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared, so it is taken here and handed back in the finally block
    // even when the delete fails.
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
  public List<Key> getAll() {
    final String _sql = "SELECT * FROM `Key` ORDER BY id DESC";
    // Zero bind arguments, since the query has no placeholders. The query object is pooled and
    // returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLockAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "lockAlias");
      final int _cursorIndexOfLockData = CursorUtil.getColumnIndexOrThrow(_cursor, "lockData");
      final int _cursorIndexOfLockMac = CursorUtil.getColumnIndexOrThrow(_cursor, "lockMac");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      // Sized from the row count. An empty table returns an empty list, never null.
      final List<Key> _result = new ArrayList<Key>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Key _item;
        _item = new Key();
        final Long _tmpId;
        // The isNull check is needed because getLong returns 0 for a NULL column, which would hide
        // a missing id or date. This same check is repeated for each of the following columns.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpLockAlias;
        if (_cursor.isNull(_cursorIndexOfLockAlias)) {
          _tmpLockAlias = null;
        } else {
          _tmpLockAlias = _cursor.getString(_cursorIndexOfLockAlias);
        }
        _item.setLockAlias(_tmpLockAlias);
        final String _tmpLockData;
        if (_cursor.isNull(_cursorIndexOfLockData)) {
          _tmpLockData = null;
        } else {
          _tmpLockData = _cursor.getString(_cursorIndexOfLockData);
        }
        _item.setLockData(_tmpLockData);
        final String _tmpLockMac;
        if (_cursor.isNull(_cursorIndexOfLockMac)) {
          _tmpLockMac = null;
        } else {
          _tmpLockMac = _cursor.getString(_cursorIndexOfLockMac);
        }
        _item.setLockMac(_tmpLockMac);
        final Long _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _item.setEndDate(_tmpEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }
}
