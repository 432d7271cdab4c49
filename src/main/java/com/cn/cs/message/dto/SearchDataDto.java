package com.cn.cs.message.dto;

/**
 * One search hit; msgtype is "actionCard", "audit", "pic" or "text".
 */
public class SearchDataDto {
    private String msgtype;
    private String createTime;
    private SearchBodyDto body;

    public String getMsgtype() {
        return msgtype;
    }

    public String getCreateTime() {
        return createTime;
    }

    public SearchBodyDto getBody() {
        return body;
    }
}
