/*
 * Implements PetDatabase on Room for five tables. createOpenHelper wraps a RoomOpenHelper delegate
 * for schema version 3 in the SupportSQLiteOpenHelper made by the configuration's factory. Room
 * then calls the delegate's hooks to create, drop, open, migrate and validate the tables.
 * createInvalidationTracker registers the same five tables so observers hear of changes, and
 * clearAllTables empties them in one transaction. The volatile fields n, o and p are the shared
 * state behind three double-checked lazy accessors, each creating its DAO at most once per
 * database instance.
 */
package com.renretro.dorneren.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.reward.MemorialDao;
import app.reward.TodoDaoImpl;
import app.dorneren.async.TodoMigration;
import app.dorneren.async.TomatoDao;
import app.dorneren.async.TomatoDaoImpl;
import app.dorneren.async.TomatoInfoMigration;

public final class PetDatabase_Impl extends PetDatabase {
  public volatile MemorialDao n;

  /**
   * Set once by memorialDao(), with the same lazy, double-checked rule as n.
   */
  public volatile app.reward.TodoDao o;

  /**
   * Set once by tomatoDao(), with the same lazy, double-checked rule as n.
   */
  public volatile TomatoDao p;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, a change is reported under the five table names listed
    // below.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "todo_info","todo_pending","todo_completed","memorial_info","tomato_info");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The CREATE statements in createAllTables, the expected layouts in onValidateSchema and the hash strings at the end
    // describe one schema. Changing a column means updating all three together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types and NOT NULL here must agree with the matching entries in onValidateSchema, or the check there
        // returns false for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_info` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_pending` (`pending_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pending_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_completed` (`completed_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed_time` INTEGER NOT NULL, `item_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memorial_info` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `event_time` INTEGER NOT NULL, `title` TEXT NOT NULL)");
        // Unlike the other four tables, the key here is a TEXT _id with no AUTOINCREMENT, so each
        // insert must supply the key itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tomato_info` (`_id` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `setting_time` INTEGER NOT NULL, `take_time` INTEGER NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Room keeps the identity hash in this table and compares it with the expected hash when
        // it opens the database.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, id 42, however often this runs. The hash
        // literal is the same as the first string passed to the RoomOpenHelper constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '892c663b078f8a18a6991ad711354e14')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same five tables that createAllTables creates; the two lists must stay in step.
        _db.execSQL("DROP TABLE IF EXISTS `todo_info`");
        _db.execSQL("DROP TABLE IF EXISTS `todo_pending`");
        _db.execSQL("DROP TABLE IF EXISTS `todo_completed`");
        _db.execSQL("DROP TABLE IF EXISTS `memorial_info`");
        _db.execSQL("DROP TABLE IF EXISTS `tomato_info`");
        // Once the tables are gone, each registered callback is told of the destructive migration,
        // in list order. A null list skips this step.
        if (PetDatabase_Impl.this.mCallbacks != null) {
          int _size = PetDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PetDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Only forwards to the registered callbacks. The tables themselves are made in
        // createAllTables.
        if (PetDatabase_Impl.this.mCallbacks != null) {
          int _size = PetDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PetDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker starts and before any callback is
        // called with it. Those callbacks run in list order.
        PetDatabase_Impl.this.mDatabase = _db;
        PetDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PetDatabase_Impl.this.mCallbacks != null) {
          int _size = PetDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            PetDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to be done before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // no-op
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search content-sync triggers after a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTodoInfo = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, SQL type, NOT NULL, primary-key position, default and origin.
        // For example, item_id reads as INTEGER, NOT NULL, first primary-key column. Every other
        // column uses 0, meaning it is not part of the key.
        _columnsTodoInfo.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, 1));
        _columnsTodoInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTodoInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTodoInfo.put("modify_time", new TableInfo.Column("modify_time", "INTEGER", true, 0, null, 1));
        _columnsTodoInfo.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, 1));
        _columnsTodoInfo.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        // The expected foreign-key and index sets are empty, matching the CREATE statement, which
        // declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodoInfo = new TableInfo("todo_info", _columnsTodoInfo, _foreignKeysTodoInfo, _indicesTodoInfo);
        final TableInfo _existingTodoInfo = TableInfo.read(_db, "todo_info");
        if (! _infoTodoInfo.equals(_existingTodoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_info(com.renretro.dorneren.misc.todo.TodoInfo).\n"
                  + " Expected:\n" + _infoTodoInfo + "\n"
                  + " Found:\n" + _existingTodoInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTodoPending = new HashMap<String, TableInfo.Column>(2);
        _columnsTodoPending.put("pending_id", new TableInfo.Column("pending_id", "INTEGER", true, 1, null, 1));
        _columnsTodoPending.put("pending_time", new TableInfo.Column("pending_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoPending = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoPending = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodoPending = new TableInfo("todo_pending", _columnsTodoPending, _foreignKeysTodoPending, _indicesTodoPending);
        final TableInfo _existingTodoPending = TableInfo.read(_db, "todo_pending");
        if (! _infoTodoPending.equals(_existingTodoPending)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_pending(com.renretro.dorneren.misc.todo.TodoPending).\n"
                  + " Expected:\n" + _infoTodoPending + "\n"
                  + " Found:\n" + _existingTodoPending);
        }
        final HashMap<String, TableInfo.Column> _columnsTodoCompleted = new HashMap<String, TableInfo.Column>(3);
        _columnsTodoCompleted.put("completed_id", new TableInfo.Column("completed_id", "INTEGER", true, 1, null, 1));
        _columnsTodoCompleted.put("completed_time", new TableInfo.Column("completed_time", "INTEGER", true, 0, null, 1));
        _columnsTodoCompleted.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoCompleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodoCompleted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodoCompleted = new TableInfo("todo_completed", _columnsTodoCompleted, _foreignKeysTodoCompleted, _indicesTodoCompleted);
        final TableInfo _existingTodoCompleted = TableInfo.read(_db, "todo_completed");
        if (! _infoTodoCompleted.equals(_existingTodoCompleted)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_completed(com.renretro.dorneren.misc.todo.TodoCompleted).\n"
                  + " Expected:\n" + _infoTodoCompleted + "\n"
                  + " Found:\n" + _existingTodoCompleted);
        }
        final HashMap<String, TableInfo.Column> _columnsMemorialInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsMemorialInfo.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, 1));
        _columnsMemorialInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsMemorialInfo.put("event_time", new TableInfo.Column("event_time", "INTEGER", true, 0, null, 1));
        _columnsMemorialInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemorialInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemorialInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemorialInfo = new TableInfo("memorial_info", _columnsMemorialInfo, _foreignKeysMemorialInfo, _indicesMemorialInfo);
        final TableInfo _existingMemorialInfo = TableInfo.read(_db, "memorial_info");
        if (! _infoMemorialInfo.equals(_existingMemorialInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "memorial_info(com.renretro.dorneren.model.MemorialInfo).\n"
                  + " Expected:\n" + _infoMemorialInfo + "\n"
                  + " Found:\n" + _existingMemorialInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTomatoInfo = new HashMap<String, TableInfo.Column>(6);
        // Primary-key position 1 on a TEXT column matches the separate PRIMARY KEY(`_id`) clause
        // in createAllTables.
        _columnsTomatoInfo.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsTomatoInfo.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        _columnsTomatoInfo.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, 1));
        _columnsTomatoInfo.put("setting_time", new TableInfo.Column("setting_time", "INTEGER", true, 0, null, 1));
        _columnsTomatoInfo.put("take_time", new TableInfo.Column("take_time", "INTEGER", true, 0, null, 1));
        _columnsTomatoInfo.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTomatoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTomatoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTomatoInfo = new TableInfo("tomato_info", _columnsTomatoInfo, _foreignKeysTomatoInfo, _indicesTomatoInfo);
        final TableInfo _existingTomatoInfo = TableInfo.read(_db, "tomato_info");
        if (! _infoTomatoInfo.equals(_existingTomatoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tomato_info(com.renretro.dorneren.page.function.tomato.TomatoBean).\n"
                  + " Expected:\n" + _infoTomatoInfo + "\n"
                  + " Found:\n" + _existingTomatoInfo);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "892c663b078f8a18a6991ad711354e14", "e7553c02b586f1ffa76a19d2685a8180");
    // The name is passed through to the SQLite configuration as is, null included.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context fails here, before any helper or database is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configuration's factory builds the real helper, with the RoomOpenHelper as its callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new TodoMigration(), new TomatoInfoMigration());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No migration above needs a spec class, so the set is empty and agrees with the unused map.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO type maps to an empty list, so none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MemorialDao.class, Collections.emptyList());
    _typeConvertersMap.put(app.reward.TodoDao.class, Collections.emptyList());
    _typeConvertersMap.put(TomatoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls every delete back. DELETE does not reset the AUTOINCREMENT
      // counters, so new ids continue from the old maximum.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `todo_info`");
      _db.execSQL("DELETE FROM `todo_pending`");
      _db.execSQL("DELETE FROM `todo_completed`");
      _db.execSQL("DELETE FROM `memorial_info`");
      _db.execSQL("DELETE FROM `tomato_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even after a failure. The query is run only for its side effect, a full WAL
      // checkpoint, so its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public app.reward.TodoDao memorialDao() {
    if (o != null) {
      return o;
    } else {
      synchronized(this) {
        if(o == null) {
          o = new app.reward.TodoDaoImpl2(this);
        }
        return o;
      }
    }
  }

  @Override
  public MemorialDao todoDao() {
    if (n != null) {
      return n;
    } else {
      synchronized(this) {
        if(n == null) {
          n = new TodoDaoImpl(this);
        }
        return n;
      }
    }
  }

  @Override
  public TomatoDao tomatoDao() {
    // Same double-checked scheme, storing a TomatoDaoImpl in p.
    if (p != null) {
      return p;
    } else {
      synchronized(this) {
        if(p == null) {
          p = new TomatoDaoImpl(this);
        }
        return p;
      }
    }
  }
}
