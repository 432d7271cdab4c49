/*
 * Read-only holder for that reply; errcode reads 0 until assigned, while errmsg and data read
 * null.
 */
package com.cn.cs.message.dto;

/**
 * Reply of msgs/open/app/get/menu/msg: {errcode, errmsg, data:{page}}.
 */
public class ChatResponseDto {
    private int errcode;
    private String errmsg;
    private ChatDataDto data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public ChatDataDto getData() {
        return data;
    }
}
