package com.cn.cs.common.assets;

/**
 * 常用地址
 */
public class WebSite {

    /**
     * app 下载
     */
    public static final String APP_DOWNLOAD = "https://portal.example/Unite/App/download/index.html";

    /**
     * 使用帮助
     */
    public static final String APP_HELP = "https://portal.example/Unite/App/helper/index.html";

    /**
     * 引导页
     */
    public static final String APP_GUID = "https://portal.example/Unite/App/guide/index.html";

    /**
     * 反馈页
     */
    public static final String APP_FEEDBACK = "https://service.example/application/feedback/index.html#/home";

    /**
     * 我的待办
     */
    public static final String TO_DO = "https://service.example/application/todo/index.html#/tab_page";

    /**
     * 隐私保护
     */
    public static final String SECRET_PROTECTION = "https://portal.example/Activity/privacy/index.html";

}
