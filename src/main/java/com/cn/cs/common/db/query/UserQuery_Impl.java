/*
 * Carries UserTable rows to and from the sys_user table through the RoomDatabase given to the
 * constructor. Two statement adapters bind _id, name and workNum to numbered parameters. insert
 * and update run these adapters in one transaction per call, so either every row of a call is
 * written or none is. doSelect and doDelete run a query the caller built and turn each row back
 * into a UserTable with one shared converter, so both return lists of the same shape.
 */
package com.cn.cs.common.db.query;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cn.cs.common.db.table.UserTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc:   用户数据库交互实现类
 */
@SuppressWarnings( {"unchecked", "deprecation"}
                 )
public final class UserQuery_Impl extends UserQuery {
    // Every statement and query in this class runs on this database, and it also owns the
    // transactions that insert and update open.
    private final RoomDatabase __db;

    // Binds each entity into the INSERT text below, once per row of an insert call.
    private final EntityInsertionAdapter<UserTable> __insertionAdapterOfUserTable;

    private final EntityDeletionOrUpdateAdapter<UserTable> __updateAdapterOfUserTable;

    public UserQuery_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserTable = new EntityInsertionAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `sys_user` (`_id`,`name`,`workNum`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                // The parameters follow the INSERT column order: _id, name, workNum. A null name
                // or workNum is bound as NULL.
                stmt.bindLong(1, value.get_id());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getWorkNum() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getWorkNum());
                }
            }
        };
        this.__updateAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // The SET rewrites _id with the same value the WHERE matched, so the row keeps its
                // key.
                return "UPDATE OR ABORT `sys_user` SET `_id` = ?,`name` = ?,`workNum` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                stmt.bindLong(1, value.get_id());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getWorkNum() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getWorkNum());
                }
                // Parameter 4 is the WHERE id.
                stmt.bindLong(4, value.get_id());
            }
        };
    }

    @Override
    public Long[] insert(final UserTable... t) {
        // Room's check against this blocking call inside a suspending transaction runs before the
        // transaction starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Gives one boxed row id per argument, in order. An entity with _id 5 is stored under
            // 5, and one with _id 0 gets the id SQLite picks.
            Long[] _result = __insertionAdapterOfUserTable.insertAndReturnIdsArrayBox(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Without setTransactionSuccessful, for example after an aborted row, this rolls back
            // every row of the call.
            __db.endTransaction();
        }
    }

    @Override
    public Integer update(final UserTable... t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // Sums the rows the UPDATE changed. update(a, b) where only a's _id exists returns 1.
            _total += __updateAdapterOfUserTable.handleMultiple(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<UserTable> doDelete(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // An empty result gives an empty list, not null.
            final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserTable _item;
                _item = __entityCursorConverter_comCnCsCommonDbTableUserTable(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even if a row fails to convert.
            _cursor.close();
        }
    }

    @Override
    protected List<UserTable> doSelect(final SupportSQLiteQuery query) {
        // The SQL and its arguments come wholly from the caller's query; only the row mapping
        // happens here.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserTable _item;
                _item = __entityCursorConverter_comCnCsCommonDbTableUserTable(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column is an int or a String.
        return Collections.emptyList();
    }

    // Columns missing from the cursor give -1 and keep the UserTable defaults.
    private UserTable __entityCursorConverter_comCnCsCommonDbTableUserTable(Cursor cursor) {
        // For SELECT name FROM sys_user, _id and workNum give -1, so _id stays 0 and workNum stays
        // null.
        final int _id = cursor.getColumnIndex("_id");
        final int name = cursor.getColumnIndex("name");
        final int workNum = cursor.getColumnIndex("workNum");
        final UserTable _entity = new UserTable();
        if (_id != -1) {
            _entity.set_id(cursor.getInt(_id));
        }
        if (name != -1) {
            _entity.setName(cursor.isNull(name) ? null : cursor.getString(name));
        }
        if (workNum != -1) {
            // A NULL workNum stays null rather than becoming a string.
            _entity.setWorkNum(cursor.isNull(workNum) ? null : cursor.getString(workNum));
        }
        return _entity;
    }
}
