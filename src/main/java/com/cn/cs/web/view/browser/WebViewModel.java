/*
 * Owns an AgentWeb built in the constructor and holds the state bound to the web layout: page
 * title, image preview list and its start index. The constructor installs a chrome client tied to
 * the app bar, injects a JavascriptChannel under ChannelConfig.channelName, turns zoom on, and
 * clears the web cache once when SharedProxy.webViewClear is set. navClick decides back and close,
 * in this order: empty the image preview, go back in WebView history, or ask the page's
 * backButton() and leave depending on its answer. scan stores the request's BridgeBean, and
 * jsBridgeCollection later fills that same bean and hands it to the JavascriptChannel.
 */
package com.cn.cs.web.view.browser;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.PermissionUtils;
import com.cn.cs.ui.listener.OnSimpleNavListener;
import com.cn.cs.web.bean.BridgeBean;
import com.cn.cs.web.channel.JavascriptChannel;
import com.cn.cs.web.config.ChannelConfig;
import com.cn.cs.web.databinding.WebFragmentBinding;
import com.cn.cs.web.worker.MyWebChromeClient;
import com.cn.cs.web.worker.MyWebSetting;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class WebViewModel extends StateViewModel {
    //region 参数属性
    private final Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }
    //endregion

    //region 传输层
    public BridgeBean bridgeBean;//接口应答模型
    /**
     * Built with the app bar in the constructor; WebFragment reaches its web bar through getClient
     * to hide and show it when the screen rotates.
     */
    private MyWebChromeClient m_client;
    private JavascriptChannel javascriptChannel;//js接口类

    public void setClient(MyWebChromeClient client) {
        m_client = client;
    }

    public MyWebChromeClient getClient() {
        return m_client;
    }
    //endregion
    
    //region 控件
    private final AgentWeb.PreAgentWeb preAgentWeb;

    public AgentWeb.PreAgentWeb getPreAgentWeb() {
        return preAgentWeb;
    }
    //endregion

    //region 绑定控件
    //图片预览列表
    public ObservableList<String> imageUrls = new ObservableArrayList<>();
    //图片预览的默认显示
    public ObservableField<Integer> imageInitShow = new ObservableField<>();
    //网页标题
    public ObservableField<String> webTitle = new ObservableField<>("");

    public void setTitle(String s) {
        webTitle.set(s);
    }

    public void go(String url) {
        preAgentWeb.go(url);
    }

    /**
     * The cache settings changed here stay on this WebView's settings for later loads until
     * InitCacheSetting restores them.
     */
    public void loadWithNoCache(String url) {
        // 设置webview缓存模式为不用缓存
        preAgentWeb.get().getAgentWebSettings().getWebSettings().setAppCacheEnabled(false);
        preAgentWeb.get().getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        go(url);
    }

    /**
     * Reverses loadWithNoCache: app cache back on and LOAD_DEFAULT mode.
     */
    public void InitCacheSetting(){
        // 还原使用缓存的模式
        preAgentWeb.get().getAgentWebSettings().getWebSettings().setAppCacheEnabled(true);
        preAgentWeb.get().getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    //标题栏点击事件
    public OnSimpleNavListener navClick = new OnSimpleNavListener() {
        @Override
        public boolean onBackClick(View view) {
            // An open image preview wins: emptying imageUrls clears the preview and true marks the
            // back press as handled.
            if (imageUrls.size() > 0) {
                LoggerUtils.log(LoggerUtils.Type.DEBUG,"\u9884\u89c8\u8fd4\u56de");
                imageUrls.clear();
                return true;
            }
            // Next comes in-page history; the result of back() is returned as the handled flag.
            if (preAgentWeb.get().getWebCreator().getWebView().canGoBack()) {
                LoggerUtils.log(LoggerUtils.Type.DEBUG,"\u8def\u7531\u8fd4\u56de");
                return preAgentWeb.get().back();
            }

            // Otherwise the page is asked: the script returns backButton()'s result, or the error
            // message if calling it throws, so an undefined backButton yields a message that
            // contains "backButton". The answer arrives in a callback, so this method has already
            // returned false by then.
            preAgentWeb.get().getJsAccessEntrace().callJs("(function(){try{return backButton();}catch(err){return err.message};})()",
                    s -> {
                        LoggerUtils.log(LoggerUtils.Type.DEBUG,"js\u8fd4\u56de\uff1a"+s);
                        // 返回"undefined"或未定义backButton函数时关闭页面，否则重置屏幕
                        if (s.equalsIgnoreCase("\"undefined\"") || s.toLowerCase().contains("backbutton")) {
                            // A landscape screen is released to the unspecified orientation first,
                            // so the landscape forced by SCREEN_ROTATE is not kept after the page
                            // closes.
                            if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                LoggerUtils.log(LoggerUtils.Type.DEBUG,"\u91cd\u7f6e\u5c4f\u5e55");
                                if (fragment.getActivity()!=null)
                                    fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            }
                            // The WebView is destroyed before the fragment is popped.
                            preAgentWeb.get().destroy();
                            RouterManager.getInstance().backFragment(false);
                        } else {
                            // Any other result keeps the page open and broadcasts SCREEN_RESET,
                            // which WebFragment handles by restoring orientation, the web bar and
                            // the status bar.
                            BusManager.send(new BusEvent(BusType.SCREEN_RESET));
                        }
                    });

            // False is returned even if the script callback later closes the page.
            return false;
        }

        @Override
        public void onCloseClick(View view) {
            // Close skips the preview, history and script checks and always leaves, with the same
            // release and destroy steps as the undefined backButton case.
            if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (fragment.getActivity()!=null)
                    fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            preAgentWeb.get().destroy();
            RouterManager.getInstance().backFragment(false);
        }

        @Override
        public void onRightCloseClick(View view) {

        }

        @Override
        public void onActionClick(View view) {

        }
    };
    //endregion

    public WebViewModel(Application application, final Fragment f, WebFragmentBinding b) {
        super(application);
        fragment = f;
        // 初始化自定义web视图
        setClient(new MyWebChromeClient(b.webAppBar));
        // 初始化js接口类
        javascriptChannel = new JavascriptChannel(this);
        //初始化AgentWeb
        preAgentWeb = AgentWeb.with(f)//传入Fragment
                .setAgentWebParent(b.webContainer, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setAgentWebWebSettings(new MyWebSetting())//设置 WebSettings
                .setWebChromeClient(m_client)//设置WebChromeClient
                .addJavascriptInterface(ChannelConfig.channelName, javascriptChannel)//注入js通道
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()
                .ready();
        
        // Zoom is on for every page this view model loads.
        TurnOnWebViewScale(true);

        // clearWebCache is posted to the UI thread, while the emitter reports true and completes
        // right away.
        if (SharedProxy.webViewClear) { // 清理浏览器缓存
            Observable.<Boolean>create(emitter -> {
                f.requireActivity().runOnUiThread(() -> preAgentWeb.get().clearWebCache());
                emitter.onNext(true);
                emitter.onComplete();
            }).subscribe(new Observer<Boolean>() {
                @Override public void onSubscribe(Disposable d) {}
                // On error the flag stays set, so the next construction tries the clear again.
                @Override public void onError(Throwable e) {
                    LoggerUtils.log(LoggerUtils.Type.DEBUG,"\u6e05\u7406WebView\uff1a"+false);
                }
                @Override public void onNext(Boolean aBoolean) { 
                    LoggerUtils.log(LoggerUtils.Type.DEBUG,"\u6e05\u7406WebView\uff1a"+aBoolean);
                }
                @Override public void onComplete() {
                    // Resetting the flag means later view models skip the clearing.
                    SharedProxy.webViewClear = false;
                }
            });
        }
    }

    /**
     * 打开关闭Webview可缩放功能（拖动、手势）
     */
    public void TurnOnWebViewScale(boolean isOn) {
        // isOn switches zoom support and the built-in zoom gestures, while the on-screen zoom
        // buttons stay hidden and the layout algorithm is NORMAL either way.
        preAgentWeb.get().getAgentWebSettings().getWebSettings().setSupportZoom(isOn); // 支持缩放
        preAgentWeb.get().getAgentWebSettings().getWebSettings().setBuiltInZoomControls(isOn); // 支持变焦
        preAgentWeb.get().getAgentWebSettings().getWebSettings().setDisplayZoomControls(false); // 不显示webview缩放按钮
        preAgentWeb.get().getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); // 设置布局算法
    }

    //region js接口处理函数类
    public void scan(int needResult, BridgeBean bean) {
        // bridgeBean is stored first so jsBridgeCollection can fill it later. With needResult 1
        // the answer waits for the scan result, which WebFragment sends on SCAN_QR_MESSAGE; any
        // other value gets an immediate "ok" with empty data.
        try {
            bridgeBean = bean;
            if (needResult == 1) {
                PermissionUtils.requestToScan(fragment.getActivity(), 1);
            } else {
                PermissionUtils.requestToScan(fragment.getActivity(), 0);
                jsBridgeCollection(0, "ok", "");
            }
        } catch (Exception ex) {
            // An exception from the request goes back to the page with errorCode -1 and the
            // exception message.
            jsBridgeCollection(-1, ex.getMessage(), "");
        }
    }

    /**
     * 自定义的接口返回方法
     *
     * <ul>
     *     <li>使用 <code>scan</code> 接口后，通过此方法返回扫描结果；</li>
     *     <li>当 <code>errorCode</code> 为 <u>0</u> 时认为返回成功；不为 <u>0</u> 值则认为返回错误；</li>
     * </ul>
     *
     * @param errorCode 错误代码，0 表示成功状态
     * @param message 提示消息
     * @param code 返回的数据，为空时不设置
     */
    public void jsBridgeCollection(Integer errorCode, String message, String code) {
        // Needs bridgeBean to have been set, as scan does.
        bridgeBean.setErrorCode(errorCode);
        bridgeBean.setErrorMessage(message);
        // code must not be null; an empty code leaves whatever data the reused bean already held.
        if (!code.isEmpty()) bridgeBean.setData(code);
        javascriptChannel.bridgeCollection(bridgeBean);
    }
    //endregion
}
