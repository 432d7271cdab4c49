package com.cn.cs.message.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chat: the server's total and this page's records, newest first.
 */
public class ChatPageDto {
    private int total;
    private List<ChatRecordsDto> records = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<ChatRecordsDto> getRecords() {
        return records;
    }
}
