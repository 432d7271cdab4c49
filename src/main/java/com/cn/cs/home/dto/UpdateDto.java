package com.cn.cs.home.dto;

/**
 * 检查更新
 */
public class UpdateDto {
    /**
     * 1 means a newer version exists.
     */
    private int isHave;
    /**
     * 1 means the update is mandatory.
     */
    private int isMust;
    /**
     * JSON text keyed by locale: "zh-Hans", "zh-Hant", "en".
     */
    private String detail;

    public int getIsHave() {
        return isHave;
    }

    public int getIsMust() {
        return isMust;
    }

    public String getDetail() {
        return detail;
    }
}
