/*
 * Room data-access object for the chat table that adds, to the shared BaseQuery operations, a
 * LiveData query of rows filtered by their source value.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.ChatTable;

import java.util.List;

@Dao
public abstract class ChatQuery extends BaseQuery<ChatTable> {

    /**
     * 查询-根据来源获取聊天内容
     * @param source 来源
     * @return 聊天内容集合
     */
    @Query("SELECT * FROM chat where source=:source")
    public abstract LiveData<List<ChatTable>> liveSelect(int source);

}
