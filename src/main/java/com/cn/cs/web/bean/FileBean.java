package com.cn.cs.web.bean;

/**
 * 文件选择的应答数据：data URL 形式的 base64
 */
public class FileBean {
    private String base64;

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
