/*
 * Reply data for a date pick, filled through setters only; month runs 1 to 12, so a 0-based
 * Calendar month must be raised by one before setMonth.
 */
package com.cn.cs.web.bean;

/**
 * 日期选择的应答数据，month 从 1 起
 */
public class DateBean {
    private String date;
    private int year;
    private int month;
    private int day;

    public void setDate(String date) {
        this.date = date;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
