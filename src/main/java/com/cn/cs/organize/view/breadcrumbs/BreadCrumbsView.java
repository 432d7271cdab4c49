/*
 * Shows a horizontally scrolling row of titles separated by ">" arrows, with each title tied to a
 * map value, and reports additions, removals and clicks to a single listener. addTab appends to
 * both the tabs list and the container, turns the previous title into a link colour and scrolls to
 * the end. clearTab empties both. The two must stay in step: n tabs occupy 2n−1 container
 * children, with tab i at child 2i.
 */
package com.cn.cs.organize.view.breadcrumbs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cn.cs.organize.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 面包屑导航: 一行可横向滚动的标题, 每个 Tab 携带一个 Map 值。
 * 点击第 index 个 Tab 时回调 OnTabListener.onActivated(tab, index); 裁剪后续 Tab 由调用方完成。
 */
public class BreadCrumbsView extends HorizontalScrollView {

    /**
     * The only child added to the scroll view. All titles and arrows live inside it.
     */
    private final LinearLayout container;
    private final List<Tab> tabs = new ArrayList<>();
    private OnTabListener onTabListener;

    public BreadCrumbsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabListener(OnTabListener onTabListener) {
        this.onTabListener = onTabListener;
    }

    /**
     * 移除全部 Tab
     */
    public void clearTab() {
        // The list is copied before clearing, so the onRemoved callbacks run after the view is
        // already empty and can add tabs without disturbing this loop.
        List<Tab> removed = new ArrayList<>(tabs);
        tabs.clear();
        container.removeAllViews();
        if (onTabListener != null) {
            for (Tab tab : removed) {
                onTabListener.onRemoved(tab);
            }
        }
    }

    /**
     * 在末尾添加 Tab, 末尾的 Tab 为当前层级
     */
    public void addTab(String title, Map<String, Object> value) {
        Tab tab = new Tab(title, value);
        // The size before adding is the new tab's position, and the click lambda captures it. For
        // example, the third tab added reports index 2.
        final int index = tabs.size();
        tabs.add(tab);

        // When this is not the first tab, the container's last child is always the previous title,
        // because an arrow is only ever added right before a title.
        if (index > 0) {
            // 上一个 Tab 变为可点击的上级
            ((TextView) container.getChildAt(container.getChildCount() - 1))
                    .setTextColor(getContext().getColor(R.color.uiBlue));
            TextView arrow = createText(">");
            arrow.setTextColor(getContext().getColor(R.color.uiGrey));
            container.addView(arrow);
        }

        TextView text = createText(title);
        text.setTextColor(getContext().getColor(R.color.uiBlack));
        // onTabListener is read at click time rather than captured here, so a listener set after
        // the tab was added still receives its clicks.
        text.setOnClickListener(v -> {
            if (onTabListener != null) {
                onTabListener.onActivated(tab, index);
            }
        });
        container.addView(text);
        // Posted so the scroll runs after the next layout pass, once the new title's width counts
        // toward the scroll range.
        post(() -> fullScroll(FOCUS_RIGHT));

        if (onTabListener != null) {
            onTabListener.onAdded(tab);
        }
    }

    private TextView createText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 6dp to pixels for the screen density. For example, at density 3.0 this gives
        // 18px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static class Tab {
        private final String title;
        private final Map<String, Object> value;

        Tab(String title, Map<String, Object> value) {
            this.title = title;
            this.value = value;
        }

        public Map<String, Object> getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "Tab{title=" + title + "}";
        }
    }

    public interface OnTabListener {
        /**
         * 点击第 index 个 Tab
         */
        void onActivated(Tab tab, int index);

        void onAdded(Tab tab);

        void onRemoved(Tab tab);
    }
}
