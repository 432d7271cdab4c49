/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), which cannot be had here.
 * A plain in-memory push service: see PushServiceFactory.
 */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/**
 * Vendor auxiliary channel: none exists here, so registration always fails.
 */
public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
