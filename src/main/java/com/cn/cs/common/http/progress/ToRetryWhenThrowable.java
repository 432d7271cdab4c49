/*
 * Retry handler for RxJava retryWhen. Each error it receives either ends the stream with that
 * error or triggers a resubscription after a delay. The counters are instance fields, so each
 * request needs a fresh instance.
 */
package com.cn.cs.common.http.progress;

import com.cn.cs.common.http.builder.RxProfileBuilder;
import com.cn.cs.common.http.config.ServerPath;
import com.cn.cs.common.utils.LoggerUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;

/**
 * 请求出错时延时重试，连接失败时切换域名，超过重试次数后发出错误
 */
public class ToRetryWhenThrowable implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxConnectCount = 2; //最大重连次数
    /**
     * Allows DOMAIN_LIST.length - 1 switches. With a single domain this is 0, and no switch is
     * made.
     */
    private int maxDomainSwitchCount = ServerPath.DOMAIN_LIST.length - 1;   //最大域名切换次数
    private int currentRetryCount = 0;
    private int waitRetryTime = 0;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Throwable {
        return throwableObservable.flatMap((Function<Throwable, ObservableSource<?>>) e -> {
            LoggerUtils.log(LoggerUtils.Type.REQUEST, "请求错误捕获--" + e.getMessage());
            LoggerUtils.log(LoggerUtils.Type.REQUEST, "请求错误捕获--" + e.getClass());
            // For example, two ordinary errors wait 1000 ms and then 1500 ms, and a third error is
            // passed on. A ConnectException while switches remain calls domainCutOver and resets
            // the count, so it waits 1000 ms.
            if (currentRetryCount >= maxConnectCount) {
                return Observable.error(e);
            } else {
                if (e instanceof ConnectException && maxDomainSwitchCount > 0) {
                    //这里切换域名
                    RxProfileBuilder.domainCutOver();
                    currentRetryCount = 0;
                    maxDomainSwitchCount -= 1;
                }
                currentRetryCount += 1;
                waitRetryTime = 500 + currentRetryCount * 500;
                // Any emitted item makes retryWhen resubscribe, and the item's value is ignored.
                return Observable.just("1").delay(waitRetryTime, TimeUnit.MILLISECONDS);
            }
        });
    }
}
