/*
 * Save reply with no data part; only errcode and errmsg exist, both set only by JSON mapping.
 */
package com.cn.cs.work.dto;

/**
 * 保存常用应用的返回: {errcode, errmsg}
 */
public class RegularResponseDto {

    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
