/*
 * Manages the organize table through one shared engine. The query supplies a live row list, and
 * del empties the table with raw SQL on its own writable connection, then notifies the tracker.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.base.BaseOpenHelper;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.OrganizeQuery;
import com.cn.cs.common.db.table.OrganizeTable;

import java.util.List;

public class OrganizeEngine extends BaseEngine<OrganizeQuery, OrganizeTable> {
    private static OrganizeEngine instance;
    private static OrganizeQuery query;
    /**
     * Opened in the constructor from BaseOpenHelper, not taken from DatabaseBuilder.
     */
    SQLiteDatabase db;
    private final InvalidationTracker tracker;
    @Override
    protected OrganizeQuery getQuery() { return query; }

    private OrganizeEngine(Context context) {
        db = new BaseOpenHelper(context).getWritableDatabase();
        query = DatabaseBuilder.getInstance(context).getOrganizeQuery();
        // Obtained from DatabaseBuilder like the query; del uses it to announce the change.
        tracker = DatabaseBuilder.getInstance(context).getInvalidationTracker();
    }

    public static OrganizeEngine getInstance(Context context) {
        if (instance == null) {
            instance = new OrganizeEngine(context);
        }
        return instance;
    }

    public LiveData<List<OrganizeTable>> liveSelect() { return query.liveSelect(); }

    public void del(){
        // With no connection del returns quietly: nothing is deleted and no observers are
        // notified.
        if (db==null) return;

        // getTableName feeds both the SQL and the notification, so the two always name the same
        // table.
        String DEL_SQL = "DELETE FROM "+getTableName();
        db.execSQL(DEL_SQL);
        // Room does not see a write on this connection, so liveSelect() observers are told here.
        tracker.notifyObserversByTableNames(getTableName());
    }

    @Override
    protected String getTableName() {
        return "sys_organize";
    }
}
