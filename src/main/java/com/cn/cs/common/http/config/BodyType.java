/*
 * Pairs each request body encoding with a numeric code and the Content-Type media string sent with
 * it.
 */
package com.cn.cs.common.http.config;

public enum BodyType {

    JSON(0, "application/json; charset=utf-8"),
    FORM(1, "application/x-www-form-urlencoded;charset=UTF-8");

    private final int code;

    private final String media;

    public int getCode() {
        return code;
    }

    public String getMedia() {
        return media;
    }

    BodyType(int code, String media) {
        this.code = code;
        this.media = media;
    }
}
