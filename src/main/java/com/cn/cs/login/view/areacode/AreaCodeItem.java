package com.cn.cs.login.view.areacode;

/**
 * A list row for one area code. index is its group letter; isHead marks the first row of a group.
 */
public class AreaCodeItem extends Item<AreaCode> {

    private final String index;
    private final boolean isHead;

    public AreaCodeItem(AreaCode data, String index, boolean isHead) {
        super(data);
        this.index = index;
        this.isHead = isHead;
    }

    @Override
    public boolean isHead() {
        return isHead;
    }

    @Override
    public String getGroupName() {
        return index;
    }
}
