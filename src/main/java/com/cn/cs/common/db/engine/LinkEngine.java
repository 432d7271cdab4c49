/*
 * Holds one shared engine over the link query, giving BaseEngine its query and table name and
 * passing through the query's live list of link rows.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.LinkQuery;
import com.cn.cs.common.db.table.LinkTable;

import java.util.List;

public class LinkEngine extends BaseEngine<LinkQuery, LinkTable> {
    private static LinkEngine instance;
    /**
     * Static; the constructor fills it, so it is null until getInstance has run once.
     */
    private static LinkQuery query;

    @Override
    protected LinkQuery getQuery() { return query; }

    private LinkEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getLinkQuery();
    }

    /**
     * Later calls ignore their context.
     */
    public static LinkEngine getInstance(Context context) {
        if (instance == null) {
            instance = new LinkEngine(context);
        }
        return instance;
    }

    public LiveData<List<LinkTable>> liveSelect() { return query.liveSelect(); }

    @Override
    protected String getTableName() {
        return "sys_link";
    }
}
