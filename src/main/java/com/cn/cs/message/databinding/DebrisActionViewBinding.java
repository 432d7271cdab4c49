/*
 * Base for the debris action row's binding: it holds the action TextView and the bound
 * DebrisActionViewModel. Its static factories either inflate R.layout.debris_action_view or attach
 * to a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and the subclass supplies
 * setViewModel and the view updates.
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
import com.cn.cs.message.view.debrisaction.DebrisActionViewModel;

/**
 * Binds R.layout.debris_action_view: one action button whose text is the view model's title.
 */
public abstract class DebrisActionViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView debrisActionAction;

  @Bindable
  protected DebrisActionViewModel mViewModel;

  protected DebrisActionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView debrisActionAction) {
    // _localFieldCount is how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.debrisActionAction = debrisActionAction;
  }

  public abstract void setViewModel(@Nullable DebrisActionViewModel viewModel);

  @Nullable
  public DebrisActionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DebrisActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebrisActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DebrisActionViewBinding>inflateInternal(inflater, R.layout.debris_action_view, root, attachToRoot, component);
  }

  @NonNull
  public static DebrisActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebrisActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view takes no layout parameters from one until it is added
    // somewhere.
    return ViewDataBinding.<DebrisActionViewBinding>inflateInternal(inflater, R.layout.debris_action_view, null, false, component);
  }

  @NonNull
  public static DebrisActionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DebrisActionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from debris_action_view.
    return (DebrisActionViewBinding)bind(component, view, R.layout.debris_action_view);
  }
}
