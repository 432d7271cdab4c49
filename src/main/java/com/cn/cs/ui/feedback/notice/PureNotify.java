/*
 * Posts a title-and-message notification with the app icon through the system NotificationManager.
 */
package com.cn.cs.ui.feedback.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cn.cs.ui.R;

public class PureNotify {
    public static void send(Context context, String title, String msg) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; the builder's channel ID "1" must match this one
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "示例应用", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(context, "1")
                .setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(R.drawable.png_icon_app)
                .build();
        // The notification ID is fixed at 1, so each call replaces the notification posted by the
        // previous one.
        notificationManager.notify(1, notification);
    }
}
