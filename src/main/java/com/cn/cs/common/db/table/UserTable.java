/*
 * Holds one sys_user row as a plain mutable bean: a key plus a name and work number as text. It
 * has getters and setters only and no equality of its own, so instances compare by identity.
 */
package com.cn.cs.common.db.table;

/**
 * User row of sys_user.
 */
public class UserTable {

    /// 主键
    private int _id;

    /// 姓名
    private String name;

    /// 工号
    private String workNum;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }
}
