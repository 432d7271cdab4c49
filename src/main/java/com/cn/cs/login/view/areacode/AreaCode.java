package com.cn.cs.login.view.areacode;

/**
 * One entry of the area_code array: the area name and its dialling code, e.g. "+86".
 */
public class AreaCode {

    private final String area;
    private final String code;

    public AreaCode(String area, String code) {
        this.area = area;
        this.code = code;
    }

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }
}
