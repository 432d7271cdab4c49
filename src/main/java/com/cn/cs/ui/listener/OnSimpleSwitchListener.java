/*
 * Callback receiving the view and the new open state, returning a boolean.
 */
package com.cn.cs.ui.listener;

import android.view.View;

public interface OnSimpleSwitchListener {
    public boolean onChanged(View view, boolean open);
}
