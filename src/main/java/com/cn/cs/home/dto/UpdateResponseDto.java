/*
 * Read-only holder for the update-check reply: error code, message and a nested UpdateDto, which
 * stays null when the reply carries no data.
 */
package com.cn.cs.home.dto;

/**
 * 检查更新的返回: {errcode, errmsg, data}
 */
public class UpdateResponseDto {

    private int errcode;
    private String errmsg;
    private UpdateDto data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public UpdateDto getData() {
        return data;
    }
}
