/*
 * Implements BannerQuery on a RoomDatabase. The constructor builds two statement adapters once;
 * they bind a BannerTable's seven columns for INSERT and UPDATE, and insert and update run them
 * inside a single transaction per call. liveSelect wraps the sorted sys_banner query in LiveData
 * from the database's invalidation tracker, so its Callable reruns and remaps rows after that
 * table changes. doSelect and doDelete run a query supplied by the caller and map each row through
 * the private cursor converter, which tolerates missing columns.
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

import com.cn.cs.common.db.table.BannerTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked"})
public final class BannerQuery_Impl extends BannerQuery {
  // Shared database; every statement, transaction and query below runs against it.
  private final RoomDatabase __db;

  // Built once and reused by every insert call; INSERT OR ABORT makes a constraint conflict fail
  // the statement with an exception.
  private final EntityInsertionAdapter<BannerTable> __insertionAdapterOfBannerTable;

  private final EntityDeletionOrUpdateAdapter<BannerTable> __updateAdapterOfBannerTable;

  public BannerQuery_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerTable = new EntityInsertionAdapter<BannerTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) passes NULL instead of an _id of 0, while any other value, such as 7, is
        // inserted as given.
        return "INSERT OR ABORT INTO `sys_banner` (`_id`,`title`,`describe`,`url`,`actionType`,`action`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerTable value) {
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
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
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
    this.__updateAdapterOfBannerTable = new EntityDeletionOrUpdateAdapter<BannerTable>(__db) {
      @Override
      public String createQuery() {
        // All seven columns are overwritten, including _id itself; the eighth parameter finds the
        // row by its _id.
        return "UPDATE OR ABORT `sys_banner` SET `_id` = ?,`title` = ?,`describe` = ?,`url` = ?,`actionType` = ?,`action` = ?,`sort` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerTable value) {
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
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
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
        // The WHERE key reads the same get_id() as parameter 1, so this update never moves a row
        // to a different _id.
        stmt.bindLong(8, value.get_id());
      }
    };
  }

  @Override
  public Long[] insert(final BannerTable... t) {
    // Refuses to run inside a suspending transaction. The whole batch then shares one transaction,
    // so if any row throws, endTransaction runs without success and the rows inserted earlier in
    // the batch roll back too.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the boxed row ids in the same order as the arguments.
      final Long[] _result = __insertionAdapterOfBannerTable.insertAndReturnIdsArrayBox(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer update(final BannerTable... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the UPDATE once per entity and sums the affected rows. An entity whose
      // _id matches no row adds 0, so updating three banners where one is missing returns 2.
      _total += __updateAdapterOfBannerTable.handleMultiple(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BannerTable>> liveSelect() {
    final String _sql = "SELECT * FROM sys_banner order by sort asc";
    // Acquires a pooled statement with zero bind arguments. It lives as long as the Callable below
    // and is released only from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs each query outside a transaction. The table array limits re-queries
    // to changes in sys_banner.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sys_banner"}, false, new Callable<List<BannerTable>>() {
      @Override
      public List<BannerTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the SELECT * result lacks an expected column,
          // unlike the lenient converter used by doSelect and doDelete.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // Presized to the cursor's row count; an empty table yields an empty list, never null.
          final List<BannerTable> _result = new ArrayList<BannerTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BannerTable _item;
            _item = new BannerTable();
            // Only the string columns are null-checked; _id and sort are read directly as ints.
            _item.set_id(_cursor.getInt(_cursorIndexOfId));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDescribe);
            }
            _item.setDescribe(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfActionType);
            }
            _item.setActionType(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmp_4);
            _item.setSort(_cursor.getInt(_cursorIndexOfSort));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool only once the Callable is garbage-collected, because
        // the LiveData may call call() again at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  protected List<BannerTable> doDelete(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BannerTable> _result = new ArrayList<BannerTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCnCsCommonDbTableBannerTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<BannerTable> doSelect(final SupportSQLiteQuery query) {
    // Same cursor walk as doDelete. Because the converter skips absent columns, the caller's query
    // may select any subset of sys_banner's columns.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BannerTable> _result = new ArrayList<BannerTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCnCsCommonDbTableBannerTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // This implementation needs no type converters; the returned list is empty and immutable.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the cursor's current row without moving the cursor. Each field is set only when its
  // column is present, so a query selecting only title and sort leaves the other fields as new
  // BannerTable() set them.
  private BannerTable __entityCursorConverter_comCnCsCommonDbTableBannerTable(
      final Cursor cursor) {
    String _tmpTitle;
    String _tmpDescribe;
    String _tmpUrl;
    String _tmpActionType;
    String _tmpAction;
    // getColumnIndex returns -1 for a missing column rather than throwing, which the checks below
    // rely on.
    final int _cursorIndexOfId = cursor.getColumnIndex("_id");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfDescribe = cursor.getColumnIndex("describe");
    final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
    final int _cursorIndexOfActionType = cursor.getColumnIndex("actionType");
    final int _cursorIndexOfAction = cursor.getColumnIndex("action");
    final int _cursorIndexOfSort = cursor.getColumnIndex("sort");
    final BannerTable _item;
    _item = new BannerTable();
    if (_cursorIndexOfId != -1) {
      _item.set_id(cursor.getInt(_cursorIndexOfId));
    }
    if (_cursorIndexOfTitle != -1) {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _item.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfDescribe != -1) {
      if (cursor.isNull(_cursorIndexOfDescribe)) {
        _tmpDescribe = null;
      } else {
        _tmpDescribe = cursor.getString(_cursorIndexOfDescribe);
      }
      _item.setDescribe(_tmpDescribe);
    }
    if (_cursorIndexOfUrl != -1) {
      if (cursor.isNull(_cursorIndexOfUrl)) {
        _tmpUrl = null;
      } else {
        _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      }
      _item.setUrl(_tmpUrl);
    }
    if (_cursorIndexOfActionType != -1) {
      if (cursor.isNull(_cursorIndexOfActionType)) {
        _tmpActionType = null;
      } else {
        _tmpActionType = cursor.getString(_cursorIndexOfActionType);
      }
      _item.setActionType(_tmpActionType);
    }
    if (_cursorIndexOfAction != -1) {
      if (cursor.isNull(_cursorIndexOfAction)) {
        _tmpAction = null;
      } else {
        _tmpAction = cursor.getString(_cursorIndexOfAction);
      }
      _item.setAction(_tmpAction);
    }
    if (_cursorIndexOfSort != -1) {
      _item.setSort(cursor.getInt(_cursorIndexOfSort));
    }
    return _item;
  }
}
