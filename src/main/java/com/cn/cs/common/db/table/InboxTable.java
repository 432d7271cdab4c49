/*
 * Plain data holder for one inbox entry, with a getter and setter pair for each stored field and
 * no checks in any setter. The int fields default to 0 and the String fields to null until they
 * are set. toString builds a readable dump of the entry for logging.
 */
package com.cn.cs.common.db.table;

public class InboxTable{

    /**
     * Row id; it stays 0 until set_id is called.
     */
    private int _id;

    /// 识别号
    private int identify;

    /// 主机名
    private String hostName;

    /// 主机描述
    private String hostDesc;

    /**
     * Stored and returned as given, with no parsing or format check.
     */
    private String newsletter;

    /// 图标
    private String iconUrl;

    /**
     * Plain int; nothing here limits its range, and it is 0 until set.
     */
    private int subscript;

    /// 创建时间
    private String createTime;

    /// 改变时间
    private String modifyTime;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostDesc() {
        return hostDesc;
    }

    public void setHostDesc(String hostDesc) {
        this.hostDesc = hostDesc;
    }

    public String getNewsletter() {
        return newsletter;
    }

    public void setNewsletter(String newsletter) {
        this.newsletter = newsletter;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSubscript() {
        return subscript;
    }

    public void setSubscript(int subscript) {
        this.subscript = subscript;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public String toString() {
        // The label printed is "InboxLineTable", not the class name, and identify is not included,
        // so two entries that differ only in identify print the same string.
        return "InboxLineTable{" +
                "_id=" + _id +
                ", hostName='" + hostName + '\'' +
                ", hostDesc='" + hostDesc + '\'' +
                ", newsletter='" + newsletter + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", subscript=" + subscript +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                '}';
    }
}
