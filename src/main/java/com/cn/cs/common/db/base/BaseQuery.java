package com.cn.cs.common.db.base;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * 数据库操作基类
 */
public abstract class BaseQuery<T> {

    /**
     * 增加
     */
    public abstract Long[] insert(T... t);

    /**
     * 删除
     */
    protected abstract List<T> doDelete(SupportSQLiteQuery supportSQLiteQuery);

    /**
     * 查询
     */
    protected abstract List<T> doSelect(SupportSQLiteQuery supportSQLiteQuery);

    /**
     * 修改
     */
    public abstract Integer update(T... t);

}
