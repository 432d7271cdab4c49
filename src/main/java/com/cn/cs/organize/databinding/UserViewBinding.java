/*
 * Gives the binding implementation a typed handle on the avatar TextView and a slot for the user
 * view model. Every inflate and bind overload resolves to a ViewDataBinding call naming
 * R.layout.user_view, and the shorter overloads fill in DataBindingUtil's default component.
 * getViewModel only reads the stored field and does not trigger any binding.
 */
package com.cn.cs.organize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.organize.R;
import com.cn.cs.organize.view.user.UserViewModel;

/**
 * Base for the user_view layout. It holds the avatar view and the view model, and
 * UserViewBindingImpl supplies setViewModel and the binding logic.
 */
public abstract class UserViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView userAvatar;

  /**
   * Starts null, so getViewModel returns null until a model has been set.
   */
  @Bindable
  protected UserViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to keep for the subclass's
   * registrations, and the avatar view arrives already located.
   */
  protected UserViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatar = userAvatar;
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable java.lang.Object component) {
    return ViewDataBinding.<UserViewBinding>inflateInternal(inflater, R.layout.user_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable java.lang.Object component) {
    // A null root and false return the view unattached, without a parent's layout parameters
    // applied to it.
    return ViewDataBinding.<UserViewBinding>inflateInternal(inflater, R.layout.user_view, null, false, component);
  }

  @NonNull
  public static UserViewBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserViewBinding bind(@NonNull android.view.View view,
      @Nullable java.lang.Object component) {
    // The cast matches the layout id named in the call, so view must be the root of an inflated
    // user_view layout.
    return (UserViewBinding)bind(component, view, R.layout.user_view);
  }
}
