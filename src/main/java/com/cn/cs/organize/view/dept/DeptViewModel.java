/*
 * Department row for the search list: renderSearching fills deptName, and item type 0 sets it
 * apart from user rows.
 */
package com.cn.cs.organize.view.dept;

import androidx.databinding.ObservableField;

import com.cn.cs.organize.adapter.MultiLayoutEntity;

public class DeptViewModel extends MultiLayoutEntity {

    public ObservableField<String> deptName = new ObservableField<>();

    public ObservableField<Integer> deptNum = new ObservableField<>();


    @Override
    public int getItemType() {
        return 0;
    }
}
