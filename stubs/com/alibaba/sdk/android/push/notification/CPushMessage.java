/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), which cannot be had here.
 * A plain in-memory push service: see PushServiceFactory.
 */
package com.alibaba.sdk.android.push.notification;

/**
 * A push message, as reported back by clickMessage/dismissMessage.
 */
public class CPushMessage {
}
