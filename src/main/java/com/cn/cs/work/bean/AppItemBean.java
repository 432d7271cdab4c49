/*
 * Mutable model of one workbench app icon, built field by field from table rows and then changed
 * by the UI. toPortal and revising are UI state kept beside the stored data, and sort gives the
 * display order.
 */
package com.cn.cs.work.bean;

/**
 * 工作台的应用图标，由 RegularTable / BrickTable 的行构建
 */
public class AppItemBean {

    private int _id;
    /**
     * int, so it reads 0 when never set.
     */
    private int supIdentify;
    private String identify;
    private String name;
    private String iconUrl;
    private String domainName;
    private String domainDesc;
    private String actionType;
    private String action;
    /**
     * 是否已在常用应用中
     */
    private boolean toPortal;
    /**
     * 编辑状态：可选择，显示角标
     */
    private boolean revising;
    /**
     * Defaults to 0 until setSort is called.
     */
    private int sort;

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getSupIdentify() {
        return supIdentify;
    }

    public void setSupIdentify(int supIdentify) {
        this.supIdentify = supIdentify;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainDesc() {
        return domainDesc;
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

    public boolean isToPortal() {
        return toPortal;
    }

    /**
     * Changes only this object; storing the new state elsewhere is up to the caller.
     */
    public void setToPortal(boolean toPortal) {
        this.toPortal = toPortal;
    }

    public boolean isRevising() {
        return revising;
    }

    /**
     * Only this field changes and no listener is notified, so a list showing the item has to be
     * refreshed by the caller.
     */
    public void setRevising(boolean revising) {
        this.revising = revising;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
