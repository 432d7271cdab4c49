/*
 * View model for the about page: the layout binds appName and version, and the page uses two click
 * listeners. versionClick runs the update check on the IO scheduler and handles the result on the
 * main thread. It shows a PassDialog offering the download page when isHave is 1, or otherwise a
 * TipsDialog saying there is no update. guideClick opens the guide in the web fragment. loadAbout
 * and getIcon read their values from AppUtils through the stored Context.
 */
package com.cn.cs.personal.view.about;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.AppUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.personal.R;
import com.cn.cs.personal.dto.UpdateDto;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.view.feedback.PassDialog;
import com.cn.cs.ui.view.feedback.TipsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * AboutViewModel
 * @see AboutModel 数据获取层
 */
public class AboutViewModel {

    private final AboutModel mModel;
    private final Context mContext;
    public ObservableField<String> appName;
    public ObservableField<String> version;

    /**
     * 版本号点击检查更新
     */
    public OnSimpleClickListener versionClick = new OnSimpleClickListener() {
        @Override
        public void onClick(View v) {
            // Each click sends a new request; no earlier result is reused.
            mModel
                    // 获取版本数据
                    .checkToUpdate()
                    // 工作线程
                    .subscribeOn(Schedulers.io())
                    // 主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    // 订阅接口
                    .subscribe(new Observer<UpdateDto>() {

                        @Override public void onSubscribe(Disposable d) { }

                        @Override
                        // 接收数据
                        public void onNext(UpdateDto updateDto) {
                            LoggerUtils.log(LoggerUtils.Type.DEBUG, "是否更新" + updateDto.getIsHave());
                            LoggerUtils.log(LoggerUtils.Type.DEBUG, "是否强制更新" + updateDto.getIsMust());
                            // The about page was left, so its clicked view is no longer shown.
                            if (!v.isAttachedToWindow()) {
                                return;
                            }
                            // Only the value 1 counts as an available update; 0 or any other value
                            // shows the no-update tip, whatever isMust says.
                            if (1 == updateDto.getIsHave()) {
                                // 有版本，提示更新
                                new PassDialog(mContext)
                                        // 配置更新内容
                                        .setAlterContent(R.string.personal_should_to_update)
                                        // 暂不更新
                                        .setPositiveButton("我知道了", view -> {})
                                        // 更新
                                        .setNegativeButton("去更新", view -> {
                                            // The web fragment at "/web/fragment/" gets the
                                            // download url plus update=true; guideClick uses the
                                            // same route without that flag.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", "https://app.example/Unite/App/download/index.html");
                                            bundle.putBoolean("update", true);
                                            RouterControl control = new RouterControl(bundle);
                                            RouterManager.getInstance()
                                                    .pushFragment("/web/fragment/", control);
                                        })
                                        .show();
                            } else {
                                new TipsDialog(mContext)
                                        .setAlterContent(R.string.personal_not_to_update)
                                        .show();
                            }
                        }

                        @Override public void onError(Throwable e) {}

                        @Override public void onComplete() {}
                    });
        }
    };

    /**
     * 点击打开操作指南
     */
    public OnSimpleClickListener guideClick = view -> {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://app.example/Unite/App/guide/index.html");
        RouterControl control = new RouterControl(bundle);
        RouterManager.getInstance().pushFragment("/web/fragment/", control);
    };

    /**
     * Both observables start empty, so bound views show nothing until loadAbout runs.
     */
    public AboutViewModel(Context context) {
        this.mModel = new AboutModel();
        this.mContext = context;
        this.version = new ObservableField<>();
        this.appName = new ObservableField<>();
    }

    /**
     * 获取关于信息
     */
    public void loadAbout() {
        // Setting the observables notifies the binding, which then refreshes the bound name and
        // version views.
        appName.set(AppUtils.getAppName(mContext));
        version.set(AppUtils.getAppVersionName(mContext));
    }

    public Bitmap getIcon() {
        // The icon is fetched again on each call; nothing is cached here.
        return AppUtils.getAppIcon(mContext);
    }
}
