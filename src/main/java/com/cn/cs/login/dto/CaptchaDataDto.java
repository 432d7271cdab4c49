/*
 * Holds captcha data as plain mutable properties: the captcha string, an int expiry value and a
 * timeout string, with no validation.
 */
package com.cn.cs.login.dto;

public class CaptchaDataDto {

    private String captcha;
    private int expiresIn;
    private String timeout;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
