package com.cn.cs.login.dto;

/**
 * Reply of pushs/api/aliBind/bind: errcode 0 is success, otherwise errmsg tells why.
 */
public class BindResponseDto {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
