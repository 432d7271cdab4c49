/*
 * Menu group as read from JSON; any other keys of a group are not kept.
 */
package com.cn.cs.portal.dto;

import java.util.List;

/**
 * 菜单分组; 只读取其下的菜单项
 */
public class MenuGroupDto {

    private List<MenuItemDto> children;

    public List<MenuItemDto> getChildren() {
        return children;
    }
}
