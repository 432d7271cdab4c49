/*
 * Supplies the splash countdown and a bindable timer field for the splash layout.
 */
package com.cn.cs.home.view.splash;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.BaseViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏页控制器
 */
public class SplashViewModel extends BaseViewModel {

    /**
     * Holds null until a value is set; setting it notifies bound views.
     */
    public ObservableField<Integer> timer = new ObservableField<>();

    public Observable<Long> startCountdownLimit() {
        // Emits 1, 2, 3, 4 one second apart, the first after one second, then completes right
        // after 4, about four seconds in.
        return Observable.intervalRange(1, 4, 1, 1, TimeUnit.SECONDS); // 固定倒计时
    }
}
