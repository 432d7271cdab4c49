/*
 * Declares Room access for sys_banner rows, adding a LiveData query that returns every banner
 * ordered by ascending sort.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.BannerTable;

import java.util.List;

@Dao
public abstract class BannerQuery extends BaseQuery<BannerTable> {

    @Query("SELECT * FROM sys_banner order by sort asc")
    public abstract LiveData<List<BannerTable>> liveSelect();

}
