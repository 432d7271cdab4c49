/*
 * Reply data for a time pick, set through setters only; hour and minute are kept beside the
 * formatted time string.
 */
package com.cn.cs.web.bean;

/**
 * 时间选择的应答数据
 */
public class TimeBean {
    private int hour;
    private int minute;
    private String time;

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
