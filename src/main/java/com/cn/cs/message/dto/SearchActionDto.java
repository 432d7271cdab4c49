package com.cn.cs.message.dto;

/**
 * One button of a search hit: its name and url.
 */
public class SearchActionDto {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
