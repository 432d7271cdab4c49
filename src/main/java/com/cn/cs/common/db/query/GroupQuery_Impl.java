/*
 * Maps GroupTable objects to and from rows of sys_group, whose columns are _id, identify, name and
 * sort. Batch insert and update go through adapters built in the constructor, each batch running
 * in one transaction. liveSelect watches the whole table ordered by sort. doSelect and doDelete
 * map the rows of any caller-built query through entityFromCursor, which tolerates missing
 * columns.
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

import com.cn.cs.common.db.table.GroupTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class GroupQuery_Impl extends GroupQuery {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupTable> __insertionAdapterOfGroupTable;

  private final EntityDeletionOrUpdateAdapter<GroupTable> __updateAdapterOfGroupTable;

  public GroupQuery_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupTable = new EntityInsertionAdapter<GroupTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so SQLite can choose the key when _id is
        // auto-assigned. OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `sys_group` (`_id`,`identify`,`name`,`sort`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupTable value) {
        // Indices follow the column list: 1 is _id, 2 identify, 3 name, 4 sort. Only name is bound
        // as NULL when absent.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getIdentify());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getSort());
      }
    };
    this.__updateAdapterOfGroupTable = new EntityDeletionOrUpdateAdapter<GroupTable>(__db) {
      @Override
      public String createQuery() {
        // Overwrites all four columns of the row whose _id matches placeholder 5; no match means 0
        // rows changed.
        return "UPDATE OR ABORT `sys_group` SET `_id` = ?,`identify` = ?,`name` = ?,`sort` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupTable value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getIdentify());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getSort());
        // Placeholder 5 repeats _id as the WHERE key, so _id keeps its value.
        stmt.bindLong(5, value.get_id());
      }
    };
  }

  @Override
  public Long[] insert(final GroupTable... entity) {
    __db.assertNotSuspendingTransaction();
    // If any row aborts, the transaction is not marked successful, and endTransaction rolls back
    // every row this call inserted.
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as the entities given.
      Long[] _result = __insertionAdapterOfGroupTable.insertAndReturnIdsArrayBox(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer update(final GroupTable... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the per-entity affected-row counts; for example, two groups of which one has an
      // unknown _id give 1.
      _total += __updateAdapterOfGroupTable.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GroupTable>> liveSelect() {
    // sort is bound with bindLong, so ordering is numeric. Rows with equal sort values come back
    // in no guaranteed order.
    final String _sql = "SELECT * FROM sys_group order by sort asc";
    // The query takes no arguments, so the pooled statement has zero bind slots and is reused
    // as-is on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() reruns whenever a write touches sys_group while the LiveData is observed, without
    // wrapping the read in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sys_group"}, false, new Callable<List<GroupTable>>() {
      @Override
      public List<GroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if SELECT * lacks any of the four columns, instead of leaving fields at their
          // defaults.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<GroupTable> _result = new ArrayList<GroupTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupTable _item;
            _item = new GroupTable();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIdentify);
            _item.setIdentify(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmp_2);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmp_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only once this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  protected List<GroupTable> doDelete(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<GroupTable> _result = new ArrayList<GroupTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupTable _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<GroupTable> doSelect(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<GroupTable> _result = new ArrayList<GroupTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupTable _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills only the columns present in the query. For example, a query selecting just name yields
   * groups whose _id, identify and sort stay at the defaults of a new GroupTable.
   */
  private GroupTable entityFromCursor(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("_id");
    final int _cursorIndexOfIdentify = _cursor.getColumnIndex("identify");
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    final int _cursorIndexOfSort = _cursor.getColumnIndex("sort");
    final GroupTable _item;
    _item = new GroupTable();
    if (_cursorIndexOfId != -1) {
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfId);
      _item.set_id(_tmp);
    }
    if (_cursorIndexOfIdentify != -1) {
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfIdentify);
      _item.setIdentify(_tmp_1);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmp_2;
      if (_cursor.isNull(_cursorIndexOfName)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfName);
      }
      _item.setName(_tmp_2);
    }
    if (_cursorIndexOfSort != -1) {
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(_cursorIndexOfSort);
      _item.setSort(_tmp_3);
    }
    return _item;
  }
}
