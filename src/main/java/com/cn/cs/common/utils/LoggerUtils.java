/*
 * Writes debug-level messages under a per-category tag, but only after init has found the app
 * debuggable; each Type combines that global switch with its own flag to decide whether log writes
 * anything.
 */
package com.cn.cs.common.utils;

import android.content.Context;
import android.util.Log;

/**
 * 日志工具：按类型分 tag，每个类型可单独开关；仅在可调试的应用中输出
 */
public class LoggerUtils {

    /**
     * Stays false until init runs, so nothing is logged before then.
     */
    private static boolean enabled = false;

    /**
     * Logging is on only when the app is debuggable.
     */
    public static void init(Context context) {
        enabled = AppUtils.isDebug(context);
    }

    public static void log(Type type, String message) {
        if (!type.getFlag()) {
            return;
        }
        // String.valueOf writes a null message as the text "null".
        Log.d(type.tag, String.valueOf(message));
    }

    /**
     * A separate tag per category lets logcat filter output by kind.
     */
    public enum Type {
        ACTIVITY("CS-Activity", true),
        BROWSER("CS-Browser", true),
        DEBUG("CS-Debug", true),
        FRAGMENT("CS-Fragment", true),
        REQUEST("CS-Request", true),
        RESPONSE("CS-Response", true);

        private final String tag;
        private final boolean flag;

        Type(String tag, boolean flag) {
            this.tag = tag;
            this.flag = flag;
        }

        /**
         * True when this type is written to the log.
         */
        public boolean getFlag() {
            // Every type is declared with true, so in practice the debuggable check from init
            // alone decides output.
            return enabled && flag;
        }
    }
}
