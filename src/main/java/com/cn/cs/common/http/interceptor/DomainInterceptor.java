/*
 * An OkHttp interceptor that, before each request is sent, replaces its scheme, host, port and
 * leading path with those of the current server address. The query and the rest of the request are
 * kept.
 */
package com.cn.cs.common.http.interceptor;

import com.cn.cs.common.http.builder.RxProfileBuilder;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每次请求时换成当前域名：系统属性 cs.server.url（如 http://127.0.0.1:8080/）优先，
 * 未设置时用 RxProfileBuilder.getDomain()（ServerPath.DOMAIN_LIST）。
 */
public class DomainInterceptor implements Interceptor {

    public static final String SERVER_URL = "cs.server.url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String override = System.getProperty(SERVER_URL);
        // A blank or whitespace-only property falls back to RxProfileBuilder.getDomain(). The
        // address is read on every call, so a change takes effect on the next request.
        String domain = override == null || override.trim().isEmpty() ? RxProfileBuilder.getDomain() : override.trim();
        // HttpUrl.get throws IllegalArgumentException when the domain is not a valid http or https
        // URL.
        HttpUrl base = HttpUrl.get(domain);
        HttpUrl url = request.url();
        // Retrofit's base URL has no path, so the request path is the endpoint; it goes after the domain's path.
        String basePath = base.encodedPath().endsWith("/") ? base.encodedPath() : base.encodedPath() + "/";
        // The request path's leading slash is dropped before joining. Example: base path /api/ and
        // request /user/info give /api/user/info, and base path / gives /user/info.
        HttpUrl target = url.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(basePath + url.encodedPath().substring(1))
                .build();
        return chain.proceed(request.newBuilder().url(target).build());
    }
}
