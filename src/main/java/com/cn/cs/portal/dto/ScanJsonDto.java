/*
 * Parsed scan payload with getters only, filled by JSON mapping.
 */
package com.cn.cs.portal.dto;

/**
 * 扫码所得的 JSON 内容: {"tag":"cs.cn.com.app","launch":bool,"url":"…"}
 */
public class ScanJsonDto {

    private String tag;
    /**
     * Primitive, so a payload without launch reads as false rather than null.
     */
    private boolean launch;
    private String url;

    public String getTag() {
        return tag;
    }

    public boolean isLaunch() {
        return launch;
    }

    public String getUrl() {
        return url;
    }
}
