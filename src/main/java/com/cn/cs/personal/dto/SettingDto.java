/*
 * Plain holder for an employee number and three int settings, with getters, setters and a toString
 * that lists all four fields. Nothing is checked on set; until a setter runs, empNo is null and
 * the ints are 0.
 */
package com.cn.cs.personal.dto;

/**
 * 设置
 */
public class SettingDto {
    private String empNo;
    private int onEmp;
    private int onPhone;
    private int onQrCode;

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public int getOnEmp() {
        return onEmp;
    }

    public void setOnEmp(int onEmp) {
        this.onEmp = onEmp;
    }

    public int getOnPhone() {
        return onPhone;
    }

    public void setOnPhone(int onPhone) {
        this.onPhone = onPhone;
    }

    public int getOnQrCode() {
        return onQrCode;
    }

    public void setOnQrCode(int onQrCode) {
        this.onQrCode = onQrCode;
    }

    @Override
    public String toString() {
        return "SettingDto{" +
                ", empNo='" + empNo + '\'' +
                ", onEmp=" + onEmp +
                ", onPhone=" + onPhone +
                ", onQrCode=" + onQrCode +
                '}';
    }
}
