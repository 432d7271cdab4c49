/*
 * Abstract AndroidViewModel for page state that keeps a protected currentFragment reference for
 * subclasses; its constructor only passes the Application up.
 */
package com.cn.cs.base.meta;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;

import com.cn.cs.base.template.BaseDataBindFragment;

/**
 * 页面状态的ViewModel
 */
public abstract class StateViewModel extends AndroidViewModel {

    // 页面位置
    protected BaseDataBindFragment<ViewDataBinding> currentFragment;

    public StateViewModel(@NonNull Application application) {
        super(application);
    }
}
