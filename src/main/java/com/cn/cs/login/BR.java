/*
 * Integer ids for bindable property names; 0 (_all) signals that every property changed.
 */
package com.cn.cs.login;

public class BR {
  public static final int _all = 0;

  public static final int emptyLine = 1;

  public static final int materialIcon = 2;

  public static final int singleLine = 3;

  public static final int viewModel = 4;
}
