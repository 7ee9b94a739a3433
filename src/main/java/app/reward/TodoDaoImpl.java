package app.reward;

import app.dorneren.async.RelationCompleted;
import app.dorneren.async.PendingRelation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TodoDaoImpl implements MemorialDao {
    /**
     * Shared by every adapter and query below; all transactions in this class are begun and ended
     * on it, so nested calls join the outer transaction.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<TodoInfo> todoInfoInsertionAdapter;

    public final EntityInsertionAdapter<PendingTodo> pendingInsertionAdapter;

    /**
     * Same statement as pendingInsertionAdapter but with OR REPLACE, so the list insert overwrites
     * a pending row with the same key instead of aborting.
     */
    public final EntityInsertionAdapter<PendingTodo> pendingReplaceAdapter;

    public final EntityInsertionAdapter<CompletedTodo> completedInsertionAdapter;

    public final EntityDeletionOrUpdateAdapter<TodoInfo> todoInfoDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<PendingTodo> pendingDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<CompletedTodo> completedDeletionAdapter;

    public final EntityDeletionOrUpdateAdapter<TodoInfo> todoInfoUpdateAdapter;

    /**
     * Reusable argument-free delete statement for deleteUnusedItems; it must be acquired before
     * use and released afterwards.
     */
    public final SharedSQLiteStatement clearUnusedStatement;

    public TodoDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.todoInfoInsertionAdapter = new EntityInsertionAdapter<TodoInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL rather than 0, and OR ABORT makes a key or
                // constraint clash throw and undo the statement.
                return "INSERT OR ABORT INTO `todo_info` (`item_id`,`title`,`create_time`,`modify_time`,`repeat`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, TodoInfo value) {
                // Bind positions follow the column order in createQuery; only title can be NULL,
                // every other field is a primitive.
                stmt.bindLong(1, value.id);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                stmt.bindLong(3, value.createTime);
                stmt.bindLong(4, value.modifyTime);
                stmt.bindLong(5, value.repeatMode);
                stmt.bindLong(6, value.deleted);
            }
        };
        this.pendingInsertionAdapter = new EntityInsertionAdapter<PendingTodo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `todo_pending` (`pending_id`,`pending_time`) VALUES (nullif(?, 0),?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, PendingTodo value) {
                stmt.bindLong(1, value.pendingId);
                stmt.bindLong(2, value.pendingTime);
            }
        };
        this.pendingReplaceAdapter = new EntityInsertionAdapter<PendingTodo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `todo_pending` (`pending_id`,`pending_time`) VALUES (nullif(?, 0),?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, PendingTodo value) {
                stmt.bindLong(1, value.pendingId);
                stmt.bindLong(2, value.pendingTime);
            }
        };
        this.completedInsertionAdapter = new EntityInsertionAdapter<CompletedTodo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `todo_completed` (`completed_id`,`completed_time`,`item_id`) VALUES (nullif(?, 0),?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, CompletedTodo value) {
                stmt.bindLong(1, value.completedId);
                stmt.bindLong(2, value.completedTime);
                stmt.bindLong(3, value.itemId);
            }
        };
        this.todoInfoDeletionAdapter = new EntityDeletionOrUpdateAdapter<TodoInfo>(__db) {
            @Override
            public String createQuery() {
                // Deletes match on the primary key alone, so only the id is bound and the other
                // fields of the entity are ignored.
                return "DELETE FROM `todo_info` WHERE `item_id` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, TodoInfo value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.pendingDeletionAdapter = new EntityDeletionOrUpdateAdapter<PendingTodo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `todo_pending` WHERE `pending_id` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, PendingTodo value) {
                stmt.bindLong(1, value.pendingId);
            }
        };
        this.completedDeletionAdapter = new EntityDeletionOrUpdateAdapter<CompletedTodo>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `todo_completed` WHERE `completed_id` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, CompletedTodo value) {
                stmt.bindLong(1, value.completedId);
            }
        };
        this.todoInfoUpdateAdapter = new EntityDeletionOrUpdateAdapter<TodoInfo>(__db) {
            @Override
            public String createQuery() {
                // Every column is rewritten for the row whose item_id matches; the id is bound
                // both in SET and in WHERE.
                return "UPDATE OR ABORT `todo_info` SET `item_id` = ?,`title` = ?,`create_time` = ?,`modify_time` = ?,`repeat` = ?,`deleted` = ? WHERE `item_id` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, TodoInfo value) {
                stmt.bindLong(1, value.id);
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                stmt.bindLong(3, value.createTime);
                stmt.bindLong(4, value.modifyTime);
                stmt.bindLong(5, value.repeatMode);
                stmt.bindLong(6, value.deleted);
                // Position 7 is the WHERE key and equals position 1, so an update can change every
                // column of an item except its id.
                stmt.bindLong(7, value.id);
            }
        };
        this.clearUnusedStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "\n"
                        + "        DELETE from todo_info\n"
                        + "            WHERE (deleted = 1 OR repeat = 0)\n"
                        + "                AND item_id NOT IN  (SELECT DISTINCT item_id FROM todo_completed)\n"
                        + "                AND item_id NOT IN  (SELECT DISTINCT pending_id FROM todo_pending)\n"
                        + "        ";
                return _query;
            }
        };
    }

    /**
     * Writes the item and its pending row in one transaction, so if the pending insert aborts, the
     * item insert is rolled back with it.
     */
    @Override
    public void insert(final TodoInfo item, final PendingTodo task) {
        this.database.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only when setTransactionSuccessful has run;
        // an exception from the adapter skips that call and the work rolls back.
        this.database.beginTransaction();
        try {
            this.todoInfoInsertionAdapter.insert(item);
            this.pendingInsertionAdapter.insert(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Bulk upsert of pending rows: OR REPLACE lets an existing pending_id get a new pending_time,
     * and all rows in the list commit together or not at all.
     */
    @Override
    public void insert(final List<PendingTodo> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.pendingReplaceAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Logs one completion; a clash on completed_id throws because of OR ABORT.
     */
    @Override
    public void insert(final CompletedTodo item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.completedInsertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the clean-up statement in its own transaction and returns the number of removed rows to
     * no one; callers get no count back.
     */
    @Override
    public void deleteUnusedItems() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins, so the finally block below must release it on
        // every path.
        final SupportSQLiteStatement _stmt = this.clearUnusedStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction so the shared statement is free for the next call even
            // when the delete threw.
            this.clearUnusedStatement.release(_stmt);
        }
    }

    /**
     * Moves an item from pending to completed atomically: the delete and the insert each open a
     * nested transaction, and this outer one makes both commit or neither.
     */
    @Override
    public void completePending(final PendingRelation relation) {
        this.database.beginTransaction();
        try {
            // If this nested call throws, setTransactionSuccessful below is skipped and the outer
            // transaction rolls back, so no completion is logged for a pending row that still
            // exists.
            delete(relation.pending);
            insert(new CompletedTodo(relation.info));
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Coroutine form of a read: CoroutinesRoom.execute runs the callable and delivers its list
     * through continuation, and false means no transaction is opened around the query.
     */
    @Override
    public Object getPendingItems(final Continuation<? super List<TodoInfo>> continuation) {
        // The inner join keeps only items that have a pending row; ordering puts lower repeat
        // values first and, within each, the newest create_time first. Example: repeat 0 created
        // at 200 precedes repeat 0 created at 100, and both precede any repeat 1 item.
        final String _sql = "\n        SELECT item_id, title, create_time, modify_time, repeat, deleted FROM todo_info\n        INNER JOIN todo_pending ON item_id = pending_id\n        ORDER BY repeat ASC, create_time DESC\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets Room stop the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<TodoInfo>>() {
            @Override
            public List<TodoInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(TodoDaoImpl.this.database, _statement, false, null);
                try {
                    final List<TodoInfo> _result = new ArrayList<TodoInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TodoInfo _item;
                        final long _tmpItemId;
                        // The SELECT names its six columns explicitly, so fixed positions 0 to 5
                        // are read instead of looking columns up by name.
                        _tmpItemId = _cursor.getLong(0);
                        final String _tmpTitle;
                        if (_cursor.isNull(1)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(1);
                        }
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(2);
                        final long _tmpModifyTime;
                        _tmpModifyTime = _cursor.getLong(3);
                        final int _tmpRepeatMode;
                        _tmpRepeatMode = _cursor.getInt(4);
                        final int _tmpDeleted;
                        _tmpDeleted = _cursor.getInt(5);
                        _item = new TodoInfo(_tmpItemId,_tmpTitle,_tmpCreateTime,_tmpModifyTime,_tmpRepeatMode,_tmpDeleted);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement was acquired for this single call, so it is released once the
                    // cursor is closed, whether or not reading succeeded.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void delete(final TodoInfo item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.todoInfoDeletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final PendingTodo task) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.pendingDeletionAdapter.handle(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes one completion by completed_id; other completions that share its item_id are
     * untouched.
     */
    @Override
    public void delete(final CompletedTodo item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.completedDeletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the interface's default delete in one transaction, so whatever it writes through this
     * DAO commits as a unit.
     */
    @Override
    public void delete(final PendingRelation relation) {
        this.database.beginTransaction();
        try {
            // Any nested transactions opened by the default method join this one.
            MemorialDao.super.delete(relation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Overwrites all columns of the row with task's id; an id with no row updates nothing.
     */
    @Override
    public void update(final TodoInfo task) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.todoInfoUpdateAdapter.handle(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Synchronous read of items that are not soft-deleted and whose repeat value appears in the
     * given list, oldest create_time first. The SQL is rebuilt per call because the IN list needs
     * one placeholder per entry. Example: repeats [0, 2] becomes repeat IN (?,?) bound to 0 and 2.
     */
    @Override
    public List<TodoInfo> getItemsByRepeat(final List<Integer> repeats) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            SELECT * FROM todo_info");
        _stringBuilder.append("\n");
        _stringBuilder.append("                WHERE deleted !=1 AND repeat IN (");
        final int _inputSize = repeats.size();
        // Adds _inputSize comma-separated question marks, matching _argCount below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("                ORDER BY create_time ASC");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : repeats) {
            // A null entry binds SQL NULL, which matches no row inside an IN list, so it adds
            // nothing to the result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs the blocking query on the caller's thread.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // SELECT * gives no column order fixed by this code, so each index is looked up by
            // name; a missing column throws.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
            final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final List<TodoInfo> _result = new ArrayList<TodoInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TodoInfo _item_1;
                final long _tmpItemId;
                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpModifyTime;
                _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
                final int _tmpRepeatMode;
                _tmpRepeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item_1 = new TodoInfo(_tmpItemId,_tmpTitle,_tmpCreateTime,_tmpModifyTime,_tmpRepeatMode,_tmpDeleted);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement belongs to this call only and is freed even if reading a row throws.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<PendingRelation>> getPendingLiveData() {
        final String _sql = "SELECT * FROM todo_pending ORDER BY pending_time DESC";
        // Acquired once and reused by every re-run of the callable; it is released only in
        // finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"todo_info","todo_pending"}, true, new Callable<List<PendingRelation>>() {
            @Override
            public List<PendingRelation> call() throws Exception {
                TodoDaoImpl.this.database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(TodoDaoImpl.this.database, _statement, true, null);
                    try {
                        final int _cursorIndexOfPendingId = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_id");
                        final int _cursorIndexOfPendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_time");
                        final LongSparseArray<TodoInfo> _collectionItem = new LongSparseArray<TodoInfo>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfPendingId);
                            _collectionItem.put(_tmpKey, null);
                        }
                        // Rewinds to before the first row so the second loop reads every row again
                        // from the start.
                        _cursor.moveToPosition(-1);
                        // Fills _collectionItem with one bulk query instead of one query per
                        // pending row.
                        TodoDaoImpl.this.loadItemsByIds(_collectionItem);
                        final List<PendingRelation> _result = new ArrayList<PendingRelation>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PendingRelation _item;
                            final PendingTodo _tmpPending;
                            // The pending part is null only when both of its columns are NULL.
                            if (_cursor.isNull(_cursorIndexOfPendingId) && _cursor.isNull(_cursorIndexOfPendingTime)) {
                                _tmpPending = null;
                            } else {
                                final long _tmpPendingId;
                                _tmpPendingId = _cursor.getLong(_cursorIndexOfPendingId);
                                final long _tmpPendingTime;
                                _tmpPendingTime = _cursor.getLong(_cursorIndexOfPendingTime);
                                _tmpPending = new PendingTodo(_tmpPendingId,_tmpPendingTime);
                            }
                            final TodoInfo _tmpUsual;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfPendingId);
                            _tmpUsual = _collectionItem.get(_tmpKey_1);
                            _item = new PendingRelation(_tmpPending,_tmpUsual);
                            _result.add(_item);
                        }
                        // Marked successful only after every row is built; an exception leaves it
                        // unmarked and the transaction ends without commit.
                        TodoDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    TodoDaoImpl.this.database.endTransaction();
                }
            }

            // Runs when the callable is garbage-collected and returns the shared statement; it is
            // not called between re-runs.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<RelationCompleted>> getCompletedLiveData() {
        final String _sql = "SELECT * FROM todo_completed ORDER BY completed_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"todo_info","todo_completed"}, true, new Callable<List<RelationCompleted>>() {
            @Override
            public List<RelationCompleted> call() throws Exception {
                TodoDaoImpl.this.database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(TodoDaoImpl.this.database, _statement, true, null);
                    try {
                        final int _cursorIndexOfCompletedId = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_id");
                        final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_time");
                        // Unlike the pending case, the lookup key here is item_id, a separate
                        // column from the row's own id.
                        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
                        final LongSparseArray<TodoInfo> _collectionItem = new LongSparseArray<TodoInfo>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfItemId);
                            _collectionItem.put(_tmpKey, null);
                        }
                        _cursor.moveToPosition(-1);
                        TodoDaoImpl.this.loadItemsByIds(_collectionItem);
                        final List<RelationCompleted> _result = new ArrayList<RelationCompleted>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final RelationCompleted _item;
                            final CompletedTodo _tmpCompleted;
                            // The completion part is null only when all three of its columns are
                            // NULL.
                            if (_cursor.isNull(_cursorIndexOfCompletedId) && _cursor.isNull(_cursorIndexOfCompletedTime) && _cursor.isNull(_cursorIndexOfItemId)) {
                                _tmpCompleted = null;
                            } else {
                                final long _tmpCompletedId;
                                _tmpCompletedId = _cursor.getLong(_cursorIndexOfCompletedId);
                                final long _tmpCompletedTime;
                                _tmpCompletedTime = _cursor.getLong(_cursorIndexOfCompletedTime);
                                final long _tmpItemId;
                                _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                                _tmpCompleted = new CompletedTodo(_tmpCompletedId,_tmpCompletedTime,_tmpItemId);
                            }
                            final TodoInfo _tmpUsual;
                            final long _tmpKey_1;
                            // Read again for this row because the first pass kept only the keys,
                            // not the row positions.
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfItemId);
                            _tmpUsual = _collectionItem.get(_tmpKey_1);
                            _item = new RelationCompleted(_tmpCompleted,_tmpUsual);
                            _result.add(_item);
                        }
                        TodoDaoImpl.this.database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    TodoDaoImpl.this.database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    public final void loadItemsByIds(LongSparseArray<TodoInfo> _map) {
        // No keys, so no query is run and _map is left unchanged.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in chunks of the bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Keys are taken in index order into chunks of at most the limit. Example: with twice
            // MAX_BIND_PARAMETER_CNT plus one keys, two full chunks load inside the loop and the
            // single leftover key loads after it.
            LongSparseArray<TodoInfo> _tmpInnerMap = new LongSparseArray<TodoInfo>(
                RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                // A full chunk has exactly the limit, so the recursive call goes straight to the
                // single-query path below.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadItemsByIds(_tmpInnerMap);
                    // Copies the chunk's loaded values back into the caller's map under the same
                    // keys.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<TodoInfo>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the last, partly filled chunk; zero here means the key count was an exact
            // multiple of the limit.
            if (_tmpIndex > 0) {
                loadItemsByIds(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `item_id`,`title`,`create_time`,`modify_time`,`repeat`,`deleted` FROM `todo_info` WHERE `item_id` IN (");
        final int _inputSize = _map.size();
        // One placeholder per key; the size check above keeps this within the bind parameter
        // limit.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in the same index order as the placeholders, starting at parameter 1.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "item_id");
            // Without an item_id column no row can be matched, so every value stays null.
            if (_itemKeyIndex == -1) {
                return;
            }
            // The SELECT names its columns in exactly this order, so fixed positions replace name
            // lookups.
            final int _cursorIndexOfItemId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfCreateTime = 2;
            final int _cursorIndexOfModifyTime = 3;
            final int _cursorIndexOfRepeatMode = 4;
            final int _cursorIndexOfDeleted = 5;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only keys that were requested get a value written.
                if (_map.containsKey(_tmpKey)) {
                    final TodoInfo _item_1;
                    final long _tmpItemId;
                    _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final long _tmpCreateTime;
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                    final long _tmpModifyTime;
                    _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
                    final int _tmpRepeatMode;
                    _tmpRepeatMode = _cursor.getInt(_cursorIndexOfRepeatMode);
                    final int _tmpDeleted;
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                    _item_1 = new TodoInfo(_tmpItemId,_tmpTitle,_tmpCreateTime,_tmpModifyTime,_tmpRepeatMode,_tmpDeleted);
                    // Replaces the null placeholder for this key, so callers read the result back
                    // from the same map.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
