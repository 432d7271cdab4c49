package com.cn.cs.login.dto;

/**
 * Reply of pmss/open/user/reset: errcode 0 is success, otherwise errmsg tells why.
 */
public class ResetResponseDto {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
