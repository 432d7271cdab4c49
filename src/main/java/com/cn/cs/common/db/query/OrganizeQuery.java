/*
 * Room DAO for sys_organize that adds an observable query of every row on top of the BaseQuery
 * operations.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.OrganizeTable;

import java.util.List;

/**
 * desc:   组织信息
 */
@Dao
public abstract class OrganizeQuery extends BaseQuery<OrganizeTable> {

    @androidx.room.Query(value = "SELECT * FROM sys_organize")
    public abstract LiveData<List<OrganizeTable>> liveSelect();

}
