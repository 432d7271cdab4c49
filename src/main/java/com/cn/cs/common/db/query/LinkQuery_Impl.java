/*
 * Maps LinkTable objects to and from rows of sys_link. Two adapters built in the constructor hold
 * the insert and update SQL with their parameter bindings, and insert and update run them over all
 * given items within a single transaction. liveSelect wraps a query of the whole table in a
 * LiveData that refreshes after sys_link changes. doSelect and doDelete execute a caller's query
 * at once and convert its rows with cursorToLinkTable.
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

import com.cn.cs.common.db.table.LinkTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LinkQuery_Impl extends LinkQuery {
  /**
   * Single database handle used for the transactions, the adapters and every cursor query below.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for new sys_link rows, used by insert.
   */
  private final EntityInsertionAdapter<LinkTable> __insertionAdapterOfLinkTable;

  /**
   * Update adapter keyed on _id, used by update.
   */
  private final EntityDeletionOrUpdateAdapter<LinkTable> __updateAdapterOfLinkTable;

  public LinkQuery_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLinkTable = new EntityInsertionAdapter<LinkTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so SQLite assigns the id. A nonzero _id such as 5 is
        // written as given, and if it already exists, OR ABORT throws instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `sys_link` (`_id`,`title`,`describe`,`iconUrl`,`actionType`,`action`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkTable value) {
        // The binding order must match the seven columns listed in createQuery.
        stmt.bindLong(1, value.get_id());
        // bindString does not accept null, so each text field binds SQL NULL when absent.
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
        // sort is bound with no null check, so this adapter never writes NULL to that column.
        stmt.bindLong(7, value.getSort());
      }
    };
    this.__updateAdapterOfLinkTable = new EntityDeletionOrUpdateAdapter<LinkTable>(__db) {
      @Override
      public String createQuery() {
        // All seven columns are overwritten from the item, and the row to change is found by the
        // eighth parameter, its _id.
        return "UPDATE OR ABORT `sys_link` SET `_id` = ?,`title` = ?,`describe` = ?,`iconUrl` = ?,`actionType` = ?,`action` = ?,`sort` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkTable value) {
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
        // The eighth parameter is the WHERE key; an _id that matches no row leaves the table
        // untouched.
        stmt.bindLong(8, value.get_id());
      }
    };
  }

  @Override
  public Long[] insert(final LinkTable... items) {
    // Rejects this blocking call when it is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // All items share one transaction, so an aborted insert rolls back the earlier ones from the
    // same call rather than leaving a partial batch.
    __db.beginTransaction();
    try {
      // Row ids are returned in the same order as the items; three items give an array of three
      // entries.
      Long[] _result = __insertionAdapterOfLinkTable.insertAndReturnIdsArrayBox(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer update(final LinkTable... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // The sum of rows changed by each item; items whose _id is absent add 0.
      _total += __updateAdapterOfLinkTable.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<LinkTable>> liveSelect() {
    // There is no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM sys_link";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker re-executes the Callable after writes to sys_link and pushes the
    // fresh list to observers; false keeps the read outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sys_link"}, false, new Callable<List<LinkTable>>() {
      @Override
      public List<LinkTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if a column is missing, unlike cursorToLinkTable, which skips
          // absent columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // An empty table produces an empty list.
          final List<LinkTable> _result = new ArrayList<LinkTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LinkTable _item;
            _item = new LinkTable();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmpId);
            final String _tmpTitle;
            // NULL text stays null on the item.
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
            final int _tmpSort;
            // sort and _id are read without null checks and stored through int setters.
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled statement back when the Callable object is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Executes the passed query immediately on the calling thread and returns one LinkTable per row;
   * the caller's query decides which rows and columns appear.
   */
  @Override
  protected List<LinkTable> doDelete(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<LinkTable> _result = new ArrayList<LinkTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkTable _item;
        _item = cursorToLinkTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when conversion fails.
      _cursor.close();
    }
  }

  /**
   * Same flow as doDelete: run the query, convert each row, close the cursor.
   */
  @Override
  protected List<LinkTable> doSelect(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<LinkTable> _result = new ArrayList<LinkTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkTable _item;
        _item = cursorToLinkTable(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Converts only the current row; the caller advances the cursor. A column the query did not
   * select has index -1 and is skipped, leaving that field as a new LinkTable sets it, so a query
   * returning just title and sort fills only those two fields.
   */
  private LinkTable cursorToLinkTable(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("_id");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfDescribe = cursor.getColumnIndex("describe");
    final int _cursorIndexOfIconUrl = cursor.getColumnIndex("iconUrl");
    final int _cursorIndexOfActionType = cursor.getColumnIndex("actionType");
    final int _cursorIndexOfAction = cursor.getColumnIndex("action");
    final int _cursorIndexOfSort = cursor.getColumnIndex("sort");
    final LinkTable _item = new LinkTable();
    final int _tmpId;
    if (_cursorIndexOfId != -1) {
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _item.set_id(_tmpId);
    }
    final String _tmpTitle;
    // Columns that are present but NULL are set to null explicitly; absent columns are not
    // touched.
    if (_cursorIndexOfTitle != -1) {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _item.setTitle(_tmpTitle);
    }
    final String _tmpDescribe;
    if (_cursorIndexOfDescribe != -1) {
      if (cursor.isNull(_cursorIndexOfDescribe)) {
        _tmpDescribe = null;
      } else {
        _tmpDescribe = cursor.getString(_cursorIndexOfDescribe);
      }
      _item.setDescribe(_tmpDescribe);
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
    final String _tmpActionType;
    if (_cursorIndexOfActionType != -1) {
      if (cursor.isNull(_cursorIndexOfActionType)) {
        _tmpActionType = null;
      } else {
        _tmpActionType = cursor.getString(_cursorIndexOfActionType);
      }
      _item.setActionType(_tmpActionType);
    }
    final String _tmpAction;
    if (_cursorIndexOfAction != -1) {
      if (cursor.isNull(_cursorIndexOfAction)) {
        _tmpAction = null;
      } else {
        _tmpAction = cursor.getString(_cursorIndexOfAction);
      }
      _item.setAction(_tmpAction);
    }
    final int _tmpSort;
    if (_cursorIndexOfSort != -1) {
      _tmpSort = cursor.getInt(_cursorIndexOfSort);
      _item.setSort(_tmpSort);
    }
    return _item;
  }

  /**
   * Returns an empty list: LinkTable needs no type converters, since every column maps to an int
   * or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
