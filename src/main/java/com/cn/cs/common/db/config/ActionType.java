package com.cn.cs.common.db.config;

/**
 * 消息操作类型
 */
public class ActionType {

    /**
     * 路由方式操作
     */
    public static final String APP_ACTION_TYPE_ROUTE = "ROUTE";

    /**
     * 嵌套 web 页面方式操作
     */
    public static final String APP_ACTION_TYPE_WEB = "WEB";

}
