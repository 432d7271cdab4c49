/*
 * Static binding adapters turn workspace view models into views: group view models become stacked
 * GroupView children, an app list becomes a grid of MaterialIcon buttons, and group titles become
 * tab entries. The binding classes call these methods whenever their observed lists or flags
 * change, so each method clears and rebuilds its target rather than patching it. The group and
 * item methods sort the lists they receive in place, so callers see the new order afterwards. When
 * groups and tabs are bound from the same list, binding the groups first makes the tabs follow the
 * sorted order.
 */
package com.cn.cs.work.adapter;

import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.LayoutUtils;
import com.cn.cs.common.workplace.AppVar;
import com.cn.cs.ui.view.general.MaterialIcon;
import com.cn.cs.work.bean.AppItemBean;
import com.cn.cs.work.listener.OnSelectedListener;
import com.cn.cs.work.view.group.GroupView;
import com.cn.cs.work.view.group.GroupViewModel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 工作台的数据绑定
 */
public class WorkspaceAdapterBinder {

    /**
     * 将工作台分组视图模型对应转化为底部的分组视图
     * @param view               底部的分组视图
     * @param groupViewModels    工作台分组视图模型
     */
    public static void bindAdapterForWorkspaceGroups(LinearLayout view, List<GroupViewModel> groupViewModels) {
        // Clearing first makes each call a full rebuild, and a null or empty list leaves the
        // container empty rather than showing stale groups.
        view.removeAllViews();
        if (groupViewModels == null || groupViewModels.isEmpty()) {
            return;
        }
        // 分组信息 -> 组位置  表示组的顺序
        groupViewModels.sort((GroupViewModel i1, GroupViewModel i2) -> {
            if (i1.sort.get() > i2.sort.get()) {
                return 1;
            } else if (i1.sort.get() < i2.sort.get()) {
                return -1;
            } else {
                return 0;
            }
        });

        for (int i = 0; i < groupViewModels.size(); i++) {
            GroupViewModel groupViewModel = groupViewModels.get(i);
            // 创建分组视图
            GroupView child = new GroupView(view.getContext());
            child.bindViewModelToView(groupViewModel);
            view.addView(child);
        }
    }

    /**
     * 将应用列表绑定为图标按钮视图
     * @param view           底部的应用视图
     * @param applications   应用列表 ObservableList<AppItemBean>
     * @param listener       应用视图中图标点击事件
     * @param commonGroup    是否为常用应用分组
     */
    public static void bindAdapterForWorkspaceItems(GridLayout view, List<AppItemBean> applications, OnSelectedListener listener, Boolean commonGroup) {
        // Old icons, including padding cells from an earlier call, are removed before rebuilding.
        view.removeAllViews();
        if (applications.size() == 0) {
            return;
        }

        // 常用应用根据排序  重排一次
        if (commonGroup) {
            applications.sort((AppItemBean i1, AppItemBean i2) -> {
                if (i1.getSort() > i2.getSort()) {
                    return 1;
                } else if (i1.getSort() < i2.getSort()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }

        for (int i = 0; i < applications.size(); i++) {
            AppItemBean app = applications.get(i);
            // 创建基础图标按钮
            MaterialIcon itemCard = new MaterialIcon(view.getContext());
            itemCard.setIcon(app.getIconUrl());
            itemCard.setText(app.getName());
            itemCard.setLayoutParams(LayoutUtils.gridEvenly());
            // 通过判断是否常用应用标志来给定选择状态
            if (commonGroup) {
                itemCard.setUnSelected(app.isToPortal());
            } else {
                itemCard.setSelected(app.isToPortal());
            }
            itemCard.showSubscript(app.isRevising()); // 是否显示右上角标志
            // 在常用菜单中  和  其他分组
            if (app.isRevising()) {
                // Copied into an effectively final local so the lambda can capture the index.
                int position = i;
                // 长按进行选择状态的改变
                itemCard.addSelectedListener((view1, is) -> {
                    // 进行对应的状态操作
                    if (is) {
                        return listener.onSelected(position, app);
                    } else {
                        return listener.onUnSelected(position, app);
                    }
                });
            } else {
                // 如果是其他正常的菜单
                itemCard.addClickListener((v -> {
                    // WEB actions open the shared web fragment with the action as its url, and
                    // ROUTE actions push the action itself as a route path. Any other type does
                    // nothing on click.
                    if (app.getActionType().equals("WEB")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", app.getAction());
                        RouterControl routerControl = new RouterControl();
                        routerControl.setSendData(bundle);
                        // While AppVar.isEditting is set, a WEB click returns before navigating;
                        // the ROUTE branch has no such check.
                        if (AppVar.isEditting) {
                            return;
                        }
                        RouterManager.getInstance().pushFragment("/web/fragment/", routerControl);
                    } else if (app.getActionType().equals("ROUTE")) {
                        RouterManager.getInstance().pushFragment(app.getAction());
                    }
                }));
            }

            view.addView(itemCard);
        }
        // 已满一排时不再补位
        if (view.getChildCount() >= 4) {
            return;
        }

        // 图标补位 填满最后的一行
        int appendCount = 4 - view.getChildCount() % 4;
        for (int i = 0; i < appendCount; i++) {
            MaterialIcon itemCard = new MaterialIcon(view.getContext());
            itemCard.setLayoutParams(LayoutUtils.gridEvenly());
            view.addView(itemCard);
        }
    }

    /**
     * 将分组视图转化为顶部的分组标签视图
     * @param view       底部分组标签
     * @param groupBeans 分组视图列表
     */
    public static void bindAdapterForWorkspaceTabs(CommonTabLayout view, List<GroupViewModel> groupBeans) {
        // The fixed common-apps tab is added first, so the tab at index n + 1 shows group n.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // 常用应用标签
        tabEntities.add(new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "常用应用";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        });

        // 其他标签
        for (int i = 0; i < groupBeans.size(); i++) {
            // The title is read once here, so a later change to the observable title does not
            // reach the tab until the tabs are rebuilt.
            String title = groupBeans.get(i).title.get();
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        view.setTabData(tabEntities);

    }
}
