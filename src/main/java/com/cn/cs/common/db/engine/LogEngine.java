/*
 * Keeps one lazily built LogQuery holder; unlike the other engines it does not extend BaseEngine
 * and exposes nothing but getInstance.
 */
package com.cn.cs.common.db.engine;

import android.content.Context;

import com.cn.cs.common.db.builder.DatabaseBuilder;
import com.cn.cs.common.db.query.LogQuery;

public class LogEngine {
    private final LogQuery query;
    private LogEngine(Context context) {
        query = DatabaseBuilder.getInstance(context).getLogQuery();
    }

    private static LogEngine INSTANCE;

    /**
     * Only the first call's context is used.
     */
    public static LogEngine getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LogEngine(context);
        }
        return INSTANCE;
    }


}
