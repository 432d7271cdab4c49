/*
 * Fragment base that inflates a data binding layout and turns lifecycle callbacks into simpler
 * hooks for subclasses. onCreateView inflates getLayoutRes and hands the binding to initView.
 * onStart and onStop call the load hooks, menu visibility changes call the update hooks, and
 * onResume and onPause keep isShow for getIsShow. EventBus registration is opt-in through
 * addEventBus, and the back key callback is opt-out through hookBackKeyEvent.
 */
package com.cn.cs.base.template;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusManager;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.LoggerUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基于Fragment + DataBinding的页面，简化DataBinding的实现过程
 */
public abstract class BaseDataBindFragment<DATA_BINDING extends ViewDataBinding> extends Fragment {

    /**
     * True only between onResume and the next onPause or onStop.
     */
    private boolean isShow;
    /**
     * Holds the last value seen by setMenuVisibility, so the update hooks fire only on a change.
     */
    private boolean isMenuVisibility = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        DATA_BINDING dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        initView(dataBinding);
        return dataBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addEventBus must give the same answer here and in onDestroy so that registration and
        // unregistration pair up.
        if (addEventBus()) {
            BusManager.register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (hookBackKeyEvent()) return;
        // Bound to the view lifecycle owner, so the callback is removed when this fragment's view
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onFragmentBackKeyEvent());
    }

    @Override
    public void onStart() {
        super.onStart();
        onFragmentLoadStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        onFragmentLoadStop();
        isShow = false;
    }

    @Override
    public void onDestroy() {
        if (addEventBus()) {
            BusManager.unRegister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Example: false then true calls onFragmentUpdateStart; true then true calls nothing; true
        // then false calls onFragmentUpdateStop.
        if (!isMenuVisibility && menuVisible) {
            dispatchMenuVisibility(true);
        } else if (isMenuVisibility && !menuVisible) {
            dispatchMenuVisibility(false);
        }
        isMenuVisibility = menuVisible;
    }

    private void dispatchMenuVisibility(boolean menuVisible) {
        if (menuVisible) {
            onFragmentUpdateStart();
        } else {
            onFragmentUpdateStop();
        }
    }

    ///////
    ///// Back Key Event处理 ///////
    ///////

    /**
     * 返回键事件
     *
     * @return true:不注册返回键回调；false:默认注册返回键回调，返回上一级。
     */
    public boolean hookBackKeyEvent() {
        return false;
    }

    /**
     * Fragment返回键事件处理
     *
     * @return onFragmentBackKeyEvent
     */
    public OnBackPressedCallback onFragmentBackKeyEvent() {
        // Created enabled, so each back press while the callback is registered is routed to
        // RouterManager.backFragment(false).
        return new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                LoggerUtils.log(LoggerUtils.Type.DEBUG, "返回上一级");
                RouterManager.getInstance().backFragment(false);
            }
        };
    }

    ///////
    ///// EVENT BUS ///////
    ///////

    public boolean addEventBus() {
        return false;
    }

    /**
     * Sticky subscription on the main thread: a sticky BusEvent posted before register is
     * delivered on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSubscribeEventBus(BusEvent busEvent) {
        // The guard repeats the opt-in, so a subclass returning false never sees events through
        // onFragmentEventBus.
        if (addEventBus()) {
            onFragmentEventBus(busEvent);
        }
    }

    public void onFragmentEventBus(BusEvent busEvent) {
    }

    ///////
    ///// Fragment的入口 ///////
    ///////

    /**
     * Fragment的加载走向为：加载(load) -> 显示(show)
     */
    public void onFragmentLoadStart() {
    }

    public void onFragmentLoadStop() {
    }

    /**
     * Fragment的刷新走向为：已显示 -> 刷新(update)-> 已隐藏
     */
    public void onFragmentUpdateStart() {
    }

    public void onFragmentUpdateStop() {
    }

    ///////
    ///// 刷新合法性的方法 ///////
    ///////

    /**
     * Fragment是否显示。
     *
     * @return true：Fragment已显示，可对界面进行刷新；false：Fragment已隐藏，不可对界面进行刷新
     */
    public boolean getIsShow() {
        // Reflects onResume and onPause only; menu visibility changes do not affect it.
        return isShow;
    }

    ///////
    ///// 生命周期回调 ///////
    ///////

    protected abstract int getLayoutRes();

    /**
     * 初始化页面状态
     *
     * @param dataBinder 通过dataBinding使用view对象
     */
    protected abstract void initView(DATA_BINDING dataBinder);


}
