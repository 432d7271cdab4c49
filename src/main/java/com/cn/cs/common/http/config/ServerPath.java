/*
 * Holds base domains and relative endpoint paths for the backend services as string constants.
 * Paths have no leading slash and the domain has no trailing slash, so a URL built from them needs
 * a slash between the two. Each path's first segment names its service group: pmss for
 * permissions, logs for version logs, msgs for messages and captcha, pushs for push binding, auths
 * for login tokens and taskss for to-do tasks.
 */
package com.cn.cs.common.http.config;

public class ServerPath {

    /**
     * final fixes only the array reference, so its elements stay assignable; with a single entry,
     * index 0 is the only valid slot.
     */
    public static final String[] DOMAIN_LIST = new String[]{
            "https://apps.server.example",
    };

    /*
        权限管理系统
     */
    public static final String PMS_REGISTER = "pmss/open/user/register";               //  注册

    public static final String PMS_USER = "pmss/api/user/info";                   //  用户初始化

    public static final String PMS_ORGANIZATION = "pmss/api/getOrganization";           //  初始化组织列表
    public static final String PMS_REGULAR = "pmss/rest/sysMenuPo/selectHomeMenu";   //  获取常用功能
    public static final String PMS_REGULAR_INSERT = "pmss/rest/sysMenuPo/insertHomeMenu";   //  保存常用功能
    public static final String PMS_RESET = "pmss/open/user/reset";               //  重置登录密码
    public static final String PMS_GET_PRIVACY = "pmss/api/getPrivacy";                //  个人设置
    public static final String PMS_SET_PRIVACY = "pmss/api/setPrivacy";                //  修改个人设置
    public static final String PMS_MENU = "pmss/rest/sysMenuPo/getMenuAndOthersByEmpCode";  //  配置数据
    public static final String PMS_CAROUSEL = "pmss/open/carousel/getCarousel";                   //  轮播图
    /*
        接口版本
     */
    public static final String LOG_VERSION = "logs/open/versionLog/version";                   //  api日志

    /*
        消息管理系统
     */
    public static final String MSG_CAPTCHA = "msgs/open/captcha/get";                   //  获取验证码
    public static final String MSG_FIRST_LEVER = "msgs/open/app/get/level";                   //  消息首页
    public static final String MSG_SECOND_LEVER = "msgs/open/app/get/menu/msg";                   //  消息会话
    public static final String MSG_SEARCH = "msgs/open/app/msg/search";                   //  聊天记录搜索
    public static final String MSG_CHAT_DEL = "msgs/open/app/delMenu";                      //  聊天记录删除

    /*
        推送服务
     */
    public static final String PUSH_BIND = "pushs/api/aliBind/bind";                      //  绑定
    public static final String PUSH_CHECK = "pushs/api/aliBind/checkBind";                   //  检查绑定
    public static final String PUSH_UNBIND = "pushs/api/aliBind/unBind";                   //  解绑

    /*
        认证管理系统
     */
    public static final String AUTH_LOGIN = "auths/oauth/token";
    /**
     * Logout uses the token path under auths, next to AUTH_LOGIN's oauth/token.
     */
    public static final String AUTH_LOGOUT = "auths/token/logout";
    /*
        任务待办系统
     */
    public static final String TASK_TODO = "taskss/task/open/query";
}
