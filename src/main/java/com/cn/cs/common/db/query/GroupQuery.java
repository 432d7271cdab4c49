/*
 * Declares a BaseQuery over GroupTable that adds an observable list of all group rows.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.GroupTable;

import java.util.List;

public abstract class GroupQuery extends BaseQuery<GroupTable> {
    public abstract LiveData<List<GroupTable>> liveSelect();
}
