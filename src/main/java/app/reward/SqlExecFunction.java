/*
 * Function that runs one SQL statement with its bind arguments on the SupportSQLiteDatabase it is
 * applied to and returns null; any other argument fails the cast.
 */
package app.reward;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlExecFunction implements Function {
    public final String sql;
    public final Object[] bindArgs;

    public SqlExecFunction(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object apply(Object db) {
        ((SupportSQLiteDatabase) db).execSQL(sql, bindArgs);
        return null;
    }
}
