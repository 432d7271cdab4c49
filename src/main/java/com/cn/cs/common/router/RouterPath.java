/*
 * Holds the route path strings that RouterManager hands to ARouter's build call to locate each
 * screen, grouped by module; the final class holds only constants.
 */
package com.cn.cs.common.router;

public final class RouterPath {
    //------------------------------------------------------- 基础模块 ----------------------------------------------------------
    public static final String APP_SPLASH = "/app/splash/"; // 启动页
    /**
     * These strings are passed unchanged to ARouter.build, so the slashes are part of each key.
     */
    public static final String WEB_FRAGMENT = "/web/fragment/"; // web 界面

    //------------------------------------------------------- 启动模块 & 主模块 ----------------------------------------------------------
    public static final String HARD_SCAN = "/hard/scan/"; // 扫描

    /**
     * popFragment resolves this route to compare the class of a sole queued fragment against it.
     */
    public static final String HOME_HOME = "/home/home/"; // APP 主界面
    public static final String HOME_DEBUG = "/home/debug/"; // 参数测试页

    //------------------------------------------------------- 登录注册模块 ----------------------------------------------------------
    public static final String LOGIN_LOGIN = "/login/login/"; // 登陆页面
    public static final String LOGIN_REGISTER = "/login/register/"; // 注册页面
    public static final String LOGIN_RESET = "/login/reset/"; // 忘记密码页面
    /**
     * Grouped under /login/ although the constant's prefix differs.
     */
    public static final String AREA_CODE = "/login/areacode/"; // 国家区号

    //------------------------------------------------------- 工作通讯录模块 ----------------------------------------------------------
    public static final String WORKSPACE_TILED = "/workspace/tiled/"; // 工作台 平铺

    public static final String MESSAGE_INBOX = "/message/inbox/"; // 消息 收件箱
    /**
     * popFragment compares the top of a two-entry queue against this route's class and, on a
     * match, sends the renew event.
     */
    public static final String MESSAGE_CHAT = "/message/chat/"; // 与某人聊天
    public static final String MESSAGE_SEARCH = "/message/search/"; // 消息搜索

    /**
     * On a match with this route's class, popFragment sends back-catalog and leaves the queue as
     * it is.
     */
    public static final String ORGANIZE_CATALOG = "/organize/catalog/"; // 通讯录 目录
    public static final String ORGANIZE_SEARCH = "/organize/search/"; // 搜索

    public static final String PORTAL_DESKTOP = "/portal/desktop/"; // 门户 桌面
    public static final String PORTAL_WEB = "/portal/web/"; // Portal_Web

    public static final String USER_INFO = "/user/info/"; // 个人信息主页
    public static final String PERSONAL_ABOUT = "/personal/about/";
    public static final String PERSONAL_FEEDBACK = "/personal/feedback/";
    public static final String PERSONAL_SETTING = "/personal/setting/";
    public static final String PERSONAL_SERVICE_CENTER = "/personal/service/";
    public static final String PERSONAL_BUSINESS = "/personal/business/"; // 商务合作
    public static final String LOCAL_SEARCH = "/local/search/"; // 本地搜索
}
