/*
 * OkHttp calls connectFailed for each failed connection attempt, which can happen more than once
 * in a single call. Each time, the failing host is logged, RxProfileBuilder.domainCutOver is
 * called, and the domain that RxProfileBuilder then reports is logged.
 */
package com.cn.cs.common.http.progress;

import com.cn.cs.common.http.builder.RxProfileBuilder;
import com.cn.cs.common.utils.LoggerUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * 连接失败时切换到下一个域名
 */
public class ToListenerWhenEvent extends EventListener {

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        //这里是连接错误
        String hostName = inetSocketAddress.getHostName();
        LoggerUtils.log(LoggerUtils.Type.REQUEST, "不可用域名 -- " + hostName);
        RxProfileBuilder.domainCutOver();
        String domain = RxProfileBuilder.getDomain();
        LoggerUtils.log(LoggerUtils.Type.REQUEST, "切换域名 -- " + domain);
    }
}
