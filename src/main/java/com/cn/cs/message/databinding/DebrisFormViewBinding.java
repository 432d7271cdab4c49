/*
 * Base for the debris form row's binding: it holds the key and value TextViews and the bound
 * DebrisFormViewModel. Its static factories inflate R.layout.debris_form_view or attach to a view
 * already inflated from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the subclass supplies setViewModel and the view
 * updates.
 */
package com.cn.cs.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.message.R;
import com.cn.cs.message.view.debrisform.DebrisFormViewModel;

/**
 * Binds R.layout.debris_form_view: one form row, key then value.
 */
public abstract class DebrisFormViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textKey;

  @NonNull
  public final TextView textValue;

  @Bindable
  protected DebrisFormViewModel mViewModel;

  protected DebrisFormViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textKey, TextView textValue) {
    // _localFieldCount tells the base how many observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.textKey = textKey;
    this.textValue = textValue;
  }

  public abstract void setViewModel(@Nullable DebrisFormViewModel viewModel);

  @Nullable
  public DebrisFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DebrisFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebrisFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<DebrisFormViewBinding>inflateInternal(inflater, R.layout.debris_form_view, root, attachToRoot, component);
  }

  @NonNull
  public static DebrisFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebrisFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no layout parameters come from one.
    return ViewDataBinding.<DebrisFormViewBinding>inflateInternal(inflater, R.layout.debris_form_view, null, false, component);
  }

  @NonNull
  public static DebrisFormViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebrisFormViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from debris_form_view.
    return (DebrisFormViewBinding)bind(component, view, R.layout.debris_form_view);
  }
}
