/*
 * Receives the outcome of one push operation: a response string, or an error code and message.
 */
package com.cn.cs.push.call;

public interface AliCommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
