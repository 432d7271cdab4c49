/*
 * Holds one application row as plain fields, with a getter and setter for each field and a
 * toString for logging. No equals or hashCode is defined, so two instances with the same content
 * are still different objects in lists and sets. Nothing checks values on set; any int or String,
 * including null, is stored as given.
 */
package com.cn.cs.common.db.table;

/**
 * Application row of sys_brick. isToPortal is stored as 0 or 1.
 */
public class BrickTable {

    /// 主键
    private int _id;

    /// 上级识别号
    private int supIdentify;

    /// 识别号
    private String identify;

    /// 领域名称
    private String domainName;

    /// 领域描述
    private String domainDesc;

    /// 领域排序
    private int domainSort;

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

    /// 是否在门户显示
    private boolean isToPortal;

    /// 门户排序
    private int portalSort;

    /// 排序
    private int sort;

    /**
     * _id stays 0 until set, and a new instance has 0 in every int field.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * supIdentify is an int, while identify below is a String, so the two hold values of different
     * types.
     */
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

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainDesc() {
        return domainDesc;
    }

    public void setDomainDesc(String domainDesc) {
        this.domainDesc = domainDesc;
    }

    public int getDomainSort() {
        return domainSort;
    }

    public void setDomainSort(int domainSort) {
        this.domainSort = domainSort;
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

    /**
     * Under JavaBeans naming, isToPortal and setToPortal describe a property called toPortal, not
     * isToPortal.
     */
    public boolean isToPortal() {
        return isToPortal;
    }

    /**
     * The setter takes a primitive boolean, so the flag is never null and a new instance holds
     * false.
     */
    public void setToPortal(boolean isToPortal) {
        this.isToPortal = isToPortal;
    }

    /**
     * portalSort and sort are separate fields; setting one leaves the other unchanged.
     */
    public int getPortalSort() {
        return portalSort;
    }

    public void setPortalSort(int portalSort) {
        this.portalSort = portalSort;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // String fields are printed inside quotes, so a null field shows as 'null' and an empty
        // one as ''. The ints and the boolean print bare, for example isToPortal=true.
        return "BrickTable{" +
                "_id=" + _id +
                ", supIdentify=" + supIdentify +
                ", identify='" + identify + '\'' +
                ", domainName='" + domainName + '\'' +
                ", domainDesc='" + domainDesc + '\'' +
                ", domainSort=" + domainSort +
                ", title='" + title + '\'' +
                ", describe='" + describe + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", actionType='" + actionType + '\'' +
                ", action='" + action + '\'' +
                ", isToPortal=" + isToPortal +
                ", portalSort=" + portalSort +
                ", sort=" + sort +
                '}';
    }
}
