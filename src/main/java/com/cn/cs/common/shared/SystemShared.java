/*
 * Reads the brand, model and Android release straight from Build on each call; it holds no state.
 */
package com.cn.cs.common.shared;

import android.os.Build;

/**
 * 设备信息：品牌、型号、系统版本
 */
public class SystemShared {

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getSystemModel() {
        return Build.MODEL;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
