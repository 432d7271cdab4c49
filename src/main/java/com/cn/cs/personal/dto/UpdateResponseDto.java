/*
 * Holds the version-log reply with getters only; having no setters or constructor, its fields are
 * set only reflectively, as a JSON mapper does.
 */
package com.cn.cs.personal.dto;

/**
 * Reply of logs/open/versionLog/version: {errcode, errmsg, data}.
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
