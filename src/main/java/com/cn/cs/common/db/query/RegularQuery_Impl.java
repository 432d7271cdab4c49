/*
 * Stores and reads RegularTable entities in the sys_regular table through one RoomDatabase handle.
 * The constructor builds two adapters, one for insert and one for update, and each copies an
 * entity's ten fields onto its statement's placeholders. insert and update run a whole batch
 * inside one transaction. Reads take three routes: liveSelect returns observable data that
 * re-reads the full table when it changes, while doSelect and doDelete run a query built by the
 * caller and map each row through entityFromCursor. All three read routes close their cursor
 * before returning, and insert, update, doSelect and doDelete refuse to run inside a suspending
 * transaction.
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

import com.cn.cs.common.db.table.RegularTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked" , "deprecation"})
public final class RegularQuery_Impl extends RegularQuery {

    // Shared by both adapters, by the transaction bracketing in insert and update, and by every
    // query.
    private final RoomDatabase db;
    // Keeps the compiled INSERT and reuses it for each entity in a batch, so bind must set all ten
    // positions every time and not rely on earlier bindings.
    private final EntityInsertionAdapter<RegularTable> insertionAdapter;
    // Update counterpart of the insertion adapter. Its statement matches rows by _id and reports
    // how many rows changed.
    private final EntityDeletionOrUpdateAdapter<RegularTable> updateAdapter;

    public RegularQuery_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<RegularTable>(db) {
            @Override
            public String createQuery() {
                // nullif turns an _id of 0 into NULL, so a new entity left at id 0 is inserted
                // without an explicit key and the table can assign one. A nonzero id is inserted
                // as given. OR ABORT makes a constraint conflict, such as a duplicate _id, throw
                // an exception. The surrounding transaction is then never marked successful, so
                // the whole batch rolls back.
                return "INSERT OR ABORT INTO `sys_regular` (`_id`,`supIdentify`,`identify`,`title`,`iconUrl`,`domainName`,`domainDesc`,`actionType`,`action`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RegularTable value) {
                // Placeholder positions follow the column list in createQuery, from 1 for _id to
                // 10 for sort. Adding or reordering a column means changing both in step.
                stmt.bindLong(1, value.get_id());
                stmt.bindLong(2, value.getSupIdentify());
                // A null string needs an explicit bindNull, because bindString rejects null. The
                // same check repeats for positions 3 through 9.
                if (value.getIdentify() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIdentify());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIconUrl());
                }
                if (value.getDomainName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDomainName());
                }
                if (value.getDomainDesc() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDomainDesc());
                }
                if (value.getActionType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getActionType());
                }
                if (value.getAction() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAction());
                }
                stmt.bindLong(10, value.getSort());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RegularTable>(db) {
            @Override
            public String createQuery() {
                // Every column, _id included, is rewritten from the entity, and WHERE picks the
                // row by that same _id. An update can therefore change field values but never
                // moves a row to another key.
                return "UPDATE OR ABORT `sys_regular` SET `_id` = ?,`supIdentify` = ?,`identify` = ?,`title` = ?,`iconUrl` = ?,`domainName` = ?,`domainDesc` = ?,`actionType` = ?,`action` = ?,`sort` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RegularTable value) {
                stmt.bindLong(1, value.get_id());
                stmt.bindLong(2, value.getSupIdentify());
                if (value.getIdentify() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getIdentify());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getIconUrl());
                }
                if (value.getDomainName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDomainName());
                }
                if (value.getDomainDesc() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDomainDesc());
                }
                if (value.getActionType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getActionType());
                }
                if (value.getAction() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAction());
                }
                stmt.bindLong(10, value.getSort());
                // Position 11 is the WHERE key. An entity whose id has no row matches nothing and
                // adds 0 to the returned count.
                stmt.bindLong(11, value.get_id());
            }
        };
    }

    // Inserts all given entities in one transaction and returns their row ids in argument order.
    // With no arguments nothing is written and the array is empty.
    @Override
    public Long[] insert(final RegularTable... t) {
        // Throws if the caller is inside a suspending transaction, before this method opens a
        // blocking transaction of its own.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            Long[] __result = this.insertionAdapter.insertAndReturnIdsArrayBox(t);
            // Reached only after every row went in. If any insert throws, endTransaction in
            // finally rolls back the rows already written.
            this.db.setTransactionSuccessful();
            return __result;
        } finally {
            this.db.endTransaction();
        }
    }

    // Applies all entities as updates in one transaction and returns the total rows changed. For
    // example, three entities of which one has no matching _id return 2.
    @Override
    public Integer update(final RegularTable... t) {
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
    public LiveData<List<RegularTable>> liveSelect() {
        // There is no ORDER BY, so rows come in whatever order SQLite returns them, and the sort
        // column is only copied into each entity.
        final String _sql = "SELECT * FROM sys_regular";
        // Taken from a shared pool with zero arguments. It is reused for every re-query and
        // released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array tells the invalidation tracker which writes should trigger a re-run of
        // call while the data is observed. false means the read is not wrapped in a transaction.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"sys_regular"}, false, new Callable<List<RegularTable>>() {
            @Override
            public List<RegularTable> call() throws Exception {
                // Runs without copying the cursor and without a cancellation signal.
                final Cursor _cursor = DBUtil.query(RegularQuery_Impl.this.db, _statement, false, null);
                try {
                    // These lookups throw if a column is missing, unlike those in
                    // entityFromCursor, because SELECT * on this table must return all ten
                    // columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfSupIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "supIdentify");
                    final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
                    final int _cursorIndexOfDomainDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "domainDesc");
                    final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    // Presized to the row count. An empty table yields an empty list, not null.
                    final List<RegularTable> _result = new ArrayList<RegularTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RegularTable _item;
                        _item = new RegularTable();
                        // Integer columns are read with getInt directly. Each string column below
                        // goes through isNull first, so SQL NULL maps to a null field.
                        _item.set_id(_cursor.getInt(_cursorIndexOfId));
                        _item.setSupIdentify(_cursor.getInt(_cursorIndexOfSupIdentify));
                        final String _tmpIdentify;
                        if (_cursor.isNull(_cursorIndexOfIdentify)) {
                            _tmpIdentify = null;
                        } else {
                            _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                        }
                        _item.setIdentify(_tmpIdentify);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpIconUrl;
                        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null;
                        } else {
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        }
                        _item.setIconUrl(_tmpIconUrl);
                        final String _tmpDomainName;
                        if (_cursor.isNull(_cursorIndexOfDomainName)) {
                            _tmpDomainName = null;
                        } else {
                            _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
                        }
                        _item.setDomainName(_tmpDomainName);
                        final String _tmpDomainDesc;
                        if (_cursor.isNull(_cursorIndexOfDomainDesc)) {
                            _tmpDomainDesc = null;
                        } else {
                            _tmpDomainDesc = _cursor.getString(_cursorIndexOfDomainDesc);
                        }
                        _item.setDomainDesc(_tmpDomainDesc);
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
                    // Closed even when mapping throws, so a failed refresh does not leak the
                    // cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when this callable is garbage collected, because the LiveData may
                // run call many times over its lifetime.
                _statement.release();
            }

        });

    }

    // Runs the caller's query and returns each resulting row as an entity. This method itself only
    // reads the cursor. A column the query did not return leaves that field at its default.
    @Override
    protected List<RegularTable> doDelete(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        // false skips copying the cursor and null passes no cancellation signal, the same as in
        // liveSelect.
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<RegularTable> _result = new ArrayList<RegularTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // entityFromCursor looks the column indexes up again for each row.
                _result.add(this.entityFromCursor(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Uses the same row mapping as doDelete for whatever projection the caller selects. For
    // example, SELECT _id, title yields entities with only those two fields set.
    @Override
    protected List<RegularTable> doSelect(final SupportSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, query, false, null);
        try {
            final List<RegularTable> _result = new ArrayList<RegularTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(this.entityFromCursor(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Empty because every mapped column is an int or a string, and those bind and read without
    // type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Maps the cursor's current row without moving the cursor. Each column is found by name with
    // getColumnIndex, which returns -1 when the column is absent, so partial projections still
    // map. Skipped fields keep whatever new RegularTable() sets.
    private RegularTable entityFromCursor(final Cursor _cursor) {
        final int idIndex = _cursor.getColumnIndex("_id");
        final int supIdentifyIndex = _cursor.getColumnIndex("supIdentify");
        final int identifyIndex = _cursor.getColumnIndex("identify");
        final int titleIndex = _cursor.getColumnIndex("title");
        final int iconUrlIndex = _cursor.getColumnIndex("iconUrl");
        final int domainNameIndex = _cursor.getColumnIndex("domainName");
        final int domainDescIndex = _cursor.getColumnIndex("domainDesc");
        final int actionTypeIndex = _cursor.getColumnIndex("actionType");
        final int actionIndex = _cursor.getColumnIndex("action");
        final int sortIndex = _cursor.getColumnIndex("sort");
        final RegularTable _entity = new RegularTable();
        // -1 means the query did not select this column, and the setter is skipped.
        if (idIndex != -1) {
            _entity.set_id(_cursor.getInt(idIndex));
        }
        if (supIdentifyIndex != -1) {
            _entity.setSupIdentify(_cursor.getInt(supIdentifyIndex));
        }
        if (identifyIndex != -1) {
            final String _tmpIdentify;
            if (_cursor.isNull(identifyIndex)) {
                _tmpIdentify = null;
            } else {
                _tmpIdentify = _cursor.getString(identifyIndex);
            }
            _entity.setIdentify(_tmpIdentify);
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
        if (iconUrlIndex != -1) {
            final String _tmpIconUrl;
            if (_cursor.isNull(iconUrlIndex)) {
                _tmpIconUrl = null;
            } else {
                _tmpIconUrl = _cursor.getString(iconUrlIndex);
            }
            _entity.setIconUrl(_tmpIconUrl);
        }
        if (domainNameIndex != -1) {
            final String _tmpDomainName;
            if (_cursor.isNull(domainNameIndex)) {
                _tmpDomainName = null;
            } else {
                _tmpDomainName = _cursor.getString(domainNameIndex);
            }
            _entity.setDomainName(_tmpDomainName);
        }
        if (domainDescIndex != -1) {
            final String _tmpDomainDesc;
            if (_cursor.isNull(domainDescIndex)) {
                _tmpDomainDesc = null;
            } else {
                _tmpDomainDesc = _cursor.getString(domainDescIndex);
            }
            _entity.setDomainDesc(_tmpDomainDesc);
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
        // sort, like _id and supIdentify, is read as an int and needs no null branch.
        if (sortIndex != -1) {
            _entity.setSort(_cursor.getInt(sortIndex));
        }

        return _entity;
    }

}
