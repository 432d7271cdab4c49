/*
 * Holds one group row: a key, an int identify, a name and a sort value, each with a plain getter
 * and setter. No equals is defined, so instances compare by identity.
 */
package com.cn.cs.common.db.table;

/**
 * Group row of sys_group.
 */
public class GroupTable {

    /// 主键
    private int _id;

    /// 识别号
    private int identify;

    /// 名称
    private String name;

    /// 排序
    private int sort;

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

    /**
     * name is the only reference field; it is null until set, while the ints start at 0.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
