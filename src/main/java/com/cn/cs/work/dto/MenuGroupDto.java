package com.cn.cs.work.dto;

import java.util.List;

/**
 * 菜单分组: {children: [MenuItemDto]}; group name and sort are read from each item.
 */
public class MenuGroupDto {

    private List<MenuItemDto> children;

    public List<MenuItemDto> getChildren() {
        return children;
    }
}
