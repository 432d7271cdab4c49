/*
 * Holds one message card as fields with getters and setters, plus two nested key-value types for
 * its form and action lists. The lists are kept by reference: setForm and setAction store the list
 * given, and the getters return that same list. A caller that edits a returned list therefore
 * edits this entity. toString includes the lists' own string forms, so a card prints with each
 * entry inline.
 */
package com.cn.cs.common.db.table;

import java.util.List;

/**
 * Message card row of sys_chat. form and action are stored as JSON text through their
 * converters; isRead as 0 or 1.
 */
public class ChatTable {

    /// 主键
    private int _id;

    /// 上级识别号
    private int supIdentify;

    /// 识别号
    private String identify;

    /// 操作码
    private String optionCode;

    /// 类型
    private String type;

    /// 主机图标
    private String hostIconUrl;

    /// 主机名
    private String hostName;

    /// 标题
    private String title;

    /// 内容
    private String content;

    /// 状态
    private String status;

    /// 表单
    private List<FormInfo> form;

    /// 动作
    private List<ActionInfo> action;

    /// 是否已读
    private boolean isRead;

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

    /**
     * supIdentify is an int, while identify below is a String.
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

    public String getOptionCode() {
        return optionCode;
    }

    public void setOptionCode(String optionCode) {
        this.optionCode = optionCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHostIconUrl() {
        return hostIconUrl;
    }

    public void setHostIconUrl(String hostIconUrl) {
        this.hostIconUrl = hostIconUrl;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setForm is called.
     */
    public List<FormInfo> getForm() {
        return form;
    }

    /**
     * Stores the caller's list as is; later changes the caller makes to that list show up here.
     */
    public void setForm(List<FormInfo> form) {
        this.form = form;
    }

    /**
     * Returns the stored list itself. It is null until setAction is called.
     */
    public List<ActionInfo> getAction() {
        return action;
    }

    public void setAction(List<ActionInfo> action) {
        this.action = action;
    }

    /**
     * The getIs prefix makes the JavaBeans property isRead, matching the field, unlike a plain
     * isRead() getter.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * createTime and modifyTime are plain Strings, and no format is checked when they are set.
     */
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
        // List.toString calls each entry's toString. A form with one entry of key "a" and value
        // "b" prints form=[{key='a', value='b'}], and a null list prints form=null.
        return "ChatTable{" +
                "_id=" + _id +
                ", supIdentify=" + supIdentify +
                ", identify='" + identify + '\'' +
                ", optionCode='" + optionCode + '\'' +
                ", type='" + type + '\'' +
                ", hostIconUrl='" + hostIconUrl + '\'' +
                ", hostName='" + hostName + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", status='" + status + '\'' +
                ", form=" + form +
                ", action=" + action +
                ", isRead=" + isRead +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                '}';
    }

    /**
     * One form entry: a key and a value, stored as {"key","value"} by ChatFormConverter.
     */
    public static class FormInfo {

        /**
         * Both fields start null, and there is no constructor taking them, so an entry is filled
         * through its setters.
         */
        private String key;

        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Prints both fields in quotes, and a null field shows as 'null'.
            return "{key='" + key + "', value='" + value + "'}";
        }
    }

    /**
     * One action entry: a key and a value, stored as {"key","value"} by ChatActionConverter.
     */
    public static class ActionInfo {

        /**
         * Has the same two fields as FormInfo but is a separate type, so a FormInfo list can't be
         * put into action.
         */
        private String key;

        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Uses the same format as FormInfo, so the two kinds of entry print alike.
            return "{key='" + key + "', value='" + value + "'}";
        }
    }
}
