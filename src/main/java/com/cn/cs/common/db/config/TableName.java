/*
 * Keeps the SQLite table names as constants, each one sys_ followed by a lowercase word.
 * BaseEngine's getTableName supplies such a name, and its delete and select concatenate it
 * straight into their SQL, as QueryBuilder's selectFrom and deleteFrom do. Each value must
 * therefore stay a plain identifier that matches the stored table.
 */
package com.cn.cs.common.db.config;

public class TableName {

    /**
     * 应用表
     */
    public static final String TABLE_BANNER = "sys_banner";


    /**
     * 工作空间表
     */
    public static final String TABLE_BRICK = "sys_brick";


    /**
     * 消息表
     */
    public static final String TABLE_CHAT = "sys_chat";


    /**
     * 群表
     */
    public static final String TABLE_GROUP = "sys_group";


    /**
     * 消息表
     */
    public static final String TABLE_INBOX = "sys_inbox";


    /**
     * 应用表
     */
    public static final String TABLE_LINK = "sys_link";


    /**
     * 日志表
     */
    public static final String TABLE_LOG = "sys_log";


    /**
     * 组织表
     */
    public static final String TABLE_ORGANIZE = "sys_organize";


    /**
     * 应用包表
     */
    public static final String TABLE_PACKAGE = "sys_package";


    /**
     * 工作空间表
     */
    public static final String TABLE_REGULAR = "sys_regular";


    /**
     * 工作空间表
     */
    public static final String TABLE_SERVER = "sys_server";


    /**
     * 配置数据表
     */
    public static final String TABLE_SETTING = "sys_setting";


    /**
     * 用户表
     */
    public static final String TABLE_USER = "sys_user";

}
