/*
 * Abstract binding for the splash_fragment layout: it holds the countdown view, the bindable view
 * model and static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and each bind overload ends in the mapper lookup. The short forms pass
 * DataBindingUtil's default component. The concrete class supplies setViewModel, while
 * getViewModel only reads mViewModel.
 */
package com.cn.cs.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.home.R;
import com.cn.cs.home.view.splash.SplashViewModel;

/**
 * Base type for splash_fragment, exposing the countdown text as a final, non-null handle.
 */
public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView splashTimer;

  /**
   * Null until a view model is set; protected so the concrete class can assign it.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * The concrete class passes its observed-field count and the view it found for splashTimer.
   */
  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView splashTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashTimer = splashTimer;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds when this call runs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the mapper builds SplashFragmentBindingImpl for this layout's tag.
    return (SplashFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is created detached and without parent layout params; the caller
    // must attach it.
    return (SplashFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.splash_fragment, null, false, component);
  }

  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which throws if the view's tag is not "layout/splash_fragment_0".
    return (SplashFragmentBinding)bind(component, view, R.layout.splash_fragment);
  }
}
