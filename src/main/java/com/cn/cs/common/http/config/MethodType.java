/*
 * Three request kinds: the HTTP verbs POST and GET, plus DOWNLOAD.
 */
package com.cn.cs.common.http.config;

public enum MethodType {
    POST,
    GET,
    DOWNLOAD
}
