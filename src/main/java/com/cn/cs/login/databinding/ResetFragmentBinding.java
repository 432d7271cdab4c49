/*
 * Declares the abstract binding for the reset_fragment layout, exposing its resetVerify field view
 * and holding the ResetViewModel that a concrete subclass binds. The inflate and bind factories
 * without a component pass DataBindingUtil's default component to their overloads, which hand
 * R.layout.reset_fragment to ViewDataBinding to build the concrete binding.
 */
package com.cn.cs.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.login.R;
import com.cn.cs.login.view.reset.ResetViewModel;
import com.cn.cs.ui.view.form.TextField;

public abstract class ResetFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextField resetVerify;
    @Bindable
    protected ResetViewModel mViewModel;

    protected ResetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextField resetVerify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetVerify = resetVerify;
    }

    public abstract void setViewModel(@Nullable ResetViewModel viewModel);

    @Nullable
    public ResetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ResetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ResetFragmentBinding>inflateInternal(inflater, R.layout.reset_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ResetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root is not attached to any
        // view group.
        return ViewDataBinding.<ResetFragmentBinding>inflateInternal(inflater, R.layout.reset_fragment, null, false, component);
    }

    public static ResetFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from reset_fragment; the layout id selects which
        // binding class is built.
        return (ResetFragmentBinding)bind(component, view, R.layout.reset_fragment);
    }
}
