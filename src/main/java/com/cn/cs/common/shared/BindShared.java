package com.cn.cs.common.shared;

/**
 * 推送绑定信息（PrefsEnum.BIND）
 */
public class BindShared {

    private String account;
    private String deviceId;

    /**
     * Ready once a push account is bound.
     */
    public boolean isReady() {
        return account != null && !account.isEmpty();
    }

    /**
     * Null until an account is bound.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
