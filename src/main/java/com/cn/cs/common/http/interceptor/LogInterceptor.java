/*
 * OkHttp interceptor that, when request logging is enabled through LoggerUtils, writes the method,
 * URL, each query parameter and each header to the request log, then passes the request on
 * unchanged. Authorization header values are masked before logging.
 */
package com.cn.cs.common.http.interceptor;

import com.cn.cs.common.utils.LoggerUtils;

import java.io.IOException;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // With logging off, the request is forwarded at once and no formatting is done.
        if (!LoggerUtils.Type.REQUEST.getFlag()) {
            return chain.proceed(request);
        }
        Headers headers = request.headers();
        HttpUrl httpUrl = request.url();
        String requestUrl = httpUrl.url().toString();

        LoggerUtils.log(LoggerUtils.Type.REQUEST, "===========================================");
        LoggerUtils.log(LoggerUtils.Type.REQUEST, "【" + request.method() + "】" + requestUrl);


        Set<String> keySet = httpUrl.queryParameterNames();
        for (String key : keySet) {
            // queryParameter returns only the first value, so a key repeated in the URL is logged
            // once with its first value.
            String value = httpUrl.queryParameter(key);
            LoggerUtils.log(LoggerUtils.Type.REQUEST, key + ":" + value);
        }

        Set<String> keySet2 = headers.names();
        for (String key : keySet2) {
            // 不输出认证凭据
            String value2 = "Authorization".equalsIgnoreCase(key) ? "***" : headers.get(key);
            LoggerUtils.log(LoggerUtils.Type.REQUEST, key + ":" + value2);
        }

        return chain.proceed(request);
    }
}
