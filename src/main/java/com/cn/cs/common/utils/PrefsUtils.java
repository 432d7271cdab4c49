/*
 * Stores app settings as strings in one private SharedPreferences file, with each PrefsEnum
 * constant's name as its key. init must run once with any Context before getInstance, which
 * otherwise throws; later init calls are ignored, so the first context wins.
 */
package com.cn.cs.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cn.cs.common.enums.PrefsEnum;

/**
 * 配置存储：SharedPreferences，键为 PrefsEnum 的名字
 */
public class PrefsUtils {

    private static final String PREFS_NAME = "cs_prefs";
    private static PrefsUtils instance;

    private final SharedPreferences preferences;

    private PrefsUtils(Context context) {
        // The application context is kept so the instance can outlive the caller's Activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PrefsUtils(context);
        }
    }

    public static PrefsUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PrefsUtils.init has not been called");
        }
        return instance;
    }

    /**
     * Stores value.toString(); null removes the key.
     */
    public void put(PrefsEnum key, Object value) {
        if (value == null) {
            preferences.edit().remove(key.name()).apply();
        } else {
            // Any type becomes text, so 3 is stored as "3" and reads back as a string; apply
            // writes asynchronously, but a getString right after still sees the new value.
            preferences.edit().putString(key.name(), value.toString()).apply();
        }
    }

    /**
     * Null when nothing is stored.
     */
    public String getString(PrefsEnum key) {
        return preferences.getString(key.name(), null);
    }

    public String getString(PrefsEnum key, String def) {
        return preferences.getString(key.name(), def);
    }
}
