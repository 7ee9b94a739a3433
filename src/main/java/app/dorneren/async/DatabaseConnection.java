/*
 * Declares the operations a closeable database connection exposes: begin and end transactions and
 * mark them successful, compile statements, run SQL with or without bind arguments, and run cursor
 * queries, optionally with a cancellation signal. It also reports the path, attached databases,
 * open state and lock ownership.
 */
package app.dorneren.async;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface DatabaseConnection extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    SqlStatement compileStatement(String sql);

    void execSQL(String sql) throws SQLException;

    void execSQLWithArgs(String sql, Object[] bindArgs) throws SQLException;

    void endTransaction();

    Cursor query(SqlQuery query);

    Cursor queryWithSignal(SqlQuery query, CancellationSignal cancellationSignal);

    Cursor rawQuery(String sql);

    void setTransactionSuccessful();

    List<Pair<String, String>> getAttachedDbs();

    String getPath();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();
}
