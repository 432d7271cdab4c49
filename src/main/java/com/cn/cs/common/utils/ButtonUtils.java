package com.cn.cs.common.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ButtonUtils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime = -1;

    /**
     * True when the click is allowed: the first one, or one at least 500 ms after the last
     * allowed click.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
