/*
 * Inflates the group layout and binds a GroupViewModel into it through data binding, so the title,
 * items and action toggle all come from the model. Clicks on the root view are ignored.
 */
package com.cn.cs.work.view.group;

import android.content.Context;
import android.view.View;

import com.cn.cs.base.template.BaseDataBindView;
import com.cn.cs.work.R;
import com.cn.cs.work.databinding.GroupViewBinding;

public class GroupView extends BaseDataBindView<GroupViewBinding, GroupViewModel> {


    public GroupView(Context context) {
        super(context);
    }


    @Override
    protected int getViewLayoutId() {
        return R.layout.group_view;
    }

    @Override
    protected void setViewModelToView(GroupViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
    }

    @Override
    protected void onRootClick(View view) {
    }
}
