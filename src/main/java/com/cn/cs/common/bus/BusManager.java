/*
 * Routes registering and posting through EventBus.getDefault(), so every caller shares one
 * process-wide bus.
 */
package com.cn.cs.common.bus;

import org.greenrobot.eventbus.EventBus;

/**
 *  EventBus 发送器
 */
public class BusManager {

    public static void register(Object Subscriber) {
        EventBus.getDefault().register(Subscriber);
    }

    public static void unRegister(Object Subscriber) {
        EventBus.getDefault().unregister(Subscriber);
    }

    public static void send(BusEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The bus keeps a sticky event, so subscribers that register later still receive it.
     */
    public static void sendSticky(BusEvent event) {
        EventBus.getDefault().postSticky(event);
    }

}
