/*
 * Runs the password-reset screen. It inflates the reset layout, then builds a ResetViewModel
 * around the layout's verification field and binds it. Because it subscribes to the event bus, the
 * data of every CODE event is copied into the view model's area code.
 */
package com.cn.cs.login.view.reset;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.login.R;
import com.cn.cs.login.databinding.ResetFragmentBinding;

@Route(path = "/login/reset/")
public class ResetFragment extends BaseDataBindFragment<ResetFragmentBinding> {

    private final String TAG = "RegisterFragment";
    ResetViewModel mViewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.reset_fragment;
    }

    @Override
    protected void initView(ResetFragmentBinding dataBinding) {
        if (getActivity() == null) {
            return;
        }
        // The verification field is handed over so the view model can start and stop its countdown
        // itself.
        mViewModel = new ResetViewModel(getActivity().getApplication(), dataBinding.resetVerify);
        dataBinding.setViewModel(mViewModel);
    }

    @Override
    public boolean addEventBus() {
        return true;
    }

    @Override
    public void onSubscribeEventBus(BusEvent event) {
        super.onSubscribeEventBus(event);
        // This relies on initView having assigned mViewModel before the first CODE event arrives.
        if (event.getType().equals(BusType.CODE)) {
            mViewModel.areaCode.set(event.getData());
        }
    }
}
