/*
 * User row for the search list: renderSearching fills name, puts the user's id in workNum, and
 * item type 1 marks it.
 */
package com.cn.cs.organize.view.user;

import androidx.databinding.ObservableField;

import com.cn.cs.organize.adapter.MultiLayoutEntity;

public class UserViewModel extends MultiLayoutEntity {

    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> workNum = new ObservableField<>();

    @Override
    public int getItemType() {
        return 1;
    }
}
