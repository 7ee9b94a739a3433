package com.renretro.dorneren.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.dorneren.async.TodoDao;
import app.reward.TodoDaoImpl;
import app.dorneren.async.TodoMigration;
import app.dorneren.async.TomatoDao;
import app.dorneren.async.TomatoDaoImpl;
import app.dorneren.async.TomatoInfoMigration;
import app.dorneren.async.ax;
import app.dorneren.async.d72;
import app.dorneren.async.e62;
import app.dorneren.async.f62;
import app.dorneren.async.fb;
import app.dorneren.async.ux;
import app.dorneren.async.vx1;
import app.dorneren.async.w81;
import app.dorneren.async.zv0;

/**
 * Describes the five-table schema and hands out one shared instance of each DAO, created on first
 * request.
 */
public final class PetDatabase_Impl extends PetDatabase {
  public volatile TodoDao n;

  public volatile app.reward.TodoDao o;

  public volatile TomatoDao p;

  @Override
  public zv0 c() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These five names must match the tables created and dropped in the open callback. Both maps
    // are empty because no shadow tables or views exist.
    return new zv0(this, shadowTablesMap, _viewTables, "todo_info","todo_pending","todo_completed","memorial_info","tomato_info");
  }

  @Override
  public f62 d(ux configuration) {
    // The CREATE statements in a, the expected layouts in g and the hash strings at the end
    // describe one schema. Changing a column means updating all three together.
    final vx1 _openCallback = new vx1(configuration, new vx1.a(3) {
      @Override
      public void a(e62 _db) {
        // Types and NOT NULL here must agree with the matching entries in g, or the check there
        // returns false for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_info` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_pending` (`pending_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pending_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_completed` (`completed_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `completed_time` INTEGER NOT NULL, `item_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memorial_info` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `event_time` INTEGER NOT NULL, `title` TEXT NOT NULL)");
        // tomato_info is keyed by a text _id instead of an autoincrement integer, so every insert
        // has to supply its own key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tomato_info` (`_id` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `setting_time` INTEGER NOT NULL, `take_time` INTEGER NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, id 42, however often this runs. The hash
        // literal is the same as the first string passed to the vx1 constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '892c663b078f8a18a6991ad711354e14')");
      }

      @Override
      public void b(e62 _db) {
        // Drops the same five tables that a creates; the two lists must stay in step.
        _db.execSQL("DROP TABLE IF EXISTS `todo_info`");
        _db.execSQL("DROP TABLE IF EXISTS `todo_pending`");
        _db.execSQL("DROP TABLE IF EXISTS `todo_completed`");
        _db.execSQL("DROP TABLE IF EXISTS `memorial_info`");
        _db.execSQL("DROP TABLE IF EXISTS `tomato_info`");
        // The loop only checks each entry of g for null; a null entry throws NullPointerException.
        if (PetDatabase_Impl.this.g != null) {
          int _size = PetDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(PetDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(e62 _db) {
        if (PetDatabase_Impl.this.g != null) {
          int _size = PetDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(PetDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(e62 _db) {
        // The handle is stored before k runs and before any entry of g is called with it. Those
        // entries run in list order.
        PetDatabase_Impl.this.a = _db;
        PetDatabase_Impl.this.k(_db);
        if (PetDatabase_Impl.this.g != null) {
          int _size = PetDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            PetDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(e62 _db) {
        // no-op
      }

      @Override
      public void f(e62 _db) {
        ax.a(_db);
      }

      @Override
      public vx1.b g(e62 _db) {
        // Each table's expected layout is compared with what the opened file holds. The first
        // mismatch returns false with both descriptions, and the tables after it are not checked.
        final HashMap<String, d72.a> _columnsTodoInfo = new HashMap<String, d72.a>(6);
        // The fourth argument is 1 only for each table's primary key column and 0 for every other
        // column.
        _columnsTodoInfo.put("item_id", new d72.a("item_id", "INTEGER", true, 1, null, 1));
        _columnsTodoInfo.put("title", new d72.a("title", "TEXT", true, 0, null, 1));
        _columnsTodoInfo.put("create_time", new d72.a("create_time", "INTEGER", true, 0, null, 1));
        _columnsTodoInfo.put("modify_time", new d72.a("modify_time", "INTEGER", true, 0, null, 1));
        _columnsTodoInfo.put("repeat", new d72.a("repeat", "INTEGER", true, 0, null, 1));
        _columnsTodoInfo.put("deleted", new d72.a("deleted", "INTEGER", true, 0, null, 1));
        // Empty sets, since no table declares foreign keys or indices.
        final HashSet<d72.b> _foreignKeysTodoInfo = new HashSet<d72.b>(0);
        final HashSet<d72.d> _indicesTodoInfo = new HashSet<d72.d>(0);
        final d72 _infoTodoInfo = new d72("todo_info", _columnsTodoInfo, _foreignKeysTodoInfo, _indicesTodoInfo);
        final d72 _existingTodoInfo = d72.a(_db, "todo_info");
        if (! _infoTodoInfo.equals(_existingTodoInfo)) {
          // The message names the mapped class so a mismatch can be traced to its entity.
          return new vx1.b(false, "todo_info(com.renretro.dorneren.misc.todo.TodoInfo).\n"
                  + " Expected:\n" + _infoTodoInfo + "\n"
                  + " Found:\n" + _existingTodoInfo);
        }
        final HashMap<String, d72.a> _columnsTodoPending = new HashMap<String, d72.a>(2);
        _columnsTodoPending.put("pending_id", new d72.a("pending_id", "INTEGER", true, 1, null, 1));
        _columnsTodoPending.put("pending_time", new d72.a("pending_time", "INTEGER", true, 0, null, 1));
        final HashSet<d72.b> _foreignKeysTodoPending = new HashSet<d72.b>(0);
        final HashSet<d72.d> _indicesTodoPending = new HashSet<d72.d>(0);
        final d72 _infoTodoPending = new d72("todo_pending", _columnsTodoPending, _foreignKeysTodoPending, _indicesTodoPending);
        final d72 _existingTodoPending = d72.a(_db, "todo_pending");
        if (! _infoTodoPending.equals(_existingTodoPending)) {
          return new vx1.b(false, "todo_pending(com.renretro.dorneren.misc.todo.TodoPending).\n"
                  + " Expected:\n" + _infoTodoPending + "\n"
                  + " Found:\n" + _existingTodoPending);
        }
        final HashMap<String, d72.a> _columnsTodoCompleted = new HashMap<String, d72.a>(3);
        _columnsTodoCompleted.put("completed_id", new d72.a("completed_id", "INTEGER", true, 1, null, 1));
        _columnsTodoCompleted.put("completed_time", new d72.a("completed_time", "INTEGER", true, 0, null, 1));
        _columnsTodoCompleted.put("item_id", new d72.a("item_id", "INTEGER", true, 0, null, 1));
        final HashSet<d72.b> _foreignKeysTodoCompleted = new HashSet<d72.b>(0);
        final HashSet<d72.d> _indicesTodoCompleted = new HashSet<d72.d>(0);
        final d72 _infoTodoCompleted = new d72("todo_completed", _columnsTodoCompleted, _foreignKeysTodoCompleted, _indicesTodoCompleted);
        final d72 _existingTodoCompleted = d72.a(_db, "todo_completed");
        if (! _infoTodoCompleted.equals(_existingTodoCompleted)) {
          return new vx1.b(false, "todo_completed(com.renretro.dorneren.misc.todo.TodoCompleted).\n"
                  + " Expected:\n" + _infoTodoCompleted + "\n"
                  + " Found:\n" + _existingTodoCompleted);
        }
        final HashMap<String, d72.a> _columnsMemorialInfo = new HashMap<String, d72.a>(4);
        _columnsMemorialInfo.put("item_id", new d72.a("item_id", "INTEGER", true, 1, null, 1));
        _columnsMemorialInfo.put("create_time", new d72.a("create_time", "INTEGER", true, 0, null, 1));
        _columnsMemorialInfo.put("event_time", new d72.a("event_time", "INTEGER", true, 0, null, 1));
        _columnsMemorialInfo.put("title", new d72.a("title", "TEXT", true, 0, null, 1));
        final HashSet<d72.b> _foreignKeysMemorialInfo = new HashSet<d72.b>(0);
        final HashSet<d72.d> _indicesMemorialInfo = new HashSet<d72.d>(0);
        final d72 _infoMemorialInfo = new d72("memorial_info", _columnsMemorialInfo, _foreignKeysMemorialInfo, _indicesMemorialInfo);
        final d72 _existingMemorialInfo = d72.a(_db, "memorial_info");
        if (! _infoMemorialInfo.equals(_existingMemorialInfo)) {
          return new vx1.b(false, "memorial_info(com.renretro.dorneren.model.MemorialInfo).\n"
                  + " Expected:\n" + _infoMemorialInfo + "\n"
                  + " Found:\n" + _existingMemorialInfo);
        }
        final HashMap<String, d72.a> _columnsTomatoInfo = new HashMap<String, d72.a>(6);
        _columnsTomatoInfo.put("_id", new d72.a("_id", "TEXT", true, 1, null, 1));
        _columnsTomatoInfo.put("start_time", new d72.a("start_time", "INTEGER", true, 0, null, 1));
        _columnsTomatoInfo.put("end_time", new d72.a("end_time", "INTEGER", true, 0, null, 1));
        _columnsTomatoInfo.put("setting_time", new d72.a("setting_time", "INTEGER", true, 0, null, 1));
        _columnsTomatoInfo.put("take_time", new d72.a("take_time", "INTEGER", true, 0, null, 1));
        _columnsTomatoInfo.put("remark", new d72.a("remark", "TEXT", true, 0, null, 1));
        final HashSet<d72.b> _foreignKeysTomatoInfo = new HashSet<d72.b>(0);
        final HashSet<d72.d> _indicesTomatoInfo = new HashSet<d72.d>(0);
        final d72 _infoTomatoInfo = new d72("tomato_info", _columnsTomatoInfo, _foreignKeysTomatoInfo, _indicesTomatoInfo);
        final d72 _existingTomatoInfo = d72.a(_db, "tomato_info");
        if (! _infoTomatoInfo.equals(_existingTomatoInfo)) {
          return new vx1.b(false, "tomato_info(com.renretro.dorneren.page.function.tomato.TomatoBean).\n"
                  + " Expected:\n" + _infoTomatoInfo + "\n"
                  + " Found:\n" + _existingTomatoInfo);
        }
        // Reached only when all five tables matched.
        return new vx1.b(true, null);
      }
    }, "892c663b078f8a18a6991ad711354e14", "e7553c02b586f1ffa76a19d2685a8180");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context fails here, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final f62.b _sqliteConfig = new f62.b(_context, _name, _openCallback, false);
    final f62 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<w81> e(Map<Class<? extends fb>, fb> autoMigrationSpecs) {
    // Both migrations are always returned, in this order. autoMigrationSpecs is not read.
    return Arrays.asList(new TodoMigration(), new TomatoInfoMigration());
  }

  @Override
  public Set<Class<? extends fb>> f() {
    // Empty: no auto-migration spec classes are required.
    return new HashSet<Class<? extends fb>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Every DAO is registered with an empty converter list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TodoDao.class, Collections.emptyList());
    _typeConvertersMap.put(app.reward.TodoDao.class, Collections.emptyList());
    _typeConvertersMap.put(TomatoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public app.reward.TodoDao memorialDao() {
    // The unlocked read skips locking once the DAO exists. The second check under the lock stops
    // two threads from each building one. All three accessors lock on this same instance.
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
  public TodoDao todoDao() {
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
