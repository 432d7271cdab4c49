package com.cn.cs.message.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * One inbox entry (menu): id, name, icon, time of its newest message, unread count and that message.
 */
public class InboxDataDto {
    private int menuId;
    private String name;
    private String iconUrl;
    private String createTime;
    private int unreadMsgCount;
    private List<ChatRecordsDto> msg = new ArrayList<>();

    public int getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public List<ChatRecordsDto> getMsg() {
        return msg;
    }
}
