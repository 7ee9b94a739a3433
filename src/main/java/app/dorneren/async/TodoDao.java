package app.dorneren.async;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class TodoDao implements TodoQueries {
    public final LocalDatabase database;
    public final InsertAdapter<TodoItem> infoInsertAdapter;
    public final InsertAdapter<PendingEntry> pendingInsertAdapter;
    /**
     * Same row shape as pendingInsertAdapter but uses INSERT OR REPLACE, so a conflicting pending
     * row is overwritten instead of aborting the statement.
     */
    public final InsertAdapter<PendingEntry> pendingReplaceAdapter;
    public final InsertAdapter<CompletedEntry> completedInsertAdapter;
    public final DeleteOrUpdateAdapter<PendingEntry> pendingDeleteAdapter;
    public final DeleteOrUpdateAdapter<CompletedEntry> completedDeleteAdapter;
    public final DeleteOrUpdateAdapter<TodoItem> infoUpdateAdapter;
    /**
     * A single prepared delete statement reused across calls; deleteOrphanedInfo acquires it and
     * hands it back afterwards.
     */
    public final SharedStatement orphanDeleteStatement;

    public class InfoInsert extends InsertAdapter<TodoItem> {
        public InfoInsert(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR ABORT INTO `todo_info` (`item_id`,`title`,`create_time`,`modify_time`,`repeat`,`deleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        public void bind(SqlStatement inStatement, TodoItem todoItem) {
            TodoItem todoItem2 = todoItem;
            inStatement.bindLong(1, todoItem2.itemId);
            String str = todoItem2.title;
            // A null title is bound as SQL NULL, because bindString is only given non-null text.
            if (str == null) {
                inStatement.bindNull(2);
            } else {
                inStatement.bindString(2, str);
            }
            inStatement.bindLong(3, todoItem2.createTime);
            inStatement.bindLong(4, todoItem2.modifyTime);
            inStatement.bindLong(5, todoItem2.repeat);
            inStatement.bindLong(6, todoItem2.deleted);
        }
    }

    /**
     * Inserts a pending row with ABORT on conflict, so a conflicting pending_id makes the insert
     * fail instead of replacing the row; a pendingId of 0 is bound as NULL.
     */
    public class PendingInsert extends InsertAdapter<PendingEntry> {
        public PendingInsert(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR ABORT INTO `todo_pending` (`pending_id`,`pending_time`) VALUES (nullif(?, 0),?)";
        }

        @Override
        public void bind(SqlStatement inStatement, PendingEntry pendingEntry) {
            PendingEntry pendingEntry2 = pendingEntry;
            inStatement.bindLong(1, pendingEntry2.pendingId);
            inStatement.bindLong(2, pendingEntry2.pendingTime);
        }
    }

    public class PendingReplace extends InsertAdapter<PendingEntry> {
        public PendingReplace(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `todo_pending` (`pending_id`,`pending_time`) VALUES (nullif(?, 0),?)";
        }

        @Override
        public void bind(SqlStatement inStatement, PendingEntry pendingEntry) {
            PendingEntry pendingEntry2 = pendingEntry;
            inStatement.bindLong(1, pendingEntry2.pendingId);
            inStatement.bindLong(2, pendingEntry2.pendingTime);
        }
    }

    public class CompletedInsert extends InsertAdapter<CompletedEntry> {
        public CompletedInsert(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "INSERT OR ABORT INTO `todo_completed` (`completed_id`,`completed_time`,`item_id`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void bind(SqlStatement inStatement, CompletedEntry completedEntry) {
            CompletedEntry completedEntry2 = completedEntry;
            inStatement.bindLong(1, completedEntry2.completedId);
            inStatement.bindLong(2, completedEntry2.completedTime);
            inStatement.bindLong(3, completedEntry2.itemId);
        }
    }

    /**
     * Matches on pending_id only; pendingTime plays no part in choosing the row to delete.
     */
    public class PendingDelete extends DeleteOrUpdateAdapter<PendingEntry> {
        public PendingDelete(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `todo_pending` WHERE `pending_id` = ?";
        }

        @Override
        public void bind(SqlStatement inStatement, PendingEntry pendingEntry) {
            inStatement.bindLong(1, pendingEntry.pendingId);
        }
    }

    /**
     * Matches on completed_id only, so other completions of the same item are kept.
     */
    public class CompletedDelete extends DeleteOrUpdateAdapter<CompletedEntry> {
        public CompletedDelete(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM `todo_completed` WHERE `completed_id` = ?";
        }

        @Override
        public void bind(SqlStatement inStatement, CompletedEntry completedEntry) {
            inStatement.bindLong(1, completedEntry.completedId);
        }
    }

    /**
     * Rewrites every column of the row whose item_id matches. itemId is bound both as the new
     * value (parameter 1) and as the WHERE key (parameter 7), so the id itself never changes.
     */
    public class InfoUpdate extends DeleteOrUpdateAdapter<TodoItem> {
        public InfoUpdate(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "UPDATE OR ABORT `todo_info` SET `item_id` = ?,`title` = ?,`create_time` = ?,`modify_time` = ?,`repeat` = ?,`deleted` = ? WHERE `item_id` = ?";
        }

        @Override
        public void bind(SqlStatement inStatement, TodoItem todoItem) {
            TodoItem todoItem2 = todoItem;
            inStatement.bindLong(1, todoItem2.itemId);
            String str = todoItem2.title;
            if (str == null) {
                inStatement.bindNull(2);
            } else {
                inStatement.bindString(2, str);
            }
            inStatement.bindLong(3, todoItem2.createTime);
            inStatement.bindLong(4, todoItem2.modifyTime);
            inStatement.bindLong(5, todoItem2.repeat);
            inStatement.bindLong(6, todoItem2.deleted);
            inStatement.bindLong(7, todoItem2.itemId);
        }
    }

    /**
     * Deletes items that are marked deleted or have repeat 0 and that no completed row or pending
     * row refers to. Example: item 5 with repeat 0 and one completion row survives; once that
     * completion is removed, the next run deletes item 5.
     */
    public class OrphanDelete extends SharedStatement {
        public OrphanDelete(LocalDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "\n        DELETE from todo_info\n" +
                    "            WHERE (deleted = 1 OR repeat = 0)\n" +
                    "                AND item_id NOT IN  (SELECT DISTINCT item_id FROM todo_completed)\n" +
                    "                AND item_id NOT IN  (SELECT DISTINCT pending_id FROM todo_pending)\n" +
                    "        ";
        }
    }

    /**
     * Each adapter is built once here and kept for the life of the DAO, all over the same
     * database.
     */
    public TodoDao(LocalDatabase roomDatabase) {
        this.database = roomDatabase;
        this.infoInsertAdapter = new InfoInsert(roomDatabase);
        this.pendingInsertAdapter = new PendingInsert(roomDatabase);
        this.pendingReplaceAdapter = new PendingReplace(roomDatabase);
        this.completedInsertAdapter = new CompletedInsert(roomDatabase);
        new AtomicBoolean(false);
        this.pendingDeleteAdapter = new PendingDelete(roomDatabase);
        this.completedDeleteAdapter = new CompletedDelete(roomDatabase);
        this.infoUpdateAdapter = new InfoUpdate(roomDatabase);
        this.orphanDeleteStatement = new OrphanDelete(roomDatabase);
    }

    @Override
    public void deleteOrphanedInfo() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts; if the update throws, the
        // catch ends the transaction and releases the statement before rethrowing.
        SqlStatement acquire = this.orphanDeleteStatement.acquire();
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable th) {
            this.database.endTransaction();
            this.orphanDeleteStatement.release(acquire);
            throw th;
        }
        this.database.endTransaction();
        // On success the statement is handed back by clearing its lock, but only when the acquired
        // statement is the one held in stmt.
        SharedStatement sharedStatement = this.orphanDeleteStatement;
        if (acquire == sharedStatement.stmt) {
            sharedStatement.lock.set(false);
        }
    }

    /**
     * Moves an item from pending to completed: deletePending runs first, then a CompletedEntry
     * built from the related item is inserted. If either call throws, endTransaction runs without
     * setTransactionSuccessful, so the outer transaction is not marked successful.
     */
    @Override
    public void markCompleted(PendingRelation pendingRelation) {
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            PendingRelation pendingRelation2 = pendingRelation;
            deletePending(pendingRelation.pending);
            insertCompleted(new CompletedEntry(pendingRelation2.item));
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every item that has a pending row, joined on item_id = pending_id and ordered by
     * repeat ascending, then by create_time newest first. It takes the caller's Continuation and
     * returns either the list or the result of waiter.getResult.
     */
    @Override
    public Object getPendingItems(Continuation<? super List<TodoItem>> continuation) {
        try {
            String str = "\n        SELECT item_id, title, create_time, modify_time, repeat, deleted FROM todo_info\n        " +
                    "INNER JOIN todo_pending ON item_id = pending_id\n        " +
                    "ORDER BY repeat ASC, create_time DESC\n        " +
                    "";
            SqlQuery acquire = SqlQuery.acquire(str, 0);
            final CancellationSignal cancellationSignal = new CancellationSignal();
            final LocalDatabase roomDatabase = this.database;
            final SqlQuery roomSQLiteQuery = acquire;
            Callable<List<TodoItem>> queryCallable = new Callable<List<TodoItem>>() {
                public List<TodoItem> call() throws Exception {
                    // Each run reads the rows and releases the query in its finally block, so the
                    // list is built and the query freed in the same call.
                    Cursor query = DbHelper.query(TodoDao.this.database, roomSQLiteQuery, false, null);
                    try {
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            // Columns are read by fixed position 0 to 5, which must stay in the
                            // same order as the SELECT list above.
                            arrayList.add(new TodoItem(query.getLong(0), query.isNull(1) ? null : query.getString(1), query.getLong(2), query.getLong(3), query.getInt(4), query.getInt(5)));
                        }
                        return arrayList;
                    } finally {
                        query.close();
                        roomSQLiteQuery.release();
                    }
                }
            };
            Object result;
            // Inside an open transaction the callable runs directly on the calling thread.
            // Otherwise it is launched on the database's query dispatcher, and the caller waits on
            // the waiter for the list.
            if (roomDatabase.isOpen() && roomDatabase.inTransaction()) {
                result = queryCallable.call();
            } else {
                TransactionMarker transaction = continuation.getContext().get(TransactionMarker.KEY);
                TaskDispatcher dispatcher = DatabaseDispatchers.query(roomDatabase);
                CancellableWaiter waiter = new CancellableWaiter<>(ContinuationUtils.intercepted(continuation), 1);
                waiter.initCancellability();
                Job job = BuildersKt.launch(GlobalTaskScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, new QueryBlock(queryCallable, waiter, null));
                // If the caller is cancelled, the handler receives the cancellation signal and the
                // launched job.
                waiter.invokeOnCancellation(new CancelQueryHandler(cancellationSignal, job));
                result = waiter.getResult();
            }
            return result;
        } catch (Throwable thrown) {
            // Anything call() throws, checked exceptions included, is passed on unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the full-row update in its own transaction; an itemId with no matching row leaves the
     * table unchanged.
     */
    @Override
    public void updateInfo(TodoItem todoItem) {
        this.database.assertNotSuspendingTransaction();
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.infoUpdateAdapter.handle(todoItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<PendingRelation>> observePendingItems() {
        final SqlQuery acquire = SqlQuery.acquire("SELECT * FROM todo_pending ORDER BY pending_time DESC", 0);
        return this.database.invalidationTracker.createLiveData(new String[]{"todo_info", "todo_pending"}, true, new Callable<List<PendingRelation>>() {
            public List<PendingRelation> call() throws Exception {
                ArrayList arrayList;
                PendingEntry pendingEntry;
                LocalDatabase roomDatabase = TodoDao.this.database;
                roomDatabase.assertNotMainThread();
                roomDatabase.beginTransaction();
                try {
                    Cursor query = DbHelper.query(TodoDao.this.database, acquire, true, null);
                    try {
                        int columnIndexOrThrow = CursorHelper.getColumnIndexOrThrow(query, "pending_id");
                        int columnIndexOrThrow2 = CursorHelper.getColumnIndexOrThrow(query, "pending_time");
                        // First pass collects each pending_id as a map key with a null value;
                        // duplicate ids share one key, so each item is loaded once.
                        LongMap longSparseArray = new LongMap(10);
                        while (query.moveToNext()) {
                            longSparseArray.put(query.getLong(columnIndexOrThrow), null);
                        }
                        // The cursor is rewound so the second pass can build results after
                        // loadItemsByIds has filled the map.
                        query.moveToPosition(-1);
                        TodoDao.this.loadItemsByIds(longSparseArray);
                        arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            // A row whose two columns are both null gives a null PendingEntry
                            // instead of a half-built one.
                            if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2)) {
                                pendingEntry = null;
                            } else {
                                pendingEntry = new PendingEntry(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2));
                            }
                            arrayList.add(new PendingRelation(pendingEntry, (TodoItem) longSparseArray.get(query.getLong(columnIndexOrThrow))));
                        }
                        TodoDao.this.database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    TodoDao.this.database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // The acquired query is released only when this callable is finalized, since every
                // recomputation reuses it.
                acquire.release();
            }
        });
    }

    @Override
    public void removePending(PendingRelation pendingRelation) {
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            PendingRelation pendingRelation2 = pendingRelation;
            deletePending(pendingRelation.pending);
            updateInfo(TodoItem.copyOf(pendingRelation2.item, 0L, null, 0L, 0L, 0, 1, 31));
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<RelationCompleted>> observeCompletedItems() {
        final SqlQuery acquire = SqlQuery.acquire("SELECT * FROM todo_completed ORDER BY completed_time DESC", 0);
        return this.database.invalidationTracker.createLiveData(new String[]{"todo_info", "todo_completed"}, true, new Callable<List<RelationCompleted>>() {
            public List<RelationCompleted> call() throws Exception {
                ArrayList arrayList;
                LocalDatabase roomDatabase = TodoDao.this.database;
                roomDatabase.assertNotMainThread();
                roomDatabase.beginTransaction();
                try {
                    Cursor query = DbHelper.query(TodoDao.this.database, acquire, true, null);
                    try {
                        int columnIndexOrThrow = CursorHelper.getColumnIndexOrThrow(query, "completed_id");
                        int columnIndexOrThrow2 = CursorHelper.getColumnIndexOrThrow(query, "completed_time");
                        int columnIndexOrThrow3 = CursorHelper.getColumnIndexOrThrow(query, "item_id");
                        // Keys come from the item_id column, so several completions of the same
                        // item share one key and one lookup.
                        LongMap longSparseArray = new LongMap(10);
                        while (query.moveToNext()) {
                            longSparseArray.put(query.getLong(columnIndexOrThrow3), null);
                        }
                        query.moveToPosition(-1);
                        TodoDao.this.loadItemsByIds(longSparseArray);
                        arrayList = new ArrayList(query.getCount());
                        while (true) {
                            if (!query.moveToNext()) {
                                break;
                            }
                            arrayList.add(new RelationCompleted((query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3)) ? null : new CompletedEntry(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3)), (TodoItem) longSparseArray.get(query.getLong(columnIndexOrThrow3))));
                        }
                        TodoDao.this.database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    TodoDao.this.database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Inserts the item and its pending row together; an ABORT conflict in either insert throws
     * before setTransactionSuccessful. The insert results are not used, so pendingEntry must
     * already carry the item's id for the pending row to point at it.
     */
    @Override
    public void saveItemWithPending(TodoItem todoItem, PendingEntry pendingEntry) {
        this.database.assertNotSuspendingTransaction();
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.infoInsertAdapter.insert(todoItem);
            this.pendingInsertAdapter.insert(pendingEntry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void removeCompleted(CompletedEntry completedEntry) {
        this.database.assertNotSuspendingTransaction();
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.completedDeleteAdapter.handle(completedEntry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes every entry with INSERT OR REPLACE in one transaction, so an entry whose pending_id
     * conflicts replaces the stored row.
     */
    @Override
    public void replacePending(List<PendingEntry> list) {
        this.database.assertNotSuspendingTransaction();
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.pendingReplaceAdapter.insertAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns items that are not deleted and whose repeat value is in the list, oldest create_time
     * first. Example: the list [0, 2] builds "IN (?,?)", with 0 bound at index 1 and 2 at index 2.
     */
    @Override
    public List<TodoItem> getItemsByRepeat(List<Integer> list) {
        StringBuilder sql = new StringBuilder();
        sql.append("\n");
        sql.append("            SELECT * FROM todo_info");
        sql.append("\n");
        sql.append("                WHERE deleted !=1 AND repeat IN (");
        int size = list.size();
        SqlStrings.appendPlaceholders(sql, size);
        sql.append(")");
        sql.append("\n");
        sql.append("                ORDER BY create_time ASC");
        sql.append("\n");
        sql.append("        ");
        SqlQuery acquire = SqlQuery.acquire(sql.toString(), size + 0);
        int i = 1;
        for (Integer num : list) {
            // A null element is bound as SQL NULL, which never equals any repeat value inside IN.
            if (num == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, (long) num.intValue());
            }
            i++;
        }
        // Unlike the write methods, this query opens no transaction and runs on the calling
        // thread.
        this.database.assertNotSuspendingTransaction();
        Cursor query = DbHelper.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorHelper.getColumnIndexOrThrow(query, "item_id");
            int columnIndexOrThrow2 = CursorHelper.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorHelper.getColumnIndexOrThrow(query, "create_time");
            int columnIndexOrThrow4 = CursorHelper.getColumnIndexOrThrow(query, "modify_time");
            int columnIndexOrThrow5 = CursorHelper.getColumnIndexOrThrow(query, "repeat");
            int columnIndexOrThrow6 = CursorHelper.getColumnIndexOrThrow(query, "deleted");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new TodoItem(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    // Fills the map's values with the matching todo_info rows, querying at most 999 keys at a time.
    public final void loadItemsByIds(LongMap<TodoItem> longSparseArray) {
        // An empty map returns at once without a query.
        if (!longSparseArray.isEmpty()) {
            // Larger maps are split into batches. Example: 2100 keys become batches of 999, 999
            // and 102; each batch goes through this method again, and putAll copies its filled
            // values back into the caller's map.
            if (longSparseArray.size() > 999) {
                LongMap longSparseArray2 = new LongMap(999);
                int size = longSparseArray.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    longSparseArray2.put(longSparseArray.keyAt(i), null);
                    i++;
                    i2++;
                    if (i2 == 999) {
                        loadItemsByIds(longSparseArray2);
                        longSparseArray.putAll(longSparseArray2);
                        longSparseArray2 = new LongMap(999);
                        i2 = 0;
                    }
                }
                // Loads the last, partly filled batch; when the key count is an exact multiple of
                // 999, nothing is left and the method returns.
                if (i2 > 0) {
                    loadItemsByIds(longSparseArray2);
                    longSparseArray.putAll(longSparseArray2);
                    return;
                }
                return;
            }
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT `item_id`,`title`,`create_time`,`modify_time`,`repeat`,`deleted` FROM `todo_info` WHERE `item_id` IN (");
            int size2 = longSparseArray.size();
            SqlStrings.appendPlaceholders(sql, size2);
            sql.append(")");
            SqlQuery acquire = SqlQuery.acquire(sql.toString(), size2 + 0);
            int i3 = 1;
            // Placeholders are bound in key order, starting at index 1.
            for (int i4 = 0; i4 < longSparseArray.size(); i4++) {
                acquire.bindLong(i3, longSparseArray.keyAt(i4));
                i3++;
            }
            Cursor query = DbHelper.query(this.database, acquire, false, null);
            try {
                int columnIndex = CursorHelper.getColumnIndex(query, "item_id");
                // If the cursor has no item_id column, nothing is filled and every value stays
                // null.
                if (columnIndex != -1) {
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndex);
                        // Only requested keys are filled; the row is read by fixed positions 0 to
                        // 5, matching the SELECT list.
                        if (longSparseArray.containsKey(j)) {
                            longSparseArray.put(j, new TodoItem(query.getLong(0), query.isNull(1) ? null : query.getString(1), query.getLong(2), query.getLong(3), query.getInt(4), query.getInt(5)));
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Runs its own transaction; when markCompleted or removePending calls it, that transaction
     * sits inside theirs.
     */
    public void deletePending(PendingEntry pendingEntry) {
        this.database.assertNotSuspendingTransaction();
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.pendingDeleteAdapter.handle(pendingEntry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs its own transaction; inside markCompleted it is nested in the outer one, after the
     * pending row has been deleted.
     */
    public void insertCompleted(CompletedEntry completedEntry) {
        this.database.assertNotSuspendingTransaction();
        LocalDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            this.completedInsertAdapter.insert(completedEntry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure turns the cast to T into no check, so the original throwable
        // propagates as is. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
