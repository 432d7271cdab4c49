/*
 * Hosts a web page in a routed fragment. initView builds a WebViewModel around the data binding,
 * gives the app bar the view model's navClick listener, then loads the "url" argument, skipping
 * the cache when "update" is true. The system back key goes to the app bar's back click, so it
 * takes the same route as the toolbar button. Bus events force landscape with the web bar and
 * status bar hidden, restore the orientation, or pass a scanned QR result back to the page. The
 * back and bus handlers use mViewModel and mDataBinding, so they depend on initView having run.
 */
package com.cn.cs.web.view.browser;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.bus.BusEvent;
import com.cn.cs.common.bus.BusType;
import com.cn.cs.common.utils.StatusBarUtils;
import com.cn.cs.web.R;
import com.cn.cs.web.databinding.WebFragmentBinding;

@Route(path = "/web/fragment/")
public class WebFragment extends BaseDataBindFragment<WebFragmentBinding> {
    /**
     * Kept so the back callback can still reach the app bar after initView returns.
     */
    private WebFragmentBinding mDataBinding;
    private WebViewModel mViewModel;
    @Override
    protected int getLayoutRes() {
        return R.layout.web_fragment;
    }

    @Override
    protected void initView(WebFragmentBinding dataBinding) {
        mDataBinding = dataBinding;
        // Construction also builds the AgentWeb inside webContainer and may clear the web cache
        // when SharedProxy.webViewClear is set.
        mViewModel = new WebViewModel(requireActivity().getApplication(),this,dataBinding);
        dataBinding.setViewModel(mViewModel);

        dataBinding.webAppBar.addClickListener(mViewModel.navClick);

        Bundle args = getArguments();
        // Without a "url" argument nothing is loaded; a missing "update" key reads as false, so
        // the normal cached load is used.
        if (args!=null && args.containsKey("url")) {
            // update判断是否强制刷新
            if (args.getBoolean("update")) {
                // 无缓存加载路由
                mViewModel.loadWithNoCache(args.getString("url"));
            } else {
                // 正常加载路由
                mViewModel.go(args.getString("url"));
            }
        }
    }

    @Override
    public OnBackPressedCallback onFragmentBackKeyEvent() {
        // Passing true enables the callback at once, so back presses reach it as soon as it is
        // registered.
        return new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Delegates to the app bar, which was given navClick in initView.
                mDataBinding.webAppBar.onBackClick();
            }
        };
    }

    @Override
    public void onFragmentEventBus(BusEvent event) {
        Window window = getActivity().getWindow();
        // The early return on landscape keeps a second SCREEN_ROTATE from re-requesting the
        // orientation and hiding the bars again.
        if (event.getType().equals(BusType.SCREEN_ROTATE)) {
            // 已是横屏的时候不进行操作
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) return;
            // 切换为横屏
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // 隐藏自定义控件
            mViewModel.getClient().getWebBar().hideWebBar();
            // 调用状态栏隐藏
            StatusBarUtils.hideStatusBar(true, window);
        } else if (event.getType().equals(BusType.SCREEN_RESET) || event.getType().equals(BusType.FORCED_OFFLINE)) {
            // 方向未定义的时候不进行操作
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_UNDEFINED) return;
            // 重置屏幕方向
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // 显示自定义控件
            mViewModel.getClient().getWebBar().showWebBar();
            // 调用状态栏显示
            StatusBarUtils.hideStatusBar(false, window);
        }

        // Checked apart from the orientation branch; the scan data goes back with error code 0 and
        // "ok" into the BridgeBean that scan stored in the view model.
        if (event.getType().equals(BusType.SCAN_QR_MESSAGE)) {
            // 把扫描结果返回
            mViewModel.jsBridgeCollection(0,"ok", event.getData());
        }
    }

    @Override
    public boolean addEventBus() {
        // Opts this fragment in to the bus events handled by onFragmentEventBus.
        return true;
    }
}
