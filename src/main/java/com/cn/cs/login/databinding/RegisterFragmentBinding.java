/*
 * Exposes the register screen's secret-protection button, agreement text, verification field,
 * secret layout and radio button, holds the RegisterViewModel slot, and offers the inflate and
 * bind factories for register_fragment. Factories without a component pass DataBindingUtil's
 * default component to those that take one. Those overloads hand the layout id to ViewDataBinding,
 * which builds the concrete subclass. That subclass supplies the five views through the protected
 * constructor and must implement setViewModel, while getViewModel only reads the stored field.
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
import com.cn.cs.login.view.register.RegisterViewModel;
import com.cn.cs.ui.view.form.TextField;
import com.cn.cs.ui.view.general.TextButton;

/**
 * Binding base for the register_fragment layout. A subclass stores the view model and keeps the
 * views current.
 */
public abstract class RegisterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextButton loginSecretProtection;
    @NonNull
    public final TextView readAgree;
    /**
     * The one view this binding exposes beyond the login binding's set; final, so it always points
     * at the field found in the inflated layout.
     */
    @NonNull
    public final TextField registerVerify;
    @NonNull
    public final LinearLayout secretLayout;
    @NonNull
    public final RadioButton secretRadioButton;
    /**
     * Null until setViewModel runs; protected so the subclass can store the model, and
     * getViewModel reads it without locking.
     */
    @Bindable
    protected RegisterViewModel mViewModel;

    /**
     * Five views in a fixed order; a subclass that passes them from different slots of its mapped
     * view array fails the parameter types or gets the wrong views.
     */
    protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextButton loginSecretProtection, TextView readAgree, TextField registerVerify, LinearLayout secretLayout, RadioButton secretRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginSecretProtection = loginSecretProtection;
        this.readAgree = readAgree;
        this.registerVerify = registerVerify;
        this.secretLayout = secretLayout;
        this.secretRadioButton = secretRadioButton;
    }

    /**
     * Declared nullable, so a subclass must also handle clearing the model with null.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        // Returns whatever the subclass last stored, null included.
        return mViewModel;
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the concrete binding built; the result is cast to this base type.
        return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and the caller must attach it.
        return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
    }

    public static RegisterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated register_fragment layout for the lookup by
        // layout id to yield this type.
        return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
    }
}
