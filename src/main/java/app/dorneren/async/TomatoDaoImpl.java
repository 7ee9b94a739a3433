package app.dorneren.async;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TomatoDaoImpl implements TomatoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PomodoroRecord> insertionAdapter;

    public TomatoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PomodoroRecord>(database) {
            @Override
            public String createQuery() {
                // A session saved twice under the same id keeps the later values.
                return "INSERT OR REPLACE INTO `tomato_info` (`_id`,`start_time`,`end_time`,`setting_time`,`take_time`,`remark`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PomodoroRecord value) {
                stmt.bindString(1, value.getId());
                stmt.bindLong(2, value.getStartTime());
                stmt.bindLong(3, value.getEndTime());
                stmt.bindLong(4, value.getTargetDuration());
                stmt.bindLong(5, value.getDuration());
                stmt.bindString(6, value.getRemark() == null ? "" : value.getRemark());
            }
        };
    }

    @Override
    public void insert(PomodoroRecord record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
