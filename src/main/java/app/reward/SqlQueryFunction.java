/*
 * One Function class that runs one of five SQLite operations chosen by an integer code, with a
 * shared singleton for each code.
 */
package app.reward;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqlQueryFunction implements Function {

    public static final SqlQueryFunction EXECUTE = new SqlQueryFunction(0);

    public static final SqlQueryFunction IS_READ_ONLY = new SqlQueryFunction(1);

    public static final SqlQueryFunction GET_ATTACHED_DBS = new SqlQueryFunction(2);

    public static final SqlQueryFunction GET_PATH = new SqlQueryFunction(3);

    public static final SqlQueryFunction SIMPLE_QUERY_FOR_LONG = new SqlQueryFunction(4);

    public final int operation;

    public SqlQueryFunction(int operation) {
        this.operation = operation;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument type depends on the code: 0 and 4 expect a SupportSQLiteStatement, 1 to 3 a
        // SupportSQLiteDatabase; passing the other kind throws ClassCastException.
        switch (this.operation) {
            case 0:
                ((SupportSQLiteStatement) obj).execute();
                // execute has no result, so null is returned.
                return null;
            case 1:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isReadOnly());
            case 2:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
            case 3:
                return ((SupportSQLiteDatabase) obj).getPath();
            // Any code other than 0 to 3 lands here, not only 4.
            default:
                return Long.valueOf(((SupportSQLiteStatement) obj).simpleQueryForLong());
        }
    }
}
