/*
 * Holds the list of menu groups parsed from a server menu reply, which TiledModel flattens into
 * table rows.
 */
package com.cn.cs.work.dto;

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
