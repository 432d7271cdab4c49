/*
 * Maps ChatTable objects to and from rows of the sys_chat table through Room. The constructor
 * builds one insert adapter and one update adapter over the shared RoomDatabase. insert and update
 * each wrap their whole batch in a single transaction, so a call writes either all of its rows or
 * none. liveSelect returns a LiveData that reruns a fixed query, bound to one supIdentify,
 * whenever sys_chat changes. doSelect and doDelete accept any caller-built query and turn its rows
 * into entities through entityFromCursor. Form and action values cross the database boundary as
 * JSON text, produced and parsed by ChatFormConverter and ChatActionConverter.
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

import com.cn.cs.common.db.converter.ChatActionConverter;
import com.cn.cs.common.db.converter.ChatFormConverter;
import com.cn.cs.common.db.table.ChatTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatQuery_Impl extends ChatQuery {
  /**
   * Database that every statement, transaction and invalidation subscription in this class runs
   * on.
   */
  private final RoomDatabase __db;

  /**
   * Writes new sys_chat rows; the column order in its SQL must match bind indices 1 to 15.
   */
  private final EntityInsertionAdapter<ChatTable> __insertionAdapterOfChatTable;

  /**
   * Rewrites existing rows by _id; its statement has 16 placeholders, and the 16th is the WHERE
   * key.
   */
  private final EntityDeletionOrUpdateAdapter<ChatTable> __updateAdapterOfChatTable;

  /**
   * Both adapters are created once here and reused for every insert and update call on this
   * instance.
   */
  public ChatQuery_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatTable = new EntityInsertionAdapter<ChatTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL, so an entity whose id was never set lets SQLite pick
        // the key when _id is an auto-assigned integer primary key. OR ABORT makes a constraint
        // clash throw instead of replacing an existing row.
        return "INSERT OR ABORT INTO `sys_chat` (`_id`,`supIdentify`,`identify`,`optionCode`,`type`,`hostIconUrl`,`hostName`,`title`,`content`,`status`,`form`,`action`,`isRead`,`createTime`,`modifyTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatTable value) {
        // Placeholders are 1-based and follow the column list above: 1 is _id, 2 is supIdentify,
        // then 3 to 15 in order. Adding a column means changing both the SQL and every index after
        // it.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getSupIdentify());
        // Nullable text needs an explicit bindNull, since bindString is for non-null values; the
        // same pattern repeats for each text column.
        if (value.getIdentify() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdentify());
        }
        if (value.getOptionCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOptionCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getHostIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHostIconUrl());
        }
        if (value.getHostName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHostName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        final String _tmp;
        // The form object is serialised to JSON text, and a null result is stored as SQL NULL.
        // Readers pass the text back through ChatFormConverter.toObject.
        _tmp = ChatFormConverter.toJson(value.getForm());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        // The action object takes the same JSON route, through ChatActionConverter.
        _tmp_1 = ChatActionConverter.toJson(value.getAction());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final int _tmp_2;
        // SQLite has no boolean type, so isRead is stored as 1 for true and 0 for false.
        _tmp_2 = value.getIsRead() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModifyTime());
        }
      }
    };
    this.__updateAdapterOfChatTable = new EntityDeletionOrUpdateAdapter<ChatTable>(__db) {
      @Override
      public String createQuery() {
        // Every column, including _id, is overwritten, so the whole entity replaces the stored
        // row. An entity whose _id matches no row changes nothing and counts 0.
        return "UPDATE OR ABORT `sys_chat` SET `_id` = ?,`supIdentify` = ?,`identify` = ?,`optionCode` = ?,`type` = ?,`hostIconUrl` = ?,`hostName` = ?,`title` = ?,`content` = ?,`status` = ?,`form` = ?,`action` = ?,`isRead` = ?,`createTime` = ?,`modifyTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatTable value) {
        // Indices 1 to 15 bind exactly as in the insert adapter, so the two bind methods must
        // change together.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getSupIdentify());
        if (value.getIdentify() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdentify());
        }
        if (value.getOptionCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOptionCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getHostIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHostIconUrl());
        }
        if (value.getHostName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHostName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        final String _tmp;
        _tmp = ChatFormConverter.toJson(value.getForm());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = ChatActionConverter.toJson(value.getAction());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getIsRead() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateTime());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModifyTime());
        }
        // The WHERE key repeats _id. Because placeholder 1 sets _id to this same value, a row's
        // _id stays unchanged through this update.
        stmt.bindLong(16, value.get_id());
      }
    };
  }

  @Override
  public Long[] insert(final ChatTable... entity) {
    // Room check that this blocking call is not being made inside one of its suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    // One transaction spans the whole batch. If any row aborts, setTransactionSuccessful is never
    // reached, and endTransaction in the finally block rolls back the rows already inserted by
    // this call.
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the entities passed in; for example, three
      // entities give a three-element array.
      Long[] _result = __insertionAdapterOfChatTable.insertAndReturnIdsArrayBox(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer update(final ChatTable... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the UPDATE once per entity and sums the affected-row counts. For
      // example, updating three entities, one of whose _id is absent from sys_chat, returns 2.
      _total += __updateAdapterOfChatTable.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChatTable>> liveSelect(final int supIdentify) {
    // createTime is compared as text, so rows come out in string order. Only a fixed-width format
    // sorts chronologically; otherwise "10" comes before "9".
    final String _sql = "SELECT * FROM sys_chat where supIdentify=? order by createTime asc";
    // The statement is taken from Room's shared pool with one argument slot, bound once here, and
    // reused by every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, supIdentify);
    // Room reruns call() on its query executor whenever a write touches sys_chat while the
    // LiveData is observed. The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sys_chat"}, false, new Callable<List<ChatTable>>() {
      @Override
      public List<ChatTable> call() throws Exception {
        // The cursor is closed in the finally block even when a column lookup or converter throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if SELECT * lacks an expected column, where
          // entityFromCursor would instead leave that field at its default.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfSupIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "supIdentify");
          final int _cursorIndexOfIdentify = CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
          final int _cursorIndexOfOptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "optionCode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHostIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hostIconUrl");
          final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          // Capacity is the row count, so an empty result yields an empty list, never null.
          final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatTable _item;
            _item = new ChatTable();
            final int _tmp;
            // _id and supIdentify are read as ints with no NULL check, unlike the text columns.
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
            if (_cursor.isNull(_cursorIndexOfOptionCode)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOptionCode);
            }
            _item.setOptionCode(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfHostIconUrl)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfHostIconUrl);
            }
            _item.setHostIconUrl(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHostName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHostName);
            }
            _item.setHostName(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_9);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfForm)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfForm);
            }
            // The stored JSON, or null for a NULL column, is turned back into the form object by
            // ChatFormConverter.
            _item.setForm(ChatFormConverter.toObject(_tmp_11));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(ChatActionConverter.toObject(_tmp_13));
            final boolean _tmp_14;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero stored value reads as true: 1 or 2 both give true, and only 0 gives
            // false.
            _tmp_14 = _tmp_15 != 0;
            _item.setIsRead(_tmp_14);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfModifyTime)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfModifyTime);
            }
            _item.setModifyTime(_tmp_17);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room's pool only when this callable is
        // garbage-collected, so it stays bound for as long as the LiveData holds the callable.
        _statement.release();
      }
    });
  }

  @Override
  protected List<ChatTable> doDelete(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatTable _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<ChatTable> doSelect(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatTable _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports no converter classes that need instances supplied, since form and action conversion
   * goes through static calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one ChatTable from the cursor's current row, looking columns up by name on every call.
   * A column missing from the query (index -1) leaves that field as new ChatTable() set it; for
   * example, selecting only _id and title fills just those two fields.
   */
  private ChatTable entityFromCursor(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("_id");
    final int _cursorIndexOfSupIdentify = _cursor.getColumnIndex("supIdentify");
    final int _cursorIndexOfIdentify = _cursor.getColumnIndex("identify");
    final int _cursorIndexOfOptionCode = _cursor.getColumnIndex("optionCode");
    final int _cursorIndexOfType = _cursor.getColumnIndex("type");
    final int _cursorIndexOfHostIconUrl = _cursor.getColumnIndex("hostIconUrl");
    final int _cursorIndexOfHostName = _cursor.getColumnIndex("hostName");
    final int _cursorIndexOfTitle = _cursor.getColumnIndex("title");
    final int _cursorIndexOfContent = _cursor.getColumnIndex("content");
    final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
    final int _cursorIndexOfForm = _cursor.getColumnIndex("form");
    final int _cursorIndexOfAction = _cursor.getColumnIndex("action");
    final int _cursorIndexOfIsRead = _cursor.getColumnIndex("isRead");
    final int _cursorIndexOfCreateTime = _cursor.getColumnIndex("createTime");
    final int _cursorIndexOfModifyTime = _cursor.getColumnIndex("modifyTime");
    final ChatTable _item;
    _item = new ChatTable();
    if (_cursorIndexOfId != -1) {
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfId);
      _item.set_id(_tmp);
    }
    if (_cursorIndexOfSupIdentify != -1) {
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfSupIdentify);
      _item.setSupIdentify(_tmp_1);
    }
    if (_cursorIndexOfIdentify != -1) {
      final String _tmp_2;
      if (_cursor.isNull(_cursorIndexOfIdentify)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfIdentify);
      }
      _item.setIdentify(_tmp_2);
    }
    if (_cursorIndexOfOptionCode != -1) {
      final String _tmp_3;
      if (_cursor.isNull(_cursorIndexOfOptionCode)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_cursorIndexOfOptionCode);
      }
      _item.setOptionCode(_tmp_3);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmp_4;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_cursorIndexOfType);
      }
      _item.setType(_tmp_4);
    }
    if (_cursorIndexOfHostIconUrl != -1) {
      final String _tmp_5;
      if (_cursor.isNull(_cursorIndexOfHostIconUrl)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _cursor.getString(_cursorIndexOfHostIconUrl);
      }
      _item.setHostIconUrl(_tmp_5);
    }
    if (_cursorIndexOfHostName != -1) {
      final String _tmp_6;
      if (_cursor.isNull(_cursorIndexOfHostName)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getString(_cursorIndexOfHostName);
      }
      _item.setHostName(_tmp_6);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmp_7;
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _cursor.getString(_cursorIndexOfTitle);
      }
      _item.setTitle(_tmp_7);
    }
    if (_cursorIndexOfContent != -1) {
      final String _tmp_8;
      if (_cursor.isNull(_cursorIndexOfContent)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _cursor.getString(_cursorIndexOfContent);
      }
      _item.setContent(_tmp_8);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmp_9;
      if (_cursor.isNull(_cursorIndexOfStatus)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _cursor.getString(_cursorIndexOfStatus);
      }
      _item.setStatus(_tmp_9);
    }
    if (_cursorIndexOfForm != -1) {
      final String _tmp_11;
      if (_cursor.isNull(_cursorIndexOfForm)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = _cursor.getString(_cursorIndexOfForm);
      }
      // Only runs when the form column was selected. A selected NULL still reaches toObject, as
      // null.
      _item.setForm(ChatFormConverter.toObject(_tmp_11));
    }
    if (_cursorIndexOfAction != -1) {
      final String _tmp_13;
      if (_cursor.isNull(_cursorIndexOfAction)) {
        _tmp_13 = null;
      } else {
        _tmp_13 = _cursor.getString(_cursorIndexOfAction);
      }
      _item.setAction(ChatActionConverter.toObject(_tmp_13));
    }
    // Absent from the query, isRead keeps the default of a new ChatTable; present, any nonzero
    // value gives true.
    if (_cursorIndexOfIsRead != -1) {
      final boolean _tmp_14;
      final int _tmp_15;
      _tmp_15 = _cursor.getInt(_cursorIndexOfIsRead);
      _tmp_14 = _tmp_15 != 0;
      _item.setIsRead(_tmp_14);
    }
    if (_cursorIndexOfCreateTime != -1) {
      final String _tmp_16;
      if (_cursor.isNull(_cursorIndexOfCreateTime)) {
        _tmp_16 = null;
      } else {
        _tmp_16 = _cursor.getString(_cursorIndexOfCreateTime);
      }
      _item.setCreateTime(_tmp_16);
    }
    if (_cursorIndexOfModifyTime != -1) {
      final String _tmp_17;
      if (_cursor.isNull(_cursorIndexOfModifyTime)) {
        _tmp_17 = null;
      } else {
        _tmp_17 = _cursor.getString(_cursorIndexOfModifyTime);
      }
      _item.setModifyTime(_tmp_17);
    }
    return _item;
  }
}
