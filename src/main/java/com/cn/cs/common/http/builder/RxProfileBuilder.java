/*
 * Holds the shared OkHttp client and a Retrofit instance bound to one entry of a fixed list of
 * spare domains. getProfile rebuilds Retrofit on every call using the domain at index current, and
 * domainCutOver moves that index, so a switch takes effect only for services built after the next
 * getProfile. The index, the instance and the Retrofit object are static, so all callers share
 * them.
 */
package com.cn.cs.common.http.builder;

import com.cn.cs.common.http.config.ServerPath;
import com.cn.cs.common.http.interceptor.DomainInterceptor;
import com.cn.cs.common.http.interceptor.HeaderInterceptor;
import com.cn.cs.common.http.interceptor.LogInterceptor;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/** RX网络请求构造器
 *
 */
public class RxProfileBuilder {

    /**
     * Used only to detect the first getProfile call, which resets current to 0.
     */
    private static RxProfileBuilder instance;
    /**
     * Static, and overwritten by every constructor call, so build always uses the newest
     * instance's Retrofit.
     */
    private static Retrofit retrofit;
    /// 备用域名更换
    private static final List<String> domainSpare = Arrays.asList(ServerPath.DOMAIN_LIST);
    /**
     * Index into domainSpare that getDomain and the constructor read.
     */
    private static int current = 0;

    /**
     * One client for every Retrofit built here, with 5-second call, connect, read and write
     * timeouts, and interceptors added in the order header, domain, log.
     */
    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .callTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5,TimeUnit.SECONDS)
            .readTimeout(5,TimeUnit.SECONDS)
            .writeTimeout(5,TimeUnit.SECONDS)
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(new DomainInterceptor())
            .addInterceptor(new LogInterceptor())
            .build();

    /** 以当前域名构建Retrofit实例
     */
    private RxProfileBuilder() {
        // baseUrl is read at this point, so a later domainCutOver does not affect an existing
        // Retrofit.
        retrofit = new Retrofit.Builder()
                .baseUrl(domainSpare.get(current))
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static RxProfileBuilder getProfile() {
        if(instance == null) {
            current = 0;
        }
        // A new builder and Retrofit are created on every call, not only the first.
        instance = new RxProfileBuilder();
        return instance;
    }

    public static void domainCutOver() {
        // Wraps around; with three domains, current goes 0, 1, 2, then back to 0.
        if (current == domainSpare.size()-1){
            current = 0;
        }else {
            current += 1;
        }
    }

    public static String getDomain() {
        return domainSpare.get(current);
    }

    /**
     * 外界通过该方法，拿到包含所有接口Api的 Service
     *
     * @param service Service
     * @return 代理对象
     */
    public <T> T build(Class<T> service) {
        // Uses the static Retrofit, which reflects the domain as of the latest getProfile call.
        return retrofit.create(service);
    }
}
