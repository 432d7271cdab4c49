package com.cn.cs.message.dto;

/**
 * One form row of a search hit: key and value.
 */
public class SearchFormDto {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
