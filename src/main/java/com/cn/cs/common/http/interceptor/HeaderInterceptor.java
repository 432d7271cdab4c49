package com.cn.cs.common.http.interceptor;

import com.cn.cs.common.shared.AuthShared;
import com.cn.cs.common.shared.SharedProxy;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加认证请求头：Authorization: <token_type> <access_token>
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read on every request, so a resend after re-login carries the new one.
        AuthShared auth = SharedProxy.authShared;
        String token = auth == null ? null : auth.getToken();
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        String type = auth.getTokenType();
        String value = type == null || type.isEmpty() ? token : type + " " + token;
        return chain.proceed(request.newBuilder().header("Authorization", value).build());
    }
}
