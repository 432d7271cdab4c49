package com.cn.cs.personal.view.feedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.personal.R;
import com.cn.cs.personal.databinding.FeedbackFragmentBinding;

/**
 * Single-screen fragment whose binding gets a fresh, empty FeedbackViewModel each time initView
 * runs.
 */
@Route(path = "/personal/feedback/")
public class FeedbackFragment extends BaseDataBindFragment<FeedbackFragmentBinding> {
    @Override
    public int getLayoutRes() {
        return R.layout.feedback_fragment;
    }

    @Override
    protected void initView(FeedbackFragmentBinding dataBinding) {
        dataBinding.setViewModel(new FeedbackViewModel());
    }
}
