/*
 * Shows a regular-apps block above a column of group views in one scroll view, and keeps a tab
 * strip in step with that scroll in both directions. Selecting a tab scrolls to its section, and
 * scrolling picks the tab whose section holds the offset. A shared timestamp throttles scroll
 * handling and briefly silences it after a tab jump. Bus events resize a trailing blank view or
 * turn on the first regular group.
 */
package com.cn.cs.work.view.tiled;

import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.common.utils.ScreenUtil;
import com.cn.cs.work.R;
import com.cn.cs.work.databinding.TiledFragmentBinding;
import com.cn.cs.work.view.group.GroupView;
import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/workspace/tiled/")
public class TiledFragment extends BaseDataBindFragment<TiledFragmentBinding> {

    private TiledViewModel mViewMode;
    /**
     * Nanosecond timestamp shared by both listeners; a value set in the future suppresses scroll
     * handling until 20 ms past it.
     */
    private long mLastTime = System.nanoTime();
    private boolean isScrollLock = false;

    @Override
    public int getLayoutRes() {
        return R.layout.tiled_fragment;
    }

    @Override
    protected void initView(TiledFragmentBinding dataBinding) {
        LoggerUtils.log(LoggerUtils.Type.FRAGMENT, "【TiledFragment】initView");
        mViewMode = new TiledViewModel(getContext(), getViewLifecycleOwner());
        dataBinding.setViewModel(mViewMode);

        // Assumes the scroll view holds one LinearLayout whose first child is the regulars block
        // and whose second is the groups column.
        LinearLayout tiledScroll = (LinearLayout) dataBinding.tiledScroll.getChildAt(0);
        LinearLayout tiledRegulars = (LinearLayout) tiledScroll.getChildAt(0);
        LinearLayout tiledGroups = (LinearLayout) tiledScroll.getChildAt(1);
        dataBinding.tiledTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                isScrollLock = true;
                if (position == 0) {
                    dataBinding.tiledScroll.smoothScrollTo(0, 0);
                    // Setting the timestamp 300 ms ahead drops scroll events for about 320 ms, so
                    // the smooth scroll cannot reset the chosen tab.
                    mLastTime = System.nanoTime() + 300000000;
                    return;
                }
                // Tab n maps to group n-1, and group tops are relative to the column; for example,
                // a top of 300 under a 400 px regulars block gives y = 700.
                int y = tiledGroups.getChildAt(position - 1).getTop() + tiledRegulars.getHeight();
                dataBinding.tiledScroll.smoothScrollTo(0, y);
                mLastTime = System.nanoTime() + 300000000;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        dataBinding.tiledScroll.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //判断时间节流，不是判断时间间隔
            if (System.nanoTime() - mLastTime < 20000000) return;
            //记录最新时间戳
            mLastTime = System.nanoTime();

            if (scrollY == 0 && oldScrollY > 0) {
                //快速拖动，跨过0的问题 
                scrollY = oldScrollY;
            }

            //核心代码就是这一组循环
            if (scrollY < tiledRegulars.getHeight()) {
                dataBinding.tiledTab.setCurrentTab(0);
                return;
            }

            // Each group spans from its top to the next group's top, both shifted by the regulars
            // height, and the last group matches whenever the loop reaches it. With regulars at
            // 400 and group tops 0, 300 and 700, a scrollY of 800 selects tab 2, and a scrollY of
            // 1200 selects tab 3.
            for (int i = 0; i < tiledGroups.getChildCount(); i++) {
                View child = tiledGroups.getChildAt(i);
                int top = child.getTop() + tiledRegulars.getHeight();
                int bottom = 0;
                if (i == tiledGroups.getChildCount() - 1) {
                    bottom = top;
                } else {
                    bottom = tiledGroups.getChildAt(i + 1).getTop() + tiledRegulars.getHeight();
                }
                if ((scrollY >= top && scrollY < bottom) || (top == bottom)) {
                    dataBinding.tiledTab.setCurrentTab(i + 1);
                    break;
                }
            }

            // Keeps the current tab visible: tabs 5 and 6 push the strip right, tabs 1 to 3 return
            // it to the left, and tabs 0 and 4 leave it unchanged.
            int index = dataBinding.tiledTab.getCurrentTab();
            switch (index) {
                case 6:
                    dataBinding.tabScrollView.smoothScrollBy(dataBinding.tiledTab.getRight(), 0);
                    break;
                case 5:
                    dataBinding.tabScrollView.smoothScrollBy(dataBinding.tiledTab.getRight(), 0);
                    break;
                case 3:
                    dataBinding.tabScrollView.smoothScrollTo(dataBinding.tabScrollView.getLeft(), 0);
                    break;
                case 2:
                    dataBinding.tabScrollView.smoothScrollTo(dataBinding.tabScrollView.getLeft(), 0);
                    break;
                case 1:
                    dataBinding.tabScrollView.smoothScrollTo(dataBinding.tabScrollView.getLeft(), 0);
                    break;
            }
        });
    }

    @Override
    public void onFragmentLoadStart() {
        LoggerUtils.log(LoggerUtils.Type.FRAGMENT, "【TiledFragment】onFragmentLoadStart");
        mViewMode.loadBricks();
        mViewMode.loadRegulars();
    }

    @Override
    public void onFragmentUpdateStart() {
        mViewMode.refreshBricks();
        mViewMode.loadRegulars();
    }

    @Override
    public void onFragmentLoadStop() {
        super.onFragmentLoadStop();
        // Clearing the stored raw replies makes TiledModel treat the next server reply as new.
        PrefsUtils.getInstance().put(PrefsEnum.AGENT, "");
        PrefsUtils.getInstance().put(PrefsEnum.WORKSPACE, "");
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        if (event.getType().equals(BusType.WORK_SPACE)) {
            //需要获取高度参数
            int box = getActivity().findViewById(R.id.work_space_box).getMeasuredHeight();
            int regulars = getActivity().findViewById(R.id.tiled_regulars).getMeasuredHeight();

            LinearLayout tiledGroups = getActivity().findViewById(R.id.tiled_groups);
            // If a group exists, its height replaces the regulars height read above.
            GroupView view = (GroupView) tiledGroups.getChildAt(tiledGroups.getChildCount() - 1);
            if (view != null) {
                // A zero measure spec is UNSPECIFIED, so the group reports its natural height.
                view.measure(0, 0);
                regulars = view.getMeasuredHeight();
            }
            // For example, a box of 1600, a group of 500 and 54 px per margin give 1600 - 500 -
            // 108 - 8 = 984.
            int blank = box - regulars - ScreenUtil.dip2px(getActivity(), 18) * 2 - 8;
            getActivity().findViewById(R.id.blank).setMinimumHeight(blank);
        }
        if (event.getType().equals(BusType.ADD_APPLICATION)) {
            mViewMode.regulars.get(0).onActionBus();
        }
    }

    @Override
    public boolean addEventBus() {
        return true;
    }
}
