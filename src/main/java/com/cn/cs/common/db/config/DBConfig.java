package com.cn.cs.common.db.config;

/**
 * 数据库配置
 */
public final class DBConfig {

    /**
     * 是否导出 Scheme 文件
     */
    public static final boolean DB_EXPORT = false;

    /**
     * 库名
     */
    public static final String DB_NAME = "sqLite.db";

    /**
     * 库版本
     */
    public static final int DB_VERSION = 2;

}
