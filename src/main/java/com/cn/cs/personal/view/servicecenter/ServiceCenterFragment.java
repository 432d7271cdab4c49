/*
 * Registers a router destination that inflates the service center layout; initView binds nothing,
 * so the screen shows only what its layout defines.
 */
package com.cn.cs.personal.view.servicecenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.personal.R;
import com.cn.cs.personal.databinding.ServiceCenterFragmentBinding;

@Route(path = "/personal/service/")
public class ServiceCenterFragment extends BaseDataBindFragment<ServiceCenterFragmentBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.service_center_fragment;
    }

    @Override
    protected void initView(ServiceCenterFragmentBinding dataBinding) {

    }
}
