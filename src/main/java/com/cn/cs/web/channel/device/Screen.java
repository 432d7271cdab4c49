/*
 * Handles screen requests from the web bridge. rotateView and resetView post SCREEN_ROTATE and
 * SCREEN_RESET events on the shared bus with an empty payload, and close asks the router to go
 * back one fragment. Each action runs only on subscription and then emits the caller's BridgeBean
 * unchanged.
 */
package com.cn.cs.web.channel.device;

import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.web.bean.BridgeBean;
import com.cn.cs.web.bean.ChannelBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * 屏幕操作 模块
 *
 */
public  class Screen {

    public static Observable<BridgeBean> rotateView(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        return  Observable.create(emitter -> {
            // The bean is emitted right after the post, without waiting for any listener to handle
            // the event.
            BusManager.send(new BusEvent(BusType.SCREEN_ROTATE, ""));
            emitter.onNext(bridgeBean);
        });
    }

    public static Observable<BridgeBean> resetView(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        return  Observable.create(emitter -> {
            BusManager.send(new BusEvent(BusType.SCREEN_RESET, ""));
            emitter.onNext(bridgeBean);
        });
    }

    public static Observable<BridgeBean> close(ChannelBean channelBean) {
        BridgeBean bridgeBean = channelBean.getBridgeBean();
        return  Observable.create(emitter -> {
            RouterManager.getInstance().backFragment(false);
            emitter.onNext(bridgeBean);
        });
    }




}
