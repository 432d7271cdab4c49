/*
 * Quick-app reply with getters only; data holds the group list and is null when the key is
 * missing.
 */
package com.cn.cs.portal.dto;

/**
 * 常用应用的返回: {errcode, errmsg, data: {sysMenuGroupDtoList}}
 */
public class MenuResponseDto {

    private int errcode;
    private String errmsg;
    private MenuDataDto data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public MenuDataDto getData() {
        return data;
    }
}
