/*
 * Pairs a SQL string with an optional argument array as a SupportSQLiteQuery and binds those
 * arguments in array order when a program asks for them. The static bind helper turns each Java
 * value into the matching typed bind call and works with any SupportSQLiteProgram.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A simple query has a SQL string and bind arguments. Mainly used to pass a query around.
 */

public final class SimpleQuery implements SupportSQLiteQuery {
    private final String mSql;
    private final Object[] mArgs;
    public SimpleQuery(String sql, Object[] args) {
        mSql = sql;
        mArgs = args;
    }

    public SimpleQuery(String sql) {
        this(sql, null);
    }

    /**
     * Float is widened to double, Integer, Short and Byte are widened to long, and Boolean becomes
     * 1 or 0. Any other type throws IllegalArgumentException naming the value and its index.
     */
    private static void bindArg(SupportSQLiteProgram statement, int index, Object arg) {
        if (arg == null) {
            statement.bindNull(index);
        } else if (arg instanceof byte[]) {
            statement.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            statement.bindDouble(index, ((Float) arg).floatValue());
        } else if (arg instanceof Double) {
            statement.bindDouble(index, (Double) arg);
        } else if (arg instanceof Long) {
            statement.bindLong(index, (Long) arg);
        } else if (arg instanceof Integer) {
            statement.bindLong(index, ((Integer) arg).intValue());
        } else if (arg instanceof Short) {
            statement.bindLong(index, ((Short) arg).shortValue());
        } else if (arg instanceof Byte) {
            statement.bindLong(index, ((Byte) arg).byteValue());
        } else if (arg instanceof String) {
            statement.bindString(index, (String) arg);
        } else {
            if (!(arg instanceof Boolean)) {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: null, byte[], float, double, long, int, short, byte, string");
            }
            // convert boolean to long
            statement.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
        }
    }

    /*
    Binds each argument at its 1-based position.
     */
    public static void bind(SupportSQLiteProgram statement, Object[] bindArgs) {
        // A null array binds nothing, which matches getArgCount reporting zero.
        if (bindArgs == null) {
            return;
        }
        final int size = bindArgs.length;
        for (int index = 0; index < size; index++) {
            Object arg = bindArgs[index];
            // SQLite positions start at 1, so array element 0 is bound at position 1.
            bindArg(statement, index + 1, arg);
        }
    }
    @Override
    public String getSql() {
        return mSql;
    }

    @Override
    public int getArgCount() {
        return mArgs == null ? 0 : mArgs.length;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        bind(program, mArgs);
    }
}
