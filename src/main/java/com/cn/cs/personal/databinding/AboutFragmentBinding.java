/*
 * Abstract binding for about_fragment that exposes the icon and version row and holds the
 * viewModel variable. Its static factories either inflate the layout or bind an existing root.
 * Every inflate overload ends in inflateInternal with R.layout.about_fragment, and the overloads
 * without a component use the default component. A subclass supplies setViewModel and the
 * rebinding logic.
 */
package com.cn.cs.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.personal.R;
import com.cn.cs.personal.view.about.AboutViewModel;
import com.cn.cs.ui.view.display.SingleLine;

/**
 * Binding for about_fragment: the app icon, the version row and the viewModel variable.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final SingleLine aboutVersion;

  @Bindable
  protected AboutViewModel mViewModel;

  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutIcon, SingleLine aboutVersion) {
    // _localFieldCount is the number of observables the subclass tracks by local id.
    // AboutFragmentBindingImpl passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutIcon = aboutIcon;
    this.aboutVersion = aboutVersion;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view is inflated against root's layout params but is not added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent and
    // is returned detached.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, null, false, component);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so custom adapters set through DataBindingUtil apply here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an about_fragment layout for the cast to hold.
    return (AboutFragmentBinding)bind(component, view, R.layout.about_fragment);
  }
}
