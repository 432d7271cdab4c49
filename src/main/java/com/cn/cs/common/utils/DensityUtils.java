/*
 * Converts dp values to pixels using the screen density.
 */
package com.cn.cs.common.utils;

import android.content.Context;

/**
 * 密度换算
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values, e.g. 10 dp at density 2.75 is 27.5 + 0.5, which gives
        // 28 px.
        return (int) (dpValue * density + 0.5f);
    }
}
