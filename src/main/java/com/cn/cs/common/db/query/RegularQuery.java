/*
 * Room DAO for app_regular that adds LiveData of every row on top of the BaseQuery operations.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.RegularTable;

import java.util.List;

/**
 * desc:   常规
 */
@Dao
public abstract class RegularQuery extends BaseQuery<RegularTable> {

    @androidx.room.Query("SELECT * FROM app_regular")
    public abstract LiveData<List<RegularTable>> liveSelect();

}
