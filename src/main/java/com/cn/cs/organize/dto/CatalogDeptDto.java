package com.cn.cs.organize.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门: {name, code, dept: [部门], user: [人员]}; dept 与 user 从不为 null
 */
public class CatalogDeptDto {

    private String name;
    private String code;
    private List<CatalogDeptDto> dept = new ArrayList<>();
    private List<CatalogUserDto> user = new ArrayList<>();

    public CatalogDeptDto() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CatalogDeptDto> getDept() {
        // A JSON null (or a null set) reads as an empty list.
        if (dept == null) {
            dept = new ArrayList<>();
        }
        return dept;
    }

    public void setDept(List<CatalogDeptDto> dept) {
        this.dept = dept;
    }

    public List<CatalogUserDto> getUser() {
        if (user == null) {
            user = new ArrayList<>();
        }
        return user;
    }

    public void setUser(List<CatalogUserDto> user) {
        this.user = user;
    }
}
