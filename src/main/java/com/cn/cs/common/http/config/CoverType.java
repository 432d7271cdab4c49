/*
 * Four plain constants with no fields or methods of their own.
 */
package com.cn.cs.common.http.config;

public enum CoverType {
    BODY,
    FIELD,
    QUERY,
    NULL
}
