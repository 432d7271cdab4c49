/*
 * Every path throws, so apply never returns the declared ResponseBody. The Throwable that replaces
 * an HttpException carries no cause, so its status code and error body do not reach later
 * handlers.
 */
package com.cn.cs.common.http.progress;

import com.cn.cs.common.utils.LoggerUtils;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 记录请求错误，HttpException 转换为统一的异常后重新抛出
 */
public class ToBeautWhenThrowable implements Function<Throwable, ResponseBody> {
    @Override
    public ResponseBody apply(Throwable throwable) throws Throwable {
        LoggerUtils.log(LoggerUtils.Type.REQUEST, "请求错误捕获--" + throwable.getMessage());
        if (throwable instanceof HttpException) {
            LoggerUtils.log(LoggerUtils.Type.REQUEST, "请求发生异常");
            throw new Throwable("请求发生异常");
        }
        throw throwable;
    }

}
