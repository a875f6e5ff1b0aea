package sqlite;

import java.io.Closeable;

/**
 * Bind methods shared by {@link SqliteStatement} and the targets of {@link SqliteQuery#bindTo}.
 */

public interface SqliteProgram extends Closeable {
    /**
     * Indexes are 1-based, which is how SimpleQuery.bind calls these methods.
     */
    void bindNull(int i);

    void bindDouble(int i, double v);

    void bindLong(int i, long v);

    void bindBlob(int i, byte[] bytes);

    void bindString(int i, String arg);
}
