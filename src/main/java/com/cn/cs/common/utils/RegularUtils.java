package com.cn.cs.common.utils;

import com.google.gson.JsonParser;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtils {

    private static final Pattern URL = Pattern.compile("^https?://[^\\s/?#]+[^\\s]*$", Pattern.CASE_INSENSITIVE);
    // 8–20 位，须同时含字母和数字，不含空白
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)\\S{8,20}$");

    /**
     * True for an http(s) URL.
     */
    public static boolean funCheckURL(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }

    /**
     * True when the password breaks the rule (8 to 20 characters, letters and digits, no
     * whitespace), i.e. it is rejected.
     */
    public static boolean funCheckIllegalPassword(String password) {
        return password == null || !PASSWORD.matcher(password).matches();
    }

    /**
     * True for plain text; false when the text is a JSON object.
     */
    public static boolean funCheckSimple(String text) {
        if (text == null) {
            return true;
        }
        try {
            return !JsonParser.parseString(text).isJsonObject();
        } catch (RuntimeException e) {
            return true;
        }
    }
}
