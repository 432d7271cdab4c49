/*
 * Builds the home screen's server calls on the shared RxHttpClient: a version check, a
 * push-binding status check, and binding a push account and then reporting it to the backend. Each
 * request is a CommonRequest sent as a POST with body parameters. The response string is parsed by
 * JsonUtils into a DTO, and its errcode is turned into either a value or an error. tryBindPush
 * runs bindAliPush and, only once it emits, updatePushAccount, on the io scheduler. Both steps
 * write BindShared through SharedProxy.updateBind.
 */
package com.cn.cs.home.view.home;

import com.cn.cs.common.http.config.BodyType;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.BindShared;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.home.dto.BindResponseDto;
import com.cn.cs.home.dto.CommonResponseDto;
import com.cn.cs.home.dto.UpdateDto;
import com.cn.cs.home.dto.UpdateResponseDto;
import com.cn.cs.push.call.AliCommonCallback;
import com.cn.cs.push.channel.AliPushChannelManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.UUID;

public class HomeModel {
    /**
     * A single client instance, obtained once, is used by every request in this class.
     */
    private final RxHttpClient mClient = RxHttpClient.getInstance();

    /**
     * 检测版本升级
     */
    public Observable<UpdateDto> checkToUpdate() {
        // Sends the package name, short version, build and the fixed device value "android".
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("logs/open/versionLog/version");
        request.putBodyParameter("appPackage", SharedProxy.appShared.getPackageName());
        request.putBodyParameter("version", SharedProxy.appShared.getShortVersion());
        request.putBodyParameter("build", SharedProxy.appShared.getAppBuilder());
        request.putBodyParameter("device", "android");
        return mClient.addRequest(request)
                .apply()
                .map(s -> JsonUtils.getInstance().toObject(s, UpdateResponseDto.class))
                .map(dto -> {
                    // A non-zero errcode becomes an error carrying errmsg, delivered to the
                    // subscriber's onError. Zero emits the payload.
                    if (dto.getErrcode() != 0) throw new Throwable(dto.getErrmsg());
                    return dto.getData();
                });
    }

    /**
     * 绑定状态监测
     */
    public Observable<String> checkPushBind() {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("pushs/api/aliBind/checkBind");
        request.setSysMedia(BodyType.JSON);
        // Uses the first employee's number. An empty employee list throws here, while the request
        // is being built and before any Observable is returned.
        request.putBodyParameter("userId", SharedProxy.userShared.getEmployeeList().get(0).getEmpNo());
        request.putBodyParameter("deviceId", SharedProxy.bindShared.getDeviceId());
        request.putBodyParameter("account", SharedProxy.bindShared.getAccount());
        request.putBodyParameter("deviceType", "ANDROID");
        LoggerUtils.log(LoggerUtils.Type.DEBUG, "检测绑定参数-->" + request.getBodyParameter());
        return mClient.addRequest(request)
                .apply()
                .map(s -> JsonUtils.getInstance().toObject(s, CommonResponseDto.class))
                .map(dto -> {
                    // 绑定
                    LoggerUtils.log(LoggerUtils.Type.DEBUG, "检测绑定结果-->" + dto.getErrmsg());
                    // Never signals an error. Code 0 emits errmsg itself, 46104 emits "BIND",
                    // 50002 emits "QUIT", 56003 emits "UNBOUND", and any other code emits
                    // "UNKNOWN". For example, errcode 50002 emits "QUIT".
                    if (dto.getErrcode() == 0){
                        return dto.getErrmsg();
                    } else if (dto.getErrcode() == 46104){
                        return "BIND";
                    } else if (dto.getErrcode() == 50002){
                        return "QUIT";
                    } else if (dto.getErrcode() == 56003){
                        return "UNBOUND";
                    }
                    return "UNKNOWN";
                });
    }

    /**
     * 登录阿里云，进行绑定
     */
    public void tryBindPush() {
        // flatMap builds the update request only after the bind step emits. Errors from either
        // step reach the empty onError and are dropped. subscribeOn runs the bind step's create
        // block on an io thread.
        bindAliPush().flatMap(s -> updatePushAccount())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BindShared>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BindShared s) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 绑定阿里云推送账号
     */
    public Observable<String> bindAliPush() {
        // Emits one value and completes when the push bind callback succeeds.
        return Observable.create(emitter -> {

            // Reuses the stored account when there is one; otherwise a random UUID becomes the new
            // account.
            String employeeId = SharedProxy.bindShared.getAccount() == null ?
                    UUID.randomUUID().toString() :
                    SharedProxy.bindShared.getAccount();

            AliPushChannelManager.getInstance()
                    .bindAccount(employeeId, new AliCommonCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // Saves the account before emitting, so the chained update step runs
                            // after the save.
                            BindShared bind = new BindShared();
                            bind.setAccount(employeeId);
                            SharedProxy.updateBind(bind);

                            emitter.onNext(response);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            // Every failure becomes an error with the message "BIND"; errorCode
                            // and errorMsg are not passed on.
                            emitter.onError(new Throwable("BIND"));
                        }
                    });
        });
    }

    /**
     * 向后台更新绑定信息
     */
    public Observable<BindShared> updatePushAccount() {

        // All values are read when the method is called, not when the request is subscribed.
        // Inside tryBindPush, that is the moment the bind step emits.
        String account = SharedProxy.bindShared.getAccount();
        String appPackage = SharedProxy.appShared.getPackageName();
        // Joins the long version and the build. For example, "1.2.3" and "45" give "1.2.3(45)".
        String appVersion = SharedProxy.appShared.getLongVersion() + "(" + SharedProxy.appShared.getAppBuilder() + ")";
        String deviceId = AliPushChannelManager.getInstance().getDeviceId();
        String deviceModel = SharedProxy.systemShared.getDeviceBrand() + "(" + SharedProxy.systemShared.getSystemModel() + ")";
        String systemVersion = SharedProxy.systemShared.getSystemVersion();

        // Uses the same first-employee rule as checkPushBind and throws the same way on an empty
        // list.
        String userId = SharedProxy.userShared
                .getEmployeeList()
                .get(0)
                .getEmpNo();

        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("pushs/api/aliBind/bind");
        request.setSysMedia(BodyType.JSON);
        request.putBodyParameter("account", account);
        request.putBodyParameter("appPackage", appPackage);
        request.putBodyParameter("appVersion", appVersion);
        request.putBodyParameter("deviceId", deviceId);
        request.putBodyParameter("deviceModel", deviceModel);
        request.putBodyParameter("deviceType", "ANDROID");
        request.putBodyParameter("systemVersion", systemVersion);
        request.putBodyParameter("userId", userId);
        LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新绑定参数-->" + request.getBodyParameter());
        return mClient.addRequest(request)
                .apply()
                .map(s -> JsonUtils.getInstance().toObject(s, BindResponseDto.class))
                .map(dto -> {
                    // 绑定
                    LoggerUtils.log(LoggerUtils.Type.DEBUG, "更新绑定结果-->" + dto.getErrmsg());
                    //绑定状态err:0代表成功，非0失败
                    if (dto.getErrcode() != 0) {
                        // A non-zero errcode fails with "UPDATE". On success, the device id and
                        // account captured above are saved and emitted.
                        throw new Throwable("UPDATE");
                    } else {
                        BindShared bindShared = new BindShared();
                        bindShared.setDeviceId(deviceId);
                        bindShared.setAccount(account);
                        SharedProxy.updateBind(bindShared);
                        return bindShared;
                    }
                });
    }
}
