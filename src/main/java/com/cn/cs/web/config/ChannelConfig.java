package com.cn.cs.web.config;

/**
 * 渠道配置类
 *
 */
public class ChannelConfig {


    /**
     * 通道名称
     */
    public static String channelName = "WebViewJavascriptBridgeAndroid";

    /**
     * 回调模块 失败 回调方法
     */
    public static String  failMethod= "cs.WebViewJavascriptBridge.onFail";


    /**
     * 回调模块 成功 回调方法
     */
    public static String successMethod = "cs.WebViewJavascriptBridge.onSuccess";
}
