/*
 * Base for reply objects; the read-only error code and message are inherited by replies such as
 * LoginResponseDto.
 */
package com.cn.cs.common.http.response;

/**
 * 服务端应答的公共部分：errcode（0 为成功）与 errmsg
 */
public class ServerErrorResponse {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
