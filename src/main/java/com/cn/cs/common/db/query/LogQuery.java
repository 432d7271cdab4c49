/*
 * Data-access type for LogTable, adding nothing beyond what BaseQuery declares.
 */
package com.cn.cs.common.db.query;

import androidx.room.Dao;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.LogTable;

@Dao
public abstract class LogQuery extends BaseQuery<LogTable> {

}
