/*
 * Exposes the login screen's secret-protection button, agreement text, secret layout and radio
 * button, holds the LoginViewModel slot, and offers the inflate and bind factories for
 * login_fragment. Factories without a component delegate with DataBindingUtil's default component,
 * and the others pass the layout id to ViewDataBinding. Storing a model is left to the subclass:
 * setViewModel must write mViewModel and schedule a rebind, while getViewModel only reads that
 * field. The four views are final and come from the subclass's mapped view array.
 */
package com.cn.cs.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.login.R;
import com.cn.cs.login.view.login.LoginViewModel;
import com.cn.cs.ui.view.general.TextButton;

/**
 * Binding base for the login_fragment layout. A subclass stores the view model and keeps the
 * views current.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextButton loginSecretProtection;
    @NonNull
    public final TextView readAgree;
    @NonNull
    public final LinearLayout secretLayout;
    @NonNull
    public final RadioButton secretRadioButton;
    /**
     * Stays null until setViewModel runs; it is protected so the subclass can write it, and
     * getViewModel reads it without locking.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The view arguments must arrive in this order; the subclass casts them from fixed slots of
     * its mapped view array.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextButton loginSecretProtection, TextView readAgree, LinearLayout secretLayout, RadioButton secretRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginSecretProtection = loginSecretProtection;
        this.readAgree = readAgree;
        this.secretLayout = secretLayout;
        this.secretRadioButton = secretRadioButton;
    }

    /**
     * A null model is allowed; the subclass then binds null texts and null click listeners to the
     * views.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns whatever setViewModel last stored, null included.
        return mViewModel;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides the concrete binding built; the result is cast to this base type.
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned layout root is detached and the caller must add it to a
        // container.
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
    }

    public static LoginFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated login_fragment layout for the lookup by layout
        // id to yield this type.
        return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
    }
}
