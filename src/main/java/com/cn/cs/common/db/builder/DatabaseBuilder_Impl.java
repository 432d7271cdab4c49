/*
 * Defines the concrete database class: a schema of twelve tables, each with an integer
 * auto-increment key, plus one lazily built query object per table group. createOpenHelper hands
 * RoomOpenHelper a delegate that creates, drops, opens and validates those tables, and that
 * delegate reads and writes the callback list and database fields it inherits.
 * createInvalidationTracker names the same twelve tables so observers hear about writes to them.
 * clearAllTables empties every table in one transaction and then compacts the file. The table
 * names, the CREATE statements and the expected column lists in onValidateSchema must all agree,
 * or opening the database fails validation.
 */
package com.cn.cs.common.db.builder;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cn.cs.common.db.query.BannerQuery;
import com.cn.cs.common.db.query.BannerQuery_Impl;
import com.cn.cs.common.db.query.BrickQuery;
import com.cn.cs.common.db.query.BrickQuery_Impl;
import com.cn.cs.common.db.query.ChatQuery;
import com.cn.cs.common.db.query.ChatQuery_Impl;
import com.cn.cs.common.db.query.GroupQuery;
import com.cn.cs.common.db.query.GroupQuery_Impl;
import com.cn.cs.common.db.query.InboxQuery;
import com.cn.cs.common.db.query.InboxQuery_Impl;
import com.cn.cs.common.db.query.LinkQuery;
import com.cn.cs.common.db.query.LinkQuery_Impl;
import com.cn.cs.common.db.query.LogQuery;
import com.cn.cs.common.db.query.LogQuery_Impl;
import com.cn.cs.common.db.query.OrganizeQuery;
import com.cn.cs.common.db.query.OrganizeQuery_Impl;
import com.cn.cs.common.db.query.RegularQuery;
import com.cn.cs.common.db.query.RegularQuery_Impl;
import com.cn.cs.common.db.query.ServerQuery;
import com.cn.cs.common.db.query.ServerQuery_Impl;
import com.cn.cs.common.db.query.SettingQuery;
import com.cn.cs.common.db.query.SettingQuery_Impl;
import com.cn.cs.common.db.query.UserQuery;
import com.cn.cs.common.db.query.UserQuery_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends DatabaseBuilder with the concrete schema and the query objects. The unchecked
 * suppression covers the raw generic maps and sets built below.
 */
@SuppressWarnings("unchecked")
public final class DatabaseBuilder_Impl extends DatabaseBuilder {
  /**
   * Each of the twelve query fields starts null and is filled at most once by its getter. It is
   * volatile so a thread on the unlocked fast path of a getter sees a fully constructed object,
   * not a half-built one.
   */
  private volatile UserQuery _userQuery;

  /**
   * Filled by getLogQuery; the lazy rule is the same as for _userQuery.
   */
  private volatile LogQuery _logQuery;

  private volatile InboxQuery _inboxQuery;

  private volatile ChatQuery _chatQuery;

  private volatile BrickQuery _brickQuery;

  private volatile LinkQuery _linkQuery;

  private volatile ServerQuery _serverQuery;

  /**
   * Filled by getBannerQuery. Like the other query fields, it keeps its instance for the life of
   * this database object once set.
   */
  private volatile BannerQuery _bannerQuery;

  private volatile RegularQuery _regularQuery;

  private volatile GroupQuery _groupQuery;

  private volatile SettingQuery _settingQuery;

  /**
   * Filled by getOrganizeQuery, the last of the twelve lazily created query objects.
   */
  private volatile OrganizeQuery _organizeQuery;

