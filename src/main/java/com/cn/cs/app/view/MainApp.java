/*
 * Process-wide startup: logging and preferences are initialized first, then the router and the
 * push channel, each receiving the Application as context.
 */
package com.cn.cs.app.view;

import android.app.Application;

import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.push.channel.AliPushChannelManager;

public class MainApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initUtils();
        initPlugins();
    }

    private void initUtils() {
        LoggerUtils.init(this);
        PrefsUtils.init(this);
    }

    private void initPlugins() {
        RouterManager.init(this);
        AliPushChannelManager.init(this);
    }

}
