package com.cn.cs.message.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of msgs/open/app/msg/search: {errcode, errmsg, data:[hit]}; also cached as JSON for paging.
 */
public class SearchResponseDto {
    private int errcode;
    private String errmsg;
    private List<SearchDataDto> data = new ArrayList<>();

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<SearchDataDto> getData() {
        return data;
    }
}
