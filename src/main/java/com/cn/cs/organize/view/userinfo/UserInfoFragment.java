/*
 * Shows one user's details. initView reads the seven strings that the search click handler put
 * into the arguments Bundle and stores each in the activity-scoped UserInfoViewModel. The avatar
 * is drawn from the user's name.
 */
package com.cn.cs.organize.view.userinfo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.organize.R;
import com.cn.cs.organize.databinding.UserInfoFragmentBinding;
import com.cn.cs.ui.util.PinYinUtils;

@Route(path = "/user/info/")
public class UserInfoFragment extends BaseDataBindFragment<UserInfoFragmentBinding> {

    private UserInfoViewModel userInfoViewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.user_info_fragment;
    }

    /**
     * Placeholder shown for any field that arrives as an empty string.
     */
    private final String EMPTY = "......";

    @Override
    protected void initView(UserInfoFragmentBinding dataBinding) {
        TextView userInfoAvatar = dataBinding.userInfoAvatar;

        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity and kept across configuration changes.
        userInfoViewModel = new ViewModelProvider(getActivity()).get(UserInfoViewModel.class);

        dataBinding.setViewModel(userInfoViewModel);

        Bundle bundle = getArguments();

        // isEmpty is called without a null check, so every key must be present. The search click
        // handler supplies "" for missing values.
        userInfoViewModel.getUserName().setValue(bundle.getString("userName").isEmpty() ? EMPTY : bundle.getString("userName"));
        userInfoViewModel.getUserId().setValue(bundle.getString("userId").isEmpty() ? EMPTY : bundle.getString("userId"));
        userInfoViewModel.getUserPosition().setValue(bundle.getString("position").isEmpty() ? EMPTY : bundle.getString("position"));
        userInfoViewModel.getUserEmail().setValue(bundle.getString("telephone").isEmpty() ? EMPTY : bundle.getString("telephone"));
        userInfoViewModel.getCompany().setValue(bundle.getString("company").isEmpty() ? EMPTY : bundle.getString("company"));
        userInfoViewModel.getDepartment().setValue(bundle.getString("department").isEmpty() ? EMPTY : bundle.getString("department"));
        userInfoViewModel.getExtendNumber().setValue(bundle.getString("extendNumber").isEmpty() ? EMPTY : bundle.getString("extendNumber"));

        PinYinUtils.setTextbg(userInfoAvatar, bundle.getString("userName").isEmpty() ? EMPTY : bundle.getString("userName"));

    }
}
