package com.cn.cs.message.dto;

/**
 * One button of a message: its name and the url it opens.
 */
public class ChatActionDto {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
