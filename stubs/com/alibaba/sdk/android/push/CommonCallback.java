/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), which cannot be had here.
 * A plain in-memory push service: see PushServiceFactory.
 */
package com.alibaba.sdk.android.push;

/**
 * Answer of an asynchronous push call.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
