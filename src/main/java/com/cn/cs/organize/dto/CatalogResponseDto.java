/*
 * Response envelope for the organization catalog, made of an error code, an error message and a
 * list of top-level departments, with getters only.
 */
package com.cn.cs.organize.dto;

import java.util.List;

/**
 * 组织机构的返回: {errcode, errmsg, data}; data 为顶级部门(公司)列表
 */
public class CatalogResponseDto {

    private int errcode;
    private String errmsg;
    /**
     * Unlike the lists in CatalogDeptDto, data has no null guard, so getData can return null.
     */
    private List<CatalogDeptDto> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<CatalogDeptDto> getData() {
        return data;
    }
}
