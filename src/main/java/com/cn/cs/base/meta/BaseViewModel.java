package com.cn.cs.base.meta;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel的基类
 */
public class BaseViewModel extends ViewModel {

}
