/*
 * Gives typed access to the views of the desktop_fragment layout and holds the DesktopViewModel
 * those views display, while the concrete subclass supplies setViewModel and the logic that
 * refreshes the views. The static inflate overloads create the view tree from
 * R.layout.desktop_fragment through ViewDataBinding.inflateInternal. The bind overloads attach to
 * a view tree that was already inflated from that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their four- or two-argument counterpart.
 */
package com.cn.cs.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.portal.R;
import com.cn.cs.portal.view.desktop.DesktopViewModel;
import com.cn.cs.ui.view.navigation.AppBar;
import com.youth.banner.Banner;

public abstract class DesktopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout desktopDeal;

  @NonNull
  public final LinearLayout desktopInitiated;

  @NonNull
  public final Banner desktopBanner;

  @NonNull
  public final LinearLayout desktopPending;

  @NonNull
  public final LinearLayout desktopRoot;

  @NonNull
  public final AppBar desktopAppBar;

  /**
   * Written by the subclass's setViewModel, which also schedules a refresh, and read back by
   * getViewModel and by the subclass when it copies values into the views; null until a view model
   * is set.
   */
  @Bindable
  protected DesktopViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the matching public final field, so the subclass
   * must pass the views in this parameter order; _localFieldCount is the number of observable
   * slots the subclass can register.
   */
  protected DesktopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar desktopAppBar, Banner desktopBanner, LinearLayout desktopDeal,
      LinearLayout desktopInitiated, LinearLayout desktopPending, LinearLayout desktopRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desktopAppBar = desktopAppBar;
    this.desktopBanner = desktopBanner;
    this.desktopDeal = desktopDeal;
    this.desktopInitiated = desktopInitiated;
    this.desktopPending = desktopPending;
    this.desktopRoot = desktopRoot;
  }

  public abstract void setViewModel(@Nullable DesktopViewModel viewModel);

  @Nullable
  public DesktopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DesktopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesktopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DesktopFragmentBinding>inflateInternal(inflater, R.layout.desktop_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DesktopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesktopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DesktopFragmentBinding>inflateInternal(inflater, R.layout.desktop_fragment, null, false, component);
  }

  /**
   * Creates no new views: it wraps a view tree that already exists, using the default binding
   * component.
   */
  public static DesktopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesktopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DesktopFragmentBinding)bind(component, view, R.layout.desktop_fragment);
  }
}
