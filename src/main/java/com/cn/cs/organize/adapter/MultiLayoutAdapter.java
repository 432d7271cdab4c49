/*
 * Shows department rows and user rows in one list. Each row's layout is chosen by its item type,
 * and the row's view model is bound into that layout. User rows also get their avatar set up from
 * the user's name.
 */
package com.cn.cs.organize.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cn.cs.organize.R;
import com.cn.cs.organize.databinding.DeptViewBinding;
import com.cn.cs.organize.databinding.UserViewBinding;
import com.cn.cs.organize.view.dept.DeptViewModel;
import com.cn.cs.organize.view.user.UserViewModel;
import com.cn.cs.ui.util.PinYinUtils;

public class MultiLayoutAdapter extends BaseMultiItemQuickAdapter<MultiLayoutEntity, BaseDataBindingHolder<ViewDataBinding>> {

    /**
     * convert's casts depend on these pairs: a DEPT row is inflated from dept_view, so its binding
     * is a DeptViewBinding, and likewise USER with user_view.
     */
    public MultiLayoutAdapter() {
        addItemType(MultiLayoutEntity.DEPT, R.layout.dept_view);
        addItemType(MultiLayoutEntity.USER, R.layout.user_view);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ViewDataBinding> holder, MultiLayoutEntity multiLayoutEntity) {

        if (multiLayoutEntity.getItemType() == MultiLayoutEntity.DEPT) {
            // The cast assumes every DEPT entity is a DeptViewModel; any other subclass reporting
            // DEPT would throw ClassCastException.
            DeptViewModel item = (DeptViewModel) multiLayoutEntity;
            DeptViewBinding binding = (DeptViewBinding) holder.getDataBinding();
            binding.setViewModel(item);
        }

        if (multiLayoutEntity.getItemType() == MultiLayoutEntity.USER) {
            UserViewModel item = (UserViewModel) multiLayoutEntity;
            UserViewBinding binding = (UserViewBinding) holder.getDataBinding();
            binding.setViewModel(item);
            PinYinUtils.setTextbg(binding.userAvatar, item.name.get());
        }

    }
}
