/*
 * Database handle that the sqlite package works through. It compiles SqliteStatement objects, runs
 * SQL with or without bind arguments, and queries by raw string or SupportSQLiteQuery, optionally
 * with a CancellationSignal. It also handles transactions and reports the path, open state and
 * attached databases.
 */
package sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Database handle offering statements, queries and transactions.
 */

public interface SupportDb extends Closeable {
    SqliteStatement compileStatement(String sql);

    boolean inTransaction();

    void beginTransaction();

    void execSQL(String sql, Object[] bindArgs) throws SQLException;

    String getPath();

    boolean isOpen();

    Cursor query(String query);

    Cursor query(SupportSQLiteQuery query);

    void setTransactionSuccessful();

    void endTransaction();

    Cursor query(SupportSQLiteQuery query, CancellationSignal signal);

    List<Pair<String, String>> getAttachedDbs();

    void execSQL(String sql) throws SQLException;
}
