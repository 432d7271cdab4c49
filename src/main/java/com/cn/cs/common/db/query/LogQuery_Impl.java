/*
 * Runs the log DAO's SQL against the sys_log table. The constructor builds an insert adapter and
 * an update adapter, and each binds every LogTable field by position. insert and update run those
 * adapters inside one transaction per call. doSelect and doDelete run a query the caller supplies
 * and turn each cursor row into a LogTable through one shared converter.
 */
package com.cn.cs.common.db.query;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cn.cs.common.db.table.LogTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc:   日志数据库交互实现类
 */
@SuppressWarnings( {"unchecked", "deprecation"}
                 )
public final class LogQuery_Impl extends LogQuery {
    // Database behind both adapters, every transaction and every cursor query in this class.
    private final RoomDatabase __db;

    // Holds the INSERT statement for sys_log, which it binds once for each entity of a batch.
    private final EntityInsertionAdapter<LogTable> __insertionAdapterOfLogTable;

    private final EntityDeletionOrUpdateAdapter<LogTable> __updateAdapterOfLogTable;

    public LogQuery_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogTable = new EntityInsertionAdapter<LogTable>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an _id of 0 as NULL instead of 0; OR ABORT makes a
                // constraint conflict throw rather than skip the row.
                return "INSERT OR ABORT INTO `sys_log` (`_id`,`className`,`level`,`tag`,`content`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogTable value) {
                // Positions 1 to 6 follow the column order in createQuery; each String field binds
                // NULL when it is null, so a LogTable with no tag stores NULL in position 4.
                stmt.bindLong(1, value.get_id());
                if (value.getClassName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClassName());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLevel());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTag());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreateTime());
                }
            }
        };
        this.__updateAdapterOfLogTable = new EntityDeletionOrUpdateAdapter<LogTable>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice: position 1 rewrites _id with its own value and position 7
                // selects the row, so an entity whose _id matches no row changes nothing.
                return "UPDATE OR ABORT `sys_log` SET `_id` = ?,`className` = ?,`level` = ?,`tag` = ?,`content` = ?,`createTime` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogTable value) {
                stmt.bindLong(1, value.get_id());
                if (value.getClassName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClassName());
                }
                if (value.getLevel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLevel());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTag());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreateTime());
                }
                stmt.bindLong(7, value.get_id());
            }
        };
    }

    @Override
    public Long[] insert(final LogTable... t) {
        // Room rejects this blocking call while a suspending transaction is active on the
        // database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one boxed row id per entity, in argument order; if any row aborts, the
            // exception skips setTransactionSuccessful, and endTransaction rolls back every row
            // this call inserted.
            Long[] _result = __insertionAdapterOfLogTable.insertAndReturnIdsArrayBox(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Integer update(final LogTable... t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the UPDATE once per entity and sums the changed-row counts;
            // three entities where one id matches no row give 2.
            _total += __updateAdapterOfLogTable.handleMultiple(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<LogTable> doDelete(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<LogTable> _result = new ArrayList<LogTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LogTable _item;
                _item = __entityCursorConverter_comCnCsCommonDbTableLogTable(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    protected List<LogTable> doSelect(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<LogTable> _result = new ArrayList<LogTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LogTable _item;
                _item = __entityCursorConverter_comCnCsCommonDbTableLogTable(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Returns an empty list because every column maps to a String or an integer, so no type
    // converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Looks up each column by name on every row; getColumnIndex gives -1 for a column the query
    // did not return, and that field keeps the value the LogTable constructor gave it. A NULL in a
    // text column becomes null.
    private LogTable __entityCursorConverter_comCnCsCommonDbTableLogTable(Cursor cursor) {
        final int _id = cursor.getColumnIndex("_id");
        final int className = cursor.getColumnIndex("className");
        final int level = cursor.getColumnIndex("level");
        final int tag = cursor.getColumnIndex("tag");
        final int content = cursor.getColumnIndex("content");
        final int createTime = cursor.getColumnIndex("createTime");
        final LogTable _entity = new LogTable();
        if (_id != -1) {
            _entity.set_id(cursor.getInt(_id));
        }
        if (className != -1) {
            _entity.setClassName(cursor.isNull(className) ? null : cursor.getString(className));
        }
        if (level != -1) {
            _entity.setLevel(cursor.isNull(level) ? null : cursor.getString(level));
        }
        if (tag != -1) {
            _entity.setTag(cursor.isNull(tag) ? null : cursor.getString(tag));
        }
        if (content != -1) {
            _entity.setContent(cursor.isNull(content) ? null : cursor.getString(content));
        }
        if (createTime != -1) {
            _entity.setCreateTime(cursor.isNull(createTime) ? null : cursor.getString(createTime));
        }
        return _entity;
    }
}
