/*
 * Wraps one data value for a list row with a group name and head flag.
 */
package com.cn.cs.login.view.areacode;

public abstract class Item<T> {
    public T data;

    public Item(T data) {
        this.data = data;
    }

    public abstract boolean isHead();

    public abstract String getGroupName();
}
