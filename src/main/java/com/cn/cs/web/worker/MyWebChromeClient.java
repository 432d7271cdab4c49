/*
 * Chrome client that copies each page's title onto the WebBar it was built with.
 */
package com.cn.cs.web.worker;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cn.cs.ui.view.navigation.WebBar;

/**
 * 网页的 WebChromeClient，持有标题栏：页面标题到达时显示在标题栏上
 */
public class MyWebChromeClient extends WebChromeClient {
    private final WebBar webBar;

    public MyWebChromeClient(WebBar webBar) {
        this.webBar = webBar;
    }

    public WebBar getWebBar() {
        return webBar;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // 无标题的页面会报出其地址，此时保留原标题
        if (TextUtils.isEmpty(title) || title.equals(view.getUrl()) || title.startsWith("http")) {
            return;
        }
        webBar.setTitle(title);
    }
}
