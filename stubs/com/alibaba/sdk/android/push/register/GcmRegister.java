/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), which cannot be had here.
 * A plain in-memory push service: see PushServiceFactory.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/**
 * Vendor auxiliary channel: none exists here, so registration always fails.
 */
public class GcmRegister {
    public static boolean register(Context context, String sendId, String applicationId) {
        return false;
    }
}
