/*
 * Callback with success, failure-with-message and onNext notifications.
 */
package com.cn.cs.home.call;

public interface CallBack {
  /**
   * 成功
   */
  void onSuccess();

  /**
   * 失败
   */
  void onFail(String msg);

  void onNext();
}
