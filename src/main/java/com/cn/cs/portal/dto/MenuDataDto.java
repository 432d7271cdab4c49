/*
 * Holds the grouped menu list from a menu reply; DesktopModel turns every child of every group
 * into a regular-service row.
 */
package com.cn.cs.portal.dto;

import java.util.List;

public class MenuDataDto {

    private List<MenuGroupDto> sysMenuGroupDtoList;

    public List<MenuGroupDto> getSysMenuGroupDtoList() {
        return sysMenuGroupDtoList;
    }

    public void setSysMenuGroupDtoList(List<MenuGroupDto> sysMenuGroupDtoList) {
        this.sysMenuGroupDtoList = sysMenuGroupDtoList;
    }
}
