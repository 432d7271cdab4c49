/*
 * Declares the server-table query contract: the shared base operations plus an observable list of
 * all rows.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.ServerTable;

import java.util.List;

public abstract class ServerQuery extends BaseQuery<ServerTable> {


    public abstract LiveData<List<ServerTable>> liveSelect();


}
