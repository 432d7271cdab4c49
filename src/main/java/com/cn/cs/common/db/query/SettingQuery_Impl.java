/*
 * Carries SettingTable rows to and from the sys_setting table through the RoomDatabase handed to
 * the constructor. The constructor builds one insert adapter and one update adapter, and their
 * bind methods write the entity's fields to numbered parameters in column order. insert and update
 * run these adapters inside a transaction that commits only when every row succeeds. doSelect and
 * doDelete run a query the caller built and turn each result row back into a SettingTable through
 * one shared converter. The three Boolean flags go out through bindFlag and come back through
 * readFlag, which undo each other.
 */
package com.cn.cs.common.db.query;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cn.cs.common.db.table.SettingTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc:   设置数据库交互实现类
 */
@SuppressWarnings( {"unchecked", "deprecation"}
                 )
public final class SettingQuery_Impl extends SettingQuery {
    // Every statement and query in this class runs on this database, and it also owns the
    // transactions that insert and update open.
    private final RoomDatabase __db;

    // Binds each entity into the INSERT text below, once per row of an insert call.
    private final EntityInsertionAdapter<SettingTable> __insertionAdapterOfSettingTable;

    private final EntityDeletionOrUpdateAdapter<SettingTable> __updateAdapterOfSettingTable;

    public SettingQuery_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSettingTable = new EntityInsertionAdapter<SettingTable>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `sys_setting` (`id`,`empNo`,`onEmp`,`onPhone`,`onQrCode`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // The parameter order must match the column list of the INSERT text: id, empNo, onEmp,
            // onPhone, onQrCode.
            @Override
            public void bind(SupportSQLiteStatement stmt, SettingTable value) {
                stmt.bindLong(1, value.getId());
                // A null empNo is bound as NULL, not as an empty string.
                if (value.getEmpNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmpNo());
                }
                bindFlag(stmt, 3, value.getOnEmp());
                bindFlag(stmt, 4, value.getOnPhone());
                bindFlag(stmt, 5, value.getOnQrCode());
            }
        };
        this.__updateAdapterOfSettingTable = new EntityDeletionOrUpdateAdapter<SettingTable>(__db) {
            @Override
            public String createQuery() {
                // The SET also writes id, but with the same value the WHERE matched, so an updated
                // row keeps its id.
                return "UPDATE OR ABORT `sys_setting` SET `id` = ?,`empNo` = ?,`onEmp` = ?,`onPhone` = ?,`onQrCode` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getEmpNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmpNo());
                }
                bindFlag(stmt, 3, value.getOnEmp());
                bindFlag(stmt, 4, value.getOnPhone());
                bindFlag(stmt, 5, value.getOnQrCode());
                // Parameter 6 is the WHERE id.
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public Long[] insert(final SettingTable... t) {
        // Room's check that this blocking call is not made inside a suspending transaction runs
        // before the transaction starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Gives one boxed row id per argument, in argument order. For example, two new
            // settings with id 0 get the ids SQLite assigns, such as [7, 8].
            Long[] _result = __insertionAdapterOfSettingTable.insertAndReturnIdsArrayBox(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // If any row aborts on a constraint, the exception skips setTransactionSuccessful, and
            // endTransaction then rolls back every row of this call.
            __db.endTransaction();
        }
    }

    @Override
    public Integer update(final SettingTable... t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple returns how many rows the UPDATE changed in total, and an entity
            // whose id matches no row adds 0. For example, update(a, b) with only a stored returns
            // 1.
            _total += __updateAdapterOfSettingTable.handleMultiple(t);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    protected List<SettingTable> doDelete(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // getCount sizes the list to the row count, so an empty result gives an empty list,
            // not null.
            final List<SettingTable> _result = new ArrayList<SettingTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SettingTable _item;
                _item = __entityCursorConverter_comCnCsCommonDbTableSettingTable(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even when a row fails to convert.
            _cursor.close();
        }
    }

    // Uses the same row mapping as doDelete; the SQL and its arguments come wholly from the
    // caller's query.
    @Override
    protected List<SettingTable> doSelect(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<SettingTable> _result = new ArrayList<SettingTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SettingTable _item;
                _item = __entityCursorConverter_comCnCsCommonDbTableSettingTable(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because the flags are bound by hand through bindFlag.
        return Collections.emptyList();
    }

    // A null flag is stored as NULL, true as 1 and false as 0.
    private static void bindFlag(SupportSQLiteStatement stmt, int index, Boolean flag) {
        // The null test comes first because unboxing a null flag would throw.
        if (flag == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, flag ? 1 : 0);
        }
    }

    // NULL reads back as null, any non-zero value as true.
    private static Boolean readFlag(Cursor cursor, int index) {
        // isNull is checked first because getInt on NULL returns 0, which would read as false. A
        // stored 2 reads as true.
        return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
    }

    // Columns missing from the cursor give -1 and keep the SettingTable defaults.
    private SettingTable __entityCursorConverter_comCnCsCommonDbTableSettingTable(Cursor cursor) {
        // For a query such as SELECT id FROM sys_setting, only id is found; the other indexes are
        // -1, so those fields stay unset.
        final int id = cursor.getColumnIndex("id");
        final int empNo = cursor.getColumnIndex("empNo");
        final int onEmp = cursor.getColumnIndex("onEmp");
        final int onPhone = cursor.getColumnIndex("onPhone");
        final int onQrCode = cursor.getColumnIndex("onQrCode");
        final SettingTable _entity = new SettingTable();
        if (id != -1) {
            _entity.setId(cursor.getInt(id));
        }
        if (empNo != -1) {
            // A NULL empNo stays null rather than becoming a string.
            _entity.setEmpNo(cursor.isNull(empNo) ? null : cursor.getString(empNo));
        }
        if (onEmp != -1) {
            _entity.setOnEmp(readFlag(cursor, onEmp));
        }
        if (onPhone != -1) {
            _entity.setOnPhone(readFlag(cursor, onPhone));
        }
        if (onQrCode != -1) {
            _entity.setOnQrCode(readFlag(cursor, onQrCode));
        }
        return _entity;
    }
}
