/*
 * Person entry from the catalog: name, job number, position, telephone and extension. It has
 * getters only, so each field stays null unless it is filled from outside the class.
 */
package com.cn.cs.organize.dto;

/**
 * 人员: {name, userId(工号), position, telephone, extendNumber}
 */
public class CatalogUserDto {

    private String name;
    private String userId;
    private String position;
    private String telephone;
    private String extendNumber;

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getPosition() {
        return position;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getExtendNumber() {
        return extendNumber;
    }
}
