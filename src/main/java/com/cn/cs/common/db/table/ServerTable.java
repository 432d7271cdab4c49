package com.cn.cs.common.db.table;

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
}
