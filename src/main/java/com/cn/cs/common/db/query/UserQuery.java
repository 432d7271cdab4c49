package com.cn.cs.common.db.query;

import androidx.room.Dao;

import com.cn.cs.common.db.base.BaseQuery;
import com.cn.cs.common.db.table.UserTable;

/**
 * Only BaseQuery's inherited operations for UserTable; no table-specific queries.
 */
@Dao
public abstract class UserQuery extends BaseQuery<UserTable> {

}
