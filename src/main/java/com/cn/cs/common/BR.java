/*
 * Holds five integer id constants, numbered from zero in the alphabetical order of their names.
 */
package com.cn.cs.common;

/**
 * 自动生成，请勿修改
 */
@SuppressWarnings("all")
public class BR {
  public static final int _all = 0;

  public static final int emptyLine = 1;

  public static final int materialIcon = 2;

  public static final int singleLine = 3;

  public static final int viewModel = 4;
}
