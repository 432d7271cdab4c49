/*
 * Gives typed access to the digital_card_view layout and holds the DigitalCardViewModel it shows;
 * the concrete subclass implements setViewModel and refreshes the views. inflate builds the view
 * tree from R.layout.digital_card_view, while bind wraps a tree that already exists. The
 * component-less overloads pass the default binding component.
 */
package com.cn.cs.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.portal.R;
import com.cn.cs.portal.view.digitalcard.DigitalCardViewModel;

public abstract class DigitalCardViewBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setViewModel and returned by getViewModel; null until a view model
   * is assigned.
   */
  @Bindable
  protected DigitalCardViewModel mViewModel;

  /**
   * The layout exposes no view fields, so only the binding component, the root and the count of
   * observable slots are passed on.
   */
  protected DigitalCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DigitalCardViewModel viewModel);

  @Nullable
  public DigitalCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DigitalCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DigitalCardViewBinding>inflateInternal(inflater, R.layout.digital_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalCardViewBinding>inflateInternal(inflater, R.layout.digital_card_view, null, false, component);
  }

  /**
   * Wraps an existing view tree without inflating, using the default binding component.
   */
  public static DigitalCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitalCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DigitalCardViewBinding)bind(component, view, R.layout.digital_card_view);
  }
}
