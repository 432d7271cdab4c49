/*
 * One quick-app entry mapped from JSON, with getters only and no way to change it in code.
 */
package com.cn.cs.portal.dto;

/**
 * 菜单项: 一条常用应用
 */
public class MenuItemDto {

    private int menuGroupId;
    private String menuId;
    private String name;
    private String icon;
    private String url;
    /**
     * sort and menuGroupId are ints, so a missing key reads as 0 and such items tie on ordering.
     */
    private int sort;

    public int getMenuGroupId() {
        return menuGroupId;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getSort() {
        return sort;
    }
}
