/*
 * Stand-in for AgentWeb (com.just.agentweb.AgentWeb, JitPack androidx 4.1.x), which no registry here
 * serves: a small replacement over android.webkit.WebView with only the members the app calls. The
 * builder puts a WebView and a thin progress bar into the given parent; ready() applies the settings,
 * the clients and the JavaScript interfaces; JavaScript calls and reloads run on the UI thread.
 */
package com.just.agentweb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    private final Activity mActivity;
    private final ViewGroup mParent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final boolean mUseIndicator;
    private final IAgentWebSettings mSettings;
    private final WebChromeClient mChromeClient;
    private final Map<String, Object> mJsInterfaces;
    private final DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private WebView mWebView;
    private ProgressBar mIndicator;
    private boolean mDestroyed;

    private final WebCreator mWebCreator = new WebCreator();
    private final UrlLoader mUrlLoader = new UrlLoader();
    private final JsAccessEntrace mJsAccessEntrace = new JsAccessEntrace();

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.mFragment.requireActivity();
        mParent = builder.mParent;
        mLayoutParams = builder.mLayoutParams;
        mUseIndicator = builder.mUseIndicator;
        mSettings = builder.mSettings != null ? builder.mSettings : new AbsAgentWebSettings() {
        };
        mChromeClient = builder.mChromeClient;
        mJsInterfaces = builder.mJsInterfaces;
        mOpenOtherPageWays = builder.mOpenOtherPageWays;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    /** Puts the WebView (and the indicator) into the parent. */
    private void create() {
        mWebView = new WebView(mActivity);
        FrameLayout frame = new FrameLayout(mActivity);
        frame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (mUseIndicator) {
            // The indicator here is an indeterminate bar that DefaultWebClient shows from page
            // start to page finish, unlike AgentWeb's own indicator, which follows the page's load
            // progress.
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setIndeterminate(true);
            mIndicator.setVisibility(View.GONE);
            int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density);
            frame.addView(mIndicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        }
        if (mLayoutParams != null) {
            mParent.addView(frame, mLayoutParams);
        } else {
            mParent.addView(frame);
        }
    }

    /** Applies the settings, the clients and the JavaScript interfaces. */
    private void ready() {
        mSettings.toSetting(mWebView);
        mWebView.setWebViewClient(new DefaultWebClient(mActivity, mOpenOtherPageWays, mIndicator));
        // With no client given, this stub sets no chrome client on the WebView, unlike AgentWeb,
        // which always installs its own chrome client and passes calls on to the one given.
        if (mChromeClient != null) {
            mWebView.setWebChromeClient(mChromeClient);
        }
        for (Map.Entry<String, Object> entry : mJsInterfaces.entrySet()) {
            mWebView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mSettings;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public UrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    /** One step back in the page history; false when there is none. */
    public boolean back() {
        if (!mDestroyed && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb clearWebCache() {
        if (!mDestroyed) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.clearFormData();
        }
        return this;
    }

    /** Takes the WebView out of its parent and destroys it; later calls do nothing. */
    public void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        mWebView.stopLoading();
        ViewGroup frame = (ViewGroup) mWebView.getParent();
        if (frame != null && frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    private void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return mWebView;
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            runOnUi(() -> {
                if (!mDestroyed) {
                    mWebView.loadUrl(url);
                }
            });
        }

        public void reload() {
            runOnUi(() -> {
                if (!mDestroyed) {
                    mWebView.reload();
                }
            });
        }
    }

    public class JsAccessEntrace {
        /** Evaluates js in the page; callback (may be null) gets the result as JSON text. */
        public void callJs(String js, ValueCallback<String> callback) {
            runOnUi(() -> {
                if (!mDestroyed) {
                    mWebView.evaluateJavascript(js, callback);
                }
            });
        }

        /** Calls method(params...): a param that is valid JSON goes in as is, any other as a string. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        js.append(',');
                    }
                    js.append(isJson(params[i]) ? params[i] : JSONObject.quote(params[i]));
                }
            }
            callJs(js.append(')').toString(), null);
        }

        private boolean isJson(String text) {
            if (TextUtils.isEmpty(text)) {
                return false;
            }
            try {
                if (text.startsWith("[")) {
                    new JSONArray(text);
                } else {
                    new JSONObject(text);
                }
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
    }

    public static class AgentBuilder {
        private final Fragment mFragment;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mUseIndicator;
        private IAgentWebSettings mSettings;
        private WebChromeClient mChromeClient;
        private final Map<String, Object> mJsInterfaces = new LinkedHashMap<>();
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;

        private AgentBuilder(Fragment fragment) {
            mFragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            mUseIndicator = true;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            mChromeClient = client;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            mJsInterfaces.put(name, object);
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            mOpenOtherPageWays = ways;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            AgentWeb agentWeb = new AgentWeb(this);
            agentWeb.create();
            return new PreAgentWeb(agentWeb);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private boolean mReady;

        private PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!mReady) {
                mReady = true;
                mAgentWeb.ready();
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            mAgentWeb.getUrlLoader().loadUrl(url);
            return mAgentWeb;
        }

        public AgentWeb get() {
            return mAgentWeb;
        }
    }
}
