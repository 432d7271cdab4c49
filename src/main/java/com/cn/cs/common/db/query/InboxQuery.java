/*
 * Declares a BaseQuery over InboxTable that adds an observable list of inbox rows.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.InboxTable;

import java.util.List;

public abstract class InboxQuery extends BaseQuery<InboxTable> {
    public abstract LiveData<List<InboxTable>> liveSelect();
}
