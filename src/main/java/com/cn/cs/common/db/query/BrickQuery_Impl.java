/*
 * Implements the BrickQuery data-access methods on Room for the sys_brick table. The constructor
 * builds three reusable statement holders on the same RoomDatabase: an insert adapter, an
 * update-by-_id adapter and a shared DELETE-all statement. insert, update and deleteReplay each
 * run one of these inside their own transaction. The two liveSelect overloads return LiveData that
 * the database's invalidation tracker re-queries whenever sys_brick changes, copying every cursor
 * row into a fresh BrickTable. doSelect and doDelete run a caller-built SupportSQLiteQuery and map
 * its rows through a converter that skips columns missing from the result.
 */
package com.cn.cs.common.db.query;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cn.cs.common.db.table.BrickTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrickQuery_Impl extends BrickQuery {
  // Database handle shared by every adapter, statement and query below; all transactions and
  // invalidation tracking go through it.
  private final RoomDatabase __db;

  // Insert adapter; its SQL uses INSERT OR ABORT, so a row whose _id already exists makes the
  // statement fail instead of replacing the stored row.
  private final EntityInsertionAdapter<BrickTable> __insertionAdapterOfBrickTable;

  // Update adapter keyed on _id; an entity with no matching _id changes nothing and adds nothing
  // to the returned count.
  private final EntityDeletionOrUpdateAdapter<BrickTable> __updateAdapterOfBrickTable;

  // Holder for the deleteReplay statement; acquire and release let one compiled statement be
  // reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReplay;

  public BrickQuery_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters are bound to __db at construction, so the DAO must be built with the database
    // it will write to.
    this.__insertionAdapterOfBrickTable = new EntityInsertionAdapter<BrickTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL so the database picks the key for a BrickTable
        // whose id was never set; an _id of 7 is stored as 7.
        return "INSERT OR ABORT INTO `sys_brick` (`_id`,`supIdentify`,`identify`,`domainName`,`domainDesc`,`domainSort`,`title`,`describe`,`iconUrl`,`actionType`,`action`,`isToPortal`,`portalSort`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrickTable value) {
        // Placeholder indexes follow the column order in createQuery; changing one side without
        // the other would write values into the wrong columns.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getSupIdentify());
        // Nullable String fields go through bindNull when absent so the column stores SQL NULL.
        if (value.getIdentify() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdentify());
        }
        if (value.getDomainName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDomainName());
        }
        if (value.getDomainDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomainDesc());
        }
        stmt.bindLong(6, value.getDomainSort());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescribe());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconUrl());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActionType());
        }
        if (value.getAction() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAction());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers treat any
        // non-zero value as true.
        _tmp = value.isToPortal() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getPortalSort());
        stmt.bindLong(14, value.getSort());
      }
    };
    // Built the same way as the insert adapter, but its createQuery adds a WHERE clause, so it
    // needs one more bound value.
    this.__updateAdapterOfBrickTable = new EntityDeletionOrUpdateAdapter<BrickTable>(__db) {
      @Override
      public String createQuery() {
        // Every column, _id included, is rewritten; because the WHERE uses the same _id, an update
        // never moves a row to a different key.
        return "UPDATE OR ABORT `sys_brick` SET `_id` = ?,`supIdentify` = ?,`identify` = ?,`domainName` = ?,`domainDesc` = ?,`domainSort` = ?,`title` = ?,`describe` = ?,`iconUrl` = ?,`actionType` = ?,`action` = ?,`isToPortal` = ?,`portalSort` = ?,`sort` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrickTable value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getSupIdentify());
        if (value.getIdentify() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdentify());
        }
        if (value.getDomainName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDomainName());
        }
        if (value.getDomainDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDomainDesc());
        }
        stmt.bindLong(6, value.getDomainSort());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescribe());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconUrl());
        }
        if (value.getActionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActionType());
        }
        if (value.getAction() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAction());
        }
        final int _tmp;
        _tmp = value.isToPortal() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getPortalSort());
        stmt.bindLong(14, value.getSort());
        // Parameter 15 feeds the WHERE clause and repeats get_id() from parameter 1, so the row is
        // matched on the entity's current id.
        stmt.bindLong(15, value.get_id());
      }
    };
    // One shared statement with no bind arguments, reused by each deleteReplay call.
    this.__preparedStmtOfDeleteReplay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of sys_brick is removed.
        final String _query = "DELETE FROM sys_brick";
        return _query;
      }
    };
  }

  @Override
  public Long[] insert(final BrickTable... t) {
    // Room raises an error if this blocking call is made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // All rows of the vararg are inserted in one transaction: if any row fails, endTransaction
    // runs without setTransactionSuccessful and the earlier rows of the same call are rolled back
    // too.
    __db.beginTransaction();
    try {
      // One boxed row id per input, in input order; for example, inserting two bricks with _id 0
      // into an empty table returns {1, 2}.
      Long[] _result = __insertionAdapterOfBrickTable.insertAndReturnIdsArrayBox(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer update(final BrickTable... t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the rows changed per entity; three bricks of which only two ids
      // exist in the table give 2.
      int _total = __updateAdapterOfBrickTable.handleMultiple(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table and returns how many rows were deleted, 0 when it was already empty.
  @Override
  public int deleteReplay() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReplay.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReplay.release(_stmt);
    }
  }

  // Watches the bricks whose supIdentify equals groupId; observers get a new list after each write
  // to sys_brick.
  @Override
  public LiveData<List<BrickTable>> liveSelect(final int groupId) {
    final String _sql = "SELECT * FROM sys_brick where supIdentify=?";
    // One bind slot, filled once here; the same query object is reused on every re-run of the
    // LiveData, so the filter value never changes for this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The tracker re-runs call() whenever sys_brick is invalidated by a write through this
    // database; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sys_brick"}, false, new Callable<List<BrickTable>>() {
      @Override
      public List<BrickTable> call() throws Exception {
        // The cursor is closed in finally so it is released even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once per run; getColumnIndexOrThrow fails the run if SELECT * no
          // longer returns one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfSupIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "supIdentify");
          final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
          final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
          final int _cursorIndexOfDomainDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "domainDesc");
          final int _cursorIndexOfDomainSort = CursorUtil.getColumnIndexOrThrow(_cursor, "domainSort");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfIsToPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "isToPortal");
          final int _cursorIndexOfPortalSort = CursorUtil.getColumnIndexOrThrow(_cursor, "portalSort");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // Sized to the row count; no matching rows give an empty list, not null.
          final List<BrickTable> _result = new ArrayList<BrickTable>(_cursor.getCount());
          // Each row becomes a new BrickTable; rows are added in cursor order, and the SQL sets no
          // ORDER BY.
          while(_cursor.moveToNext()) {
            final BrickTable _item;
            _item = new BrickTable();
            final int _tmp;
            // Integer columns are read without a null check, unlike the String columns below.
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupIdentify);
            _item.setSupIdentify(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIdentify)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIdentify);
            }
            _item.setIdentify(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDomainName)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDomainName);
            }
            _item.setDomainName(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDomainDesc)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDomainDesc);
            }
            _item.setDomainDesc(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDomainSort);
            _item.setDomainSort(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDescribe);
            }
            _item.setDescribe(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _item.setIconUrl(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfActionType);
            }
            _item.setActionType(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmp_10);
            final boolean _tmp_11;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsToPortal);
            // Any non-zero stored value maps to true, which matches the 1 and 0 written by the
            // adapters.
            _tmp_11 = _tmp_12 != 0;
            _item.setToPortal(_tmp_11);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfPortalSort);
            _item.setPortalSort(_tmp_13);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmp_14);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object goes back to Room only when this Callable is garbage-collected,
        // because the LiveData may re-run it many times before that.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BrickTable>> liveSelect() {
    // Same row mapping as the filtered overload, but over all rows and with no bind arguments.
    final String _sql = "SELECT * FROM sys_brick";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the same table, so any write to sys_brick re-runs the full SELECT.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sys_brick"}, false, new Callable<List<BrickTable>>() {
      @Override
      public List<BrickTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfSupIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "supIdentify");
          final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
          final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domainName");
          final int _cursorIndexOfDomainDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "domainDesc");
          final int _cursorIndexOfDomainSort = CursorUtil.getColumnIndexOrThrow(_cursor, "domainSort");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfIsToPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "isToPortal");
          final int _cursorIndexOfPortalSort = CursorUtil.getColumnIndexOrThrow(_cursor, "portalSort");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<BrickTable> _result = new ArrayList<BrickTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrickTable _item;
            _item = new BrickTable();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupIdentify);
            _item.setSupIdentify(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIdentify)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIdentify);
            }
            _item.setIdentify(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDomainName)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDomainName);
            }
            _item.setDomainName(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDomainDesc)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDomainDesc);
            }
            _item.setDomainDesc(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDomainSort);
            _item.setDomainSort(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDescribe);
            }
            _item.setDescribe(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _item.setIconUrl(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfActionType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfActionType);
            }
            _item.setActionType(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmp_10);
            final boolean _tmp_11;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsToPortal);
            _tmp_11 = _tmp_12 != 0;
            _item.setToPortal(_tmp_11);
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfPortalSort);
            _item.setPortalSort(_tmp_13);
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmp_14);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at collection time for the same reason as in the filtered overload.
        _statement.release();
      }
    });
  }

  @Override
  protected List<BrickTable> doDelete(final SupportSQLiteQuery query) {
    // Runs the caller's query on the calling thread and collects every row it returns; nothing
    // here adds a DELETE, so the effect depends entirely on the supplied SQL.
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // Rows go through the converter below, so a query that selects only some columns still
      // produces entities instead of failing.
      final List<BrickTable> _result = new ArrayList<BrickTable>(cursor.getCount());
      while(cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCnCsCommonDbTableBrickTable(cursor));
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  @Override
  protected List<BrickTable> doSelect(final SupportSQLiteQuery query) {
    // Blocking, one-shot counterpart to liveSelect: the caller's query runs on the calling thread,
    // with no observation of later changes.
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<BrickTable> _result = new ArrayList<BrickTable>(cursor.getCount());
      // Every row of the result is mapped; an empty result gives an empty list.
      while(cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comCnCsCommonDbTableBrickTable(cursor));
      }
      return _result;
    } finally {
      cursor.close();
    }
  }

  // Empty because every BrickTable field maps straight to an integer or text column, with no type
  // converter in between.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one BrickTable from the cursor's current row without moving the cursor; callers must
  // position it first, as the loops in doSelect and doDelete do.
  private BrickTable __entityCursorConverter_comCnCsCommonDbTableBrickTable(
      Cursor cursor) {
    // getColumnIndex returns -1 for an absent column; each guard below then leaves that field at
    // the BrickTable default, so a query selecting only _id and title fills just those two fields.
    final int _cursorIndexOfid = cursor.getColumnIndex("_id");
    final int _cursorIndexOfsupIdentify = cursor.getColumnIndex("supIdentify");
    final int _cursorIndexOfidentify = cursor.getColumnIndex("identify");
    final int _cursorIndexOfdomainName = cursor.getColumnIndex("domainName");
    final int _cursorIndexOfdomainDesc = cursor.getColumnIndex("domainDesc");
    final int _cursorIndexOfdomainSort = cursor.getColumnIndex("domainSort");
    final int _cursorIndexOftitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfdescribe = cursor.getColumnIndex("describe");
    final int _cursorIndexOficonUrl = cursor.getColumnIndex("iconUrl");
    final int _cursorIndexOfactionType = cursor.getColumnIndex("actionType");
    final int _cursorIndexOfaction = cursor.getColumnIndex("action");
    final int _cursorIndexOfisToPortal = cursor.getColumnIndex("isToPortal");
    final int _cursorIndexOfportalSort = cursor.getColumnIndex("portalSort");
    final int _cursorIndexOfsort = cursor.getColumnIndex("sort");
    final BrickTable _entity;
    _entity = new BrickTable();
    if (_cursorIndexOfid != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfid);
      _entity.set_id(_tmp);
    }
    if (_cursorIndexOfsupIdentify != -1) {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfsupIdentify);
      _entity.setSupIdentify(_tmp_1);
    }
    if (_cursorIndexOfidentify != -1) {
      final String _tmp_2;
      if (cursor.isNull(_cursorIndexOfidentify)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getString(_cursorIndexOfidentify);
      }
      _entity.setIdentify(_tmp_2);
    }
    if (_cursorIndexOfdomainName != -1) {
      final String _tmp_3;
      if (cursor.isNull(_cursorIndexOfdomainName)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getString(_cursorIndexOfdomainName);
      }
      _entity.setDomainName(_tmp_3);
    }
    if (_cursorIndexOfdomainDesc != -1) {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfdomainDesc)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfdomainDesc);
      }
      _entity.setDomainDesc(_tmp_4);
    }
    if (_cursorIndexOfdomainSort != -1) {
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfdomainSort);
      _entity.setDomainSort(_tmp_5);
    }
    if (_cursorIndexOftitle != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOftitle)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOftitle);
      }
      _entity.setTitle(_tmp_6);
    }
    if (_cursorIndexOfdescribe != -1) {
      final String _tmp_7;
      if (cursor.isNull(_cursorIndexOfdescribe)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getString(_cursorIndexOfdescribe);
      }
      _entity.setDescribe(_tmp_7);
    }
    if (_cursorIndexOficonUrl != -1) {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOficonUrl)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOficonUrl);
      }
      _entity.setIconUrl(_tmp_8);
    }
    if (_cursorIndexOfactionType != -1) {
      final String _tmp_9;
      if (cursor.isNull(_cursorIndexOfactionType)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getString(_cursorIndexOfactionType);
      }
      _entity.setActionType(_tmp_9);
    }
    if (_cursorIndexOfaction != -1) {
      final String _tmp_10;
      if (cursor.isNull(_cursorIndexOfaction)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getString(_cursorIndexOfaction);
      }
      _entity.setAction(_tmp_10);
    }
    if (_cursorIndexOfisToPortal != -1) {
      final boolean _tmp_11;
      final int _tmp_12;
      _tmp_12 = cursor.getInt(_cursorIndexOfisToPortal);
      // Same 1/0 boolean decoding as the LiveData readers, so every read path sees the flag the
      // same way.
      _tmp_11 = _tmp_12 != 0;
      _entity.setToPortal(_tmp_11);
    }
    if (_cursorIndexOfportalSort != -1) {
      final int _tmp_13;
      _tmp_13 = cursor.getInt(_cursorIndexOfportalSort);
      _entity.setPortalSort(_tmp_13);
    }
    if (_cursorIndexOfsort != -1) {
      final int _tmp_14;
      _tmp_14 = cursor.getInt(_cursorIndexOfsort);
      _entity.setSort(_tmp_14);
    }
    return _entity;
  }
}
