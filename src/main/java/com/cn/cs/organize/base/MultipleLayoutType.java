/*
 * Type constants with the same values as MultiLayoutEntity.DEPT and USER.
 */
package com.cn.cs.organize.base;

public class MultipleLayoutType {
    public static final int DEPT = 0;
    public static final int USER = 1;
}
