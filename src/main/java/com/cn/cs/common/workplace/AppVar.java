package com.cn.cs.common.workplace;

/**
 * 一些App相关的全局变量
 */
public class AppVar {

    /**
     * 用于标识是否在编辑状态
     */
    public static boolean isEditting = false;

}
