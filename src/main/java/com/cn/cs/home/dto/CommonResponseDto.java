/*
 * Read-only holder for a generic reply's error code and message; only getters exist.
 */
package com.cn.cs.home.dto;

/**
 * 通用返回: {errcode, errmsg}
 */
public class CommonResponseDto {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
