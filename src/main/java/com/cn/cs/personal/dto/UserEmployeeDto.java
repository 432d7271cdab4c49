/*
 * Read-only holder for one employee entry of the user-info reply. With no setters, its fields are
 * filled only by JSON mapping on field names, so renaming a field, empPostion included, stops it
 * being filled.
 */
package com.cn.cs.personal.dto;

/**
 * One employee record inside pmss/api/user/info. empPostion is spelt as the server sends it.
 */
public class UserEmployeeDto {

    private String id;
    private String empNo;
    private String empName;
    private String empPostion;
    private String companyNo;
    private String corpName;
    private String deptNo;
    /**
     * Each field stays null when its key is missing from the record.
     */
    private String email;
    private String departName;

    public String getId() {
        return id;
    }

    public String getEmpNo() {
        return empNo;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpPostion() {
        return empPostion;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public String getEmail() {
        return email;
    }

    public String getDepartName() {
        return departName;
    }
}
