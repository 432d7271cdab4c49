/*
 * Select and unselect callbacks for an app item at a sort position, each returning a boolean.
 */
package com.cn.cs.work.listener;

import com.cn.cs.work.bean.AppItemBean;

/**
 * 点击事件监听
 */
public interface OnSelectedListener {

    boolean onSelected(int sort, AppItemBean appItemBean);

    boolean onUnSelected(int sort, AppItemBean appItemBean);

}
