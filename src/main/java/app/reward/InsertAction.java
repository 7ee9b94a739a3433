/*
 * Function object that inserts preset content values into a preset table with a given conflict
 * algorithm, on whatever SupportSQLiteDatabase it is applied to.
 */
package app.reward;

import android.content.ContentValues;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class InsertAction implements Function {
    public final String table;
    public final int conflictAlgorithm;
    public final ContentValues values;

    @Override
    public final Object apply(Object obj) {
        String table = this.table;
        int n = this.conflictAlgorithm;
        ContentValues values = this.values;
        // The argument must be a SupportSQLiteDatabase or a ClassCastException is thrown. The row
        // id comes back boxed as a Long, and -1 means the insert failed.
        return ((SupportSQLiteDatabase)obj).insert(table, n, values);
    }

    public InsertAction(String table, int conflictAlgorithm, ContentValues values) {
        this.table = table;
        this.conflictAlgorithm = conflictAlgorithm;
        this.values = values;
    }
}
