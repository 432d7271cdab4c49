/*
 * Holds one sys_regular row as a mutable bean. Besides the fields it shares with the link rows, it
 * carries a parent identify number, its own identify and a domain name and description. Equality
 * and hashing cover all nine content columns and ignore _id, while toString prints every field for
 * logging.
 */
package com.cn.cs.common.db.table;

import java.util.Objects;

/**
 * Frequently used application row of sys_regular. It has no describe column.
 */
public class RegularTable {

    /// 主键
    private int _id;

    /// 上级识别号
    private int supIdentify;

    /// 识别号
    private String identify;

    /// 标题
    private String title;

    /// 图标
    private String iconUrl;

    /// 领域名称
    private String domainName;

    /// 领域描述
    private String domainDesc;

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

    /**
     * The parent identify is an int while the row's own identify is a String, so the two cannot be
     * compared without a conversion.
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setDomainDesc(String domainDesc) {
        this.domainDesc = domainDesc;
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

    @Override
    public String toString() {
        // Prints _id too, unlike equals, so two equal rows may print differently. A null string
        // shows inside the quotes as the word null, for example title='null'.
        return "RegularTable{" +
                "_id=" + _id +
                ", supIdentify=" + supIdentify +
                ", identify='" + identify + '\'' +
                ", title='" + title + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", domainName='" + domainName + '\'' +
                ", domainDesc='" + domainDesc + '\'' +
                ", actionType='" + actionType + '\'' +
                ", action='" + action + '\'' +
                ", sort=" + sort +
                '}';
    }

    /**
     * Rows are equal by their content, whatever their _id, so the desktop's contains checks skip a
     * row stored twice.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and every other row type, so a LinkTable with the same title and
        // action never equals this.
        if (!(o instanceof RegularTable)) return false;
        RegularTable that = (RegularTable) o;
        // The int columns are compared with == and the strings through Objects.equals, which lets
        // null match null. Example: rows with _id 3 and 7 but the same nine content values are
        // equal.
        return supIdentify == that.supIdentify &&
                Objects.equals(identify, that.identify) &&
                Objects.equals(title, that.title) &&
                Objects.equals(iconUrl, that.iconUrl) &&
                Objects.equals(domainName, that.domainName) &&
                Objects.equals(domainDesc, that.domainDesc) &&
                Objects.equals(actionType, that.actionType) &&
                Objects.equals(action, that.action) &&
                sort == that.sort;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, so equal rows share a hash code; Objects.hash boxes
        // the int fields.
        return Objects.hash(supIdentify, identify, title, iconUrl, domainName, domainDesc, actionType, action, sort);
    }
}
