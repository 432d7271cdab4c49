package com.cn.cs.common.db.table;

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
}
