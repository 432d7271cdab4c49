/*
 * Like a request callback, but success yields a next URL to follow.
 */
package com.cn.cs.common.http.connector;

public interface OnChainBack {

    void onSuccess(String nextUrl);

    void onFail(int errorCode, String errorMsg);
}
