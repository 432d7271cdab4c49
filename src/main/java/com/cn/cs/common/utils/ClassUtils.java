package com.cn.cs.common.utils;

import java.lang.reflect.Method;

/**
 * 反射工具
 */
public class ClassUtils {

    /**
     * True when the class has a public method of that name.
     */
    public static boolean hasMethod(Class<?> cls, String methodName) {
        if (cls == null || methodName == null) {
            return false;
        }
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(methodName)) {
                return true;
            }
        }
        return false;
    }
}
