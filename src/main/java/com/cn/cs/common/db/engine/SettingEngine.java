/*
 * Supplies BaseEngine with the setting query and table name through a lazily built shared
 * instance; it adds no queries of its own.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.SettingQuery;
import com.cn.cs.common.db.table.SettingTable;

public class SettingEngine extends BaseEngine<SettingQuery, SettingTable> {
    /**
     * Per instance and final, set once by the constructor.
     */
    private final SettingQuery query;
    public SettingEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getSettingQuery();
    }

    private static SettingEngine INSTANCE;

    /**
     * Later calls reuse the first engine and ignore their context.
     */
    public static SettingEngine getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SettingEngine(context);
        }
        return INSTANCE;
    }

    @Override
    protected SettingQuery getQuery() {
        return query;
    }

    @Override
    protected String getTableName() {
        return "sys_setting";
    }

}
