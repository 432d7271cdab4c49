/*
 * Holds one ChatPageDto page, set and read through plain accessors.
 */
package com.cn.cs.message.dto;

public class ChatDataDto {
    private ChatPageDto  page;

    public void setPage(ChatPageDto page) {
        this.page = page;
    }

    public ChatPageDto getPage() {
        return page;
    }
}
