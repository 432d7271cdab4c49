/*
 * Holds the login form state and the click handlers the layout binds to. loginSubmit validates the
 * area code, consent flag, account and password, then chains the model's four login steps in
 * order. The chain runs on the io scheduler, is observed on the main thread, shows a loading
 * dialog while it runs and navigates home when it completes. clearLocal builds the logout sequence
 * from whichever stored state is ready and whether the exit is mandatory, then clears the stored
 * auth and user. The login subscription is disposed when the view model is cleared.
 */
package com.cn.cs.login.view.login;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.enums.PrefsEnum;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.shared.AuthShared;
import com.cn.cs.common.shared.BindShared;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.PrefsUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.login.R;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.util.WarnUtils;
import com.cn.cs.ui.view.feedback.AlertDialog;
import com.cn.cs.ui.view.feedback.LoadDialog;
import com.cn.cs.ui.view.feedback.TextDialog;
import com.cn.cs.ui.view.feedback.TipsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginViewModel extends StateViewModel {

    /**
     * Shown with a leading plus; login strips it before use.
     */
    public ObservableField<String> areaCode = new ObservableField<>("+86");
    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    /**
     * Consent flag, flipped by the fragment's radio button; login is refused while it is false.
     */
    public ObservableField<Boolean> secretBtn = new ObservableField<>(false);

    public LoginViewModel(Application application) {
        super(application);
    }

    public OnSimpleClickListener loginSubmit = new OnSimpleClickListener() {
        @Override
        public void onClick(View v) {
            // Removes every '+' and '-', e.g. "+1-264" becomes "1264"; an empty result stops login
            // with a tip.
            String code = StringUtils.defaultEmpty(areaCode.get()).replace("+","").replace("-","");
            if(code.isEmpty()){
                new TipsDialog(v.getContext()).setAlterContent(R.string.login_dialog_area_desc).show();
                return;
            }
            if(secretBtn.get()==false){
                AlertDialog dialog = new TextDialog(v.getContext()).setAlterContent(R.string.login_dialog_write_secret_desc);
                dialog.show();
                /*启动定时器*/
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        timer.cancel();
                    }
                },2000);
                return;
            }

            String toAccount = StringUtils.defaultEmpty(account.get());
            if(toAccount.isEmpty()){
                new TipsDialog(v.getContext()).setAlterContent(R.string.login_dialog_write_mobile_desc).show();
                return;
            }
            String toPassword = StringUtils.defaultEmpty(password.get());
            if(toPassword.isEmpty()){
                new TipsDialog(v.getContext()).setAlterContent(R.string.login_dialog_write_password_desc).show();
                return;
            }
            Map<String,String> paramMap = new HashMap<>();
            // The username is the area digits followed by the account, e.g. "86" and "13900001111"
            // give "8613900001111".
            paramMap.put("username",code+toAccount);
            paramMap.put("password",toPassword);
            LoadDialog loadDialog = new LoadDialog(v.getContext());
            // Each flatMap starts the next step only when the previous one emits, so the order is
            // token, user info, push bind, then server bind report, and an error at any step skips
            // the rest.
            mModel.loginSubmit(paramMap)
                    .flatMap(new Function<AuthShared, ObservableSource<UserShared>>() {
                @Override
                public ObservableSource<UserShared> apply(AuthShared authShared) throws Throwable {
                    return mModel.getUserInfo();
                }
            }).flatMap(new Function<UserShared, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(UserShared userShared) throws Throwable {
                    return mModel.bindAliPush();
                }
            }).flatMap(new Function<String, ObservableSource<BindShared>>() {
                @Override
                public ObservableSource<BindShared> apply(String s) throws Throwable {
                    return mModel.updatePushAccount();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BindShared>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so onCleared can stop an in-flight login.
                    loginDisposable = d;
                    loadDialog.show();
                }

                @Override
                public void onNext(BindShared bindShared) {
                    // Navigation waits for onComplete, which follows this single emission.
                    loadDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    loadDialog.dismiss();
                    // Errors without a message are classified by type alone and shown with an
                    // empty text.
                    if(e.getMessage()==null){
                        WarnUtils.getInstance().showWarn(e instanceof UnknownHostException ? WarnUtils.WarnType.UNKNOWHOST : WarnUtils.WarnType.OTHERS,v.getContext(),"");
                        return;
                    }
                    // These tags arise after the token and user are already saved, so the dialog's
                    // button still goes home.
                    if(e.getMessage().equals("BIND")){
                        new TipsDialog(v.getContext()).setTipsPositiveButton(view ->
                                RouterManager.getInstance().replaceFragment("/home/home/")
                        ).setAlterContent(v.getContext().getString(R.string.login_dialog_ali_bind_error)).show();
                    }else if(e.getMessage().equals("UPDATE")){
                        new TipsDialog(v.getContext()).setTipsPositiveButton(view ->
                                RouterManager.getInstance().replaceFragment("/home/home/")
                        ).setAlterContent(v.getContext().getString(R.string.login_dialog_ali_bind_update_error)).show();
                    }
                    else if(e.getClass()== UnknownHostException.class){
                        WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST,v.getContext(),"");
                    }else{
                        // Server errmsg text from the token or user-info step is shown as it came.
                        WarnUtils.getInstance().showWarn(WarnUtils.WarnType.OTHERS,v.getContext(),e.getMessage());
                    }
                }

                @Override
                public void onComplete() {
                    loadDialog.dismiss();
                    RouterManager.getInstance().replaceFragment("/home/home/");
                }
            });
        }
    };

    public OnSimpleClickListener toRegister = new OnSimpleClickListener() {
        @Override
        public void onClick(View view) {
            RouterManager.getInstance().pushFragment("/login/register/");
        }
    };
    public OnSimpleClickListener toSecretProtection = new OnSimpleClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("url","https://app.example/Activity/privacy/index.html");
            RouterControl control = new RouterControl(bundle);
            RouterManager.getInstance().pushFragment("/web/fragment/",control);
        }
    };
    public OnSimpleClickListener toReset = new OnSimpleClickListener() {
        @Override
        public void onClick(View view) {
            RouterManager.getInstance().pushFragment("/login/reset/");
        }
    };

    /**
     * Built at construction, before any listener can be clicked.
     */
    private LoginModel mModel=new LoginModel();

    private Disposable loginDisposable;

    /**
     * Queues, in order, the server push unbind, the local unbind, the SDK reset and the server
     * logout. A mandatory exit leaves out both server calls. The INBOXMODLE preference is emptied
     * first, whatever else runs.
     */
    public void clearLocal(Boolean isMandatory){
        List<Observable<String>> observables = new ArrayList();
        PrefsUtils.getInstance().put(PrefsEnum.INBOXMODLE,"");
        if(SharedProxy.bindShared.isReady()){
            if(isMandatory==false){
                observables.add(mModel.abandonPushAccount());
            }
            observables.add(mModel.unBindAliPush());
            observables.add(mModel.reset());
        }

        if(SharedProxy.userShared.isReady()){
            if(isMandatory==false){
                observables.add(mModel.logoutSubmit());
            }
        }

        // With neither bind nor user state ready nothing is queued, and stored auth and user are
        // left untouched here.
        if(observables.size()==0){
            return;
        }

        // concat runs the sources one after another on io. Both terminal callbacks null the stored
        // auth and user, so local state is cleared even if a step fails. The subscription is not
        // kept, so it is not disposed in onCleared.
        Observable.concat(observables).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(Throwable e) {
                SharedProxy.updateAuth(null);
                SharedProxy.updateUser(null);
            }

            @Override
            public void onComplete() {
                SharedProxy.updateAuth(null);
                SharedProxy.updateUser(null);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the login chain so its callbacks no longer reach dialogs or navigation after the
        // screen is gone.
        if(loginDisposable!=null){
            loginDisposable.dispose();
        }
    }
}
