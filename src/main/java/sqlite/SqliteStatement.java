package sqlite;

/**
 * A compiled statement that can be executed.
 */

public interface SqliteStatement extends SqliteProgram {
    /**
     * Inherits the bind methods, so SimpleQuery.bind can fill parameters before executing.
     */
    int executeUpdateDelete();

    long executeInsert();
}
