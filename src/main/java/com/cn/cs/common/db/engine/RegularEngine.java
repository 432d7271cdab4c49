/*
 * Keeps one shared engine over the regular query, handing BaseEngine its query and the sys_regular
 * table name and passing through the query's live row list.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.RegularQuery;
import com.cn.cs.common.db.table.RegularTable;

import java.util.List;

public class RegularEngine extends BaseEngine<RegularQuery, RegularTable> {
    private static RegularEngine instance;
    /**
     * Static and assigned by the constructor, so it is null until the first getInstance.
     */
    private static RegularQuery query;

    @Override
    protected RegularQuery getQuery() { return query; }

    private RegularEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getRegularQuery();
    }

    /**
     * Only the first call's context is used.
     */
    public static RegularEngine getInstance(Context context) {
        if (instance == null) {
            instance = new RegularEngine(context);
        }
        return instance;
    }

    public LiveData<List<RegularTable>> liveSelect() { return query.liveSelect();
    }

    @Override
    protected String getTableName() {
        return "sys_regular";
    }
}
