/*
 * Runs requests as RxJava Observables built by RxResponseBuilder, with retries and a
 * login-and-resend step. addRequest stores the Observable in the shared mResponse field, and a
 * later apply call consumes it. The two must be called in that order, and a second addRequest
 * before apply replaces the first. Both apply forms retry through a fresh ToRetryWhenThrowable and
 * turn the body into text. The Observable form also logs in when the server answers errcode 51001,
 * and doLogin stores the returned token data through SharedProxy.updateAuth.
 */
package com.cn.cs.common.http.progress;

import com.cn.cs.common.http.builder.RxResponseBuilder;
import com.cn.cs.common.http.config.CoverType;
import com.cn.cs.common.http.config.MethodType;
import com.cn.cs.common.http.connector.OnChainBack;
import com.cn.cs.common.http.request.CommonRequest;
import com.cn.cs.common.http.response.LoginResponseDto;
import com.cn.cs.common.http.response.ServerErrorResponse;
import com.cn.cs.common.shared.AuthShared;
import com.cn.cs.common.shared.SharedProxy;
import com.cn.cs.common.utils.JsonUtils;
import com.cn.cs.common.utils.LoggerUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.ResponseBody;

public class RxHttpClient {
    private static RxHttpClient instance = null;
    private final RxResponseBuilder mRxResponseBuilder = new RxResponseBuilder();
    /**
     * Holds the latest request set by addRequest. apply reads it without clearing it, and it is
     * shared by every caller of the singleton.
     */
    private Observable<ResponseBody> mResponse = null;

    private RxHttpClient() {
    }

    /**
     * Requires a non-null cover type. null is returned only when none of the four branches
     * matches.
     */
    private Observable<ResponseBody> createResponse(final CommonRequest commonRequest) {
        //请求的请求头和请求体
        final CoverType cover = commonRequest.getSysCover();
        if (cover.equals(CoverType.NULL)) {
            return mRxResponseBuilder.createNullResponse(commonRequest);
        } else if (cover.equals(CoverType.QUERY)) {
            return mRxResponseBuilder.createQueryResponse(commonRequest);
        } else if (cover.equals(CoverType.BODY)) {
            return mRxResponseBuilder.createBodyResponse(commonRequest);
        } else if (cover.equals(CoverType.FIELD)) {
            return mRxResponseBuilder.createFieldResponse(commonRequest);
        }
        return null;
    }

    /**
     * Emits true once a token response has been stored. Emits false when the app store is not
     * ready or the server's errcode is nonzero, and an error when no request could be built.
     */
    private Observable<Boolean> doLogin() {
        // When the app store is not ready, no request is sent and false is emitted at once.
        if (!SharedProxy.appShared.isReady()) {
            return Observable.just(false);
        }
        CommonRequest loginRequest = new CommonRequest();
        loginRequest.setSysMethod(MethodType.POST);
        loginRequest.setSysCover(CoverType.FIELD);
        loginRequest.setSysPath("auths/oauth/token");
        loginRequest.putFieldParameter("client_id", "<client_id>");
        loginRequest.putFieldParameter("client_secret", "<client_secret>");
        loginRequest.putFieldParameter("grant_type", "password");
        loginRequest.putFieldParameter("username", SharedProxy.authShared.getUserName());
        loginRequest.putFieldParameter("password", SharedProxy.authShared.getPassword());
        Observable<ResponseBody> login = this.createResponse(loginRequest);
        if (login == null) {
            return Observable.error(new Throwable(""));
        }
        // string() reads and closes the body, and the text is then parsed as LoginResponseDto.
        return login.map(ResponseBody::string)
                .map(response -> JsonUtils.getInstance().toObject(response, LoginResponseDto.class))
                .map(loginResponseDto -> {
                    if (loginResponseDto.getErrcode() != 0) {
                        return false;
                    }
                    // A new AuthShared is filled from the token response. The password is copied
                    // from the current store, and the user name comes from the response's
                    // user_info.
                    AuthShared shared = new AuthShared();
                    shared.setToken(loginResponseDto.getAccess_token());
                    shared.setTokenType(loginResponseDto.getToken_type());
                    shared.setRefresh(loginResponseDto.getRefresh_token());
                    shared.setExpires(loginResponseDto.getExpires_in());
                    shared.setPassword(SharedProxy.authShared.getPassword());
                    shared.setUserName(loginResponseDto.getUser_info().getUsername());
                    SharedProxy.updateAuth(shared);
                    return true;
                });
    }

    /**
     * 获取请求器,单例对象
     *
     * @return 类对象
     */
    public static synchronized RxHttpClient getInstance() {
        // synchronized stops two threads from creating separate instances.
        if (instance == null) {
            instance = new RxHttpClient();
        }
        return instance;
    }

    public RxHttpClient addRequest(final CommonRequest request) {
        // Overwrites any request that was set but not yet applied. Returns this so apply can be
        // chained.
        this.mResponse = this.createResponse(request);
        return this;
    }

    /**
     * 开始请求
     */
    public void apply(OnChainBack callback) {
        // mResponse must already be set by addRequest. Each call creates its own
        // ToRetryWhenThrowable, so every request has its own retry counters. With Retrofit's
        // RxJava adapter, a non-2xx status arrives as an HttpException, so error statuses are
        // retried just like network errors. Whatever error remains reaches onFail with -1.
        this.mResponse
                .retryWhen(new ToRetryWhenThrowable())
                .map(ResponseBody::string)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(String content) {
                        callback.onSuccess(content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFail(-1, e.getMessage());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    public Observable<String> apply() {
        // The local copy keeps a later addRequest from changing the request that this chain
        // resubscribes to.
        final Observable<ResponseBody> request = this.mResponse;
        return request
                .retryWhen(new ToRetryWhenThrowable())
                .map(ResponseBody::string)
                .flatMap(response -> {
                    // errcode is read from every response text, successful or not. For example, a
                    // body with errcode 0 is emitted unchanged.
                    ServerErrorResponse dto = JsonUtils.getInstance().toObject(response, ServerErrorResponse.class);
                    // errcode 51001 triggers a login, after which the same request is subscribed
                    // again to resend it. A failed or erroring login passes on the first response
                    // text.
                    if (dto.getErrcode() == 51001) {
                        // The resent request's reply is not checked for 51001 and gets no retry
                        // handler, so each apply logs in at most once.
                        return this.doLogin()
                                .onErrorReturn(e -> false)
                                .flatMap(success -> {
                                    if (success) {
                                        // Resends the request held when apply was called.
                                        return request.map(ResponseBody::string);
                                    } else {
                                        return Observable.just(response);
                                    }
                                });
                    }
                    return Observable.just(response);
                })
                .doOnNext(content -> LoggerUtils.log(LoggerUtils.Type.RESPONSE, content));
    }
}
