/*
 * Shows the splash screen for a fixed countdown and then routes to the home or login screen.
 * initView creates the view model, and onFragmentLoadStart subscribes to its countdown; on
 * subscribe the push channel is registered for a logged-in user, and when the countdown completes
 * or fails the login state is read again to pick the next screen. The stored disposable lets
 * onDestroy stop the countdown so no routing happens after the fragment is gone.
 */
package com.cn.cs.home.view.splash;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cn.cs.base.template.BaseDataBindFragment;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.home.R;
import com.cn.cs.home.databinding.SplashFragmentBinding;
import com.cn.cs.push.call.AliCommonCallback;
import com.cn.cs.push.channel.AliPushChannelManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Route(path = "/app/splash/")
public class SplashFragment extends BaseDataBindFragment<SplashFragmentBinding> {

    /**
     * Set in initView and read in onFragmentLoadStart, so initView must run first or the countdown
     * call throws NullPointerException.
     */
    private SplashViewModel viewModel;

    /**
     * Null until the countdown is subscribed; onDestroy checks this before disposing.
     */
    private Disposable countdownDisposable;

    @Override
    public int getLayoutRes() {
        return R.layout.splash_fragment;
    }

    @Override
    protected void initView(SplashFragmentBinding dataBinding) {
        dataBinding.setViewModel(viewModel = new SplashViewModel());
    }

    @Override
    public void onFragmentLoadStart() {
        // intervalRange emits on the computation scheduler whatever subscribeOn says, so
        // results are moved to the main thread before onComplete and the routing call.
        viewModel.startCountdownLimit().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // onSubscribe runs when subscribe is called, before the first tick, so push
                // registration starts right away.
                countdownDisposable = d;
                animationStart();
            }

            @Override
            public void onNext(@NonNull Long aLong) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed countdown still leaves the splash screen rather than stalling on it.
                animationEnd();
            }

            @Override
            public void onComplete() {
                // Reached after the fourth tick, about four seconds after subscribing.
                animationEnd();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing stops the ticks and suppresses onComplete and onError, so animationEnd does
        // not route after destroy.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    private void animationStart() {
        // Registration is attempted only for a logged-in user; neither callback changes the splash
        // flow.
        if (SharedProxy.authShared.isLogin()) {
            AliPushChannelManager.getInstance().register(new AliCommonCallback() {
                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    if (getContext() != null) {
                    }
                }

                @Override
                public void onSuccess(String response) {

                }
            });
        }
    }

    private void animationEnd() {
        // Login state is read when the countdown ends, not when it starts, so the target follows
        // the state at that moment.
        if (SharedProxy.authShared.isLogin()) {
            RouterManager.getInstance().replaceFragment("/home/home/");
        } else {
            RouterManager.getInstance().replaceFragment("/login/login/");
        }
    }

}
