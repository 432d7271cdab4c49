/*
 * AgentWeb settings that keep the base defaults, then turn on the wide viewport and overview mode
 * so pages scale to the screen width.
 */
package com.cn.cs.web.worker;

import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.IAgentWebSettings;

/**
 * 网页设置：在 AgentWeb 默认设置上，按页面宽度铺满显示
 */
public class MyWebSetting extends AbsAgentWebSettings {

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        // Base settings go first, so the two calls below override its defaults.
        super.toSetting(webView);
        getWebSettings().setUseWideViewPort(true);
        getWebSettings().setLoadWithOverviewMode(true);
        return this;
    }
}
