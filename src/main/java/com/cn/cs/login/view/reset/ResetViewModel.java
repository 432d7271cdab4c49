/*
 * Holds the state and click handlers of the reset screen. Observable fields hold the area code,
 * phone, captcha, password and its confirmation, and the fragment's event handler can overwrite
 * the area code. onVerifyChanged checks area and phone, then asks ResetModel for a captcha while
 * the shared TextField runs its countdown. resetSubmit validates every field, posts them, shows a
 * loading dialog while waiting, and on success offers a route back to the login screen. Network
 * work runs on the io scheduler and results are handled on the main thread.
 */
package com.cn.cs.login.view.reset;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.cn.cs.base.meta.StateViewModel;
import com.cn.cs.common.router.RouterManager;
import com.cn.cs.common.utils.LoggerUtils;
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

public class ResetViewModel extends StateViewModel {

    public ResetModel model;
    public ObservableField<String> areaCode;
    public ObservableField<String> phone;
    public ObservableField<String> captcha;
    public ObservableField<String> password;
    public ObservableField<String> compared;
    public OnSimpleClickListener onVerifyChanged;
    public OnSimpleClickListener resetSubmit;
    /**
     * Verification field from the layout; its countdown both blocks repeated captcha requests and
     * is started or stopped by each request's outcome.
     */
    public TextField resetField;

    public ResetViewModel(Application application, TextField field) {
        super(application);
        model = new ResetModel();

        // Defaults to "+86". The captcha request sends it as typed, while resetSubmit strips "+"
        // and "-" from it.
        areaCode = new ObservableField<>("+86");
        phone = new ObservableField<>();
        captcha = new ObservableField<>();
        password = new ObservableField<>();
        compared = new ObservableField<>();

        this.resetField = field;

        /**
         * 请求验证码
         */
        onVerifyChanged = clickView -> {

            // The countdown starts on subscribe and is stopped only on failure, so while it runs a
            // tap only shows a tip.
            if (resetField.isCountDown()) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent("请勿重复点击")
                        .show();
                return;
            }

            String area = areaCode.get();
            String mobile = phone.get();
            if (area == null || area.isEmpty()) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_area_desc)
                        .show();
                return;
            }

            if (mobile == null || mobile.isEmpty()) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_write_mobile_desc)
                        .show();
                return;
            }

            String areaValue = StringUtils.defaultEmpty(area);
            String phoneValue = mobile;

            // Example: area "+86" and phone "12345" send mobile "+86-12345".
            model.requestCaptcha(areaValue + "-" + phoneValue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CaptchaResponseDto>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Starting on subscribe, before any response, locks the button at
                            // once.
                            resetField.startCountDown();
                        }

                        @Override
                        public void onNext(CaptchaResponseDto responseDto) {
                            // errcode 0 means the request succeeded; the countdown keeps running.
                            if (responseDto.getErrcode() == 0) {
                                return;
                            }
                            resetField.stopCountDown();
                            // An error message containing "host" is treated like an unknown-host
                            // failure and gets the host warning with no text.
                            if (responseDto.getErrmsg().contains("host")) {
                                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, clickView.getContext(), "");
                            } else {
                                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.OTHERS,
                                        clickView.getContext(),
                                        responseDto.getErrmsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            resetField.stopCountDown();
                            // This is an exact class check, so a subclass of UnknownHostException
                            // falls to the generic warning with its message.
                            if (e.getClass() == UnknownHostException.class) {
                                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.UNKNOWHOST, clickView.getContext(), "");
                            } else {
                                WarnUtils.getInstance().showWarn(WarnUtils.WarnType.OTHERS,
                                        clickView.getContext(),
                                        e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        };

        /**
         * 重置密码
         */
        resetSubmit = clickView -> {
            Map<String, String> param = new HashMap<>();

            // The area is sent without "+" or "-", so "+86" becomes "86"; a code made only of
            // those signs counts as empty.
            String area = StringUtils.defaultEmpty(areaCode.get())
                    .replace("+", "")
                    .replace("-", "");
            // Checks run in screen order and stop at the first failure, so each tap shows at most
            // one tip.
            if (area.isEmpty()) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_area_desc)
                        .show();
                return;
            }

            String phoneValue = StringUtils.defaultEmpty(phone.get());
            if (phoneValue.isEmpty()) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_write_mobile_desc)
                        .show();
                return;
            }

            String verifyValue = StringUtils.defaultEmpty(captcha.get());
            if (verifyValue.isEmpty()) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_write_verify_desc)
                        .show();
                return;
            }

            String passwordValue = StringUtils.defaultEmpty(password.get());
            if (passwordValue.isEmpty()) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_write_password_desc)
                        .show();
                return;
            }

            if (RegularUtils.funCheckIllegalPassword(passwordValue)) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_write_password_illegal)
                        .show();
                return;
            }

            String comparedValue = StringUtils.defaultEmpty(compared.get());
            if (comparedValue.isEmpty()) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_write_contrast_desc)
                        .show();
                return;
            }

            // The comparison is exact and case-sensitive.
            if (!passwordValue.equals(comparedValue)) {
                new TipsDialog(clickView.getContext())
                        .setAlterContent(R.string.login_dialog_write_contrast_consistent)
                        .show();
                return;
            }

            // Here the mobile has no separator: area "86" and phone "12345" give "8612345", unlike
            // the "+86-12345" form of the captcha request.
            param.put("mobile", area + phoneValue);
            param.put("password", passwordValue);
            param.put("smscode", verifyValue);

            // A new dialog is made on each tap; it is shown on subscribe and dismissed in either
            // onError or onComplete.
            LoadDialog loadDialog = new LoadDialog(clickView.getContext());

            model.resetSubmit(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            LoggerUtils.log(LoggerUtils.Type.DEBUG, "onSubscribe");
                            loadDialog.show();
                        }

                        @Override
                        public void onNext(String data) {
                            // The success message is only logged; the success dialog waits for
                            // onComplete.
                            LoggerUtils.log(LoggerUtils.Type.DEBUG, "onNext" + data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoggerUtils.log(LoggerUtils.Type.DEBUG, "onError");
                            loadDialog.dismiss();
                            // When ResetModel raised the error, e.getMessage() holds the server's
                            // errmsg.
                            WarnUtils.getInstance()
                                    .showWarn(WarnUtils.WarnType.OTHERS,
                                            clickView.getContext(),
                                            e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            LoggerUtils.log(LoggerUtils.Type.DEBUG, "onComplete");
                            loadDialog.dismiss();
                            PassDialog dialog = new PassDialog(clickView.getContext());
                            // Touching outside cannot close the dialog, so the user leaves through
                            // the button, which replaces this screen with the login route.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setAlterContent(R.string.login_dialog_reset_pass_desc)
                                    .setPositiveButton(R.string.login_dialog_router_login_desc,
                                            view -> {
                                                RouterManager.getInstance().replaceFragment("/login/login/");
                                            })
                                    .show();
                        }
                    });
        };
    }
}
