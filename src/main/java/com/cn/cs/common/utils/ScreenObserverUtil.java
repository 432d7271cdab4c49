/*
 * Reports screen-on, screen-off and unlock events to one listener through a broadcast receiver
 * registered on the given context. requestScreenStateUpdate starts delivery and reports the
 * current on/off state immediately; stopScreenStateUpdate ends it. The receiver reads the shared
 * listener field on every broadcast, so events that arrive after stop are dropped.
 */
package com.cn.cs.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

/**
 * 屏幕状态监听：亮屏、灭屏、解锁
 */
public class ScreenObserverUtil {

    private final Context mContext;
    private final ScreenBroadcastReceiver mReceiver = new ScreenBroadcastReceiver();
    /**
     * Shared between the caller and the receiver; null means updates are stopped.
     */
    private ScreenStateListener mListener;

    public ScreenObserverUtil(Context context) {
        mContext = context;
    }

    /**
     * Registers for screen on/off/user-present and reports the current state at once.
     */
    public void requestScreenStateUpdate(ScreenStateListener listener) {
        // Set before registering so that a broadcast arriving right away already finds a listener.
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // System broadcasts still reach a not-exported receiver.
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // With no PowerManager available, the screen is assumed to be on.
        if (manager == null || manager.isInteractive()) {
            // The immediate report lets callers start in the right state without waiting for the
            // next broadcast; no user-present event is sent here.
            listener.onScreenOn();
        } else {
            listener.onScreenOff();
        }
    }

    /**
     * Unregisters the receiver and drops the listener.
     */
    public void stopScreenStateUpdate() {
        mListener = null;
        try {
            // Throws IllegalArgumentException when the receiver is not registered, for example
            // when stop is called twice or without a prior request, and that exception is
            // swallowed.
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that are still delivered after stop has cleared the listener.
            if (mListener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mListener.onUserPresent();
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
