/*
 * Reports a request's outcome: a result string, or an error code with message.
 */
package com.cn.cs.common.http.connector;

/**
 * 请求回调
 *
 */
public interface OnCallBack {

    void onSuccess(String objResult);

    void onFail(int errorCode, String errorMsg);
}
