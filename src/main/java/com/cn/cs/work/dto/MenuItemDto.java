/*
 * One menu entry mapped from JSON with getters only. Each item carries its group's name and sort,
 * so groups can be rebuilt from the items alone.
 */
package com.cn.cs.work.dto;

/**
 * 菜单项: {menuGroupId, menuId, name, icon, url, sort, menuGroupName, menuGroupSort}
 */
public class MenuItemDto {

    private int menuGroupId;
    private String menuId;
    private String name;
    private String icon;
    private String url;
    private int sort;
    private String menuGroupName;
    /**
     * menuGroupSort and sort are ints, defaulting to 0 when missing, so unsorted items tie at 0.
     */
    private int menuGroupSort;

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

    public String getMenuGroupName() {
        return menuGroupName;
    }

    public int getMenuGroupSort() {
        return menuGroupSort;
    }
}
