/*
 * Keeps one lazily created instance that cancels this app's notifications and renders Markdown
 * into TextViews through a Markwon renderer. init only forces the instance to exist; the renderer
 * is built the first time freshMarkdownForTextView runs and is then reused for every later call.
 */
package com.cn.cs.common.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import io.noties.markwon.Markwon;

/**
 * 消息工具：清理通知栏、Markdown 渲染
 */
public class MsgUtils {

    private static MsgUtils instance;
    private Markwon markwon;

    private MsgUtils() {
    }

    public static void init() {
        getInstance();
    }

    /**
     * synchronized so two threads asking at once still get the same instance.
     */
    public static synchronized MsgUtils getInstance() {
        if (instance == null) {
            instance = new MsgUtils();
        }
        return instance;
    }

    /**
     * Cancels every notification this app shows.
     */
    public void clearNotificationBar(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * Renders markdown into the text view; null renders as empty.
     */
    public void freshMarkdownForTextView(Context context, TextView textView, String markdown) {
        if (textView == null) {
            return;
        }
        // Falls back to the view's own context when none is passed; only the context of the first
        // call matters, because it builds the shared renderer.
        getMarkwon(context == null ? textView.getContext() : context)
                .setMarkdown(textView, markdown == null ? "" : markdown);
    }

    private synchronized Markwon getMarkwon(Context context) {
        if (markwon == null) {
            // The application context is used so the cached renderer does not hold on to an
            // Activity.
            markwon = Markwon.create(context.getApplicationContext());
        }
        return markwon;
    }
}
