/*
 * Declares the sys_link data-access type: liveSelect observes every row, unordered, and the other
 * operations come from BaseQuery.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.LinkTable;

import java.util.List;

@Dao
public abstract class LinkQuery extends BaseQuery<LinkTable> {

    @Query("SELECT * FROM sys_link")
    public abstract LiveData<List<LinkTable>> liveSelect();

}
