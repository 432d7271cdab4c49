package com.cn.cs.personal.dto;

/**
 * Reply of pmss/api/getPrivacy: {errcode, errmsg, data}, data being the employee's privacy flags.
 */
public class SettingResponseDto {

    private int errcode;
    private String errmsg;
    private SettingDto data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public SettingDto getData() {
        return data;
    }
}
