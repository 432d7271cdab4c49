/*
 * Holds typed references to the views of the user_info_fragment1 layout and the UserInfoViewModel
 * that feeds them, and offers static factories that either inflate that layout or attach to a view
 * that is already inflated. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.user_info_fragment1, and the result is cast to this type. The views are fixed at
 * construction. Only the view model changes afterwards, through the abstract setViewModel that a
 * subclass implements and that records the model in mViewModel.
 */
package com.cn.cs.organize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.organize.R;
import com.cn.cs.organize.view.userinfo.UserInfoViewModel;
import com.cn.cs.ui.view.display.SingleLine;
import com.cn.cs.ui.view.navigation.AppBar;

/**
 * Abstract because the subclass supplies the rebinding logic for the layout. Callers use only the
 * view fields, the view model accessors and the static factories.
 */
public abstract class UserInfoFragment1Binding extends ViewDataBinding {
  @NonNull
  public final AppBar appBar;

  /**
   * The guideline fields receive no data from the view model. They are plain references to the
   * constraint guides in the layout.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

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

  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable slots the subclass will track, and it goes unchanged to ViewDataBinding.
   */
  protected UserInfoFragment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar appBar, Guideline guideline10, Guideline guideline11, Guideline guideline14,
      Guideline guideline15, Guideline guideline16, Guideline guideline17, Guideline guideline18,
      Guideline guideline19, Guideline guideline20, Guideline guideline21, Guideline guideline22,
      Guideline guideline3, Guideline guideline5, Guideline guideline6, Guideline guideline7,
      Guideline guideline8, Guideline guideline9, TextView userInfoAvatar,
      SingleLine userInfoCompany, SingleLine userInfoDepartment, SingleLine userInfoEmail,
      SingleLine userInfoExtensionNumber, SingleLine userInfoPosition, TextView userInfoUserId,
      TextView userInfoUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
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

  /**
   * Returns null until setViewModel has been called, and again after it is called with null.
   */
  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates user_info_fragment1 under root. When attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it, which is the usual LayoutInflater rule.
   */
  @NonNull
  public static UserInfoFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static UserInfoFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed here is the one this binding type belongs to.
    return (UserInfoFragment1Binding)inflateInternal(inflater, R.layout.user_info_fragment1, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserInfoFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static UserInfoFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (UserInfoFragment1Binding)inflateInternal(inflater, R.layout.user_info_fragment1, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds the user_info_fragment1 layout instead of inflating a new one.
   */
  @NonNull
  public static UserInfoFragment1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static UserInfoFragment1Binding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding is built for the view, and that is what makes the cast
    // valid.
    return (UserInfoFragment1Binding)bind(bindingComponent, view, R.layout.user_info_fragment1);
  }
}
