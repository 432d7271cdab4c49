/*
 * Read-only model of one carousel slide, mapped from JSON; title and text are plain strings shown
 * beside the image and link.
 */
package com.cn.cs.portal.dto;

/**
 * 一张轮播图: imageUrl 为图片, linkUrl 为点击打开的页面
 */
public class CarouselDataDto {

    private String title;
    private String text;
    private String imageUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
