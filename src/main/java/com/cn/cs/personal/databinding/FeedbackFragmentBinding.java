/*
 * Declares the binding contract for the feedback layout: a public AppBar field, a bindable
 * FeedbackViewModel slot, and static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.feedback_fragment, using DataBindingUtil's
 * default component unless the caller passes a component to the deprecated overloads. Subclasses
 * implement setViewModel and decide how the model reaches the views.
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
import com.cn.cs.personal.view.feedback.FeedbackViewModel;
import com.cn.cs.ui.view.navigation.AppBar;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBar feedbackAppBar;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; may be null.
   */
  @Bindable
  protected FeedbackViewModel mViewModel;

  protected FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBar feedbackAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackAppBar = feedbackAppBar;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.feedback_fragment, null, false, component);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for an already inflated view.
    return (FeedbackFragmentBinding)bind(component, view, R.layout.feedback_fragment);
  }
}
