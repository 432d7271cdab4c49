/*
 * Handles page requests from the web bridge that act on the WebViewModel. setWebTitle copies a
 * title from the request JSON into the view model. scanQr starts a scan using the request's
 * needResult value.
 */
package com.cn.cs.web.channel.device;

import com.cn.cs.web.bean.BridgeBean;
import com.cn.cs.web.bean.ChannelBean;
import com.cn.cs.web.view.browser.WebViewModel;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

/**
 * web 页面 模块
 *
 */
public  class Web {

    public static Observable<BridgeBean> setWebTitle(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        WebViewModel webViewModel = channelBean.getWebViewModel();

        // The JSON is parsed when the method is called, not on subscription, so malformed input
        // throws to the caller. A missing title key fails later, inside the Observable, as
        // onError.
        JsonObject jsonObject = bridgeBean.readAsJsonObject(bridgeBean.getJson());

        return  Observable.create(emitter -> {
            webViewModel.setTitle(jsonObject.get("title").getAsString());
            emitter.onNext(bridgeBean);
        });
    }

    public static Observable<BridgeBean> scanQr(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        WebViewModel webViewModel = channelBean.getWebViewModel();
        JsonObject jsonObject = bridgeBean.readAsJsonObject(bridgeBean.getJson());
        int needResult = Integer.parseInt(jsonObject.get("needResult").getAsString());
        // The scan starts immediately, even if the returned Observable is never subscribed.
        // needResult must be a number or a numeric string, since parseInt throws otherwise.
        webViewModel.scan(needResult,bridgeBean);
        return  Observable.create(emitter -> {
            bridgeBean.setErrorCode(1);
            emitter.onNext(bridgeBean);
        });
    }



}
