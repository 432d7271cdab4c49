/*
 * Wraps the brick query in one shared engine that supplies BaseEngine its query and table name. It
 * exposes two live lists from the query, one unfiltered and one keyed.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.BrickQuery;
import com.cn.cs.common.db.table.BrickTable;

import java.util.List;

public class BrickEngine extends BaseEngine<BrickQuery, BrickTable> {
    private static BrickEngine instance;
    /**
     * Static and set only by the constructor, so it is null before the first getInstance.
     */
    private static BrickQuery query;

    @Override
    protected BrickQuery getQuery() { return query; }

    private BrickEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getBrickQuery();
    }

    public static BrickEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BrickEngine(context);
        }
        return instance;
    }

    public LiveData<List<BrickTable>> liveSelect() { return query.liveSelect(); }
    /**
     * Passes key unchanged to the query's keyed live select.
     */
    public LiveData<List<BrickTable>> liveSelect(int key) { return query.liveSelect(key); }

    @Override
    protected String getTableName() {
        return "sys_brick";
    }
}
