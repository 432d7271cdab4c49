/*
 * Plain data holder pairing an int row id with an organize string, each with a getter and setter
 * and no checks.
 */
package com.cn.cs.common.db.table;

public class OrganizeTable {

    private int _id;
    private String organize;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getOrganize() {
        return organize;
    }

    public void setOrganize(String organize) {
        this.organize = organize;
    }
}
