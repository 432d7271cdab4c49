/*
 * Binding adapters that fill a breadcrumb view from a list of maps and switch views between GONE
 * and VISIBLE from a Boolean status.
 */
package com.cn.cs.organize.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.cs.common.utils.LoggerUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OrganizeDataBinding {

    public static void bindAdapterForTabAdapter(com.cn.cs.organize.view.breadcrumbs.BreadCrumbsView view, List<Map<String, Object>> tabs){
        // Clearing first makes a rebind replace the tabs. Each map entry adds one tab labelled by
        // its key and carrying the whole map, so a map with two entries gives two tabs with the
        // same map.
        view.clearTab();
        for (int i = 0; i < tabs.size(); i++) {
            Iterator<Map.Entry<String, Object>> iterator = tabs.get(i).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                view.addTab(next.getKey(), tabs.get(i));
            }
        }
    }
    public static void bindAdapterForVisibilityAdapter(com.cn.cs.organize.view.breadcrumbs.BreadCrumbsView view, Boolean status){
        // true hides the view, false shows it.
        if (status) {
            LoggerUtils.log(LoggerUtils.Type.DEBUG, "设置Tab可见性，GONE");
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
    public static void bindAdapterForVisibilityRecyclerViewAdapter(RecyclerView view, Boolean status){
        if (status) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


}
