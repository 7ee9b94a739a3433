/*
 * Wraps one SupportSQLiteDatabase or statement call, chosen by an op code fixed at construction,
 * as a reusable function object. Each shared constant fixes one code.
 */
package app.reward;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DbQueryFunction implements Function {

	public final int op;

	public final static DbQueryFunction GET_VERSION = new DbQueryFunction(0);

	public final static DbQueryFunction IS_DB_LOCKED = new DbQueryFunction(1);

	public final static DbQueryFunction YIELD_IF_CONTENDED = new DbQueryFunction(2);

	public final static DbQueryFunction INTEGRITY_CHECK = new DbQueryFunction(3);

	public final static DbQueryFunction EXECUTE_INSERT = new DbQueryFunction(4);

	public DbQueryFunction(int op) {
		this.op = op;
	}

	@Override
	public final Object apply(Object arg) {
		switch (op) {
			case 0:
				return ((SupportSQLiteDatabase) arg).getVersion();
			case 1:
				return ((SupportSQLiteDatabase) arg).isDbLockedByCurrentThread();
			case 2:
				return ((SupportSQLiteDatabase) arg).yieldIfContendedSafely();
			case 3:
				return ((SupportSQLiteDatabase) arg).isDatabaseIntegrityOk();
			// Codes 0 to 3 cast the argument to a database; any other code, including 4, casts it
			// to a statement, so an argument of the other type throws ClassCastException.
			default:
				return ((SupportSQLiteStatement) arg).executeInsert();
		}
	}
}
