/*
 * Declares the Room database over twelve entity tables and takes its version and schema-export
 * flag from DBConfig. Room generates the subclass that implements the abstract query getters, each
 * returning the query object for one table. getInstance builds one process-wide instance on first
 * use and hands that same instance to every later caller.
 */
package com.cn.cs.common.db.builder;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cn.cs.common.db.config.DBConfig;
import com.cn.cs.common.db.query.BannerQuery;
import com.cn.cs.common.db.query.BrickQuery;
import com.cn.cs.common.db.query.ChatQuery;
import com.cn.cs.common.db.query.GroupQuery;
import com.cn.cs.common.db.query.InboxQuery;
import com.cn.cs.common.db.query.LinkQuery;
import com.cn.cs.common.db.query.LogQuery;
import com.cn.cs.common.db.query.OrganizeQuery;
import com.cn.cs.common.db.query.RegularQuery;
import com.cn.cs.common.db.query.ServerQuery;
import com.cn.cs.common.db.query.SettingQuery;
import com.cn.cs.common.db.query.UserQuery;
import com.cn.cs.common.db.table.BannerTable;
import com.cn.cs.common.db.table.BrickTable;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.db.table.GroupTable;
import com.cn.cs.common.db.table.InboxTable;
import com.cn.cs.common.db.table.LinkTable;
import com.cn.cs.common.db.table.LogTable;
import com.cn.cs.common.db.table.OrganizeTable;
import com.cn.cs.common.db.table.RegularTable;
import com.cn.cs.common.db.table.ServerTable;
import com.cn.cs.common.db.table.SettingTable;
import com.cn.cs.common.db.table.UserTable;

/**
 * Any change to an entity's columns needs DB_VERSION raised. With the destructive fallback below,
 * a version change that has no migration drops and recreates every table, so stored rows are lost.
 */
@Database(entities = {
        BannerTable.class,
        BrickTable.class,
        ChatTable.class,
        GroupTable.class,
        InboxTable.class,
        LinkTable.class,
        LogTable.class,
        OrganizeTable.class,
        RegularTable.class,
        ServerTable.class,
        SettingTable.class,
        UserTable.class
}, version = DBConfig.DB_VERSION, exportSchema = DBConfig.DB_EXPORT)

public abstract class DatabaseBuilder extends RoomDatabase {

    /**
     * 表入口
     */
    public abstract UserQuery getUserQuery();

    public abstract BrickQuery getBrickQuery();

    public abstract BannerQuery getBannerQuery();

    public abstract ChatQuery getChatQuery();

    public abstract GroupQuery getGroupQuery();

    public abstract InboxQuery getInboxQuery();

    public abstract LinkQuery getLinkQuery();

    public abstract LogQuery getLogQuery();

    public abstract OrganizeQuery getOrganizeQuery();

    public abstract RegularQuery getRegularQuery();

    public abstract ServerQuery getServerQuery();

    public abstract SettingQuery getSettingQuery();

    /* ******************************************************************************************************************/

    private static DatabaseBuilder INSTANCE;

    /**
     * 对外的唯一实例方法
     */
    public static synchronized DatabaseBuilder getInstance(Context context) {
        // The method is synchronized so two threads cannot each build a database on the first
        // call.
        if (INSTANCE == null) {
            // Only the first caller's context is used, and only its application context, so the
            // instance does not keep an Activity alive.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                    DatabaseBuilder.class,
                    DBConfig.DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

}
