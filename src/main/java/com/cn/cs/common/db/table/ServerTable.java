/*
 * Holds one sys_server row as a mutable bean, field for field like the link row, with a getter and
 * setter for each column. Equality and hashing use the six content columns and ignore _id.
 */
package com.cn.cs.common.db.table;

import java.util.Objects;

/**
 * Public service row of sys_server; same columns as LinkTable.
 */
public class ServerTable {

    /// 主键
    private int _id;

    /// 标题
    private String title;

    /// 描述
    private String describe;

    /// 图标
    private String iconUrl;

    /// 动作类型
    private String actionType;

    /// 动作
    private String action;

    /// 排序
    private int sort;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Rows are equal by their content, whatever their _id, so the desktop's contains checks skip a
     * row stored twice.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check is on ServerTable only, so a LinkTable carrying identical values returns false
        // here.
        if (!(o instanceof ServerTable)) return false;
        ServerTable that = (ServerTable) o;
        // Text columns go through Objects.equals, so null matches null, and sort is compared by
        // value.
        return Objects.equals(title, that.title) &&
                Objects.equals(describe, that.describe) &&
                Objects.equals(iconUrl, that.iconUrl) &&
                Objects.equals(actionType, that.actionType) &&
                Objects.equals(action, that.action) &&
                sort == that.sort;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares. A column added to equals but not here
        // would let equal rows hash apart.
        return Objects.hash(title, describe, iconUrl, actionType, action, sort);
    }
}
