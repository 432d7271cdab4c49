/*
 * Holds the registration form as observable fields bound to the layout and exposes click handlers
 * for going back, opening the privacy page, requesting a captcha and submitting. The captcha
 * handler checks area code and phone, starts the field's countdown when the request is subscribed
 * and stops it on any failure. The submit handler checks fields in a fixed order, shows the tip
 * for the first one that fails and stops there. Both requests run through RegisterModel on an IO
 * thread, with callbacks on the main thread. A successful registration shows a dialog whose button
 * routes to the login screen.
 */
package com.cn.cs.login.view.register;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.router.RouterControl;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.RegularUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.login.R;
import com.cn.cs.login.dto.CaptchaResponseDto;
import com.cn.cs.ui.listener.OnSimpleClickListener;
import com.cn.cs.ui.util.WarnUtils;
import com.cn.cs.ui.view.feedback.LoadDialog;
import com.cn.cs.ui.view.feedback.PassDialog;
import com.cn.cs.ui.view.feedback.TipsDialog;
import com.cn.cs.ui.view.form.TextField;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class RegisterViewModel extends StateViewModel {
    /* 表单字段 */
    public ObservableField<String> userName = new ObservableField<>();
    /**
     * Starts at "+86"; the fragment overwrites it when a CODE bus event arrives.
     */
    public ObservableField<String> areaCode = new ObservableField<>("+86");
    public ObservableField<String> phone = new ObservableField<>();
    /**
     * 0 by default; the value 1 makes the company field required, and the value is sent as a
     * string under "usertype".
     */
    public ObservableField<Integer> userType = new ObservableField<>(0);
    public ObservableField<String> workNum = new ObservableField<>();
    public ObservableField<String> company = new ObservableField<>();
    public ObservableField<String> captcha = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableField<String> compared = new ObservableField<>();
    /**
     * Privacy-consent flag toggled by the fragment; submission is refused while it is false.
     */
    public ObservableField<Boolean> secretBtn = new ObservableField<>(false);
    /* 模型 */
    private final RegisterModel mModel = new RegisterModel();
    /**
     * The captcha input field; its countdown state decides whether a new captcha request may
     * start.
     */
    public TextField verifyField;

    /**
     * The verify field comes from the fragment's data binding so the view model can drive its
     * countdown.
     */
    public RegisterViewModel(@NonNull Application application, TextField verifyField) {
        super(application);
        this.verifyField = verifyField;
    }

    /**
     * 返回登录
     */
    public OnSimpleClickListener backToLogin = view -> RouterManager.getInstance().backFragment(false);

    /**
     * 查看隐私保护
     */
    public OnSimpleClickListener toSecretProtection = view -> {
        // The web route reads the page address from the "url" key of this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://privacy.example/Activity/privacy/index.html");
        RouterControl control = new RouterControl(bundle);
        RouterManager.getInstance().pushFragment("/web/fragment/", control);
    };

    /**
     * 验证码获取并倒计时
     */
    public OnSimpleClickListener onVerifyChanged = v -> {
        // While the countdown runs, a tip dialog is shown and no request is sent.
        if (verifyField.isCountDown()) {
            String tips = "\u8bf7\u52ff\u91cd\u590d\u70b9\u51fb";
            new TipsDialog(v.getContext()).setAlterContent(tips).show();
        } else {
            String areaCodeValue = areaCode.get();
            String phoneValue = phone.get();
            // Area code is checked before phone; a null or empty value shows its tip and returns
            // before any countdown starts.
            if (areaCodeValue == null || areaCodeValue.isEmpty()) {
                int errMsg = R.string.login_dialog_area_desc;
                new TipsDialog(v.getContext()).setAlterContent(errMsg).show();
                return;
            } else if (phoneValue == null || phoneValue.isEmpty()) {
                int errMsg = R.string.login_dialog_write_mobile_desc;
                new TipsDialog(v.getContext()).setAlterContent(errMsg).show();
                return;
            }
            String areaCodeString = StringUtils.defaultEmpty(areaCodeValue);
            // Joins the parts with a hyphen, e.g. "+86" and "13800000000" give "+86-13800000000",
            // the same form registerSubmit sends.
            String mobile = areaCodeString + "-" + phoneValue;
            Observer<CaptchaResponseDto> observer = new Observer<CaptchaResponseDto>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // The countdown starts at subscription, before any reply, so taps during the
                    // request already hit the repeat guard.
                    verifyField.startCountDown();
                }

                @Override
                public void onNext(@NonNull CaptchaResponseDto captchaResponseDto) {
                    // A nonzero errcode stops the countdown so the user can retry; an errmsg
                    // containing "host" gets the unknown-host warning, any other gets its own
                    // text. With errcode 0 the countdown keeps running.
                    if (captchaResponseDto.getErrcode() != 0) {
                        verifyField.stopCountDown();
                        if (captchaResponseDto.getErrmsg().contains("host")) {
                            WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, v.getContext(), "");
                        } else {
                            WarnUtils.getInstance().showWarn(WarnUtils.WarnType.OTHERS, v.getContext(), captchaResponseDto.getErrmsg());
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    verifyField.stopCountDown();
                    // Compares the exact class, so a subclass of UnknownHostException takes the
                    // generic branch and shows its message.
                    if (e.getClass() == UnknownHostException.class) {
                        WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, v.getContext(), "");
                    } else {
                        WarnUtils.getInstance().showWarn(WarnUtils.WarnType.OTHERS, v.getContext(), e.getMessage());
                    }
                }

                @Override
                public void onComplete() {}
            };
            // The request runs on the IO scheduler and results come back on the main thread, where
            // the dialogs and the field are touched.
            mModel.requestCaptcha(mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    };

    /**
     * 注册提交
     */
    public OnSimpleClickListener registerSubmit = v -> {
        String nameValue = userName.get();
        // Each value is passed through defaultEmpty before its emptiness test, so the tests below
        // call isEmpty directly.
        nameValue = StringUtils.defaultEmpty(nameValue);
        // Consent is checked before any field, so an unticked box is reported even when the whole
        // form is empty.
        if (!secretBtn.get()) {
            int msg = R.string.login_dialog_write_secret_desc;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        } else if (nameValue.isEmpty()) {
            int msg = R.string.login_dialog_write_name_desc;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        String areaCodeValue = areaCode.get();
        areaCodeValue = StringUtils.defaultEmpty(areaCodeValue);
        if (areaCodeValue.isEmpty()) {
            int msg = R.string.login_dialog_area_desc;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        String phoneValue = phone.get();
        phoneValue = StringUtils.defaultEmpty(phoneValue);
        if (phoneValue.isEmpty()) {
            int msg = R.string.login_dialog_write_mobile_desc;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        Integer userTypeValue = userType.get();
        String companyValue = company.get();
        companyValue = StringUtils.defaultEmpty(companyValue);
        // Company is required only when userType is 1; for other types an empty company is still
        // sent as "corpname".
        if (userTypeValue == 1 && companyValue.isEmpty()) {
            int msg = R.string.login_input_company_hint;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        String workNumValue = workNum.get();
        workNumValue = StringUtils.defaultEmpty(workNumValue);
        if (workNumValue.isEmpty()) {
            int msg = R.string.login_dialog_write_code_desc;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        String captchaValue = captcha.get();
        captchaValue = StringUtils.defaultEmpty(captchaValue);
        if (captchaValue.isEmpty()) {
            int msg = R.string.login_dialog_write_verify_desc;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        String passwordValue = password.get();
        passwordValue = StringUtils.defaultEmpty(passwordValue);
        if (passwordValue.isEmpty()) {
            int msg = R.string.login_dialog_write_password_desc;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        // The format check runs only after the password is known to be present; a true result
        // means the password is rejected.
        if (RegularUtils.funCheckIllegalPassword(passwordValue)) {
            int msg = R.string.login_dialog_write_password_illegal;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        String comparedValue = compared.get();
        comparedValue = StringUtils.defaultEmpty(comparedValue);
        if (comparedValue.isEmpty()) {
            int msg = R.string.login_dialog_write_contrast_desc;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        // Exact string match, made only once both entries are present.
        if (!passwordValue.equals(comparedValue)) {
            int msg = R.string.login_dialog_write_contrast_consistent;
            new TipsDialog(v.getContext()).setAlterContent(msg).show();
            return;
        }
        // Keys are the field names the registration body uses; "mobile" uses the same area-phone
        // form as the captcha request.
        Map<String, String> map = new HashMap<>();
        map.put("username", nameValue);
        map.put("emplnum", workNumValue);
        map.put("corpname", companyValue);
        map.put("mobile", areaCodeValue + "-" + phoneValue);
        map.put("password", passwordValue);
        map.put("smscode", captchaValue);
        map.put("usertype", String.valueOf(userTypeValue));
        // One loading dialog per submission: shown at subscription and dismissed on error,
        // completion or detach.
        LoadDialog loadDialog = new LoadDialog(v.getContext());
        Observer<String> observer = new Observer<String>() {
            private View.OnAttachStateChangeListener detachListener;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // If the clicked view leaves the window during the request, the subscription is
                // disposed and the dialog dismissed, so no later callback touches the detached
                // view.
                detachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NonNull View view) {}

                    @Override
                    public void onViewDetachedFromWindow(@NonNull View view) {
                        d.dispose();
                        loadDialog.dismiss();
                    }
                };
                v.addOnAttachStateChangeListener(detachListener);
                loadDialog.show();
            }

            // The emitted errmsg is ignored; success is handled in onComplete, which the model
            // reaches only when errcode is 0.
            @Override
            public void onNext(@NonNull String str) {}

            @Override
            public void onError(@NonNull Throwable e) {
                // The detach listener is removed first so it cannot fire after the request has
                // already ended.
                v.removeOnAttachStateChangeListener(detachListener);
                loadDialog.dismiss();
                // Server rejections arrive here with errmsg as the message, because the model
                // throws it from its map.
                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.OTHERS, v.getContext(), e.getMessage());
            }

            @Override
            public void onComplete() {
                v.removeOnAttachStateChangeListener(detachListener);
                loadDialog.dismiss();
                int passDesc = R.string.login_dialog_register_pass_desc;
                PassDialog dialog = new PassDialog(v.getContext());
                // Taps outside do not close the dialog, so its positive button is the way forward.
                dialog.setCanceledOnTouchOutside(false);
                int desc = R.string.login_dialog_router_login_desc;
                dialog.setAlterContent(passDesc).setPositiveButton(desc, view1 -> {
                    // The positive button routes to the login screen with replaceFragment.
                    RouterManager.getInstance().replaceFragment("/login/login/");
                }).show();
            }
        };
        // Same threading as the captcha request: network work on IO, observer callbacks on the
        // main thread.
        mModel.registerSubmit(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    };
}
