/*
 * Registers a binding attribute so layout XML can switch a SmartRefreshLayout's pull-to-refresh on
 * or off from a Boolean expression.
 */
package com.cn.cs.message.binder;

import androidx.databinding.BindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageBindAdapter {

    @BindingAdapter("app:bind_for_enable_refresh")
    public static void bindAdapterForSmartRefreshLayout(SmartRefreshLayout v,Boolean bol){
        v.setEnableRefresh(bol);
    }

}
