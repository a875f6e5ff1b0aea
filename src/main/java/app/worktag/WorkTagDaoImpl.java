package app.worktag;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the WorkTag table.
 */
public final class WorkTagDaoImpl implements WorkTagDao {
    private final androidx.room.h_2 __db;
    private final R0.a_2<WorkTag> __insertionAdapterOfWorkTag;

    public WorkTagDaoImpl(androidx.room.h_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkTag = new R0.a_2<WorkTag>(__db) {
            @Override
            public String d() {
                // OR IGNORE turns a row that breaks a table constraint into a silent no-op rather
                // than an error, so adding an existing tag again does not throw.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void g(V0.f_2 statement, WorkTag entity) {
                String tag = entity.tag;
                // Index 1 is tag and index 2 is work_spec_id, matching the column order in the
                // INSERT. A null field is bound as SQL NULL.
                if (tag == null) {
                    statement.B0(1);
                } else {
                    statement.z(1, tag);
                }
                String workSpecId = entity.workSpecId;
                if (workSpecId == null) {
                    statement.B0(2);
                } else {
                    statement.z(2, workSpecId);
                }
            }
        };
    }

    @Override
    public void insert(WorkTag workTag) {
        androidx.room.h_2 _db = this.__db;
        _db.b();
        _db.c();
        try {
            this.__insertionAdapterOfWorkTag.h(workTag);
            _db.r();
        } finally {
            _db.g();
        }
    }

    @Override
    public List<String> getTags(String id) {
        // DISTINCT collapses repeated rows for the same tag into one entry.
        R0.c_2 _statement = R0.c_2.g("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null id binds NULL, and work_spec_id=NULL matches no row, so the result is then an
        // empty list.
        if (id == null) {
            _statement.B0(1);
        } else {
            _statement.z(1, id);
        }
        androidx.room.h_2 _db = this.__db;
        _db.b();
        final Cursor _cursor = T0.c_2.b(_db, _statement, false, null);
        try {
            final List<String> tags = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                tags.add(_cursor.getString(0));
            }
            return tags;
        } finally {
            _cursor.close();
            _statement.k();
        }
    }
}
