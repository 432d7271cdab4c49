/*
 * Declares the data binding for the web_fragment layout. It exposes the title bar, content
 * container and image-preview pager as final fields and holds the bindable WebViewModel; a
 * concrete subclass supplies setViewModel and the binding logic. The inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with R.layout.web_fragment, and they use the
 * default binding component unless one is passed.
 */
package com.cn.cs.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cn.cs.ui.view.navigation.WebBar;
import com.cn.cs.web.R;
import com.cn.cs.web.view.browser.WebViewModel;

public abstract class WebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebBar webAppBar;

  @NonNull
  public final LinearLayout webContainer;

  @NonNull
  public final ViewPager2 webImagePreview;

  @Bindable
  protected WebViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners on. The
   * three views are passed in as children of _root that have already been found.
   */
  protected WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebBar webAppBar, LinearLayout webContainer, ViewPager2 webImagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webAppBar = webAppBar;
    this.webContainer = webContainer;
    this.webImagePreview = webImagePreview;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebFragmentBinding>inflateInternal(inflater, R.layout.web_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent to attach to, attachToRoot is fixed to false.
    return ViewDataBinding.<WebFragmentBinding>inflateInternal(inflater, R.layout.web_fragment, null, false, component);
  }

  public static WebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from web_fragment; the layout id is passed so the
    // matching binding class is chosen.
    return (WebFragmentBinding)bind(component, view, R.layout.web_fragment);
  }
}
