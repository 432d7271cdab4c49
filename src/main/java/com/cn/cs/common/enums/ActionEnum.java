/*
 * Protocol actions, each fixed to an integer code from 1 to 4 that getCode returns; the
 * constructor only stores it.
 */
package com.cn.cs.common.enums;

//协议动作枚举
public enum ActionEnum {
    /// 解析扫描结果
    PARSE_SCAN_RESULT(1),
    /// 解析权限-扫描的结果
    PERMISSION_SCAN_PARSE(2),
    /// 扫描返回的结果
    RETURN_SCAN_RESULT(3),
    /// 返回权限
    PERMISSION_SCAN_RETURN(4);

    private final int code;
    public int getCode() { return this.code; }
    ActionEnum(int code) {
        this.code = code;
    }
}
