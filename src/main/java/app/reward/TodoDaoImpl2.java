/*
 * Room data-access implementation for the memorial_info table, mapping MemorialInfo objects to its
 * item_id, create_time, event_time and title columns. The constructor prepares three statement
 * adapters for insert, delete and update. Each write method runs its adapter inside its own
 * transaction, so a failure rolls the change back. getAll returns LiveData that reruns the query
 * whenever the table is invalidated, while getAllList queries once on the calling thread. Both
 * reads sort by create_time, newest first, and build one MemorialInfo per row.
 */
package app.reward;

import com.renretro.dorneren.model.MemorialInfo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TodoDaoImpl2 implements TodoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MemorialInfo> __insertionAdapterOfMemorialInfo2;

  public final EntityDeletionOrUpdateAdapter<MemorialInfo> __deletionAdapterOfMemorialInfo;

  public final EntityDeletionOrUpdateAdapter<MemorialInfo> __updateAdapterOfMemorialInfo;

  public TodoDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemorialInfo2 = new EntityInsertionAdapter<MemorialInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an itemId of 0 into NULL, so an entity with id 0 is not stored under
        // key 0; OR ABORT makes a constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `memorial_info` (`item_id`,`create_time`,`event_time`,`title`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemorialInfo value) {
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.createTime);
        stmt.bindLong(3, value.eventTime);
        String title = value.title;
        // A null title is bound as SQL NULL; update follows the same rule, and the reads turn NULL
        // back into null.
        if (title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, title);
        }
      }
    };
    this.__deletionAdapterOfMemorialInfo = new EntityDeletionOrUpdateAdapter<MemorialInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `memorial_info` WHERE `item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemorialInfo value) {
        stmt.bindLong(1, value.itemId);
      }
    };
    this.__updateAdapterOfMemorialInfo = new EntityDeletionOrUpdateAdapter<MemorialInfo>(__db) {
      @Override
      public String createQuery() {
        // Parameter 5 reuses itemId for the WHERE clause, so an update only targets the row with
        // the entity's own id, and a missing row changes nothing.
        return "UPDATE OR ABORT `memorial_info` SET `item_id` = ?,`create_time` = ?,`event_time` = ?,`title` = ? WHERE `item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MemorialInfo value) {
        stmt.bindLong(1, value.itemId);
        stmt.bindLong(2, value.createTime);
        stmt.bindLong(3, value.eventTime);
        String title = value.title;
        if (title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, title);
        }
        stmt.bindLong(5, value.itemId);
      }
    };
  }

  @Override
  public void insertMemorial(MemorialInfo info) {
    // Room's check that this blocking call is not made inside a suspending transaction. If the
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemorialInfo2.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MemorialInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by item_id only; the other fields of info are ignored, and an id with no row
      // deletes nothing.
      __deletionAdapterOfMemorialInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MemorialInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMemorialInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MemorialInfo>> getAll() {
    final String _sql = "SELECT * FROM memorial_info ORDER BY create_time DESC";
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only memorial_info and does not run the query in a transaction (false); the
    // Callable runs again on each invalidation while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"memorial_info"}, false, new Callable<List<MemorialInfo>>() {
      @Override
      public List<MemorialInfo> call() throws Exception {
        // The cursor is closed on every run, but the shared query is kept for the next run and
        // released only in finalize.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Columns are looked up by name, so the SELECT * column order does not matter, but a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<MemorialInfo> _result = new ArrayList<MemorialInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MemorialInfo _item;
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpEventTime;
            _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item = new MemorialInfo(_tmpItemId,_tmpCreateTime,_tmpEventTime,_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        query.release();
      }
    });
  }

  @Override
  public List<MemorialInfo> getAllList() {
    final String _sql = "SELECT * FROM memorial_info ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query synchronously on the calling thread; unlike getAll, the statement is released
    // in finally together with the cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "event_time");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<MemorialInfo> _result = new ArrayList<MemorialInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemorialInfo _item;
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpEventTime;
        _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item = new MemorialInfo(_tmpItemId,_tmpCreateTime,_tmpEventTime,_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
