/*
 * Maps InboxTable objects to and from rows of the sys_inbox table. The constructor builds an
 * insert adapter and an update adapter over the shared RoomDatabase, and insert and update push
 * their items through those adapters inside one transaction each. liveSelect returns a LiveData
 * that re-reads the whole table whenever sys_inbox is invalidated. doSelect and doDelete run a
 * caller-supplied query synchronously and turn each row into an InboxTable through
 * cursorToInboxTable, which tolerates missing columns.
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

import com.cn.cs.common.db.table.InboxTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InboxQuery_Impl extends InboxQuery {
  /**
   * Database handle shared by both adapters, every transaction and every cursor query in this
   * class.
   */
  private final RoomDatabase __db;

  /**
   * Writes new sys_inbox rows; its SQL and parameter binding are defined in the constructor.
   */
  private final EntityInsertionAdapter<InboxTable> __insertionAdapterOfInboxTable;

  /**
   * Rewrites existing rows matched by _id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<InboxTable> __updateAdapterOfInboxTable;

  public InboxQuery_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInboxTable = new EntityInsertionAdapter<InboxTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so SQLite chooses the row id itself: an item
        // with _id 0 gets a fresh id, while one with _id 12 is stored as 12. OR ABORT makes a
        // conflict, such as a duplicate _id, fail the statement with an exception.
        return "INSERT OR ABORT INTO `sys_inbox` (`_id`,`identify`,`hostName`,`hostDesc`,`newsletter`,`iconUrl`,`subscript`,`createTime`,`modifyTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxTable value) {
        // Parameter positions 1 to 9 follow the column list in createQuery; reordering one side
        // without the other stores values in the wrong columns.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getIdentify());
        // bindString rejects null, so each String column is checked first and bound as SQL NULL
        // when absent.
        if (value.getHostName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostName());
        }
        if (value.getHostDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHostDesc());
        }
        if (value.getNewsletter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewsletter());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconUrl());
        }
        // subscript and identify are bound without a null check, so this adapter never stores them
        // as NULL.
        stmt.bindLong(7, value.getSubscript());
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifyTime());
        }
      }
    };
    this.__updateAdapterOfInboxTable = new EntityDeletionOrUpdateAdapter<InboxTable>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including _id, and the WHERE clause matches on the
        // same _id, so an item whose _id is not in the table changes nothing and raises no error.
        return "UPDATE OR ABORT `sys_inbox` SET `_id` = ?,`identify` = ?,`hostName` = ?,`hostDesc` = ?,`newsletter` = ?,`iconUrl` = ?,`subscript` = ?,`createTime` = ?,`modifyTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboxTable value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getIdentify());
        if (value.getHostName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHostName());
        }
        if (value.getHostDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHostDesc());
        }
        if (value.getNewsletter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewsletter());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconUrl());
        }
        stmt.bindLong(7, value.getSubscript());
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifyTime());
        }
        // The tenth parameter feeds the WHERE clause with the item's current _id, the same value
        // that parameter 1 writes back.
        stmt.bindLong(10, value.get_id());
      }
    };
  }

  @Override
  public Long[] insert(final InboxTable... items) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers all items: if any insert aborts, the exception skips
    // setTransactionSuccessful, and endTransaction rolls back the rows already written in this
    // call.
    __db.beginTransaction();
    try {
      // Returns one boxed row id per item, in the order given; an empty items array gives an empty
      // array.
      Long[] _result = __insertionAdapterOfInboxTable.insertAndReturnIdsArrayBox(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer update(final InboxTable... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the number of rows actually changed; for example, updating two
      // items where only one _id exists gives 1.
      _total += __updateAdapterOfInboxTable.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<InboxTable>> liveSelect() {
    // Rows come back in descending createTime order; the statement has no parameters, hence the 0
    // passed to acquire.
    final String _sql = "SELECT * FROM sys_inbox order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the Callable whenever a write invalidates sys_inbox, and the LiveData
    // delivers the new list; the false argument means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sys_inbox"}, false, new Callable<List<InboxTable>>() {
      // Called on each refresh, not once; every call reuses the same pooled _statement.
      @Override
      public List<InboxTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if a column is missing, which SELECT * rules out as
          // long as the table schema and this mapping agree.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
          final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
          final int _cursorIndexOfHostDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "hostDesc");
          final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfSubscript = CursorUtil.getColumnIndexOrThrow(_cursor, "subscript");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          // The list is sized from the row count so it does not regrow; an empty table yields an
          // empty list, not null.
          final List<InboxTable> _result = new ArrayList<InboxTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InboxTable _item;
            _item = new InboxTable();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIdentify);
            _item.setIdentify(_tmp_1);
            final String _tmpHostName;
            // NULL text columns stay null on the item instead of being read as strings.
            if (_cursor.isNull(_cursorIndexOfHostName)) {
              _tmpHostName = null;
            } else {
              _tmpHostName = _cursor.getString(_cursorIndexOfHostName);
            }
            _item.setHostName(_tmpHostName);
            final String _tmpHostDesc;
            if (_cursor.isNull(_cursorIndexOfHostDesc)) {
              _tmpHostDesc = null;
            } else {
              _tmpHostDesc = _cursor.getString(_cursorIndexOfHostDesc);
            }
            _item.setHostDesc(_tmpHostDesc);
            final String _tmpNewsletter;
            if (_cursor.isNull(_cursorIndexOfNewsletter)) {
              _tmpNewsletter = null;
            } else {
              _tmpNewsletter = _cursor.getString(_cursorIndexOfNewsletter);
            }
            _item.setNewsletter(_tmpNewsletter);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _item.setIconUrl(_tmpIconUrl);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSubscript);
            _item.setSubscript(_tmp_2);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpModifyTime;
            if (_cursor.isNull(_cursorIndexOfModifyTime)) {
              _tmpModifyTime = null;
            } else {
              _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
            }
            _item.setModifyTime(_tmpModifyTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to RoomSQLiteQuery's pool when the Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Runs the given query on the calling thread and maps every row through cursorToInboxTable; the
   * result holds only the columns the query selects.
   */
  @Override
  protected List<InboxTable> doDelete(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The cursor is closed in finally even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<InboxTable> _result = new ArrayList<InboxTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InboxTable _item;
        _item = cursorToInboxTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same steps as doDelete: a synchronous query, one InboxTable per row and a list sized by the
   * row count.
   */
  @Override
  protected List<InboxTable> doSelect(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<InboxTable> _result = new ArrayList<InboxTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InboxTable _item;
        _item = cursorToInboxTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one InboxTable from the cursor's current row without moving the cursor. Columns are
   * looked up by name on every call. A column absent from the query (index -1) is skipped, so that
   * field keeps the value a new InboxTable starts with; for example, a query selecting only _id
   * and hostName leaves hostDesc and the rest at those defaults.
   */
  private InboxTable cursorToInboxTable(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("_id");
    final int _cursorIndexOfIdentify = cursor.getColumnIndex("identify");
    final int _cursorIndexOfHostName = cursor.getColumnIndex("hostName");
    final int _cursorIndexOfHostDesc = cursor.getColumnIndex("hostDesc");
    final int _cursorIndexOfNewsletter = cursor.getColumnIndex("newsletter");
    final int _cursorIndexOfIconUrl = cursor.getColumnIndex("iconUrl");
    final int _cursorIndexOfSubscript = cursor.getColumnIndex("subscript");
    final int _cursorIndexOfCreateTime = cursor.getColumnIndex("createTime");
    final int _cursorIndexOfModifyTime = cursor.getColumnIndex("modifyTime");
    final InboxTable _item = new InboxTable();
    final int _tmpId;
    // Each field is set only when its column was found; the inner null check covers columns that
    // are present but hold NULL.
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _item.set_id(_tmpId);
    }
    final int _tmpIdentify;
    if (_cursorIndexOfIdentify != -1) {
      _tmpIdentify = cursor.getInt(_cursorIndexOfIdentify);
      _item.setIdentify(_tmpIdentify);
    }
    final String _tmpHostName;
    if (_cursorIndexOfHostName != -1) {
      if (cursor.isNull(_cursorIndexOfHostName)) {
        _tmpHostName = null;
      } else {
        _tmpHostName = cursor.getString(_cursorIndexOfHostName);
      }
      _item.setHostName(_tmpHostName);
    }
    final String _tmpHostDesc;
    if (_cursorIndexOfHostDesc != -1) {
      if (cursor.isNull(_cursorIndexOfHostDesc)) {
        _tmpHostDesc = null;
      } else {
        _tmpHostDesc = cursor.getString(_cursorIndexOfHostDesc);
      }
      _item.setHostDesc(_tmpHostDesc);
    }
    final String _tmpNewsletter;
    if (_cursorIndexOfNewsletter != -1) {
      if (cursor.isNull(_cursorIndexOfNewsletter)) {
        _tmpNewsletter = null;
      } else {
        _tmpNewsletter = cursor.getString(_cursorIndexOfNewsletter);
      }
      _item.setNewsletter(_tmpNewsletter);
    }
    final String _tmpIconUrl;
    if (_cursorIndexOfIconUrl != -1) {
      if (cursor.isNull(_cursorIndexOfIconUrl)) {
        _tmpIconUrl = null;
      } else {
        _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
      }
      _item.setIconUrl(_tmpIconUrl);
    }
    final int _tmpSubscript;
    if (_cursorIndexOfSubscript != -1) {
      _tmpSubscript = cursor.getInt(_cursorIndexOfSubscript);
      _item.setSubscript(_tmpSubscript);
    }
    final String _tmpCreateTime;
    if (_cursorIndexOfCreateTime != -1) {
      if (cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmpCreateTime = null;
      } else {
        _tmpCreateTime = cursor.getString(_cursorIndexOfCreateTime);
      }
      _item.setCreateTime(_tmpCreateTime);
    }
    final String _tmpModifyTime;
    if (_cursorIndexOfModifyTime != -1) {
      if (cursor.isNull(_cursorIndexOfModifyTime)) {
        _tmpModifyTime = null;
      } else {
        _tmpModifyTime = cursor.getString(_cursorIndexOfModifyTime);
      }
      _item.setModifyTime(_tmpModifyTime);
    }
    return _item;
  }

  /**
   * No type converters are needed because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
