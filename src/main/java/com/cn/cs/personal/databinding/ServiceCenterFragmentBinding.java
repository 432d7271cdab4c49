/*
 * Declares the binding contract for the service center layout: three SingleLine rows and an AppBar
 * as public final fields, a bindable SettingViewModel slot, and static inflate and bind factories
 * tied to R.layout.service_center_fragment. Factories without a component pass DataBindingUtil's
 * default one on to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind.
 * Subclasses hand the views in through the protected constructor and implement setViewModel.
 */
package com.cn.cs.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.R;
import com.cn.cs.personal.view.setting.SettingViewModel;
import com.cn.cs.ui.view.display.SingleLine;
import com.cn.cs.ui.view.navigation.AppBar;

public abstract class ServiceCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SingleLine businessHelp;

  @NonNull
  public final SingleLine businessHelp1;

  @NonNull
  public final SingleLine businessHelp2;

  @NonNull
  public final AppBar setAppBar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; may be null.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Views arrive in the order the subclass pulls them from its mapped array; the local field count
   * passes to the base class unchanged.
   */
  protected ServiceCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SingleLine businessHelp, SingleLine businessHelp1, SingleLine businessHelp2,
      AppBar setAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessHelp = businessHelp;
    this.businessHelp1 = businessHelp1;
    this.businessHelp2 = businessHelp2;
    this.setAppBar = setAppBar;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ServiceCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<ServiceCenterFragmentBinding>inflateInternal(inflater, R.layout.service_center_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ServiceCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<ServiceCenterFragmentBinding>inflateInternal(inflater, R.layout.service_center_fragment, null, false, component);
  }

  @NonNull
  public static ServiceCenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for an already inflated view.
    return (ServiceCenterFragmentBinding)bind(component, view, R.layout.service_center_fragment);
  }
}