  /**
   * Builds the helper that owns the database file. It wraps a RoomOpenHelper callback around a
   * delegate for schema version 2, then asks the factory from the configuration for a
   * SupportSQLiteOpenHelper that uses this callback. The file is not opened here; opening happens
   * on the first readable or writable database request, and that request drives the delegate
   * methods below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version RoomOpenHelper compares against the version stored in the
    // file to decide between create, migrate or plain open. The two strings after the delegate are
    // the identity hash this schema expects and a legacy hash RoomOpenHelper also accepts. The
    // first must equal the value written into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a new, empty file, and after dropAllTables during a destructive migration. IF NOT
      // EXISTS keeps a repeated run from failing on tables already present. Every column type and
      // NOT NULL flag here must match the expected columns in onValidateSchema exactly, or the
      // next validation rejects the file.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Integer columns declared NOT NULL in these statements, such as identify and sort in
        // later tables, are the ones validated with notNull true. TEXT columns are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_user` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `workNum` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_log` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `className` TEXT, `level` TEXT, `tag` TEXT, `content` TEXT, `createTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_inbox` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identify` INTEGER NOT NULL, `hostName` TEXT, `hostDesc` TEXT, `newsletter` TEXT, `iconUrl` TEXT, `subscript` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_chat` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supIdentify` INTEGER NOT NULL, `identify` TEXT, `optionCode` TEXT, `type` TEXT, `hostIconUrl` TEXT, `hostName` TEXT, `title` TEXT, `content` TEXT, `status` TEXT, `form` TEXT, `action` TEXT, `isRead` INTEGER NOT NULL, `createTime` TEXT, `modifyTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_brick` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supIdentify` INTEGER NOT NULL, `identify` TEXT, `domainName` TEXT, `domainDesc` TEXT, `domainSort` INTEGER NOT NULL, `title` TEXT, `describe` TEXT, `iconUrl` TEXT, `actionType` TEXT, `action` TEXT, `isToPortal` INTEGER NOT NULL, `portalSort` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_server` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `describe` TEXT, `iconUrl` TEXT, `actionType` TEXT, `action` TEXT, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_link` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `describe` TEXT, `iconUrl` TEXT, `actionType` TEXT, `action` TEXT, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_banner` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `describe` TEXT, `url` TEXT, `actionType` TEXT, `action` TEXT, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_regular` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supIdentify` INTEGER NOT NULL, `identify` TEXT, `title` TEXT, `iconUrl` TEXT, `domainName` TEXT, `domainDesc` TEXT, `actionType` TEXT, `action` TEXT, `sort` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_group` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identify` INTEGER NOT NULL, `name` TEXT, `sort` INTEGER NOT NULL)");
        // sys_setting is the one table keyed by `id` rather than `_id`. Its three INTEGER flag
        // columns are nullable, unlike the NOT NULL integers in the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `empNo` TEXT, `onEmp` INTEGER, `onPhone` INTEGER, `onQrCode` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sys_organize` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organize` TEXT)");
        // room_master_table holds the identity hash RoomOpenHelper checks on every open. It is
        // created alongside the data tables, so a new file is stamped in the same step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the table at a single row, so running this again
        // after a drop overwrites the hash instead of adding a second row. If this literal differs
        // from the hash passed to RoomOpenHelper, the next open is rejected as an integrity
        // mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cbd69f79bd9af7ae7d35a3155f0654b')");
      }

      // Drops only the twelve data tables and leaves room_master_table in place. The
      // createAllTables call that follows in a destructive migration replaces the stored hash row.
      // All data in those tables is lost, and registered callbacks are then told through
      // onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sys_user`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_log`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_inbox`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_chat`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_brick`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_server`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_link`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_banner`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_regular`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_group`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `sys_organize`");
        // mCallbacks is the inherited list of registered callbacks and can be null when none were
        // supplied, so every loop over it is guarded.
        if (mCallbacks != null) {
          // Callbacks are notified in list order, one call each, after all drops have finished.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once the tables for a new file exist, so callbacks can seed rows into a complete
      // schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened connection before anything else so the inherited database field is set
      // when the invalidation tracker and callbacks run.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The invalidation tracker is initialized on this connection before any callback runs, so
        // callbacks already receive a database with table tracking in place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migration steps run; it removes FTS synchronization triggers from the file
      // via DBUtil, so a migration runs without them in place.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after migrations here; validation is a separate step in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected shape of each table against what the file actually holds, one table
      // at a time in a fixed order, and returns at the first mismatch. A false result carries a
      // message naming the table and its entity class, followed by dumps of the expected and found
      // shapes; RoomOpenHelper fails the open with that message. True is returned only when all
      // twelve tables match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count. The Column arguments are name, type, notNull,
        // primary-key position, default value and origin. For example, `_id` is INTEGER, not null,
        // at key position 1 with no default. `name` is TEXT, nullable, with position 0, meaning it
        // is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSysUser = new HashMap<String, TableInfo.Column>(3);
        _columnsSysUser.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysUser.put("workNum", new TableInfo.Column("workNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key and index sets are empty, so no constraints or indices are part
        // of this table's expected shape.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysUser = new TableInfo("sys_user", _columnsSysUser, _foreignKeysSysUser, _indicesSysUser);
        // TableInfo.read inspects the live table in the file. If the table is missing, its column
        // map comes back empty and the comparison below fails.
        final TableInfo _existingSysUser = TableInfo.read(_db, "sys_user");
        // equals compares the table name, every column with its type, nullability and key
        // position, and the foreign keys, so a single changed flag fails the check. For example,
        // if `workNum` were NOT NULL in the file, Expected would show notNull false while Found
        // shows true.
        if (! _infoSysUser.equals(_existingSysUser)) {
          // The text in parentheses names the entity class this table is expected to map to; it is
          // only part of the message and plays no role in the comparison.
          return new RoomOpenHelper.ValidationResult(false, "sys_user(com.cn.cs.common.db.table.UserTable).\n"
                  + " Expected:\n" + _infoSysUser + "\n"
                  + " Found:\n" + _existingSysUser);
        }
        // Six columns: the key and five nullable TEXT fields, matching the sys_log CREATE
        // statement column for column.
        final HashMap<String, TableInfo.Column> _columnsSysLog = new HashMap<String, TableInfo.Column>(6);
        _columnsSysLog.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLog.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLog.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLog.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLog.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLog.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysLog = new TableInfo("sys_log", _columnsSysLog, _foreignKeysSysLog, _indicesSysLog);
        final TableInfo _existingSysLog = TableInfo.read(_db, "sys_log");
        if (! _infoSysLog.equals(_existingSysLog)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_log(com.cn.cs.common.db.table.LogTable).\n"
                  + " Expected:\n" + _infoSysLog + "\n"
                  + " Found:\n" + _existingSysLog);
        }
        // Nine columns. `identify` and `subscript` are the INTEGER NOT NULL columns, so they are
        // the two validated with notNull true besides the key.
        final HashMap<String, TableInfo.Column> _columnsSysInbox = new HashMap<String, TableInfo.Column>(9);
        _columnsSysInbox.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysInbox.put("identify", new TableInfo.Column("identify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysInbox.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysInbox.put("hostDesc", new TableInfo.Column("hostDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysInbox.put("newsletter", new TableInfo.Column("newsletter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysInbox.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysInbox.put("subscript", new TableInfo.Column("subscript", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysInbox.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysInbox.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysInbox = new TableInfo("sys_inbox", _columnsSysInbox, _foreignKeysSysInbox, _indicesSysInbox);
        final TableInfo _existingSysInbox = TableInfo.read(_db, "sys_inbox");
        if (! _infoSysInbox.equals(_existingSysInbox)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_inbox(com.cn.cs.common.db.table.InboxTable).\n"
                  + " Expected:\n" + _infoSysInbox + "\n"
                  + " Found:\n" + _existingSysInbox);
        }
        // The widest table, with fifteen columns. `supIdentify` and `isRead` are the non-null
        // integers; `identify` here is TEXT, unlike the INTEGER `identify` of sys_inbox and
        // sys_group.
        final HashMap<String, TableInfo.Column> _columnsSysChat = new HashMap<String, TableInfo.Column>(15);
        _columnsSysChat.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("supIdentify", new TableInfo.Column("supIdentify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("identify", new TableInfo.Column("identify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("optionCode", new TableInfo.Column("optionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("hostIconUrl", new TableInfo.Column("hostIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("form", new TableInfo.Column("form", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysChat.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysChat = new TableInfo("sys_chat", _columnsSysChat, _foreignKeysSysChat, _indicesSysChat);
        final TableInfo _existingSysChat = TableInfo.read(_db, "sys_chat");
        if (! _infoSysChat.equals(_existingSysChat)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_chat(com.cn.cs.common.db.table.ChatTable).\n"
                  + " Expected:\n" + _infoSysChat + "\n"
                  + " Found:\n" + _existingSysChat);
        }
        // Fourteen columns. Four non-key integers are non-null: supIdentify, domainSort,
        // isToPortal, portalSort, plus sort.
        final HashMap<String, TableInfo.Column> _columnsSysBrick = new HashMap<String, TableInfo.Column>(14);
        _columnsSysBrick.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("supIdentify", new TableInfo.Column("supIdentify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("identify", new TableInfo.Column("identify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("domainName", new TableInfo.Column("domainName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("domainDesc", new TableInfo.Column("domainDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("domainSort", new TableInfo.Column("domainSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("isToPortal", new TableInfo.Column("isToPortal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("portalSort", new TableInfo.Column("portalSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBrick.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysBrick = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysBrick = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysBrick = new TableInfo("sys_brick", _columnsSysBrick, _foreignKeysSysBrick, _indicesSysBrick);
        final TableInfo _existingSysBrick = TableInfo.read(_db, "sys_brick");
        if (! _infoSysBrick.equals(_existingSysBrick)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_brick(com.cn.cs.common.db.table.BrickTable).\n"
                  + " Expected:\n" + _infoSysBrick + "\n"
                  + " Found:\n" + _existingSysBrick);
        }
        // sys_server and sys_link share the same seven-column shape. They are still validated
        // separately, so a change to one CREATE statement must be matched only in its own block.
        final HashMap<String, TableInfo.Column> _columnsSysServer = new HashMap<String, TableInfo.Column>(7);
        _columnsSysServer.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysServer.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysServer.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysServer.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysServer.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysServer.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysServer.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysServer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysServer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysServer = new TableInfo("sys_server", _columnsSysServer, _foreignKeysSysServer, _indicesSysServer);
        final TableInfo _existingSysServer = TableInfo.read(_db, "sys_server");
        if (! _infoSysServer.equals(_existingSysServer)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_server(com.cn.cs.common.db.table.ServerTable).\n"
                  + " Expected:\n" + _infoSysServer + "\n"
                  + " Found:\n" + _existingSysServer);
        }
        final HashMap<String, TableInfo.Column> _columnsSysLink = new HashMap<String, TableInfo.Column>(7);
        _columnsSysLink.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLink.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLink.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLink.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLink.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLink.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysLink.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysLink = new TableInfo("sys_link", _columnsSysLink, _foreignKeysSysLink, _indicesSysLink);
        final TableInfo _existingSysLink = TableInfo.read(_db, "sys_link");
        if (! _infoSysLink.equals(_existingSysLink)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_link(com.cn.cs.common.db.table.LinkTable).\n"
                  + " Expected:\n" + _infoSysLink + "\n"
                  + " Found:\n" + _existingSysLink);
        }
        // sys_banner differs from sys_server and sys_link only in having `url` where they have
        // `iconUrl`.
        final HashMap<String, TableInfo.Column> _columnsSysBanner = new HashMap<String, TableInfo.Column>(7);
        _columnsSysBanner.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBanner.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBanner.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBanner.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBanner.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBanner.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysBanner.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysBanner = new TableInfo("sys_banner", _columnsSysBanner, _foreignKeysSysBanner, _indicesSysBanner);
        final TableInfo _existingSysBanner = TableInfo.read(_db, "sys_banner");
        if (! _infoSysBanner.equals(_existingSysBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_banner(com.cn.cs.common.db.table.BannerTable).\n"
                  + " Expected:\n" + _infoSysBanner + "\n"
                  + " Found:\n" + _existingSysBanner);
        }
        // Ten columns, with the non-null integers `supIdentify` and `sort`.
        final HashMap<String, TableInfo.Column> _columnsSysRegular = new HashMap<String, TableInfo.Column>(10);
        _columnsSysRegular.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("supIdentify", new TableInfo.Column("supIdentify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("identify", new TableInfo.Column("identify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("domainName", new TableInfo.Column("domainName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("domainDesc", new TableInfo.Column("domainDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysRegular.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysRegular = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysRegular = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysRegular = new TableInfo("sys_regular", _columnsSysRegular, _foreignKeysSysRegular, _indicesSysRegular);
        final TableInfo _existingSysRegular = TableInfo.read(_db, "sys_regular");
        if (! _infoSysRegular.equals(_existingSysRegular)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_regular(com.cn.cs.common.db.table.RegularTable).\n"
                  + " Expected:\n" + _infoSysRegular + "\n"
                  + " Found:\n" + _existingSysRegular);
        }
        // Four columns; `identify` is INTEGER NOT NULL here, matching the sys_group statement.
        final HashMap<String, TableInfo.Column> _columnsSysGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsSysGroup.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysGroup.put("identify", new TableInfo.Column("identify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysGroup.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysGroup = new TableInfo("sys_group", _columnsSysGroup, _foreignKeysSysGroup, _indicesSysGroup);
        final TableInfo _existingSysGroup = TableInfo.read(_db, "sys_group");
        if (! _infoSysGroup.equals(_existingSysGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_group(com.cn.cs.common.db.table.GroupTable).\n"
                  + " Expected:\n" + _infoSysGroup + "\n"
                  + " Found:\n" + _existingSysGroup);
        }
        // The key column is `id`, not `_id`. If the key were renamed in one place but not the
        // other, validation would fail on the differing column map.
        final HashMap<String, TableInfo.Column> _columnsSysSetting = new HashMap<String, TableInfo.Column>(5);
        _columnsSysSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysSetting.put("empNo", new TableInfo.Column("empNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // onEmp, onPhone and onQrCode are INTEGER with notNull false, so these three flags may
        // hold NULL in the file.
        _columnsSysSetting.put("onEmp", new TableInfo.Column("onEmp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysSetting.put("onPhone", new TableInfo.Column("onPhone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysSetting.put("onQrCode", new TableInfo.Column("onQrCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysSetting = new TableInfo("sys_setting", _columnsSysSetting, _foreignKeysSysSetting, _indicesSysSetting);
        final TableInfo _existingSysSetting = TableInfo.read(_db, "sys_setting");
        if (! _infoSysSetting.equals(_existingSysSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_setting(com.cn.cs.common.db.table.SettingTable).\n"
                  + " Expected:\n" + _infoSysSetting + "\n"
                  + " Found:\n" + _existingSysSetting);
        }
        // Two columns: the key and a single nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsSysOrganize = new HashMap<String, TableInfo.Column>(2);
        _columnsSysOrganize.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSysOrganize.put("organize", new TableInfo.Column("organize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSysOrganize = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSysOrganize = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSysOrganize = new TableInfo("sys_organize", _columnsSysOrganize, _foreignKeysSysOrganize, _indicesSysOrganize);
        final TableInfo _existingSysOrganize = TableInfo.read(_db, "sys_organize");
        if (! _infoSysOrganize.equals(_existingSysOrganize)) {
          return new RoomOpenHelper.ValidationResult(false, "sys_organize(com.cn.cs.common.db.table.OrganizeTable).\n"
                  + " Expected:\n" + _infoSysOrganize + "\n"
                  + " Found:\n" + _existingSysOrganize);
        }
        // Reached only when every one of the twelve tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7cbd69f79bd9af7ae7d35a3155f0654b", "ece23d445deac887c8a0c6e88b8046c4");
    // The helper configuration carries the context and the file name from the Room configuration,
    // plus the callback that routes create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The configuration's factory decides which SQLite helper implementation backs the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches the twelve data tables for changes. Both maps are empty
   * because the schema has no FTS shadow tables and no views for the tracker to resolve.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names in createAllTables. A table left out of this list
    // would still accept writes, but its observers would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sys_user","sys_log","sys_inbox","sys_chat","sys_brick","sys_server","sys_link","sys_banner","sys_regular","sys_group","sys_setting","sys_organize");
  }

  /**
   * Empties every data table while keeping the schema and room_master_table. AUTOINCREMENT tables
   * keep their last-used id in SQLite's sequence table, and DELETE does not reset it: if the
   * highest `_id` before clearing was 57, the next insert gets 58.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can run the create, migrate
    // and open steps of the delegate first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction starts inside try so the finally block always ends it. If any DELETE
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back every delete,
      // leaving all tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sys_user`");
      _db.execSQL("DELETE FROM `sys_log`");
      _db.execSQL("DELETE FROM `sys_inbox`");
      _db.execSQL("DELETE FROM `sys_chat`");
      _db.execSQL("DELETE FROM `sys_brick`");
      _db.execSQL("DELETE FROM `sys_server`");
      _db.execSQL("DELETE FROM `sys_link`");
      _db.execSQL("DELETE FROM `sys_banner`");
      _db.execSQL("DELETE FROM `sys_regular`");
      _db.execSQL("DELETE FROM `sys_group`");
      _db.execSQL("DELETE FROM `sys_setting`");
      _db.execSQL("DELETE FROM `sys_organize`");
      // Marks the transaction for commit only after all twelve deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, then the file is tidied whether or not the deletes succeeded.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file. The result cursor is closed
      // straight away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller wrapped clearAllTables in an outer
      // transaction, endTransaction only closes the inner level, inTransaction stays true, and the
      // vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so space freed by the deletes is returned, shrinking it on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each query interface to the type converter classes its implementation declares it needs,
   * so they can be checked against the converters supplied in the configuration. The twelve
   * entries are keyed by interface, so their order here does not matter.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserQuery.class, UserQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogQuery.class, LogQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(InboxQuery.class, InboxQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatQuery.class, ChatQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrickQuery.class, BrickQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(LinkQuery.class, LinkQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServerQuery.class, ServerQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerQuery.class, BannerQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizeQuery.class, OrganizeQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupQuery.class, GroupQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegularQuery.class, RegularQuery_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingQuery.class, SettingQuery_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Lazy single instance with double-checked locking. The unlocked read returns at once after the
   * first creation; the locked re-check makes sure two threads that both saw null create only one
   * UserQuery_Impl. Each query object receives this database instance.
   */
  @Override
  public UserQuery getUserQuery() {
    if (_userQuery != null) {
      return _userQuery;
    } else {
      // All twelve getters lock on this same database object, so concurrent first calls to
      // different getters briefly wait on each other.
      synchronized(this) {
        if(_userQuery == null) {
          _userQuery = new UserQuery_Impl(this);
        }
        return _userQuery;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as getUserQuery, backed by _logQuery.
   */
  @Override
  public LogQuery getLogQuery() {
    if (_logQuery != null) {
      return _logQuery;
    } else {
      synchronized(this) {
        if(_logQuery == null) {
          _logQuery = new LogQuery_Impl(this);
        }
        return _logQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _inboxQuery; later calls return the stored object without locking.
   */
  @Override
  public InboxQuery getInboxQuery() {
    if (_inboxQuery != null) {
      return _inboxQuery;
    } else {
      synchronized(this) {
        if(_inboxQuery == null) {
          _inboxQuery = new InboxQuery_Impl(this);
        }
        return _inboxQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _chatQuery.
   */
  @Override
  public ChatQuery getChatQuery() {
    if (_chatQuery != null) {
      return _chatQuery;
    } else {
      synchronized(this) {
        if(_chatQuery == null) {
          _chatQuery = new ChatQuery_Impl(this);
        }
        return _chatQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _brickQuery.
   */
  @Override
  public BrickQuery getBrickQuery() {
    if (_brickQuery != null) {
      return _brickQuery;
    } else {
      synchronized(this) {
        if(_brickQuery == null) {
          _brickQuery = new BrickQuery_Impl(this);
        }
        return _brickQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _linkQuery.
   */
  @Override
  public LinkQuery getLinkQuery() {
    if (_linkQuery != null) {
      return _linkQuery;
    } else {
      synchronized(this) {
        if(_linkQuery == null) {
          _linkQuery = new LinkQuery_Impl(this);
        }
        return _linkQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _serverQuery.
   */
  @Override
  public ServerQuery getServerQuery() {
    if (_serverQuery != null) {
      return _serverQuery;
    } else {
      synchronized(this) {
        if(_serverQuery == null) {
          _serverQuery = new ServerQuery_Impl(this);
        }
        return _serverQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _bannerQuery.
   */
  @Override
  public BannerQuery getBannerQuery() {
    if (_bannerQuery != null) {
      return _bannerQuery;
    } else {
      synchronized(this) {
        if(_bannerQuery == null) {
          _bannerQuery = new BannerQuery_Impl(this);
        }
        return _bannerQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _organizeQuery.
   */
  @Override
  public OrganizeQuery getOrganizeQuery() {
    if (_organizeQuery != null) {
      return _organizeQuery;
    } else {
      synchronized(this) {
        if(_organizeQuery == null) {
          _organizeQuery = new OrganizeQuery_Impl(this);
        }
        return _organizeQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _groupQuery.
   */
  @Override
  public GroupQuery getGroupQuery() {
    if (_groupQuery != null) {
      return _groupQuery;
    } else {
      synchronized(this) {
        if(_groupQuery == null) {
          _groupQuery = new GroupQuery_Impl(this);
        }
        return _groupQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _regularQuery.
   */
  @Override
  public RegularQuery getRegularQuery() {
    if (_regularQuery != null) {
      return _regularQuery;
    } else {
      synchronized(this) {
        if(_regularQuery == null) {
          _regularQuery = new RegularQuery_Impl(this);
        }
        return _regularQuery;
      }
    }
  }

  /**
   * Same pattern, backed by _settingQuery; like the others, it returns the same instance on every
   * call once created.
   */
  @Override
  public SettingQuery getSettingQuery() {
    if (_settingQuery != null) {
      return _settingQuery;
    } else {
      synchronized(this) {
        if(_settingQuery == null) {
          _settingQuery = new SettingQuery_Impl(this);
        }
        return _settingQuery;
      }
    }
  }
}
