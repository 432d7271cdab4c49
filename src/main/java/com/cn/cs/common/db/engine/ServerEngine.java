/*
 * Keeps one shared engine over the server query, supplying BaseEngine its query and table name and
 * passing through the query's live list of server rows.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.ServerQuery;
import com.cn.cs.common.db.table.ServerTable;

import java.util.List;

public class ServerEngine extends BaseEngine<ServerQuery, ServerTable> {
    private static ServerEngine instance;
    /**
     * Static and filled by the constructor; getQuery returns null before getInstance has run.
     */
    private static ServerQuery query;

    @Override
    protected ServerQuery getQuery() { return query; }

    private ServerEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getServerQuery();
    }

    /**
     * Cached after the first call, whatever context later calls pass.
     */
    public static ServerEngine getInstance(Context context) {
        if (instance == null) {
            instance = new ServerEngine(context);
        }
        return instance;
    }

    public LiveData<List<ServerTable>> liveSelect() { return query.liveSelect();
    }

    @Override
    protected String getTableName() {
        return "sys_server";
    }
}
