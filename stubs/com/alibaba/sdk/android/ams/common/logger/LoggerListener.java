/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), which cannot be had here.
 * A plain in-memory push service: see PushServiceFactory.
 */
package com.alibaba.sdk.android.ams.common.logger;

/**
 * SDK log sink.
 */
public interface LoggerListener {
    void d(String tag, String msg, Throwable tr, int flag);

    void i(String tag, String msg, Throwable tr, int flag);

    void w(String tag, String msg, Throwable tr, int flag);

    void e(String tag, String msg, Throwable tr, int flag);
}
