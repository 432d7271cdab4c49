/*
 * Abstract binding for the group_view layout. It exposes the app grid and the action text view,
 * holds the bound GroupViewModel, and offers static factories that either inflate the layout or
 * attach to an existing view. The concrete subclass supplies setViewModel and does the binding
 * work. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones.
 */
package com.cn.cs.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cn.cs.work.R;
import com.cn.cs.work.view.group.GroupViewModel;

/**
 * 应用分组数据绑定
 */
public abstract class GroupViewBinding extends ViewDataBinding {
  /**
   * Grid that bindAdapterForWorkspaceItems fills with app icons.
   */
  @NonNull
  public final GridLayout groupGrid;

  /**
   * Action button whose text, color, background, click listener and visibility follow the view
   * model's onAction and showAction.
   */
  @NonNull
  public final TextView tiledEdit;

  @Bindable
  protected GroupViewModel mViewModel;

  protected GroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout groupGrid, TextView tiledEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupGrid = groupGrid;
    this.tiledEdit = tiledEdit;
  }

  public abstract void setViewModel(@Nullable GroupViewModel viewModel);

  @Nullable
  public GroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.group_view, root, attachToRoot, component);
  }

  @NonNull
  public static GroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.group_view, null, false, component);
  }

  public static GroupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from group_view.
    return (GroupViewBinding)bind(component, view, R.layout.group_view);
  }
}
