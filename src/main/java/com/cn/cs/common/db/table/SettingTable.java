/*
 * Plain data holder for one settings row: an int id, a default employee number, and three Boolean
 * switches. Each field has a getter and setter, and toString prints them all.
 */
package com.cn.cs.common.db.table;

public class SettingTable {

    /// 表id
    private int id;

    /// 默认员工编号
    private String empNo;

    /**
     * Boxed Boolean, so an unset value is null rather than false; unboxing it into a boolean
     * before it is set throws NullPointerException.
     */
    private Boolean onEmp;

    private Boolean onPhone;

    private Boolean onQrCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public Boolean getOnEmp() {
        return onEmp;
    }

    public void setOnEmp(Boolean onEmp) {
        this.onEmp = onEmp;
    }

    public Boolean getOnPhone() {
        return onPhone;
    }

    public void setOnPhone(Boolean onPhone) {
        this.onPhone = onPhone;
    }

    public Boolean getOnQrCode() {
        return onQrCode;
    }

    public void setOnQrCode(Boolean onQrCode) {
        this.onQrCode = onQrCode;
    }

    @Override
    public String toString() {
        // A null Boolean prints as "null", which tells an unset switch apart from false.
        return "SettingTable{" +
                "id=" + id +
                ", empNo='" + empNo + '\'' +
                ", onEmp=" + onEmp +
                ", onPhone=" + onPhone +
                ", onQrCode=" + onQrCode +
                '}';
    }
}
