package com.cn.cs.common.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.cn.cs.common.enums.ActionEnum;

/**
 * 权限申请；结果由宿主 Activity 的 onRequestPermissionsResult 处理
 */
public class PermissionUtils {

    /**
     * Asks for the camera (and, before API 33, storage) for a scan. needResult 1 uses
     * PERMISSION_SCAN_RETURN (the value goes back to the caller), otherwise PERMISSION_SCAN_PARSE.
     */
    public static void requestToScan(Activity activity, int needResult) {
        if (activity == null) {
            return;
        }
        int code = needResult == 1
                ? ActionEnum.PERMISSION_SCAN_RETURN.getCode()
                : ActionEnum.PERMISSION_SCAN_PARSE.getCode();
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // READ_EXTERNAL_STORAGE is never granted from API 33.
            permissions = new String[]{Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        ActivityCompat.requestPermissions(activity, permissions, code);
    }
}
