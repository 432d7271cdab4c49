/*
 * Plain holder of three to-do counts (pending, processed and personal); each is an int that is 0
 * when never set, and its getter and setter read and write it without checks.
 */
package com.cn.cs.portal.dto;

public class ToDoDataDto {

    private int pendIngCount;
    private int processedCount;
    private int personalCount;

    public int getPendIngCount() {
        return pendIngCount;
    }

    public void setPendIngCount(int pendIngCount) {
        this.pendIngCount = pendIngCount;
    }

    public int getProcessedCount() {
        return processedCount;
    }

    public void setProcessedCount(int processedCount) {
        this.processedCount = processedCount;
    }

    public int getPersonalCount() {
        return personalCount;
    }

    public void setPersonalCount(int personalCount) {
        this.personalCount = personalCount;
    }
}
