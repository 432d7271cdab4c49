package com.cn.cs.message.dto;

/**
 * One form row of a message: key and value.
 */
public class ChatFormDto {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
