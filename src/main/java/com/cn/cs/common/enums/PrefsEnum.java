package com.cn.cs.common.enums;

/** 配置文件数据
 *
 * PrefsEnum
 *
 */

public enum PrefsEnum {
    //存储登录信息
    AUTH,

    //存储用户数据
    USER,

    //存储绑定信息
    BIND,

    //存储职场数据
    WORKSPACE,

    //存储首页议题
    AGENT,

    //存储首页轮播的数据
    CAROUSEL,

    //存储首页收件箱的数据
    INBOX,

    //存储首页收件箱数据-模糊匹配
    INBOXMODLE,

    SEARCH,
}
