/*
 * Binding base for the home layout that exposes its BottomNavigationView, its ViewPager2 and a
 * bindable HomeViewModel. Its static inflate and bind overloads mirror the debug binding's and all
 * resolve R.layout.home_fragment through the registered mapper. The mapper builds
 * HomeFragmentBindingImpl once the root tag is "layout/home_fragment_0".
 */
package com.cn.cs.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.cs.home.R;
import com.cn.cs.home.view.home.HomeViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView homeBottomNavigation;

  @NonNull
  public final ViewPager2 homeViewPager;

  /**
   * Null until setViewModel is called on the concrete binding; getViewModel returns this field
   * directly.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView homeBottomNavigation, ViewPager2 homeViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBottomNavigation = homeBottomNavigation;
    this.homeViewPager = homeViewPager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload is deprecated, so new
    // callers should use this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return (HomeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view has no tag or is tagged for a different layout.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
