/*
 * Binds a list of image URLs to a ViewPager2 through an ImagePreviewAdapter and opens the pager at
 * a start page.
 */
package com.cn.cs.web.adapter;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class WebAdapterBinder {
    /**
     * 为预览图片 绑定适配器
     *
     * @param view        视图
     * @param urls        图片链接
     * @param initNumbers 开始位置
     */
    public static void bindWebAdapterForImage(ViewPager2 view, List<String> urls, int initNumbers) {
        // An empty list returns early and leaves any adapter already set untouched.
        if (urls.size() == 0) {
            return;
        }
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(view.getContext(), urls);
        view.setAdapter(adapter);
        // A start position past the end is ignored, so with 3 URLs and initNumbers 5 the pager
        // stays on its current page.
        if (initNumbers < urls.size()) {
            view.setCurrentItem(initNumbers);
        }
    }
}
