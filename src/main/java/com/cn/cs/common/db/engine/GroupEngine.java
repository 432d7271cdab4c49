/*
 * Keeps one shared engine over the group query, handing BaseEngine the query and the sys_group
 * table name and passing through the query's live row list.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.GroupQuery;
import com.cn.cs.common.db.table.GroupTable;

import java.util.List;

public class GroupEngine extends BaseEngine<GroupQuery, GroupTable> {
    /**
     * Final and per instance, set once when the single engine is built.
     */
    private final GroupQuery query;
    private GroupEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getGroupQuery();
    }

    @Override
    protected GroupQuery getQuery() {
        return query;
    }

    private static GroupEngine INSTANCE;

    /**
     * The first call's context picks the database; later calls return that engine.
     */
    public static GroupEngine getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new GroupEngine(context);
        }
        return INSTANCE;
    }

    public LiveData<List<GroupTable>> liveSelect() {
        return query.liveSelect();
    }

    @Override
    protected String getTableName() {
        return "sys_group";
    }

}
