/*
 * Keeps one shared engine over the chat query, giving BaseEngine its query and table name and
 * exposing a live list selected by an id.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.ChatQuery;
import com.cn.cs.common.db.table.ChatTable;

import java.util.List;

public class ChatEngine extends BaseEngine<ChatQuery, ChatTable> {
    private final ChatQuery query;
    private ChatEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getChatQuery();
    }

    @Override
    protected ChatQuery getQuery() {
        return query;
    }

    private static ChatEngine INSTANCE;

    /**
     * Creates the engine once, from the first caller's context; later contexts are not used.
     */
    public static ChatEngine getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ChatEngine(context);
        }
        return INSTANCE;
    }

    public LiveData<List<ChatTable>> liveSelect(int id) {
        // Returns the query's LiveData for that id as it is.
        return query.liveSelect(id);
    }

    @Override
    protected String getTableName() {
        return "sys_chat";
    }

}
