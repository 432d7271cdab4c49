/*
 * Wraps the banner query in a single shared engine that gives BaseEngine its query and table name,
 * and passes through the query's live row list.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.BannerQuery;
import com.cn.cs.common.db.table.BannerTable;

import java.util.List;

public class BannerEngine extends BaseEngine<BannerQuery, BannerTable> {
    private static BannerEngine instance;
    /**
     * Static and set by the constructor, so it stays null until getInstance first runs.
     */
    private static BannerQuery query;

    @Override
    protected BannerQuery getQuery() { return query; }

    private BannerEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getBannerQuery();
    }

    /**
     * Only the first call's context is used; later calls get the cached engine.
     */
    public static BannerEngine getInstance(Context context) {
        if (instance == null) {
            instance = new BannerEngine(context);
        }
        return instance;
    }

    public LiveData<List<BannerTable>> liveSelect() { return query.liveSelect(); }

    @Override
    protected String getTableName() {
        return "sys_banner";
    }
}
