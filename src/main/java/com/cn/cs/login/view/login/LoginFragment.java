/*
 * Shows the login screen bound to a LoginViewModel or, when opened with an "exit" argument, runs
 * logout instead of wiring up the inputs. On an exit request it broadcasts an Exit bus event
 * tagged by whether the exit is mandatory, then asks the view model to clear local session state.
 * Otherwise one click listener on both the agreement text and the consent radio button toggles
 * push registration and the view model's secretBtn flag. Bus events feed the area code, and a
 * "FromBussiness" exit replaces this screen with the business page.
 */
package com.cn.cs.login.view.login;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.login.R;
import com.cn.cs.login.databinding.LoginFragmentBinding;
import com.cn.cs.push.call.AliCommonCallback;
import com.cn.cs.push.channel.AliPushChannelManager;

@Route(path = "/login/login/")
public class LoginFragment extends BaseDataBindFragment<LoginFragmentBinding> {

    LoginViewModel mViewModel;
    /**
     * Kept so the click listener can set the radio button's checked state directly.
     */
    LoginFragmentBinding dataBinding;

    @Override
    protected int getLayoutRes() {
        return R.layout.login_fragment;
    }

    @Override
    protected void initView(LoginFragmentBinding binding) {
        dataBinding = binding;
        // Without an activity nothing is bound and no listeners are attached.
        if(getActivity()==null){
            return;
        }
        // Held by this fragment, so the view model is cleared when the fragment is destroyed.
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setViewModel(mViewModel);
        // With no arguments the form is bound, but neither click listener is attached.
        if(getArguments()==null){
            return;
        }
        // getBoolean yields false for a missing key, so a bundle without "exit" means a normal
        // login.
        Boolean isExit = getArguments().getBoolean("exit");
        if(isExit==true){
            Boolean isMandatory = false;
            // Stays false unless the caller passed the key explicitly.
            if(getArguments().containsKey("isMandatory")){
                isMandatory = getArguments().getBoolean("isMandatory");
            }
            /*发送通知*/
            if(isMandatory==true){
                // The tag chooses the follow-up: onSubscribeEventBus below navigates only for
                // "FromBussiness".
                BusManager.send(new BusEvent(BusType.Exit,"FromLogin"));
            }else{
                BusManager.send(new BusEvent(BusType.Exit,"FromBussiness"));
            }
            // A mandatory exit skips the server-side logout and push-unbind calls and runs only
            // the local push cleanup.
            mViewModel.clearLocal(isMandatory);
        }else{
            binding.readAgree.setOnClickListener(onClickListener);
            binding.secretRadioButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * secretBtn is the source of truth, and the radio button is set to mirror it on each click.
     * The flag is set to true right after register is called, before its callback, so a failed
     * registration still leaves consent checked.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mViewModel.secretBtn.get()){
                //重置Ali推送
                AliPushChannelManager.getInstance().reset();
                mViewModel.secretBtn.set(false);
                dataBinding.secretRadioButton.setChecked(false);
            }else{
                /*Ali推送注册操作*/
                AliPushChannelManager.getInstance().register(new AliCommonCallback() {
                    @Override
                    public void onSuccess(String result) { }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        if(getContext()==null){
                            return;
                        }
                    }
                });
                mViewModel.secretBtn.set(true);
                dataBinding.secretRadioButton.setChecked(true);
            }
        }
    };

    @Override
    public void onSubscribeEventBus(BusEvent event) {
        super.onSubscribeEventBus(event);
        // CODE data replaces the area code, for example "+852", which login later strips to "852".
        if(event.getType().equals(BusType.CODE)){
            mViewModel.areaCode.set(event.getData());
        }
        if(event.getType().equals(BusType.Exit)){
            if(event.getData().equals("FromBussiness")){
                Bundle bundle = new Bundle();
                bundle.putBoolean("exit",true);
                RouterControl control = new RouterControl();
                control.setSendData(bundle);
                // The exit flag is passed on so the business page also treats this as an exit.
                RouterManager.getInstance().replaceFragment("/personal/business/",control);
            }
        }
    }

    @Override
    public boolean addEventBus() {
        return true;
    }
}
