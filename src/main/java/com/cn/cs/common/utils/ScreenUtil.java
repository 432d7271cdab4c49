/*
 * Converts density-independent pixels to device pixels, rounding by adding 0.5: 10dp at density
 * 2.75 gives 28.
 */
package com.cn.cs.common.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
