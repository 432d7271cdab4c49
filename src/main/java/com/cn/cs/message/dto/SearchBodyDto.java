/*
 * Read-only holder for one search hit's body: six strings that stay null until assigned, and two
 * lists of form rows and buttons that start empty.
 */
package com.cn.cs.message.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a search hit. form and btn default to empty.
 */
public class SearchBodyDto {
    private String title;
    private String name;
    private String content;
    private String status;
    private String iconUrl;
    /**
     * This time is separate from SearchDataDto's own createTime; both exist, and neither getter
     * falls back to the other.
     */
    private String createTime;
    private List<SearchFormDto> form = new ArrayList<>();
    private List<SearchActionDto> btn = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<SearchFormDto> getForm() {
        return form;
    }

    public List<SearchActionDto> getBtn() {
        return btn;
    }
}
