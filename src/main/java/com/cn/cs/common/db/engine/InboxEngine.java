/*
 * Keeps one shared engine over the inbox query that supplies BaseEngine its query and table name
 * and offers a live list of inbox rows.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.InboxQuery;
import com.cn.cs.common.db.table.InboxTable;

import java.util.List;

public class InboxEngine extends BaseEngine<InboxQuery, InboxTable> {
    private final InboxQuery query;

    private InboxEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getInboxQuery();
    }

    @Override
    protected InboxQuery getQuery() {
        return query;
    }

    private static InboxEngine INSTANCE;
    /**
     * Built on the first call only, from that call's context.
     */
    public static InboxEngine getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new InboxEngine(context);
        }
        return INSTANCE;
    }

    /**
     * Calls the query's liveSelect twice and returns the LiveData from the second call, so
     * observers attach to that object.
     */
    public LiveData<List<InboxTable>> liveSelect() {
        // The value read here is not used
        List<InboxTable> v = query.liveSelect().getValue();

        return query.liveSelect();
    }
    @Override
    protected String getTableName() {
        return "sys_inbox";
    }

}
