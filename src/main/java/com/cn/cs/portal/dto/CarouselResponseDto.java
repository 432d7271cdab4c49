/*
 * Carousel reply. Unlike the other replies it can be built empty and given an errcode in code,
 * while errmsg and data are set only reflectively and stay null when absent.
 */
package com.cn.cs.portal.dto;

import java.util.List;

/**
 * 轮播图的返回: {errcode, errmsg, data: [CarouselDataDto]}
 */
public class CarouselResponseDto {

    private int errcode;
    private String errmsg;
    private List<CarouselDataDto> data;

    public CarouselResponseDto() {
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<CarouselDataDto> getData() {
        return data;
    }
}
