/*
 * Wraps an optional Bundle for one navigation. The no-argument constructor leaves the Bundle null,
 * so readers must allow for no arguments.
 */
package com.cn.cs.common.router;

import android.os.Bundle;

/**
 * 路由参数：RouterManager 把 sendData 设为目标 fragment 的 arguments
 */
public class RouterControl {

    private Bundle sendData;

    public RouterControl() {
    }

    public RouterControl(Bundle sendData) {
        this.sendData = sendData;
    }

    public Bundle getSendData() {
        return sendData;
    }

    public void setSendData(Bundle sendData) {
        this.sendData = sendData;
    }
}
