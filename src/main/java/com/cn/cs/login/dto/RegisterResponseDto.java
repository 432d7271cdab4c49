package com.cn.cs.login.dto;

/**
 * Reply of pmss/open/user/register: errcode 0 is success, otherwise errmsg tells why.
 */
public class RegisterResponseDto {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
