/*
 * Receives JSON messages from page scripts through a WebView JavaScript interface, routes each one
 * to a static method of the Web, Screen, Info or Utils module, and reports the outcome back to the
 * page. postMessage parses the message into a BridgeBean and stores it in the single shared
 * ChannelBean. bridgeShunt then picks the module from the nameSpace, and bridgeCallMethod invokes
 * the named method reflectively, expecting an Observable of the same bean. Each emitted bean, or
 * an error, reaches bridgeCollection, which serializes it with Gson and calls the page's success
 * or failure function according to the error code. Because the ChannelBean is shared, each new
 * message overwrites the request stored by the previous one.
 */
package com.cn.cs.web.channel;

import android.webkit.JavascriptInterface;

import com.cn.cs.common.utils.ClassUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.web.bean.BridgeBean;
import com.cn.cs.web.bean.ChannelBean;
import com.cn.cs.web.channel.biz.Utils;
import com.cn.cs.web.channel.device.Info;
import com.cn.cs.web.channel.device.Screen;
import com.cn.cs.web.channel.device.Web;
import com.cn.cs.web.config.ChannelConfig;
import com.cn.cs.web.view.browser.WebViewModel;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;

/**
 * JS 桥接入口，JS 传来的 JSON 消息按 nameSpace 分发到各模块，再回调执行结果
 */
public class JavascriptChannel {
    /**
     * One Gson instance both parses incoming messages and serializes the replies.
     */
    private final Gson gson = new Gson();
    private final ChannelBean channelBean;

    public JavascriptChannel(WebViewModel webViewModel) {
        channelBean = new ChannelBean(webViewModel);
    }

    /**
     * Page scripts call this through the interface object. Android runs such methods on a WebView
     * background thread, and because no scheduler is applied, the module's Observable body runs on
     * that thread during subscribe.
     */
    @JavascriptInterface
    public void postMessage(String message) {
        LoggerUtils.log(LoggerUtils.Type.BROWSER, message);
        // 解析 JS 传来的参数
        BridgeBean bridgeBean = gson.fromJson(message, BridgeBean.class);
        // The request must be stored before dispatch, because bridgeShunt and the module methods
        // read it from channelBean rather than taking it as an argument.
        channelBean.setBridgeBean(bridgeBean);
        Observable<BridgeBean> observable = bridgeShunt(channelBean);
        if (observable != null) {
            observable.subscribe(new Observer<BridgeBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BridgeBean bridgeBean) {
                    // A bean with error code 1 gets no callback to the page; every other code,
                    // including 0 and -1, is reported.
                    if (bridgeBean.getErrorCode() != 1) {
                        bridgeCollection(bridgeBean);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Marks the original request as failed with the exception's message, so the
                    // page still hears back when a module's Observable signals an error.
                    bridgeBean.setErrorCode(-1);
                    bridgeBean.setErrorMessage(e.getMessage());
                    bridgeCollection(bridgeBean);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Reached only when the invoked module method itself returned null; the page then
            // receives a failure with an empty message.
            bridgeBean.setErrorCode(-1);
            bridgeBean.setErrorMessage("");
            bridgeCollection(bridgeBean);
        }
    }

    /**
     * 桥接规则 分流
     *
     * @param channelBean 传递进行的Bean 为 WebViewModel 和 BridgeBean 的综合
     * @return 返回被观察者
     */
    private Observable<BridgeBean> bridgeShunt(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        // nameSpace 以 . 分隔，取第二段作为域
        String nameSpaceDomain = bridgeBean.getNameSpace().split("\\.")[1];
        // The second dot-separated segment of nameSpace selects the module, so "x.util.y" routes
        // to Utils. Any other segment emits a -1 "no such domain" bean.
        switch (nameSpaceDomain) {
            case "web":
                return bridgeCallMethod(Web.class, channelBean);
            case "screen":
                return bridgeCallMethod(Screen.class, channelBean);
            case "info":
                return bridgeCallMethod(Info.class, channelBean);
            case "util":
                return bridgeCallMethod(Utils.class, channelBean);
            default:
                return Observable.create(e -> {
                    bridgeBean.setErrorCode(-1);
                    bridgeBean.setErrorMessage("no such domain");
                    e.onNext(bridgeBean);
                });
        }
    }

    /**
     * Public entry to the same dispatch; it returns the Observable without subscribing, so the
     * caller decides how to consume it.
     */
    public Observable<BridgeBean> myBridgeShunt(ChannelBean channelBean) {
        return bridgeShunt(channelBean);
    }

    /**
     * 经过上边的分流之后，直接调用 反射触发方法
     *
     * @param cls         对应模块的类，其静态方法以 ChannelBean 为参数
     * @param channelBean 传递进来的数据模型
     * @return 返回被观察者
     */
    @SuppressWarnings("unchecked")
    private Observable<BridgeBean> bridgeCallMethod(Class<?> cls, ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        // A missing method becomes a -1 "no such method" emission rather than an exception, so the
        // page still receives a failure reply.
        if (!ClassUtils.hasMethod(cls, channelBean.getBridgeBean().getMethod())) {
            return Observable.create(emitter -> {
                bridgeBean.setErrorCode(-1);
                bridgeBean.setErrorMessage("no such method");
                emitter.onNext(bridgeBean);
                emitter.onComplete();
            });
        }
        try {
            // Looks up a public method that takes exactly one ChannelBean. The first argument to
            // invoke is ignored for static methods, and the result is cast unchecked to the
            // Observable type.
            return (Observable<BridgeBean>) cls.getMethod(bridgeBean.getMethod(), ChannelBean.class).invoke(ChannelBean.class, channelBean);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException exception) {
            return Observable.create(emitter -> {
                bridgeBean.setErrorCode(-1);
                bridgeBean.setErrorMessage(exception.getMessage());
                emitter.onNext(bridgeBean);
                emitter.onComplete();
            });
        }
    }

    /**
     * 收集执行结果，进行回调
     *
     * @param bridgeBean 数据模型
     */
    public void bridgeCollection(BridgeBean bridgeBean) {
        // Error code 0 counts as success; every other value, -1 included, goes to the failure
        // function.
        if (bridgeBean.getErrorCode() != 0) {
            onFail(gson.toJson(bridgeBean));
        } else {
            onSuccess(gson.toJson(bridgeBean));
        }
    }

    /**
     * 成功回调，需要注意的是 编写 JS 应当考虑此项
     *
     * @param message 调用执行的结果
     */
    private void onSuccess(String message) {
        // Calls the page function named by ChannelConfig.successMethod with the serialized bean as
        // its argument, so the page script must define that function.
        channelBean.getWebViewModel().getPreAgentWeb().get().getJsAccessEntrace().quickCallJs(ChannelConfig.successMethod, message);
    }

    /**
     * 失败回调
     *
     * @param message 调用执行的结果
     */
    private void onFail(String message) {
        channelBean.getWebViewModel().getPreAgentWeb().get().getJsAccessEntrace().quickCallJs(ChannelConfig.failMethod, message);
    }
}
