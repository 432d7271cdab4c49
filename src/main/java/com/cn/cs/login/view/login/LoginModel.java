/*
 * Wraps each network and push-channel step of login and logout in an RxJava Observable that the
 * view model chains. loginSubmit posts a password-grant token request and saves the result as
 * AuthShared through SharedProxy. getUserInfo fetches and saves the user as UserShared.
 * bindAliPush binds a fresh random account on the push channel and saves it. updatePushAccount
 * then reports that account, with device and app details, to the server, reading the state the
 * earlier steps saved. Three of the logout methods return null instead of an Observable when the
 * state they need is not ready, so callers must check. Failures arrive as Throwables carrying
 * either the server's errmsg or the fixed tags "BIND" and "UPDATE".
 */
package com.cn.cs.login.view.login;

import com.cn.cs.common.http.config.BodyType;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.progress.RxHttpClient;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.shared.AuthShared;
import com.cn.cs.common.shared.BindShared;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.shared.UserShared;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LoggerUtils;
import com.cn.cs.common.utils.StringUtils;
import com.cn.cs.login.dto.BindResponseDto;
import com.cn.cs.login.dto.LoginResponseDto;
import com.cn.cs.login.dto.UserEmployeeDto;
import com.cn.cs.login.dto.UserResponseDto;
import com.cn.cs.push.call.AliCommonCallback;
import com.cn.cs.push.channel.AliPushChannelManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LoginModel {

    /**
     * One client shared by every request this model builds.
     */
    private final RxHttpClient mClient;

    public LoginModel(){
        mClient = RxHttpClient.getInstance();
    }

    /**
     * Caller entries become form fields after the fixed client and grant fields, with each value
     * passed through superTrim, e.g. {"username":"86" + account, "password": ...}.
     */
    public Observable<AuthShared> loginSubmit(Map<String,String> paramMap){
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.FIELD);
        request.setSysPath("auths/oauth/token");
        request.putFieldParameter("client_id","YOUR_CLIENT_ID");
        request.putFieldParameter("client_secret","YOUR_CLIENT_SECRET");
        request.putFieldParameter("grant_type","password");
        for(Map.Entry<String,String> entry : paramMap.entrySet()){
            request.putFieldParameter(entry.getKey(),StringUtils.superTrim(entry.getValue()));
        }
        return mClient.addRequest(request).apply().map(responseText -> {
            return JsonUtils.getInstance().toObject(responseText,LoginResponseDto.class);
        }).map(userResponseDto -> {
            // A non-zero errcode becomes an error whose message is the server's errmsg, which the
            // view model shows to the user.
            if(userResponseDto.getErrcode()!=0){
                throw new Throwable(userResponseDto.getErrmsg());
            }else{
                AuthShared authShared = new AuthShared();
                authShared.setToken(userResponseDto.getAccess_token());
                authShared.setTokenType(userResponseDto.getToken_type());
                authShared.setRefresh(userResponseDto.getRefresh_token());
                authShared.setExpires(userResponseDto.getExpires_in());
                // The password is stored from the caller's map as given, not the trimmed value
                // that was sent.
                authShared.setPassword(paramMap.get("password"));
                authShared.setUserName(userResponseDto.getUser_info().getUsername());
                // Saved before emitting, so the next chained step runs with the auth already
                // stored.
                SharedProxy.updateAuth(authShared);
                return authShared;
            }
        });
    }

    public Observable<UserShared> getUserInfo(){
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.GET);
        request.setSysCover(CoverType.QUERY);
        request.setSysPath("pmss/api/user/info");
        return mClient.addRequest(request).apply().map(responseText -> {
            return JsonUtils.getInstance().toObject(responseText,UserResponseDto.class);
        }).map(userResponseDto -> {
            if(userResponseDto.getErrcode()!=0){
                throw new Throwable(userResponseDto.getErrmsg());
            }else{
                return userResponseDto.getData();
            }
        }).map(UserDataDto -> {
            List<UserShared.Employee> employeeList = new ArrayList();
            for(int i=0;i<UserDataDto.getEmployeeUserDtos().size();i++){
                UserEmployeeDto employeeParametersDto = UserDataDto.getEmployeeUserDtos().get(i);
                UserShared.Employee employee = new UserShared.Employee();
                employee.setId(employeeParametersDto.getId());
                employee.setEmpNo(employeeParametersDto.getEmpNo());
                employee.setEmpName(employeeParametersDto.getEmpName());
                employee.setEmpPosition(employeeParametersDto.getEmpPostion());
                employee.setCompanyNo(employeeParametersDto.getCompanyNo());
                employee.setCorpName(employeeParametersDto.getCorpName());
                employee.setDeptNo(employeeParametersDto.getDeptNo());
                employee.setEmail(employeeParametersDto.getEmail());
                employee.setDepartName(employeeParametersDto.getDepartName());
                employeeList.add(employee);
            }

            UserShared userShared = new UserShared();
            userShared.setId(UserDataDto.getId());
            userShared.setName(UserDataDto.getName());
            userShared.setPassword(UserDataDto.getPassword());
            userShared.setMobile(UserDataDto.getMobile());
            userShared.setEmployeeList(employeeList);
            // Saved globally so later steps can read the employee list without it being passed
            // along.
            SharedProxy.updateUser(userShared);
            return userShared;
        });
    }

    /**
     * Nothing runs until subscription, and each subscription binds a new random UUID, so every
     * login binds a new push account.
     */
    public Observable<String> bindAliPush(){
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String account = UUID.randomUUID().toString();
            AliPushChannelManager.getInstance().bindAccount(account, new AliCommonCallback() {
                @Override
                public void onSuccess(String result) {
                    //存在本地
                    BindShared bindShared = new BindShared();
                    bindShared.setAccount(account);
                    SharedProxy.updateBind(bindShared);
                    // The SDK's result string is emitted once, then the stream completes; the view
                    // model's next flatMap ignores the value.
                    emitter.onNext(result);
                    emitter.onComplete();
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    // The SDK's error code and message are dropped in favour of the fixed "BIND"
                    // tag, which the view model maps to its own dialog.
                    emitter.onError(new Throwable("BIND"));
                }
            });
        });
    }

    public Observable<BindShared> updatePushAccount(){
        // All values are read when this method is called. In the login chain that happens inside
        // flatMap, after the bind and user steps have saved their state.
        String account = SharedProxy.bindShared.getAccount();
        String appPackage = SharedProxy.appShared.getPackageName();
        // For example, short version "1.0" and builder "5" give "1.0(5)"; deviceModel follows the
        // same brand(model) pattern.
        String appVersion = SharedProxy.appShared.getShortVersion()+"("+SharedProxy.appShared.getAppBuilder()+")";
        String deviceId = AliPushChannelManager.getInstance().getDeviceId();
        String deviceModel = SharedProxy.systemShared.getDeviceBrand()+"("+SharedProxy.systemShared.getSystemModel()+")";
        String systemVersion = SharedProxy.systemShared.getSystemVersion();
        // The first employee's number is reported as the push user id.
        String userId = SharedProxy.userShared.getEmployeeList().get(0).getEmpNo();

        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("pushs/api/aliBind/bind");
        request.setSysMedia(BodyType.JSON);
        request.putBodyParameter("account",account);
        request.putBodyParameter("appPackage",appPackage);
        request.putBodyParameter("appVersion",appVersion);
        request.putBodyParameter("deviceId",deviceId);
        request.putBodyParameter("deviceModel",deviceModel);
        request.putBodyParameter("deviceType","ANDROID");
        request.putBodyParameter("systemVersion",systemVersion);
        request.putBodyParameter("userId",userId);
        LoggerUtils.log(LoggerUtils.Type.DEBUG,"登录绑定参数-->"+request.getBodyParameter());
        return mClient.addRequest(request).apply().map(responseText -> {
            return JsonUtils.getInstance().toObject(responseText,BindResponseDto.class);
        }).map(bindResponseDto -> {
            LoggerUtils.log(LoggerUtils.Type.DEBUG,"登录绑定结果-->"+bindResponseDto.getErrmsg());
            // Any non-zero errcode is reported as the fixed "UPDATE" tag, and the server message
            // only reaches the debug log.
            if(bindResponseDto.getErrcode()!=0){
                throw new Throwable("UPDATE");
            }else{
                // A new BindShared holding both account and device id replaces the account-only
                // one saved by bindAliPush.
                BindShared bindShared = new BindShared();
                bindShared.setDeviceId(deviceId);
                bindShared.setAccount(account);
                SharedProxy.updateBind(bindShared);
                return bindShared;
            }
        });
    }

    public Observable<String> abandonPushAccount(){
        // Depends on the user's first employee, so it returns null until user info is stored.
        if(!SharedProxy.userShared.isReady()){
            return null;
        }
        String userId = SharedProxy.userShared.getEmployeeList().get(0).getEmpNo();
        String account = SharedProxy.bindShared.getAccount();
        String deviceId = AliPushChannelManager.getInstance().getDeviceId();
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.BODY);
        request.setSysPath("pushs/api/aliBind/unBind");
        request.setSysMedia(BodyType.JSON);
        request.putBodyParameter("userId",userId);
        request.putBodyParameter("account",account);
        request.putBodyParameter("deviceId",deviceId);
        request.putBodyParameter("deviceType","ANDROID");
        // Emits the raw response text without parsing or checking errcode.
        return mClient.addRequest(request).apply();
    }

    public Observable<String> reset(){
        // Completes without emitting anything, so concat moves straight to the next source.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            AliPushChannelManager.getInstance().reset();
            emitter.onComplete();
        });
    }

    public Observable<String> unBindAliPush(){
        if(!SharedProxy.bindShared.isReady()){
            return null;
        }
        // Completes on both success and failure, so a failed unbind does not stop the sources that
        // follow it in a concat.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            AliPushChannelManager.getInstance().unbindAccount(new AliCommonCallback() {
                @Override
                public void onSuccess(String result) {
                    emitter.onComplete();
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    emitter.onComplete();
                }
            });
        });
    }


    public Observable<String> logoutSubmit(){
        // The guard checks bind state, not user state; the request carries no fields of its own,
        // and the raw response is emitted unchecked.
        if(!SharedProxy.bindShared.isReady()){
            return null;
        }
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysCover(CoverType.FIELD);
        request.setSysPath("auths/token/logout");
        return mClient.addRequest(request).apply();
    }




}
