package com.cn.cs.login.dto;

/**
 * Reply of msgs/open/captcha/get. The captcha itself goes out by SMS; data carries its expiry.
 */
public class CaptchaResponseDto {

    private int errcode;
    private String errmsg;
    private CaptchaDataDto data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public CaptchaDataDto getData() {
        return data;
    }
}
