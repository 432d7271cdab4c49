/*
 * Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (JitPack androidx 4.1.x), which no
 * registry here serves. Web links load in the WebView; a link to another app (tel:, intent:, an app
 * scheme) opens it as OpenOtherPageWays says. It shows the indicator while a page loads.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public class DefaultWebClient extends WebViewClient {

    /** How a link to another app is opened. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final Activity mActivity;
    private final OpenOtherPageWays mWays;
    private final View mIndicator;

    /**
     * The real AgentWeb builds this client through DefaultWebClient.createBuilder() and a Builder.
     * This stub instead takes the activity, the link-handling way and the loading indicator
     * directly in this package-private constructor.
     */
    DefaultWebClient(Activity activity, OpenOtherPageWays ways, View indicator) {
        mActivity = activity;
        mWays = ways;
        mIndicator = indicator;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "blob":
            case "javascript":
                return false;
            default:
                openOtherPage(url);
                return true;
        }
    }

    private void openOtherPage(String url) {
        Intent intent;
        try {
            intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (mWays == OpenOtherPageWays.DERECT) {
            start(intent);
        } else if (mWays == OpenOtherPageWays.ASK && !mActivity.isFinishing()) {
            new AlertDialog.Builder(mActivity)
                    .setMessage("是否离开当前页面，打开其他应用？")
                    .setPositiveButton("打开", (dialog, which) -> start(intent))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    private void start(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
            // No app takes the link.
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mIndicator != null) {
            mIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mIndicator != null) {
            mIndicator.setVisibility(View.GONE);
        }
    }
}
