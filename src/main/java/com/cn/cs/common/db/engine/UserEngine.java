/*
 * Supplies BaseEngine with the user query and the sys_user table name through one lazily built
 * instance, adding no query methods of its own.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import com.cn.cs.common.db.base.BaseEngine;
import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.UserQuery;
import com.cn.cs.common.db.table.UserTable;

public class UserEngine extends BaseEngine<UserQuery, UserTable> {
    private final UserQuery query;

    private UserEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getUserQuery();
    }

    private static UserEngine INSTANCE;

    /**
     * Created on the first call only; the context of later calls goes unused.
     */
    public static UserEngine getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new UserEngine(context);
        }
        return INSTANCE;
    }

    @Override
    protected UserQuery getQuery() {
        return query;
    }

    @Override
    protected String getTableName() {
        return "sys_user";
    }

}
