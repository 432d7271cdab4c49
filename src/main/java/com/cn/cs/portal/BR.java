/*
 * Integer ids for the bindable property names, which DataBinderMapperImpl maps back to their
 * names.
 */
package com.cn.cs.portal;

public class BR {
  public static final int _all = 0;

  public static final int emptyLine = 1;

  public static final int materialIcon = 2;

  public static final int singleLine = 3;

  public static final int viewModel = 4;
}
