/*
 * Holds one sys_log row as a plain mutable bean with a getter and setter for each column. It has
 * no validation, equality or hashing of its own, so two LogTable objects are equal only when they
 * are the same instance.
 */
package com.cn.cs.common.db.table;

/**
 * Log row of sys_log.
 */
public class LogTable {

    /// 主键
    private int _id;

    /// 类名
    private String className;

    /// 级别
    private String level;

    /// 标签
    private String tag;

    /// 内容
    private String content;

    /// 创建时间
    private String createTime;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The creation time is kept as text, just as it was set, and its format is not checked here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
