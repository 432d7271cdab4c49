/*
 * Reads the app's package name, version name and build number once from the PackageManager and
 * keeps them as strings. The no-argument constructor makes an empty record, with every value ""
 * and ready false. That empty record is used until SharedProxy.init replaces it.
 */
package com.cn.cs.common.shared;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 应用信息：包名、版本名、构建号
 */
public class AppShared {

    private String packageName = "";
    private String shortVersion = "";
    private String longVersion = "";
    private String appBuilder = "";
    private boolean ready;

    AppShared() {
    }

    AppShared(Context context) {
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            longVersion = info.versionName == null ? "" : info.versionName;
            // The release part of the version name, e.g. "1.2.0" of "1.2.0-beta".
            shortVersion = longVersion.split("[-+ (]", 2)[0];
            // getLongVersionCode exists from API 28; older systems read the int versionCode field
            // instead.
            long code = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
            appBuilder = String.valueOf(code);
            ready = true;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package is not found, the package name is still set but both versions and
            // the build number stay "".
            ready = false;
        }
    }

    /**
     * True once the package info has been read by SharedProxy.init.
     */
    public boolean isReady() {
        return ready;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShortVersion() {
        return shortVersion;
    }

    public String getLongVersion() {
        return longVersion;
    }

    /**
     * 构建号（versionCode）
     */
    public String getAppBuilder() {
        return appBuilder;
    }
}
