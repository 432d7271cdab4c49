/*
 * Holds the level reply. data starts as an empty list, and errcode is the one field with a setter,
 * so it alone can be rewritten after the object is built.
 */
package com.cn.cs.message.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of msgs/open/app/get/level: {errcode, errmsg, data:[entry]}. errcode is recoded by InboxLineModel.
 */
public class InboxResponseDto {
    private int errcode;
    private String errmsg;
    private List<InboxDataDto> data = new ArrayList<>();

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<InboxDataDto> getData() {
        return data;
    }
}
