/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push), which cannot be had here.
 * A plain in-memory push service: see PushServiceFactory.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

/**
 * Settings for PushServiceFactory.init.
 */
public class PushInitConfig {

    private final Application application;
    private final String appKey;
    private final String appSecret;
    private final boolean loopStartChannel;
    private final long loopInterval;

    private PushInitConfig(Builder builder) {
        application = builder.application;
        appKey = builder.appKey;
        appSecret = builder.appSecret;
        loopStartChannel = builder.loopStartChannel;
        loopInterval = builder.loopInterval;
    }

    public static class Builder {
        private Application application;
        private String appKey;
        private String appSecret;
        private boolean loopStartChannel;
        private long loopInterval;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder loopStartChannel(boolean loopStartChannel) {
            this.loopStartChannel = loopStartChannel;
            return this;
        }

        public Builder loopInterval(long loopInterval) {
            this.loopInterval = loopInterval;
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig(this);
        }
    }
}
