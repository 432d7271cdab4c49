/*
 * Read-only holder for the bind reply's error code and message.
 */
package com.cn.cs.home.dto;

/**
 * 推送绑定的返回: {errcode, errmsg}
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
