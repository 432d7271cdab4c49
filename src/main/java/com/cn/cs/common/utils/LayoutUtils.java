package com.cn.cs.common.utils;

import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

/**
 * 均分布局参数
 */
public class LayoutUtils {

    /**
     * One GridLayout cell; the columns share the width evenly.
     */
    public static GridLayout.LayoutParams gridEvenly() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * An equal share of a horizontal LinearLayout's width.
     */
    public static LinearLayout.LayoutParams linearEvenly() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }
}
