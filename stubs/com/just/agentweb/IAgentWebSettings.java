/*
 * Stand-in for AgentWeb's com.just.agentweb.IAgentWebSettings (JitPack androidx 4.1.x), which no
 * registry here serves: the settings AgentWeb applies to its WebView.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    /** Applies the settings to webView; AgentWeb calls it once, when it gets ready. */
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
