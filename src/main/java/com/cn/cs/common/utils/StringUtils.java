/*
 * Normalises nullable strings and masks sensitive values for display; all methods are static and
 * hold no state, and defaultEmpty and superTrim turn null and "NULL" into "" the same way.
 */
package com.cn.cs.common.utils;

/**
 * 字符串相关工具类
 */
public class StringUtils {


    /**
     * 为 null 或 "NULL" 时转换为空
     */
    public static String defaultEmpty(String s) {
        if (s == null) {
            return "";
        } else if (s.equals("NULL")) {
            return "";
        }
        return s;
    }


    /**
     * 去掉所有空格，为 null 或 "NULL" 时转换为空
     */
    public static String superTrim(String s) {
        if (s == null) {
            return "";
        } else if (s.equals("NULL")) {
            return "";
        }
        // replace removes only the ASCII space, then trim strips leftover edge characters up to
        // space, so "\t a b " becomes "ab" while inner tabs stay.
        s = s.replace(" ", "").trim();
        return s;
    }

    public static boolean isEmpty(String s) {
        if (s == null) {
            return true;
        } else {
            return s.isEmpty();
        }
    }

    public static String hideData(String data, HideType type) {
        String result;
        switch (type) {
            case PHONE_NUM:
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "传入的手机号：");
                LoggerUtils.log(LoggerUtils.Type.DEBUG, data);
                // Every run of 11 digits keeps its first 3 and last 4 digits, so "13812345678"
                // becomes "138****5678"; shorter input passes through unchanged.
                result = data.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "修改后的手机号：");
                LoggerUtils.log(LoggerUtils.Type.DEBUG, result);
                break;
            case USER_CODE:
                result = "******";
                break;
            default:
                result = data;
                break;
        }
        return result;
    }

    public enum HideType {
        USER_CODE, PHONE_NUM
    }
}
