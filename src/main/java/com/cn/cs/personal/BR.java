/*
 * Holds integer ids for data-binding variables, numbered from _all at 0 to viewModel at 4.
 */
package com.cn.cs.personal;

public class BR {
  public static final int _all = 0;

  public static final int emptyLine = 1;

  public static final int materialIcon = 2;

  public static final int singleLine = 3;

  public static final int viewModel = 4;
}
