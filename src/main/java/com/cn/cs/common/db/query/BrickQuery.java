/*
 * Declares brick-table queries on BaseQuery: two LiveData selects, one taking an int code, and
 * deleteReplay returning an int.
 */
package com.cn.cs.common.db.query;

import androidx.lifecycle.LiveData;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.BrickTable;

import java.util.List;

public abstract class BrickQuery extends BaseQuery<BrickTable> {

    public abstract LiveData<List<BrickTable>> liveSelect();

    public abstract LiveData<List<BrickTable>> liveSelect(int code);

    public abstract int deleteReplay();
}
