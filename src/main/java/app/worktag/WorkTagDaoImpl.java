/*
 * Stores and reads WorkTag rows through Room. The constructor builds an insertion adapter once,
 * insert runs that adapter inside a transaction, and getTags queries the distinct tags for one
 * work spec id. Both methods call assertNotSuspendingTransaction before touching the database.
 */
package app.worktag;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the WorkTag table.
 */
public final class WorkTagDaoImpl implements WorkTagDao {
    private final androidx.room.RoomDatabase __db;
    /**
     * Reused for every insert. Because of INSERT OR IGNORE, a row that breaks a table constraint
     * is skipped without an error.
     */
    private final androidx.room.EntityInsertionAdapter<WorkTag> __insertionAdapterOfWorkTag;

    public WorkTagDaoImpl(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkTag = new androidx.room.EntityInsertionAdapter<WorkTag>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WorkTag entity) {
                // Columns bind by position, tag to 1 and work_spec_id to 2, matching the order in
                // createQuery; a null field is bound as SQL NULL.
                String tag = entity.tag;
                if (tag == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tag);
                }
                String workSpecId = entity.workSpecId;
                if (workSpecId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, workSpecId);
                }
            }
        };
    }

    @Override
    public void insert(WorkTag workTag) {
        androidx.room.RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only if insert returns normally, so after an exception the
        // transaction stays unmarked and endTransaction in finally rolls it back.
        _db.beginTransaction();
        try {
            this.__insertionAdapterOfWorkTag.insert(workTag);
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
    }

    @Override
    public List<String> getTags(String id) {
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null id binds NULL, and work_spec_id=NULL is never true in SQL, so the result is an
        // empty list.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        androidx.room.RoomDatabase _db = this.__db;
        _db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            // The list is presized from the row count. Because of DISTINCT, two rows with tag a
            // for the same id yield a single entry a.
            final List<String> tags = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                tags.add(_cursor.getString(0));
            }
            return tags;
        } finally {
            // Both run in finally, so the cursor is closed and the acquired statement released
            // even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
