/* Stand-in for LitePal (not served by any registry): maps a stored class to its table, one column
   per instance field (strings, numbers and booleans), keyed by an "id" column. A long or int
   field named id in the class holds that key. Values always travel as SQL parameters. */
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a stored class to a table named after its lowercase simple name, creating the table on
 * first use with an autoincrement id key and one column per string, number or boolean field; save
 * writes an object's fields, and findFirst rebuilds one through its no-argument constructor.
 */
public final class TableMapping {

    private static final String ID = "id";
    private static final Map<Class<?>, TableMapping> MAPPINGS = new ConcurrentHashMap<>();

    private final Class<?> modelClass;
    private final String table;
    private final List<Field> columns = new ArrayList<>();
    private final Field idField;
    private volatile boolean created;

    private TableMapping(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        Field id = null;
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields of any other type, such as java.util.Date, get no column in this stub and
                // are never stored, whereas LitePal stores Date fields as columns.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                if (!field.getName().equalsIgnoreCase(ID)) {
                    columns.add(field);
                } else if (id == null && (field.getType() == long.class || field.getType() == int.class)) {
                    id = field;
                }
            }
        }
        this.idField = id;
    }

    public static TableMapping of(Class<?> modelClass) {
        return MAPPINGS.computeIfAbsent(modelClass, TableMapping::new);
    }

    /**
     * Inserts the object, or updates its row when baseObjId names one. Returns the row id, or -1
     * when nothing was written (for example a unique column already holds the value).
     */
    public long save(Object model, long baseObjId) {
        SQLiteDatabase db = database();
        ContentValues values = values(model);
        if (baseObjId > 0) {
            int rows = db.update(table, values, ID + " = ?", new String[] {String.valueOf(baseObjId)});
            return rows > 0 ? baseObjId : -1;
        }
        long id = db.insert(table, null, values);
        if (id > 0) {
            setId(model, id);
        }
        return id;
    }

    /** The first matching row as an object, in the order rows were saved, or null. */
    Object findFirst(String whereClause, String[] whereArgs) {
        try (Cursor cursor = database().query(table, null, whereClause, whereArgs, null, null, ID + " ASC", "1")) {
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    private SQLiteDatabase database() {
        SQLiteDatabase db = Store.database();
        // This stub makes the table on first use from the class's fields, unlike LitePal, which
        // builds its tables from the classes listed in litepal.xml; because of IF NOT EXISTS, a
        // field added to the class later never becomes a column of an existing table here.
        if (!created) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.unique()) {
                    sql.append(" UNIQUE");
                }
            }
            db.execSQL(sql.append(')').toString());
            created = true;
        }
        return db;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == boolean.class || type == Boolean.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class || type == short.class || type == Short.class
                || type == byte.class || type == Byte.class) {
            return "INTEGER";
        }
        return null;
    }

    private ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private void setId(Object model, long id) {
        try {
            if (idField == null) {
                return;
            }
            if (idField.getType() == int.class) {
                idField.setInt(model, (int) id);
            } else {
                idField.setLong(model, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object read(Cursor cursor) {
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object model = constructor.newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndex(field.getName());
                // A null column leaves the field at the value the constructor gave it.
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(model, readValue(cursor, index, field.getType()));
                }
            }
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
            setId(model, id);
            if (model instanceof LitePalSupport) {
                // The object now stands for this row, so a later save() updates it.
                Field baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
                baseObjId.setAccessible(true);
                baseObjId.setLong(model, id);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
