/*
 * Shows the registration screen: it binds the layout, builds a RegisterViewModel tied to the
 * verification field, and keeps the view model's privacy-consent flag and the radio button in
 * step. A click on either the agreement text or the radio button inverts that one flag. Bus events
 * of type CODE overwrite the view model's area code.
 */
package com.cn.cs.login.view.register;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.login.R;
import com.cn.cs.login.databinding.RegisterFragmentBinding;

@Route(path = "/login/register/")
public class RegisterFragment extends BaseDataBindFragment<RegisterFragmentBinding> {
   
    RegisterViewModel mViewModel;
    RegisterFragmentBinding dataBinding;

    @Override
    protected int getLayoutRes() {
        return R.layout.register_fragment;
    }

    @Override
    public boolean addEventBus() {
        return true;
    }

    @Override
    protected void initView(RegisterFragmentBinding dataBinding) {
        this.dataBinding = dataBinding;
        // Returns before the view model is built when no activity is attached, because the view
        // model needs the activity's Application.
        if (getActivity() == null) return;
        mViewModel = new RegisterViewModel(getActivity().getApplication(), dataBinding.registerVerify);
        dataBinding.setViewModel(mViewModel);
        dataBinding.readAgree.setOnClickListener(onClickListener);
        dataBinding.secretRadioButton.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips the flag and then forces the radio button to the new value, so the button
            // always shows the flag whichever view was clicked.
            if (mViewModel.secretBtn.get()) {
                mViewModel.secretBtn.set(false);
                dataBinding.secretRadioButton.setChecked(false);
            } else {
                mViewModel.secretBtn.set(true);
                dataBinding.secretRadioButton.setChecked(true);
            }
        }
    };

    @Override
    public void onSubscribeEventBus(BusEvent event) {
        super.onSubscribeEventBus(event);
        // A CODE event carries the chosen area code, which replaces the default "+86" held by the
        // view model.
        if (event.getType().equals(BusType.CODE)) mViewModel.areaCode.set(event.getData());
    }

}
