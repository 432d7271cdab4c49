/*
 * Turn-on and turn-off callbacks whose boolean result decides whether a group toggles.
 */
package com.cn.cs.work.listener;

/**
 * 激活或关闭事件监听
 */
public interface OnActionListener {

    boolean turnOn();

    boolean turnOff();
}
