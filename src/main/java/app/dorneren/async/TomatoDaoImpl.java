/*
 * Room data-access code for the tomato_info table, built over a RoomDatabase. insert runs the
 * shared insertion adapter inside a transaction, so a failed write is rolled back. getAll runs a
 * fixed query on the calling thread and maps each row to a PomodoroRecord, matching columns by
 * name. Both methods first assert that the database is not in a suspending transaction.
 */
package app.dorneren.async;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TomatoDaoImpl implements TomatoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PomodoroRecord> insertionAdapter;

    public TomatoDaoImpl(RoomDatabase database) {
        this.database = database;
        // Room prepares the INSERT OR REPLACE statement once and reuses it for each insert.
        this.insertionAdapter = new EntityInsertionAdapter<PomodoroRecord>(database) {
            @Override
            public String createQuery() {
                // A session saved twice under the same id keeps the later values.
                return "INSERT OR REPLACE INTO `tomato_info` (`_id`,`start_time`,`end_time`,`setting_time`,`take_time`,`remark`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PomodoroRecord value) {
                // Parameter indexes 1 to 6 follow the column order in createQuery.
                stmt.bindString(1, value.getId());
                stmt.bindLong(2, value.getStartTime());
                stmt.bindLong(3, value.getEndTime());
                stmt.bindLong(4, value.getTargetDuration());
                stmt.bindLong(5, value.getDuration());
                // A null remark is stored as an empty string, so the same record read back through
                // getAll has remark "" rather than null.
                stmt.bindString(6, value.getRemark() == null ? "" : value.getRemark());
            }
        };
    }

    @Override
    public void insert(PomodoroRecord record) {
        // Room throws here if a coroutine-based transaction is active, so a blocking call cannot
        // run inside it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(record);
            // endTransaction commits only when this line was reached. If insert throws, the
            // finally block ends the transaction without it and the row is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<PomodoroRecord> getAll() {
        // The query has no placeholders, so it is acquired with zero arguments.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM tomato_info ORDER BY start_time", 0);
        // Blocks the calling thread; the cursor and the statement are released even on error.
        this.database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null means there is no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // If the column is absent, this throws IllegalArgumentException rather than returning
            // -1.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            final int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            final int settingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "setting_time");
            final int takeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "take_time");
            final int remarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remark");
            // The list is sized from the row count, so it does not grow while rows are added.
            final List<PomodoroRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new PomodoroRecord(cursor.getString(idIndex), cursor.getLong(startIndex),
                        cursor.getLong(endIndex), cursor.getLong(settingIndex), cursor.getLong(takeIndex),
                        cursor.isNull(remarkIndex) ? null : cursor.getString(remarkIndex)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
