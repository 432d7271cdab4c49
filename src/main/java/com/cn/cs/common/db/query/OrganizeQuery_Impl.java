/*
 * Runs the organize DAO's SQL against sys_organize. An insert adapter and an update adapter bind
 * _id and organize by position, and each call runs inside one transaction. doSelect and doDelete
 * map queries the caller supplies through a row converter that tolerates missing columns.
 * liveSelect returns LiveData that reruns a fixed SELECT whenever Room's invalidation tracker
 * reports a change to sys_organize.
 */
package com.cn.cs.common.db.query;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cn.cs.common.db.table.OrganizeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * desc:   组织信息实现类
 */
@SuppressWarnings( {"unchecked", "deprecation"}
                 )
public final class OrganizeQuery_Impl extends OrganizeQuery {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OrganizeTable> __insertionAdapterOfOrganizeTable;

    private final EntityDeletionOrUpdateAdapter<OrganizeTable> __updateAdapterOfOrganizeTable;

    public OrganizeQuery_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrganizeTable = new EntityInsertionAdapter<OrganizeTable>(__db) {
            @Override
            public String createQuery() {
                // nullif writes an _id of 0 as NULL; with OR ABORT, a constraint conflict throws
                // and rolls back the whole insert call.
                return "INSERT OR ABORT INTO `sys_organize` (`_id`,`organize`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrganizeTable value) {
                stmt.bindLong(1, value.get_id());
                if (value.getOrganize() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganize());
                }
            }
        };
        this.__updateAdapterOfOrganizeTable = new EntityDeletionOrUpdateAdapter<OrganizeTable>(__db) {
            @Override
            public String createQuery() {
                // _id is bound at position 1 for the SET and again at position 3 for the WHERE, so
                // the row updated is the one whose id equals the entity's own.
                return "UPDATE OR ABORT `sys_organize` SET `_id` = ?,`organize` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrganizeTable value) {
                stmt.bindLong(1, value.get_id());
                if (value.getOrganize() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganize());
                }
                stmt.bindLong(3, value.get_id());
            }
        };
    }

    @Override
    public Long[] insert(final OrganizeTable... t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one row id per entity in argument order; a conflict throws before
            // setTransactionSuccessful, so endTransaction discards every row of this call.
            Long[] _result = __insertionAdapterOfOrganizeTable.insertAndReturnIdsArrayBox(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Integer update(final OrganizeTable... t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // The total of rows changed across all entities; an entity whose _id matches no row
            // adds 0.
            _total += __updateAdapterOfOrganizeTable.handleMultiple(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<OrganizeTable>> liveSelect() {
        final String _sql = "SELECT * FROM sys_organize";
        // Takes a pooled statement with zero bind arguments; the callable below keeps it for every
        // rerun.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches sys_organize and reruns the callable on a background executor each time
        // that table is invalidated while the LiveData is active; false means the query does not
        // run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"sys_organize"}, false, new Callable<List<OrganizeTable>>() {
            @Override
            public List<OrganizeTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Resolves the column indexes once per run before the loop; unlike the
                    // converter used by doSelect, these throw if the query lacks a column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfOrganize = CursorUtil.getColumnIndexOrThrow(_cursor, "organize");
                    final List<OrganizeTable> _result = new ArrayList<OrganizeTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final OrganizeTable _item;
                        _item = new OrganizeTable();
                        _item.set_id(_cursor.getInt(_cursorIndexOfId));
                        _item.setOrganize(_cursor.isNull(_cursorIndexOfOrganize) ? null : _cursor.getString(_cursorIndexOfOrganize));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    protected List<OrganizeTable> doDelete(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<OrganizeTable> _result = new ArrayList<OrganizeTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OrganizeTable _item;
                _item = __entityCursorConverter_comCnCsCommonDbTableOrganizeTable(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<OrganizeTable> doSelect(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<OrganizeTable> _result = new ArrayList<OrganizeTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final OrganizeTable _item;
                _item = __entityCursorConverter_comCnCsCommonDbTableOrganizeTable(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Returns an empty list because both columns map to plain types.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Finds the columns by name on each call; a missing column gives -1 and leaves that field as
    // the OrganizeTable constructor set it, so a query that selects only organize yields entities
    // whose _id keeps its default.
    private OrganizeTable __entityCursorConverter_comCnCsCommonDbTableOrganizeTable(Cursor cursor) {
        final int _id = cursor.getColumnIndex("_id");
        final int organize = cursor.getColumnIndex("organize");
        final OrganizeTable _entity = new OrganizeTable();
        if (_id != -1) {
            _entity.set_id(cursor.getInt(_id));
        }
        if (organize != -1) {
            _entity.setOrganize(cursor.isNull(organize) ? null : cursor.getString(organize));
        }
        return _entity;
    }
}
