/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), which cannot be had here.
 * A plain in-memory push service: see PushServiceFactory.
 */
package com.alibaba.sdk.android.push;

public interface PushControlService {
    /**
     * Drops the bound account, tags and aliases and turns the channel back on; the device id stays.
     */
    void reset();
}
