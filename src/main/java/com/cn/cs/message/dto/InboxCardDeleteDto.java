/*
 * Holds the delete reply. Only errcode has a getter, so errmsg can be read only through toString.
 */
package com.cn.cs.message.dto;

/**
 * Reply of POST msgs/open/app/delMenu: {errcode, errmsg}.
 */
public class InboxCardDeleteDto {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    @Override
    public String toString() {
        return "InboxCardDeleteDto{errcode=" + errcode + ", errmsg='" + errmsg + "'}";
    }
}
