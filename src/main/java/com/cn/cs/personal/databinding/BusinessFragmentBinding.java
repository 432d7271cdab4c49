/*
 * Abstract binding for business_fragment that holds thirteen view references and the viewModel
 * variable. Its inflate and bind factories all resolve to R.layout.business_fragment, and the
 * overloads without a component use the default component. A subclass supplies setViewModel and
 * decides which views get data, so the fields here are only handles into the inflated layout.
 */
package com.cn.cs.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.R;
import com.cn.cs.personal.view.business.BusinessViewModel;
import com.cn.cs.ui.view.display.SingleLine;
import com.cn.cs.ui.view.navigation.AppBar;

/**
 * Binding for business_fragment. Each final field is a view from that layout, filled once by the
 * subclass constructor in the order the mapped bindings array gives.
 */
public abstract class BusinessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBar businessAppBar;

  @NonNull
  public final ImageView businessAvatar;

  @NonNull
  public final SingleLine businessCompany;

  @NonNull
  public final TextView businessDdAvatar;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final SingleLine businessOrganize;

  @NonNull
  public final SingleLine businessPhone;

  @NonNull
  public final ImageView businessQrcode;

  /**
   * A view from the layout, held in its own field and separate from the binding's own root view.
   */
  @NonNull
  public final LinearLayout businessRoot;

  @NonNull
  public final SingleLine businessSetting;

  @NonNull
  public final SingleLine serviceCenter;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View singleLineAboveLine;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected BusinessViewModel mViewModel;

  /**
   * The arguments are positional, and several share a type, such as the five SingleLine views.
   * Swapping two of them still compiles but attaches each field to the wrong view.
   */
  protected BusinessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar businessAppBar, ImageView businessAvatar, SingleLine businessCompany,
      TextView businessDdAvatar, TextView businessName, SingleLine businessOrganize,
      SingleLine businessPhone, ImageView businessQrcode, LinearLayout businessRoot,
      SingleLine businessSetting, SingleLine serviceCenter, View singleLineAboveLine,
      TextView textView2) {
    // _localFieldCount tells the base class how many observables the subclass will track by local
    // id.
    super(_bindingComponent, _root, _localFieldCount);
    this.businessAppBar = businessAppBar;
    this.businessAvatar = businessAvatar;
    this.businessCompany = businessCompany;
    this.businessDdAvatar = businessDdAvatar;
    this.businessName = businessName;
    this.businessOrganize = businessOrganize;
    this.businessPhone = businessPhone;
    this.businessQrcode = businessQrcode;
    this.businessRoot = businessRoot;
    this.businessSetting = businessSetting;
    this.serviceCenter = serviceCenter;
    this.singleLineAboveLine = singleLineAboveLine;
    this.textView2 = textView2;
  }

  /**
   * Implementations are expected to store the model in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable BusinessViewModel viewModel);

  @Nullable
  public BusinessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. The cast to
    // BusinessFragmentBinding holds because the layout id is fixed.
    return ViewDataBinding.<BusinessFragmentBinding>inflateInternal(inflater, R.layout.business_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BusinessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusinessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root carries no parent layout
    // params.
    return ViewDataBinding.<BusinessFragmentBinding>inflateInternal(inflater, R.layout.business_fragment, null, false, component);
  }

  public static BusinessFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so custom adapters set through DataBindingUtil apply to this
    // binding as well.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a business_fragment layout, or the cast fails.
    return (BusinessFragmentBinding)bind(component, view, R.layout.business_fragment);
  }
}
