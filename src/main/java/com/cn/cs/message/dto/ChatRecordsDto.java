package com.cn.cs.message.dto;

/**
 * One message: its id (text), creation time and body.
 */
public class ChatRecordsDto {
    private String id;
    private String createTime;
    private ChatBodyDto body;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ChatBodyDto getBody() {
        return body;
    }
}
