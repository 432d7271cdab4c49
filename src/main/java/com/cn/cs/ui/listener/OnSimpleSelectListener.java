/*
 * Callback receiving the view, an int and a string when a selection changes.
 */
package com.cn.cs.ui.listener;

import android.view.View;

public interface OnSimpleSelectListener {
    public void onSelectChanged(View view, int i, String v);
}
