/*
 * Carries two int results of the update check; AboutViewModel treats isHave equal to 1 as "update
 * available" and only logs isMust.
 */
package com.cn.cs.personal.dto;

/**
 * 检查更新
 */
public class UpdateDto {
    private int isHave;
    private int isMust;

    public int getIsHave() {
        return isHave;
    }

    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }
}
