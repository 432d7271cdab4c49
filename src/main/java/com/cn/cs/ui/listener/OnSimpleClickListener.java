/*
 * Callback interface with one method, receiving the view that was clicked.
 */
package com.cn.cs.ui.listener;

import android.view.View;

public interface OnSimpleClickListener {
    public void onClick(View view);
}
