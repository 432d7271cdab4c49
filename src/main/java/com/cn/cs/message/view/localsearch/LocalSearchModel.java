package com.cn.cs.message.view.localsearch;

import android.content.Context;

import com.cn.cs.common.db.builder.QueryBuilder;
import com.cn.cs.common.db.engine.ChatEngine;
import com.cn.cs.common.db.table.ChatTable;
import com.cn.cs.common.utils.LoggerUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 模糊查询
 */
public class LocalSearchModel {
    private final ChatEngine chatEngine;


    public LocalSearchModel(Context context) {
        this.chatEngine = ChatEngine.getInstance(context);
    }

    /**
     * 按照条件查询
     */
    public Observable<List<ChatTable>> searchChatFromDatabase(String key) {
        QueryBuilder query = new QueryBuilder();
        LoggerUtils.log(LoggerUtils.Type.DEBUG, query.toString());
        //转义单引号 防止破坏SQL语句
        String safeKey = key == null ? null : key.replace("'", "''");
        // Matches the inbox host name, or the chat title or content, by substring. GROUP BY B._id
        // keeps one row per chat; an inbox with no chat rows gives one row of nulls (_id 0).
        query.commonSelect("SELECT B.* from sys_inbox A LEFT join sys_chat B on A.identify = B.supIdentify WHERE " +
                "A.hostName like '%" + safeKey + "%' or (B.title like '%" + safeKey + "%' or B.content like '%" + safeKey + "%' ) GROUP by B._id");
        return chatEngine.select(query);
    }
}
