/*
 * Keeps the process-wide auth, user, bind, app and device records in static fields. init rebuilds
 * the app record from the package and reloads each stored record from preferences. The update
 * methods write a record through to preferences and then swap the field. Readers of the volatile
 * fields therefore see either the old object or the new one.
 */
package com.cn.cs.common.shared;

import android.content.Context;

import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.common.utils.StringUtils;

/**
 * 全局共享数据。auth/user/bind 以 JSON 存于 PrefsUtils（AUTH/USER/BIND），init 时读回。
 * The records are never null: a cleared or missing one is an empty record.
 */
public class SharedProxy {

    /**
     * volatile makes a swapped record visible to other threads at once, but edits made inside a
     * shared record get no such guarantee.
     */
    public static volatile AuthShared authShared = new AuthShared();
    public static volatile UserShared userShared = new UserShared();
    public static volatile BindShared bindShared = new BindShared();
    public static volatile AppShared appShared = new AppShared();
    /**
     * This field is final because the device record only reads Build values and has nothing to
     * reload.
     */
    public static final SystemShared systemShared = new SystemShared();

    // 消息总量（聊天分页）
    public static int msgTotal = 0;
    // 是否需要清理浏览器缓存
    public static boolean webViewClear = false;

    /**
     * Needs PrefsUtils.init first (MainApp does it).
     */
    public static void init(Context context) {
        appShared = new AppShared(context.getApplicationContext());
        authShared = load(PrefsEnum.AUTH, AuthShared.class, new AuthShared());
        userShared = load(PrefsEnum.USER, UserShared.class, new UserShared());
        bindShared = load(PrefsEnum.BIND, BindShared.class, new BindShared());
    }

    /**
     * Replaces the stored record; null clears it.
     */
    public static void updateAuth(AuthShared shared) {
        authShared = save(PrefsEnum.AUTH, shared, AuthShared.class, new AuthShared());
    }

    public static void updateUser(UserShared shared) {
        userShared = save(PrefsEnum.USER, shared, UserShared.class, new UserShared());
    }

    public static void updateBind(BindShared shared) {
        bindShared = save(PrefsEnum.BIND, shared, BindShared.class, new BindShared());
    }

    private static <T> T load(PrefsEnum key, Class<T> cls, T empty) {
        // A missing key reads as "", which yields the empty record.
        String json = PrefsUtils.getInstance().getString(key, "");
        if (StringUtils.isEmpty(json)) {
            return empty;
        }
        try {
            T value = JsonUtils.getInstance().toObject(json, cls);
            // A null result from parsing also yields the empty record, so the fields are never
            // null.
            return value == null ? empty : value;
        } catch (RuntimeException e) {
            // An unreadable record counts as none.
            return empty;
        }
    }

    private static <T> T save(PrefsEnum key, T value, Class<T> cls, T empty) {
        if (value == null) {
            // The field gets the fresh empty record passed in, so its getters return null values
            // rather than the field itself being null.
            PrefsUtils.getInstance().put(key, null);
            return empty;
        }
        // The given object itself becomes the shared record. Later changes to it alter the
        // in-memory state but are not saved until the next update.
        PrefsUtils.getInstance().put(key, JsonUtils.getInstance().toJson(value, cls));
        return value;
    }
}
