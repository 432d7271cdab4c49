/*
 * Carries the WebViewModel, fixed at construction, together with the bridge request being handled.
 * The channel replaces that request on each message, and module methods read both values from
 * here.
 */
package com.cn.cs.web.bean;

import com.cn.cs.web.view.browser.WebViewModel;

/**
 * web 数据传递时，使用的中间Bean
 */
public class ChannelBean {
    // 当前处理的桥接请求
    private BridgeBean bridgeBean;

    private final WebViewModel webViewModel;

    public ChannelBean(WebViewModel webViewModel) {
        this.webViewModel = webViewModel;
    }

    public BridgeBean getBridgeBean() {
        return bridgeBean;
    }

    public void setBridgeBean(BridgeBean bridgeBean) {
        this.bridgeBean = bridgeBean;
    }

    public WebViewModel getWebViewModel() {
        return webViewModel;
    }
}
