/*
 * Debug screen registered with ARouter under /home/debug/; it uses debug_fragment as its layout
 * and gives the binding a new DebugViewModel built on the fragment's context.
 */
package com.cn.cs.home.view.debug;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.home.R;
import com.cn.cs.home.databinding.DebugFragmentBinding;

/**
 * 调试页
 */
@Route(path = "/home/debug/")
public class DebugFragment extends BaseDataBindFragment<DebugFragmentBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.debug_fragment;
    }

    @Override
    protected void initView(DebugFragmentBinding dataBinding) {
        dataBinding.setViewModel(new DebugViewModel(requireContext()));
    }
}
