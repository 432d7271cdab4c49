package com.cn.cs.work.dto;

/**
 * 菜单列表的返回: {errcode, errmsg, data: {sysMenuGroupDtoList}}
 */
public class MenuResponseDto {

    private int errcode;
    private String errmsg;
    private MenuDataDto data;

    public int getErrcode() {
        return errcode;
    }

    /**
     * TiledModel writes its own codes here: 1 = unchanged, 10086 = had cache data.
     */
    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public MenuDataDto getData() {
        return data;
    }
}
