/*
 * Supplies the app's fixed notification channel id and name, and checks whether notifications can
 * reach the user on a given channel.
 */
package com.cn.cs.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * 推送通知渠道
 */
public class PushUtils {

    private static final String CHANNEL_ID = "cs_push_channel";
    private static final String CHANNEL_NAME = "消息通知";

    public static String getChannelId() {
        return CHANNEL_ID;
    }

    public static String getChannelName() {
        return CHANNEL_NAME;
    }

    /**
     * True when the app may notify and, from API 26, the channel exists and is not blocked.
     */
    public static boolean isNotificationEnabled(Context context, String channelId) {
        // An app-wide block overrides every channel setting.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        // Channels exist only from API 26, so older systems rely on the app-wide switch alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager == null ? null : manager.getNotificationChannel(channelId);
        // A channel that was never created counts as disabled, so this returns false until the
        // channel has been registered.
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
