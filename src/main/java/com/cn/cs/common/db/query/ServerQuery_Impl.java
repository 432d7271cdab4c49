/*
 * Persists and reads ServerTable entities in the seven-column sys_server table. The constructor
 * wires an insert adapter and an update adapter whose binders copy each entity onto their
 * statements. insert and update run a whole batch inside one transaction, so a failing row undoes
 * the batch. liveSelect gives observable data that re-reads the full table whenever it is
 * invalidated. doSelect and doDelete map the rows of a query supplied by the caller through
 * entityFromCursor, which skips any column the query did not return.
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

import com.cn.cs.common.db.table.ServerTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked" , "deprecation"})
public final class ServerQuery_Impl extends ServerQuery {

    // Shared by both adapters, the transactions in insert and update, and every read.
    private final RoomDatabase db;
    // Holds the compiled INSERT and reuses it for each entity, so bind sets all seven positions
    // every time.
    private final EntityInsertionAdapter<ServerTable> insertionAdapter;
    // Holds the compiled UPDATE, which matches each entity by its _id.
    private final EntityDeletionOrUpdateAdapter<ServerTable> updateAdapter;

    public ServerQuery_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<ServerTable>(db) {
            @Override
            public String createQuery() {
                // An _id of 0 becomes NULL through nullif, leaving the key to the table. A nonzero
                // id is written as given, and a clash on it aborts the statement with an
                // exception.
                return "INSERT OR ABORT INTO `sys_server` (`_id`,`title`,`describe`,`iconUrl`,`actionType`,`action`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ServerTable value) {
                // Positions mirror the column order in createQuery, from 1 for _id to 7 for sort.
                // Keep both in step when columns change.
                stmt.bindLong(1, value.get_id());
                // Null strings go through bindNull because bindString rejects null. Positions 2 to
                // 6 repeat this pattern.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescribe() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescribe());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIconUrl());
                }
                if (value.getActionType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getActionType());
                }
                if (value.getAction() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAction());
                }
                stmt.bindLong(7, value.getSort());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ServerTable>(db) {
            @Override
            public String createQuery() {
                // _id is written back with its own value and also used in WHERE, so this statement
                // never changes a row's key.
                return "UPDATE OR ABORT `sys_server` SET `_id` = ?,`title` = ?,`describe` = ?,`iconUrl` = ?,`actionType` = ?,`action` = ?,`sort` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ServerTable value) {
                stmt.bindLong(1, value.get_id());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescribe() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescribe());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIconUrl());
                }
                if (value.getActionType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getActionType());
                }
                if (value.getAction() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAction());
                }
                stmt.bindLong(7, value.getSort());
                // The eighth placeholder is the WHERE key. An id without a row changes nothing and
                // contributes 0 to the count.
                stmt.bindLong(8, value.get_id());
            }
        };
    }

    // Returns the new row ids in the same order as the arguments. With no arguments nothing is
    // inserted and the array is empty.
    @Override
    public Long[] insert(final ServerTable... t) {
        // Throws when the caller sits inside a suspending transaction, before any transaction is
        // opened here.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            Long[] __result = this.insertionAdapter.insertAndReturnIdsArrayBox(t);
            // Reached only if every insert succeeded. Otherwise endTransaction rolls the batch
            // back.
            this.db.setTransactionSuccessful();
            return __result;
        } finally {
            this.db.endTransaction();
        }
    }

    // Returns the summed count of changed rows. For example, updating ids 3 and 99 where only 3
    // exists returns 1, and the transaction still commits.
    @Override
    public Integer update(final ServerTable... t) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            int __ret = this.updateAdapter.handleMultiple(t);
            this.db.setTransactionSuccessful();
            return __ret;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<ServerTable>> liveSelect() {
        // Reads all rows with no ORDER BY, so the list is not sorted by the sort column.
        final String _sql = "SELECT * FROM sys_server";
        // Pooled query with no bound arguments. It is kept for the LiveData's lifetime and
        // released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-runs call whenever sys_server is invalidated while observed. false means each read
        // runs outside a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"sys_server"}, false, new Callable<List<ServerTable>>() {
            @Override
            public List<ServerTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(ServerQuery_Impl.this.db, _statement, false, null);
                try {
                    // These lookups throw: a column missing here means the table and this mapping
                    // disagree, and the read fails with an exception.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    // An empty table yields an empty list.
                    final List<ServerTable> _result = new ArrayList<ServerTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ServerTable _item;
                        _item = new ServerTable();
                        _item.set_id(_cursor.getInt(_cursorIndexOfId));
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpDescribe;
                        if (_cursor.isNull(_cursorIndexOfDescribe)) {
                            _tmpDescribe = null;
                        } else {
                            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
                        }
                        _item.setDescribe(_tmpDescribe);
                        final String _tmpIconUrl;
                        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null;
                        } else {
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        }
                        _item.setIconUrl(_tmpIconUrl);
                        final String _tmpActionType;
                        if (_cursor.isNull(_cursorIndexOfActionType)) {
                            _tmpActionType = null;
                        } else {
                            _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                        }
                        _item.setActionType(_tmpActionType);
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        _item.setAction(_tmpAction);
                        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally keeps a mapping exception from leaking the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement outlives individual calls, so it returns to the pool only when
                // this callable is collected.
                _statement.release();
            }
        });
    }

    // Maps every row of the caller's query into an entity and returns them. This method itself
    // only reads.
    @Override
    protected List<ServerTable> doDelete(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<ServerTable> _result = new ArrayList<ServerTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(this.entityFromCursor(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Accepts any projection. For example, SELECT title, sort FROM sys_server gives entities with
    // just those two fields filled.
    @Override
    protected List<ServerTable> doSelect(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<ServerTable> _result = new ArrayList<ServerTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(this.entityFromCursor(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // No converters are needed, since all seven columns are ints or strings.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Reads only the current row and leaves cursor movement to the caller. A column missing from
    // the result has index -1, and its setter is skipped, so the field keeps the value new
    // ServerTable() gives it.
    private ServerTable entityFromCursor(final Cursor _cursor) {
        final int idIndex = _cursor.getColumnIndex("_id");
        final int titleIndex = _cursor.getColumnIndex("title");
        final int describeIndex = _cursor.getColumnIndex("describe");
        final int iconUrlIndex = _cursor.getColumnIndex("iconUrl");
        final int actionTypeIndex = _cursor.getColumnIndex("actionType");
        final int actionIndex = _cursor.getColumnIndex("action");
        final int sortIndex = _cursor.getColumnIndex("sort");
        final ServerTable _entity = new ServerTable();
        if (idIndex != -1) {
            _entity.set_id(_cursor.getInt(idIndex));
        }
        if (titleIndex != -1) {
            final String _tmpTitle;
            if (_cursor.isNull(titleIndex)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = _cursor.getString(titleIndex);
            }
            _entity.setTitle(_tmpTitle);
        }
        if (describeIndex != -1) {
            final String _tmpDescribe;
            if (_cursor.isNull(describeIndex)) {
                _tmpDescribe = null;
            } else {
                _tmpDescribe = _cursor.getString(describeIndex);
            }
            _entity.setDescribe(_tmpDescribe);
        }
        if (iconUrlIndex != -1) {
            final String _tmpIconUrl;
            if (_cursor.isNull(iconUrlIndex)) {
                _tmpIconUrl = null;
            } else {
                _tmpIconUrl = _cursor.getString(iconUrlIndex);
            }
            _entity.setIconUrl(_tmpIconUrl);
        }
        if (actionTypeIndex != -1) {
            final String _tmpActionType;
            if (_cursor.isNull(actionTypeIndex)) {
                _tmpActionType = null;
            } else {
                _tmpActionType = _cursor.getString(actionTypeIndex);
            }
            _entity.setActionType(_tmpActionType);
        }
        if (actionIndex != -1) {
            final String _tmpAction;
            if (_cursor.isNull(actionIndex)) {
                _tmpAction = null;
            } else {
                _tmpAction = _cursor.getString(actionIndex);
            }
            _entity.setAction(_tmpAction);
        }
        if (sortIndex != -1) {
            _entity.setSort(_cursor.getInt(sortIndex));
        }

        return _entity;
    }

}
