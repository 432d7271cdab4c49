/*
 * Read-only holder for one message body. Only form and btn are given starting values, so on an
 * object whose fields were never assigned the list getters return empty lists while the seven
 * string getters return null.
 */
package com.cn.cs.message.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Message body; mailType is "actionCard", "audit", "pic" or "text". form and btn default to empty.
 */
public class ChatBodyDto {
    private String optionCode;
    private String mailType;
    private String name;
    private String title;
    private String content;
    private String status;
    private String iconUrl;
    /**
     * Starting as an empty list lets callers loop over form rows without a null check, unless null
     * is assigned later.
     */
    private List<ChatFormDto> form = new ArrayList<>();
    private List<ChatActionDto> btn = new ArrayList<>();

    public String getOptionCode() {
        return optionCode;
    }

    public String getMailType() {
        return mailType;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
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

    public List<ChatFormDto> getForm() {
        return form;
    }

    public List<ChatActionDto> getBtn() {
        return btn;
    }
}
