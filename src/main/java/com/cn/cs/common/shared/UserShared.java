/*
 * A mutable user record that SharedProxy saves and restores as JSON. It holds the account's id,
 * name, password and mobile, plus a list of employee identities. The record counts as ready only
 * when that list has at least one entry.
 */
package com.cn.cs.common.shared;

import java.util.List;

/**
 * 用户信息（PrefsEnum.USER）；员工列表的第 0 项为当前员工
 */
public class UserShared {

    private String id;
    private String name;
    private String password;
    private String mobile;
    private List<Employee> employeeList;

    /**
     * Ready once at least one employee is stored.
     */
    public boolean isReady() {
        // A null list and an empty list both mean not ready. Index 0 may be read only after this
        // returns true.
        return employeeList != null && !employeeList.isEmpty();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the stored list itself, not a copy. It may be null before anything has been set or
     * loaded.
     */
    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list, including to its first
     * entry, show through this record.
     */
    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    /**
     * 员工身份
     */
    public static class Employee {

        /**
         * All employee fields are strings and none is checked, so any of them may be null after
         * loading.
         */
        private String id;
        private String empNo;
        private String empName;
        private String empPosition;
        private String companyNo;
        private String corpName;
        private String deptNo;
        private String email;
        private String departName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmpNo() {
            return empNo;
        }

        public void setEmpNo(String empNo) {
            this.empNo = empNo;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setEmpPosition(String empPosition) {
            this.empPosition = empPosition;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getDeptNo() {
            return deptNo;
        }

        public void setDeptNo(String deptNo) {
            this.deptNo = deptNo;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }
    }
}
