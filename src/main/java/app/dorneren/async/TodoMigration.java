/*
 * Room migration from schema version 1 to 2 that adds four tables: to-do items, pending entries,
 * completion records and memorial days. Room calls migrate when it opens a version-1 database with
 * a version-2 schema.
 */
package app.dorneren.async;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 1 to 2: the to-do and memorial-day tables.
 */
public class TodoMigration extends Migration {
    public TodoMigration() {
        // Room uses this only for the step from version 1 to version 2.
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS keeps this from failing on a database that already has a table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `todo_info` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `todo_pending` (`pending_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pending_time` INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `todo_completed` (`completed_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed_time` INTEGER NOT NULL, `item_id` INTEGER NOT NULL)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `memorial_info` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `event_time` INTEGER NOT NULL, `title` TEXT NOT NULL)");
    }
}
