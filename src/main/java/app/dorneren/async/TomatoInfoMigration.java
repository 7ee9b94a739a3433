/*
 * Room migration from schema version 2 to 3 that adds the tomato_info table, with a text primary
 * key, non-null times and a remark.
 */
package app.dorneren.async;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 新增番茄时间table
 */
public class TomatoInfoMigration extends Migration {
    public TomatoInfoMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS makes this a no-op when the table is already present.
        String sql = "CREATE TABLE IF NOT EXISTS `tomato_info` (`_id` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `setting_time` INTEGER NOT NULL, `take_time` INTEGER NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`_id`))";
        database.execSQL(sql);
    }
}
