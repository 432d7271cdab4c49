/*
 * Holds typed references to the views of the user_info_fragment layout and the UserInfoViewModel
 * that feeds them, and offers static factories that inflate that layout or attach to an existing
 * view. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.user_info_fragment and casts the result to this type. The views are fixed at
 * construction, and the model changes only through the abstract setViewModel.
 */
package com.cn.cs.organize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.organize.R;
import com.cn.cs.organize.view.userinfo.UserInfoViewModel;
import com.cn.cs.ui.view.display.SingleLine;
import com.cn.cs.ui.view.navigation.AppBar;

/**
 * Unlike the user_info_fragment1 binding, this one exposes a named ConstraintLayout and has no
 * guideline fields.
 */
public abstract class UserInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView userInfoAvatar;

  @NonNull
  public final SingleLine userInfoCompany;

  @NonNull
  public final SingleLine userInfoDepartment;

  @NonNull
  public final SingleLine userInfoEmail;

  @NonNull
  public final SingleLine userInfoExtensionNumber;

  @NonNull
  public final SingleLine userInfoPosition;

  @NonNull
  public final TextView userInfoUserId;

  @NonNull
  public final TextView userInfoUserName;

  /**
   * Holds the last model given to setViewModel and stays null until one is set.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable slots a
   * subclass tracks.
   */
  protected UserInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, ConstraintLayout constraintLayout, TextView userInfoAvatar,
      SingleLine userInfoCompany, SingleLine userInfoDepartment, SingleLine userInfoEmail,
      SingleLine userInfoExtensionNumber, SingleLine userInfoPosition, TextView userInfoUserId,
      TextView userInfoUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.constraintLayout = constraintLayout;
    this.userInfoAvatar = userInfoAvatar;
    this.userInfoCompany = userInfoCompany;
    this.userInfoDepartment = userInfoDepartment;
    this.userInfoEmail = userInfoEmail;
    this.userInfoExtensionNumber = userInfoExtensionNumber;
    this.userInfoPosition = userInfoPosition;
    this.userInfoUserId = userInfoUserId;
    this.userInfoUserName = userInfoUserName;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the view is not
   * added to it.
   */
  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes which binding is built, and that is why the cast to this type holds.
    return (UserInfoFragmentBinding)inflateInternal(inflater, R.layout.user_info_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy.
    return (UserInfoFragmentBinding)inflateInternal(inflater, R.layout.user_info_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static UserInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that already holds the user_info_fragment layout instead of inflating a new
    // one.
    return (UserInfoFragmentBinding)bind(bindingComponent, view, R.layout.user_info_fragment);
  }
}
