/*
 * Wraps one shared Gson for turning JSON text into objects and back; callers reach it only through
 * getInstance, and toObject returns null for null or empty input instead of handing it to the
 * parser.
 */
package com.cn.cs.common.utils;

import com.google.gson.Gson;

/**
 * Json 解析（Gson）
 */
public class JsonUtils {

    private static final JsonUtils instance = new JsonUtils();
    private final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static JsonUtils getInstance() {
        return instance;
    }

    /**
     * Null for null or empty text; malformed JSON throws JsonSyntaxException.
     */
    public <T> T toObject(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    public String toJson(Object obj, Class<?> cls) {
        // Passing cls makes Gson serialize obj as that declared type rather than its runtime
        // class.
        return gson.toJson(obj, cls);
    }
}
