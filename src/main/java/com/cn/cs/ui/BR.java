/*
 * Integer ids for bindable variable names, matched by setVariable in each binding.
 */
package com.cn.cs.ui;

public class BR {
  public static final int _all = 0;

  public static final int emptyLine = 1;

  public static final int materialIcon = 2;

  public static final int singleLine = 3;

  public static final int viewModel = 4;
}
