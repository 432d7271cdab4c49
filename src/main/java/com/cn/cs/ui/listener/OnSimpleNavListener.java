/*
 * Callbacks for action, close, right-close and back clicks; the back callback returns a boolean.
 */
package com.cn.cs.ui.listener;

import android.view.View;

public interface OnSimpleNavListener {
    public void onActionClick(View view);

    public void onCloseClick(View view);

    public void onRightCloseClick(View view);

    boolean onBackClick(View view);
}
